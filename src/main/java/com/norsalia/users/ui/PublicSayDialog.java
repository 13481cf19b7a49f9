/*
 * Builds a top-anchored dialog that fills the screen and offers eight post-or-browse options. Each
 * option reports a fixed integer code from 0 to 7 to an OnShareClickListener and closes the
 * dialog. The constructor inflates the layout, wires the option views, and shows or hides a reward
 * tip depending on the passed string. It then sizes the window and hides the job, house,
 * layoutErshou and rg sections according to link types found in a cached JSON config. Callers set
 * the listener before calling show; setCanceledOnTouchOutside can be chained, and close dismisses
 * the dialog.
 */
package com.norsalia.users.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.norsalia.users.R;
import com.norsalia.users.beans.HomeDataBean;
import com.norsalia.users.db.SPreUtils;

import java.util.ArrayList;
import java.util.List;

public class PublicSayDialog implements View.OnClickListener {

    private Context context;
    private Dialog dialog;
    private Display display;

    private LayoutInflater mInflater;
    private ImageView closeIv;
    private TextView giveJob, lookJob;
    private TextView giveHouse, lookHouse;
    private TextView giveCar, lookCar;
    private TextView secondGood, publicSay;
    private TextView tipTv;
    private LinearLayout reportLl;

    private boolean showTitle = false;
    /**
     * Starts null, and every option handler calls it without a check, so setOnShareClickListener
     * must run before the user can tap an option.
     */
    private OnShareClickListener onShareClickListener = null;
    LinearLayout layoutJob, layoutHouse, layoutErshou, layoutSay;
    LinearLayout rg;
    View lineHouse, lineErshou, lineJob, lineRg;

    /**
     * str is the reward amount placed in the tip text; when it is null or empty, both the tip and
     * the report row are hidden.
     */
    public PublicSayDialog(Context context,String str) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        mInflater = LayoutInflater.from(context);
        final View view = mInflater.inflate(R.layout.dialog_public_say, null);
        // Sets the inflated content's minimum width to the display width so it does not shrink to
        // its children.
        view.setMinimumWidth(display.getWidth());
        closeIv = (ImageView) view.findViewById(R.id.close_iv);
        giveJob = (TextView) view.findViewById(R.id.give_job_tv);
        lookJob = (TextView) view.findViewById(R.id.look_job_tv);

        giveHouse = (TextView) view.findViewById(R.id.give_house_tv);
        lookHouse = (TextView) view.findViewById(R.id.look_house_tv);

        giveCar = (TextView) view.findViewById(R.id.give_car_tv);
        lookCar = (TextView) view.findViewById(R.id.look_car_tv);

        secondGood = (TextView) view.findViewById(R.id.second_good_tv);
        publicSay = (TextView) view.findViewById(R.id.public_say_tv);
        tipTv = (TextView) view.findViewById(R.id.tip_tv);
        reportLl = (LinearLayout) view.findViewById(R.id.report_ll);
        layoutJob = (LinearLayout) view.findViewById(R.id.layout_job);
        layoutHouse = (LinearLayout) view.findViewById(R.id.layout_house);
        layoutErshou = (LinearLayout) view.findViewById(R.id.layout_ershou);
        layoutSay = (LinearLayout) view.findViewById(R.id.layout_say);
        rg = (LinearLayout) view.findViewById(R.id.rg);

        lineHouse = view.findViewById(R.id.line_house);
        lineErshou = view.findViewById(R.id.line_ershou);
        lineJob = view.findViewById(R.id.line_job);
        lineRg = view.findViewById(R.id.line_rg);
        if (!TextUtils.isEmpty(str)) {
            tipTv.setVisibility(View.VISIBLE);
            reportLl.setVisibility(View.VISIBLE);
            // For example, with str "50" the tip shows the fixed sentence with 50 placed inside
            // it.
            tipTv.setText("城市圈发布内容即可获得" + str + "积分奖励，超值好礼等你兑换！");
        }else{
            reportLl.setVisibility(View.GONE);
            tipTv.setVisibility(View.GONE);
        }
        // The handlers use dialog, which is only assigned further down this constructor; this
        // works because clicks can only arrive after construction has finished.
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The codes are lookJob 0, giveJob 1, giveHouse 2, lookHouse 3, giveCar 4, lookCar 5,
        // secondGood 6 and publicSay 7. The job and publicSay handlers notify the listener before
        // dismissing, while the others dismiss first.
        lookJob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShareClickListener.onClick(0);
                dialog.dismiss();
            }
        });
        giveJob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShareClickListener.onClick(1);
                dialog.dismiss();
            }
        });

        giveHouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                getOnShareClickListener().onClick(2);
            }
        });
        lookHouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                getOnShareClickListener().onClick(3);
            }
        });

        giveCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                getOnShareClickListener().onClick(4);
            }
        });
        lookCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                getOnShareClickListener().onClick(5);
            }
        });

        secondGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                getOnShareClickListener().onClick(6);
            }
        });
        publicSay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOnShareClickListener().onClick(7);
                dialog.dismiss();
            }
        });


        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // Anchors the window at the top and sets its width and height to the display's pixel size,
        // so the dialog covers the whole screen.
        dialogWindow.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        WindowManager m = dialogWindow.getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = d.getWidth();
        p.height = d.getHeight();
        dialogWindow.setAttributes(p);


        // The column config is read from the cached "lineListBean" preference; with none cached,
        // every section stays shown.
        HomeDataBean circleHomeResultBean = JSON.parseObject((String) SPreUtils.getParam(context, "lineListBean", ""), HomeDataBean.class);
        // Only resultcode "0" applies the config. A null parse result or any other code leaves
        // every section in its inflated visibility.
        if (circleHomeResultBean != null && "0".equals(circleHomeResultBean.getResultcode())) {
            // An empty or missing list hides all three section layouts, their lines and rg.
            if (circleHomeResultBean.getResult().getList() == null || circleHomeResultBean.getResult().getList().size() <= 0) {
                layoutErshou.setVisibility(View.GONE);
                layoutHouse.setVisibility(View.GONE);
                layoutJob.setVisibility(View.GONE);
                lineErshou.setVisibility(View.GONE);
                lineHouse.setVisibility(View.GONE);
                lineJob.setVisibility(View.GONE);
                rg.setVisibility(View.GONE);

            } else {
                // Only the first list entry's first line is read; with no line the columns count
                // as empty.
                List<HomeDataBean.ResultBean.ListBean.LinelistBean> linelist = circleHomeResultBean.getResult().getList().get(0).getLinelist();
                List<HomeDataBean.ResultBean.ListBean.LinelistBean.ColumnlistBean> columnlist = linelist == null || linelist.isEmpty() ? null : linelist.get(0).getColumnlist();
                if (columnlist == null || columnlist.size() == 0) {
                    layoutErshou.setVisibility(View.GONE);
                    layoutHouse.setVisibility(View.GONE);
                    layoutJob.setVisibility(View.GONE);
                    lineErshou.setVisibility(View.GONE);
                    lineHouse.setVisibility(View.GONE);
                    lineJob.setVisibility(View.GONE);
                    rg.setVisibility(View.GONE);

                } else {
                    // Collects each column's link type; duplicates are harmless because only
                    // contains is checked.
                    List<String> list = new ArrayList<>();
                    for (HomeDataBean.ResultBean.ListBean.LinelistBean.ColumnlistBean columnlistBean : columnlist
                            ) {
                        list.add(columnlistBean.getLinkType());
                    }
                    // Each missing link type hides one section and its line. For example, types
                    // ["3", "6"] keep the job section and rg but hide layoutErshou (type "4") and
                    // the house section (type "5").
                    if (!list.contains("3")) {
                        layoutJob.setVisibility(View.GONE);
                        lineJob.setVisibility(View.GONE);
                    }
                    if (!list.contains("4")) {
                        lineErshou.setVisibility(View.GONE);
                        layoutErshou.setVisibility(View.GONE);
                    }
                    if (!list.contains("5")) {
                        lineHouse.setVisibility(View.GONE);
                        layoutHouse.setVisibility(View.GONE);
                    }
                    if (!list.contains("6")) {
                        rg.setVisibility(View.GONE);
                        lineRg.setVisibility(View.GONE);
                    }
                }


            }


        }


    }

    /**
     * Returns this so the call can be chained before show.
     */
    public PublicSayDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void close() {
        dialog.dismiss();
    }

    public OnShareClickListener getOnShareClickListener() {
        return onShareClickListener;
    }

    public void setOnShareClickListener(OnShareClickListener onShareClickListener) {
        this.onShareClickListener = onShareClickListener;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Receives the option code from 0 to 7 that was assigned in the constructor.
     */
    public interface OnShareClickListener {
        void onClick(int type);
    }
}
