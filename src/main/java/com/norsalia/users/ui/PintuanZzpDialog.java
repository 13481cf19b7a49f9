/*
 * Shows a full-width dialog at the bottom of the screen listing groups that can still be joined.
 * Each row gets a round image, a nickname, a live countdown and a join button. The button opens
 * PinTuanDetailAct with queryType "3" and the row's groupId. Each countdown is a CountDownTimer
 * kept both in the row TextView's tag and in the timers list. Rebinding a row cancels the timer in
 * its tag before starting a new one, and detaching the dialog from its window cancels them all.
 * setDatas replaces the rows and shows bottomTv only when more than ten arrive.
 */
package com.norsalia.users.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norsalia.users.R;
import com.norsalia.users.activitys.PinTuanDetailAct;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.beans.PGoodsBean;
import com.norsalia.users.tools.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼团 正在拼的弹框
 */
public class PintuanZzpDialog extends Dialog {

    private Context context;

    private LayoutInflater inflater;
    private Activity activity;


    RecyclerView rv;
    TextView title;
    ImageView closeIv;
    TextView bottomTv;

    private CommonAdapter<PGoodsBean> commonAdapter;
    private DisplayMetrics metrics = new DisplayMetrics();

    private List<PGoodsBean> zzpDatas = new ArrayList<>();

    /**
     * All timers that have been started and not cancelled on rebind; onDetachedFromWindow uses it
     * to stop every running countdown.
     */
    private List<CountDownTimer> timers = new ArrayList<>();

    private View view;

    /**
     * Leaves context null and builds no views; only the two-argument constructor inflates the
     * layout and creates the adapter.
     */
    public PintuanZzpDialog(Context context) {
        super(context);
    }


    public PintuanZzpDialog(Context context, int dialogId) {
        super(context, dialogId);
        this.context = context;
        activity = (Activity) context;
        initDialog();
    }

    private void initDialog() {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(metrics);

        inflater = LayoutInflater.from(context);
        view = inflater.inflate(R.layout.dialog_pintuan_zzp_list, null);
        setContentView(view);
        ButterKnife.bind(this);
        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = metrics.widthPixels;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            dialogWindow.setAttributes(lp);
        }

        init();
    }

    private void init() {
        rv.setNestedScrollingEnabled(false);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(context, R.color.color_ededed), 1));
        commonAdapter = new CommonAdapter<PGoodsBean>(context, R.layout.item_dialog_pingtuan_zzp, zzpDatas) {
            @Override
            public void convert(ViewHolder holder, PGoodsBean pGoodsBean) {
                ImageView headIv = (ImageView) holder.getView(R.id.uhead_iv);
                Tools.loadCircelImage(context, pGoodsBean.getGoodPicture(), headIv);
                holder.setText(R.id.price_tv, pGoodsBean.getNickName());
                TextView timerTv = (TextView) holder.getView(R.id.zzp_countdown_timer_tv);
                // A recycled row still carries the timer of the item it showed before, so it is
                // cancelled and dropped from timers; otherwise it would keep writing the old
                // countdown into this TextView.
                if (timerTv.getTag() != null) {
                    ((CountDownTimer) timerTv.getTag()).cancel();
                    timers.remove(timerTv.getTag());
                    timerTv.setTag(null);
                }
                if (!TextUtils.isEmpty(pGoodsBean.getRemainTime())) {
                    // The tag holds the TextView's running timer. Any earlier timer is cancelled
                    // above, so a reused row starts from the new item's remaining time.
                    if (timerTv.getTag() == null) {
                        // remainTime is read as whole seconds and must parse as an int, or
                        // parseInt throws; for example "3725" gives 3,725,000 ms with a tick every
                        // 1000 ms, and values above 2,147,483 seconds overflow the int
                        // multiplication.
                        CountDownTimer timerCount = new CountDownTimer(Integer.parseInt(pGoodsBean.getRemainTime()) * 1000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Splits the remaining milliseconds into fields: 3,725,000 ms
                                // gives hour 1, minute (3,725,000 - 3,600,000) / 60,000 = 2,
                                // seconds (125,000 - 120,000) / 1000 = 5.
                                long hour = millisUntilFinished / (60 * 60 * 1000);
                                long minute = (millisUntilFinished - hour * 60 * 60 * 1000) / (60 * 1000);
                                long seconds = (millisUntilFinished - hour * 60 * 60 * 1000 - minute * 60 * 1000) / 1000;
                                String hourStr = String.valueOf(hour);
                                String minuteStr = String.valueOf(minute);
                                String secondsStr = String.valueOf(seconds);
                                // Single digits get a leading zero, so the example reads 01:02:05;
                                // hours of 100 or more keep all their digits.
                                if (("" + hour).length() == 1) {
                                    hourStr = "0" + hour;
                                }
                                if (("" + minute).length() == 1) {
                                    minuteStr = "0" + minute;
                                }
                                if (("" + seconds).length() == 1) {
                                    secondsStr = "0" + seconds;
                                }
                                String timeContent = "距结束:" + hourStr + ":" + minuteStr + ":" + secondsStr;

                                // The label text goes through Tools.getHtmlStr before it is set on
                                // the TextView.
                                timerTv.setText(Tools.getHtmlStr(timeContent));
                            }

                            @Override
                            public void onFinish() {
                                // The final text has no colon after the label and two spaces
                                // before the zeros, so it differs from the tick format.
                                timerTv.setText("距结束" + "  00:00:00");
                            }
                        };
                        timerCount.start();
                        timerTv.setTag(timerCount);
                        timers.add(timerCount);
                    }
                }

                // Set again on every bind, so the button always carries the groupId of the bean
                // the row currently shows.
                holder.setOnClickListener(R.id.join_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("queryType", "3");
                        bundle.putString("groupId", pGoodsBean.getGroupId());
                        intent.putExtras(bundle);
                        intent.setClass(context, PinTuanDetailAct.class);
                        context.startActivity(intent);
                    }
                });
            }
        };
        rv.setAdapter(commonAdapter);
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each show of the dialog rebinds all rows, which restarts every countdown from the bean's
        // stored remainTime rather than from where it stopped.
        if (commonAdapter != null) {
            commonAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops every countdown once the dialog leaves its window, so no timer keeps updating
        // hidden rows.
        for (CountDownTimer timer : timers) {
            timer.cancel();
        }
        timers.clear();
    }

    /**
     * A null list is ignored and the current rows stay; otherwise the rows are replaced with a
     * copy of the new list.
     */
    public void setDatas(List<PGoodsBean> datas) {
        if (datas != null) {
            zzpDatas.clear();
            zzpDatas.addAll(datas);
            commonAdapter.setDatas(zzpDatas);
            commonAdapter.notifyDataSetChanged();
            // bottomTv shows only above ten items: eleven makes it visible, ten hides it.
            if (datas.size() > 10) {
                bottomTv.setVisibility(View.VISIBLE);
            } else {
                bottomTv.setVisibility(View.GONE);
            }
        }
    }
}
