/*
 * A bottom-anchored dialog that shows a 3D wheel of text options and reports the chosen entry back
 * through OnSelectedListener. On creation it preselects the entry equal to the prior choice. The
 * wheel's scroll callback keeps the shared position field and the label in step. The commit button
 * reads position, passes the matching string to the listener and closes the dialog.
 */
package com.norsalia.users.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cncoderx.wheelview.OnWheelChangedListener;
import com.cncoderx.wheelview.Wheel3DView;
import com.cncoderx.wheelview.WheelView;
import com.norsalia.users.R;
import com.norsalia.users.beans.TypeListResult;

import java.util.ArrayList;
import java.util.List;

public class WheelViewHouseOneDialog extends Dialog {

    private Context mContext;
    private String title, shenfenChoose;
    TextView chooseTv1, tv1, titleTv;
    LinearLayout chooseLl, layout1;
    Wheel3DView loopView1;
    TextView commitTv;

    private List<String> shenfen = new ArrayList<>();
    /**
     * Index into shenfen of the current choice, with -1 meaning nothing chosen yet; it is written
     * by setIndex, by wheel scrolls and by the first tap on layout1.
     */
    private int position = -1;


    /**
     * sh supplies the wheel entries and shenfens is the earlier chosen value used to preselect
     * one.
     */
    public WheelViewHouseOneDialog(Context context, String s, List<String> sh,String shenfens) {
        super(context, R.style.alert_dialog);
        title = s;
        shenfen = sh;
        mContext = context;
        shenfenChoose = shenfens;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_house_one_dialog_view);

        // Full display width, wrapped height, bottom gravity and a slide animation make the window
        // behave as a bottom sheet.
        Display displays = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        lp.width = displays.getWidth();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        setCanceledOnTouchOutside(true);
        chooseTv1 = findViewById(R.id.choose1_tv);
        tv1 = findViewById(R.id.tv1);
       titleTv = findViewById(R.id.title_tv);
        chooseLl = findViewById(R.id.choose_ll);
        layout1 = findViewById(R.id.layout1);
        loopView1 = findViewById(R.id.wheelView);

        commitTv = findViewById(R.id.commit_tv);


        if (null != shenfen) {
            loopView1.setEntries(shenfen);
        }
        // Runs only after the views are looked up, because it writes to chooseTv1 and loopView1.
        setIndex();
        loopView1.setActivated(false);
        loopView1.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheelView, int oldIndex, int newIndex) {
                // Each scroll moves position and the label together, so commit always sends the
                // entry the wheel last landed on.
                if (shenfen != null) {
                    position = newIndex;
                    chooseTv1.setText(shenfen.get(position));
                    chooseTv1.setTextColor(ContextCompat.getColor(mContext, R.color.color_34aeff));
                }

            }
        });

        layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loopView1.setVisibility(View.VISIBLE);
                loopView1.setCurrentIndex(position);
                chooseTv1.setTextColor(ContextCompat.getColor(mContext, R.color.color_34aeff));
                if (shenfen != null) {
                    loopView1.setEntries(shenfen);
                    //选中包含已选身份的项
                    for (int i = 0; position == -1 && i < shenfen.size(); i++) {
                        String name = shenfen.get(i);
                        if (name.contains(shenfenChoose)) {
                            position = i;
                            break;
                        }
                    }

                }

                // Applies any index the loop just found, which the earlier setCurrentIndex call
                // could not yet see.
                loopView1.setCurrentIndex(position);
            }
        });





        commitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {

                    if (null != shenfen) {
                        // With no choice made, index 0 is used, so the first entry is reported.
                        int positons = position == -1 ? 0 : position;
                        String result = shenfen.get(positons);
                        listener.getData(result);

                    }

                }
                // The dialog closes whether or not a listener is set.
                dismiss();
            }
        });
    }




    /**
     * Matches with equals, which is stricter than the contains test on the layout1 tap, and shows
     * a placeholder label when nothing matches.
     */
    private void setIndex() {
        for (int i = 0; i < shenfen.size(); i++) {
            String name = shenfen.get(i);
            if (name.equals(shenfenChoose)) {
                position = i;
                break;
            }
        }
       titleTv.setText("房源发布身份");


        if (position == -1) {
            chooseTv1.setText("请选择");
        } else {
            chooseTv1.setText(shenfen.get(position));
            loopView1.setCurrentIndex(position);
        }
        chooseTv1.setTextColor(ContextCompat.getColor(mContext, R.color.color_34aeff));
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    private OnSelectedListener listener;

    /**
     * Of the two callbacks, only getData is called from this dialog.
     */
    public interface OnSelectedListener {
        void getData(String result);
        void getType(TypeListResult.ResultBean.ListBean result);
    }


}
