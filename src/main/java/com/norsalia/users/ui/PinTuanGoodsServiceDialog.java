/*
 * Shows a centred dialog, 80% of the screen wide, that lists title and content pairs of goods
 * service notes in a RecyclerView with a close icon. The flag passed to the three-argument
 * constructor picks one of two item types: flag 0 builds an adapter over PGoodsDetailResult
 * declare beans, filled through setDatas, and any other value builds one over YGoodsDetailResult
 * service beans, filled through setYouDatas. Both adapters use the same row layout and show the
 * same two texts. Only that constructor inflates and binds the views, so callers use it and then
 * the setter that matches the flag.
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
import com.norsalia.users.beans.PGoodsDetailResult;
import com.norsalia.users.beans.YGoodsDetailResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼团 服务说明弹框
 */
public class PinTuanGoodsServiceDialog extends Dialog {

    /**
     * Cast to Activity in the constructors, so a non-Activity context throws ClassCastException
     * there.
     */
    private Context context;

    private LayoutInflater inflater;
    private Activity activity;
    RecyclerView serviceRv;
    ImageView closeIv;
    private CommonAdapter<PGoodsDetailResult.PGoodsDetailBean.GoodsInfoBean.DeclareBean> commonAdapter;
    private CommonAdapter<YGoodsDetailResult.ResultBean.ServiceListBean> youCommonAdapter;
    private DisplayMetrics metrics = new DisplayMetrics();
    private ArrayList<PGoodsDetailResult.PGoodsDetailBean.GoodsInfoBean.DeclareBean> datas = new ArrayList<>();
    private ArrayList<YGoodsDetailResult.ResultBean.ServiceListBean> youDatas = new ArrayList<>();
    private View view;
    private int flag = 0;//用于标记是从哪个页面过来

    /**
     * Only stores the context and builds no views or adapters; the three-argument constructor is
     * the one that runs initDialog.
     */
    public PinTuanGoodsServiceDialog(Context context) {
        super(context);
        this.context = context;
        activity = (Activity) context;
    }

    /**
     * The flag is stored before initDialog runs, because init reads it to choose the adapter.
     */
    public PinTuanGoodsServiceDialog(Context context, int dialogId, int flag) {
        super(context, dialogId);
        this.context = context;
        activity = (Activity) context;
        this.flag = flag;
        initDialog();
    }

    private void initDialog() {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(metrics);

        inflater = LayoutInflater.from(context);
        view = inflater.inflate(R.layout.dialog_pintuan_service, null);
        setContentView(view);
        // Must follow setContentView, since the bound views only exist once the layout is in the
        // dialog; serviceRv and closeIv are package-visible so the binding class can assign them.
        ButterKnife.bind(this);
        Window dialogWindow = this.getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // For example, a display 1080 px wide gives a dialog 864 px wide; the height follows
            // the content.
            lp.width = (int) (metrics.widthPixels * 0.8);
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            dialogWindow.setAttributes(lp);
        }

        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        init();
    }

    private void init() {
        serviceRv.setLayoutManager(new LinearLayoutManager(context));
        serviceRv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(context, R.color.transparent), 1));
        // flag 0 means the PGoodsDetailResult list; every other value takes the YGoodsDetailResult
        // branch, and the adapter of the other branch stays null.
        if (flag == 0) {
            commonAdapter = new CommonAdapter<PGoodsDetailResult.PGoodsDetailBean.GoodsInfoBean.DeclareBean>(context, R.layout.item_goods_service, datas) {
                @Override
                public void convert(ViewHolder holder, PGoodsDetailResult.PGoodsDetailBean.GoodsInfoBean.DeclareBean declareBean) {
                    holder.setText(R.id.title_tv, declareBean.getTitle());
                    holder.setText(R.id.value_tv, declareBean.getContent());
                }
            };
            serviceRv.setAdapter(commonAdapter);
        } else {
            youCommonAdapter = new CommonAdapter<YGoodsDetailResult.ResultBean.ServiceListBean>(context, R.layout.item_goods_service, youDatas) {
                @Override
                public void convert(ViewHolder holder, YGoodsDetailResult.ResultBean.ServiceListBean declareBean) {
                    holder.setText(R.id.title_tv, declareBean.getTitle());
                    holder.setText(R.id.value_tv, declareBean.getContent());
                }
            };
            serviceRv.setAdapter(youCommonAdapter);
        }
    }

    /**
     * Needs the flag-0 adapter and a non-null list, since addAll on null throws
     * NullPointerException; the local list gets a copy while the adapter is handed the caller's
     * list, then redrawn.
     */
    public void setDatas(ArrayList<PGoodsDetailResult.PGoodsDetailBean.GoodsInfoBean.DeclareBean> declares) {
        datas.clear();
        datas.addAll(declares);
        commonAdapter.setDatas(declares);
        commonAdapter.notifyDataSetChanged();
    }

    /**
     * Counterpart of setDatas for any non-zero flag, where youCommonAdapter is the adapter that
     * exists.
     */
    public void setYouDatas(List<YGoodsDetailResult.ResultBean.ServiceListBean> youDatas) {
        this.youDatas.clear();
        this.youDatas.addAll(youDatas);
        youCommonAdapter.setDatas(youDatas);
        youCommonAdapter.notifyDataSetChanged();
    }
}
