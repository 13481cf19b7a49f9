/*
 * Shows a full-width dialog at the bottom of the screen listing delivery time slots, with a check
 * mark on the slot that matches the current choice. setDatas stores the chosen text and the slots
 * and refreshes the list. Tapping a row passes that slot's time text to the ChoosePickTimeListener
 * and dismisses the dialog. Only the two-argument constructor builds the views and the adapter, so
 * it must be used before setDatas.
 */
package com.norsalia.users.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.norsalia.users.R;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.beans.PSendTimeResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼团 选择时间弹窗
 */
public class PinTuanOrderChooseTimeDialog extends Dialog {

    private Context context;

    private LayoutInflater inflater;
    private Activity activity;


    RecyclerView rv;
    ImageView closeIv;
    private CommonAdapter<PSendTimeResult.SendTimeBean.TimeBean> commonAdapter;
    private DisplayMetrics metrics = new DisplayMetrics();
    private ArrayList<PSendTimeResult.SendTimeBean.TimeBean> datas = new ArrayList<>();
    private View view;
    /**
     * Compared with each slot's time text in convert; the empty default leaves every check mark
     * hidden until setDatas supplies a choice.
     */
    private String choosedTimeStr = "";

    public PinTuanOrderChooseTimeDialog(Context context) {
        super(context);
        this.context = context;
        activity = (Activity) context;
    }


    public PinTuanOrderChooseTimeDialog(Context context, int dialogId) {
        super(context, dialogId);
        this.context = context;
        activity = (Activity) context;
        initDialog();
    }

    private void initDialog() {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(metrics);

        inflater = LayoutInflater.from(context);
        view = inflater.inflate(R.layout.dialog_pintuan_order_choosetime, null);
        setContentView(view);
        ButterKnife.bind(this);
        // The two views are fetched straight from the inflated view, so these fields are set from
        // this layout whatever the binding step assigned.
        rv = (RecyclerView) view.findViewById(R.id.rv);
        closeIv = (ImageView) view.findViewById(R.id.close_iv);
        Window dialogWindow = this.getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = metrics.widthPixels;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Full display width and gravity BOTTOM make the dialog sit along the bottom edge; the
        // height follows the list.
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        init();
    }


    private void init() {
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(context, R.color.transparent), 1));
        commonAdapter = new CommonAdapter<PSendTimeResult.SendTimeBean.TimeBean>(context, R.layout.item_choose_time, datas) {
            @Override
            public void convert(ViewHolder holder, PSendTimeResult.SendTimeBean.TimeBean bean) {
                holder.setText(R.id.time_tv, bean.getTimePart());
                // getTimePart is dereferenced here, so each slot needs a non-null time text; for
                // example a choice of "10:00-11:00" checks exactly the rows whose text equals it.
                holder.setVisible(R.id.checked_iv, bean.getTimePart().equals(choosedTimeStr));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no listener set, a tap does nothing and the dialog stays open; with
                        // one, the result is sent before dismiss.
                        if (getChoosePickTimeListener() != null) {
                            getChoosePickTimeListener().choosedPicktimeResult(bean.getTimePart());
                            dismiss();
                        }
                    }
                });
            }
        };
        rv.setAdapter(commonAdapter);
    }

    /**
     * choosedTimeStr is assigned before notifyDataSetChanged, so the redraw compares rows against
     * the new choice; timeBeans must not be null.
     */
    public void setDatas(String choosedTimeStr, List<PSendTimeResult.SendTimeBean.TimeBean> timeBeans) {
        this.choosedTimeStr = choosedTimeStr;
        datas.clear();
        datas.addAll(timeBeans);
        commonAdapter.setDatas(timeBeans);
        commonAdapter.notifyDataSetChanged();
    }


    /**
     * Set by callers through the setter below; rows read it on every tap, so a listener set after
     * setDatas still applies.
     */
    private ChoosePickTimeListener choosePickTimeListener;

    public interface ChoosePickTimeListener {
        void choosedPicktimeResult(String time);
    }

    public ChoosePickTimeListener getChoosePickTimeListener() {
        return choosePickTimeListener;
    }

    public void setChoosePickTimeListener(ChoosePickTimeListener choosePickTimeListener) {
        this.choosePickTimeListener = choosePickTimeListener;
    }

}
