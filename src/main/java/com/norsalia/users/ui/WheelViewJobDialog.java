/*
 * Shows a bottom sheet for editing three values (born, education and work time), one at a time on
 * a picker wheel. Each value has a row TextView that holds its current text, and a position field
 * that holds its index in the matching list, or -1 when that text isn't in the list. chooseFlag
 * records which value the wheels are editing. The row click handlers switch chooseFlag and reload
 * both wheels, and both wheel listeners write the scrolled item back into the row for the current
 * flag. Confirming passes the texts and positions to an OnSelectedListener and then dismisses.
 */
package com.norsalia.users.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cncoderx.wheelview.OnWheelChangedListener;
import com.cncoderx.wheelview.Wheel3DView;
import com.cncoderx.wheelview.WheelView;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;
import com.norsalia.users.R;
import com.norsalia.users.beans.SelectBean;

import java.util.ArrayList;
import java.util.List;

public class WheelViewJobDialog extends Dialog {

    TextView     titleTv;
    TextView     commitTv;
    LoopView     loopView;
    Wheel3DView  loopView1;
    LinearLayout chooseLl;
    LinearLayout bornLl;
    TextView     bornTv;
    LinearLayout educationLl;
    TextView     educationTv;
    LinearLayout yearLl;
    TextView     jobYear;

    /**
     * Born choices are shown exactly as given. Education and work-time choices are shown through
     * educationArrayList and yearArrayList, which onCreate fills from the bean labels in the same
     * order, so index i of each string list matches bean i.
     */
    private List<String>     bornArrayList          = new ArrayList<>();
    private List<String>     educationArrayList     = new ArrayList<>();
    private List<String>     yearArrayList          = new ArrayList<>();
    private List<SelectBean> educationArrayBean     = new ArrayList<>();
    private List<SelectBean> yearArrayBean          = new ArrayList<>();
    private OnSelectedListener             listener;
    private Context                        mContext;
    /**
     * Selected index for each value: position1 for born, position2 for education, position3 for
     * work time. Each stays -1 until its initial text is found in its list or a wheel reports a
     * choice.
     */
    private int position1 = -1;
    private int position2 = -1;
    private int position3 = -1;
    /**
     * Which list the wheels show: 1 is born, 2 is education, 3 is work time. Every listener below
     * branches on it, and it only ever holds one of these three values.
     */
    private int                            chooseFlag             = 1;
    private int                            pos;
    private String bornStr;
    private String eduStr;
    private String yearStr;

    /**
     * Keeps the caller's list objects and initial texts as given. All three lists must be
     * non-null, because onCreate calls size() on each. pos picks the value edited first: 0 for
     * born, 1 for education, 2 for work time.
     */
    public WheelViewJobDialog(Context context, List<String> bornArrayList, List<SelectBean> educationArrayBean, List<SelectBean> yearArrayBean, String bornStr, String eduStr, String yearStr, int pos) {
        super(context, R.style.alert_dialog);
        this.bornArrayList = bornArrayList;
        this.educationArrayBean = educationArrayBean;
        this.yearArrayBean = yearArrayBean;
        this.bornStr = bornStr;
        this.eduStr = eduStr;
        this.yearStr = yearStr;
        mContext = context;
        this.pos = pos;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_job_dialog_view);
        // Stretches the window to the full display width with content height and pins it to the
        // bottom. SOFT_INPUT_ADJUST_NOTHING stops the window from being resized or moved when a
        // soft keyboard appears.
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        p.width = display.getWidth();
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(p);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        setCanceledOnTouchOutside(true);

        bornTv = findViewById(R.id.born_tv);
        educationTv = findViewById(R.id.education_tv);
        jobYear = findViewById(R.id.job_year);
        titleTv = findViewById(R.id.title_tv);
        chooseLl = findViewById(R.id.choose_ll);
        bornLl = findViewById(R.id.born_ll);
        educationLl = findViewById(R.id.education_ll);
        yearLl = findViewById(R.id.year_ll);
        loopView = findViewById(R.id.loopView);
        commitTv = findViewById(R.id.commit_tv);
        // Both a LoopView and a Wheel3DView are bound, and every step below gives them the same
        // list and index.
        loopView1 = findViewById(R.id.wheelView1);

        // Builds the displayed education and work-time lists from the bean labels. The position
        // searches and the wheels below read these lists, so they must be filled first.
        if(educationArrayBean.size()!=0){
            for (SelectBean bean : educationArrayBean) {
                educationArrayList.add(bean.getLabelContent());
            }
        }

        if(yearArrayBean.size()!=0) {
            for (SelectBean bean : yearArrayBean) {
                yearArrayList.add(bean.getLabelContent());
            }
        }

        // The search has no break, so with duplicate entries the last match wins: if bornStr is
        // found at indexes 3 and 7, position1 ends as 7. With no match, for example a placeholder
        // the list doesn't contain, position1 stays -1.
        for (int i = 0; i < bornArrayList.size(); i++) {
            if (TextUtils.equals(bornStr,bornArrayList.get(i))) {
                position1=i;
            }
        }
        bornTv.setText(bornStr);
        // The placeholder "请选择" gets color_dadada and a real value gets color_333333. Whichever
        // row the first tab opens is then recolored color_34aeff.
        if(TextUtils.equals("请选择",bornStr)){
            bornTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_dadada));
        }else {
            bornTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_333333));
        }

        for (int i = 0; i < educationArrayList.size(); i++) {
            if (TextUtils.equals(eduStr,educationArrayList.get(i))) {
                position2=i;
            }
        }
        educationTv.setText(eduStr);
        if(TextUtils.equals("请选择",eduStr)){
            educationTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_dadada));
        }else {
            educationTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_333333));
        }

        for (int i = 0; i < yearArrayList.size(); i++) {
            if (TextUtils.equals(yearStr,yearArrayList.get(i))) {
                position3=i;
            }
        }
        jobYear.setText(yearStr);
        if(TextUtils.equals("请选择",yearStr)){
            jobYear.setTextColor(ContextCompat.getColor(mContext,R.color.color_dadada));
        }else {
            jobYear.setTextColor(ContextCompat.getColor(mContext,R.color.color_333333));
        }

        // Loads the first tab's list into both wheels at its saved position, sets its title and
        // highlights its row. Any other pos loads no list, sets no title and leaves chooseFlag at
        // its default of 1.
        if (pos == 0) {
            loopView1.setCurrentIndex(position1);
            loopView1.setEntries(bornArrayList);
            loopView.setItems(bornArrayList);
            loopView.setCurrentPosition(position1);
            titleTv.setText("请选择您的出身年份");
            bornTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_34aeff));
            chooseFlag = 1;
        } else if (pos == 1) {
            loopView1.setCurrentIndex(position2);
            loopView1.setEntries(educationArrayList);
            loopView.setItems(educationArrayList);
            loopView.setCurrentPosition(position2);
            titleTv.setText("请选择您的最高学历");
            educationTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_34aeff));
            chooseFlag = 2;
        } else if (pos == 2) {
            loopView1.setCurrentIndex(position3);
            loopView1.setEntries(yearArrayList);
            loopView.setItems(yearArrayList);
            loopView.setCurrentPosition(position3);
            titleTv.setText("请选择您参加工作时间");
            jobYear.setTextColor(ContextCompat.getColor(mContext, R.color.color_34aeff));
            chooseFlag = 3;
        }

        // Both wheels write into the same state, so scrolling either one updates the row text and
        // position for the current flag. An item with empty text is skipped, which leaves the
        // previous text and position unchanged.
        loopView.setNotLoop();
        loopView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (chooseFlag == 1) {
                    if (!TextUtils.isEmpty(bornArrayList.get(index))) {
                        position1 = index;
                        bornTv.setText(bornArrayList.get(index));
                        bornTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_34aeff));
                    }
                } else if (chooseFlag == 2) {
                    if (!TextUtils.isEmpty(educationArrayList.get(index))) {
                        position2=index;
                        educationTv.setText(educationArrayList.get(index));
                        educationTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_34aeff));
                    }
                } else if (chooseFlag == 3) {
                    if (!TextUtils.isEmpty(yearArrayList.get(index)) && !TextUtils.isEmpty(yearArrayList.get(index))) {
                        position3=index;
                        jobYear.setText(yearArrayList.get(index));
                        jobYear.setTextColor(ContextCompat.getColor(mContext, R.color.color_34aeff));
                    }
                }
            }
        });

        loopView1.setActivated(false);
        // Handles the 3D wheel the same way as the LoopView listener, using the new index it
        // reports.
        loopView1.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldIndex, int newIndex) {
                if (chooseFlag == 1) {
                    if (!TextUtils.isEmpty(bornArrayList.get(newIndex))) {
                        position1=newIndex;
                        bornTv.setText(bornArrayList.get(newIndex));
                        bornTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_34aeff));
                    }
                } else if (chooseFlag == 2) {
                    if (!TextUtils.isEmpty(educationArrayList.get(newIndex))) {
                        position2=newIndex;
                        educationTv.setText(educationArrayList.get(newIndex));
                        educationTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_34aeff));
                    }
                } else if (chooseFlag == 3) {
                    if (!TextUtils.isEmpty(yearArrayList.get(newIndex)) && !TextUtils.isEmpty(yearArrayList.get(newIndex))) {
                        position3=newIndex;
                        jobYear.setText(yearArrayList.get(newIndex));
                        jobYear.setTextColor(ContextCompat.getColor(mContext, R.color.color_34aeff));
                    }
                }
            }
        });

        // Each row click sets chooseFlag first, so the next wheel event lands in the right branch.
        // It then reloads both wheels with that row's list at its saved position, which may be -1
        // if nothing matched or was chosen. The clicked row turns color_34aeff, and each other row
        // is recolored by its current text: color_dadada for the placeholder, color_333333
        // otherwise.
        bornLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseFlag = 1;
                loopView.setItems(bornArrayList);
                loopView.setCurrentPosition(position1);
                loopView1.setEntries(bornArrayList);
                loopView1.setCurrentIndex(position1);
                titleTv.setText("请选择您的出身年份");
                bornTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_34aeff));
                if (TextUtils.equals("请选择", educationTv.getText().toString())) {
                    educationTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_dadada));
                } else {
                    educationTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                }
                if (TextUtils.equals("请选择", jobYear.getText().toString())) {
                    jobYear.setTextColor(ContextCompat.getColor(mContext, R.color.color_dadada));
                } else {
                    jobYear.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                }
            }
        });
        // Education row: same steps as the born row, using educationArrayList and position2.
        educationLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseFlag = 2;
                loopView.setItems(educationArrayList);
                loopView.setCurrentPosition(position2);
                loopView1.setEntries(educationArrayList);
                loopView1.setCurrentIndex(position2);
                titleTv.setText("请选择您的最高学历");
                // The born and work-time colors set here are overwritten by the checks below,
                // which decide the final color of those two rows.
                bornTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_dadada));
                educationTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_34aeff));
                jobYear.setTextColor(ContextCompat.getColor(mContext, R.color.color_dadada));
                if (TextUtils.equals("请选择", bornTv.getText().toString())) {
                    bornTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_dadada));
                } else {
                    bornTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                }
                if (TextUtils.equals("请选择", jobYear.getText().toString())) {
                    jobYear.setTextColor(ContextCompat.getColor(mContext, R.color.color_dadada));
                } else {
                    jobYear.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                }
            }
        });
        // Work-time row: same steps, using yearArrayList and position3.
        yearLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseFlag = 3;
                loopView.setItems(yearArrayList);
                loopView.setCurrentPosition(position3);
                loopView1.setEntries(yearArrayList);
                loopView1.setCurrentIndex(position3);
                titleTv.setText("请选择您参加工作时间");
                bornTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_dadada));
                educationTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_dadada));
                jobYear.setTextColor(ContextCompat.getColor(mContext, R.color.color_34aeff));
                if (TextUtils.equals("请选择", bornTv.getText().toString())) {
                    bornTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_dadada));
                } else {
                    bornTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                }
                if (TextUtils.equals("请选择", educationTv.getText().toString())) {
                    educationTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_dadada));
                } else {
                    educationTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                }
            }
        });

        // Only the field being edited on confirm falls back to the first list entry when it still
        // shows the placeholder. The other two are passed as their displayed text, which may still
        // be "请选择". This fallback throws if that list is empty. The education and work-time
        // positions are passed as they stand, so they may be -1, except that the one being edited
        // becomes 0 when it falls back. The dialog is dismissed even when no listener is set.
        commitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    if (chooseFlag == 1) {
                        // position1 is not part of the callback, so the born fallback changes only
                        // the text that is passed.
                        String bornS = TextUtils.equals("请选择", bornTv.getText().toString())?bornArrayList.get(0):bornTv.getText().toString();
                        listener.getData(bornS, educationTv.getText().toString(), position2, jobYear.getText().toString(), position3);
                    }
                    // These are separate ifs, but chooseFlag holds a single value, so each confirm
                    // with a listener set makes exactly one getData call.
                    if (chooseFlag == 2) {
                        String eduS = TextUtils.equals("请选择", educationTv.getText().toString())?educationArrayList.get(0):educationTv.getText().toString();
                        if (TextUtils.equals("请选择", educationTv.getText().toString())) {
                            position2 = 0;
                        }
                        listener.getData(bornTv.getText().toString(), eduS, position2, jobYear.getText().toString(), position3);
                    }
                    if (chooseFlag == 3) {
                        String yearS = TextUtils.equals("请选择", jobYear.getText().toString())?yearArrayList.get(0):jobYear.getText().toString();
                        if (TextUtils.equals("请选择", jobYear.getText().toString())) {
                            position3 = 0;
                        }
                        listener.getData(bornTv.getText().toString(), educationTv.getText().toString(), position2, yearS, position3);
                    }
                }
                dismiss();
            }
        });
    }

    /**
     * The listener is read when confirm is tapped, so it can be set at any point before that tap.
     */
    public void setOnSelectedListener(WheelViewJobDialog.OnSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * educationPosition and jobYearPosition index educationArrayList and yearArrayList, which line
     * up with the bean lists given to the constructor: index 2 means bean 2 of that list.
     */
    public interface OnSelectedListener {
        void getData(String born, String education, int educationPosition, String jobYear, int jobYearPosition);
    }
}
