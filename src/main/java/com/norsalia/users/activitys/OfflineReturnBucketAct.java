/*
 * Lists the user's in-use water buckets, with a note that empty buckets go back to the shop and
 * the merchant returns the deposit. initView sets the texts and the error layout, and builds a
 * one-template OneAdapter. Each row shows the shop, bucket name, count still to return and
 * deposit, and opens WaterShopAct for that shop. doBusiness and the error layout's button both
 * call getBucketList, which asks for everything in one page and replaces the rows on success.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.activitys.songshui.WaterShopAct;
import com.norsalia.users.activitys.songshui.bean.BucketBean;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.PageBean;
import com.norsalia.users.net.HttpRequestUtils;
import com.norsalia.users.tools.EmptyUtils;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.OneAdapter;
import com.norsalia.users.ui.OneTemplate;
import com.norsalia.users.ui.OneViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 线下退桶：列出还在使用中的水桶（按店铺），用户把桶送回店铺，由商家确认退还押金。
 * 点一行进入该店铺页，商家电话和地址在店铺页的"商家"标签里。
 */
public class OfflineReturnBucketAct extends BaseActivity {

    ImageView backIv;
    TextView titleTv;
    TextView tvReturnTips;
    RecyclerView rvBucket;
    DefineErrorLayout errorLayout;

    /**
     * The same list is cleared, refilled and handed to the adapter on each successful load.
     */
    private final List<BucketBean> buckets = new ArrayList<>();
    private OneAdapter oneAdapter;

    @Override
    public int getLayout() {
        return R.layout.act_offline_return_bucket;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView(View view) {
        backIv = findViewById(R.id.back_iv);
        titleTv = findViewById(R.id.title_tv);
        tvReturnTips = findViewById(R.id.tvReturnTips);
        rvBucket = findViewById(R.id.rvBucket);
        errorLayout = findViewById(R.id.errorLayout);

        setBarColor(R.color.color_ffffff, true);
        titleTv.setText("线下退桶");
        tvReturnTips.setText("请将空桶送回购买的店铺，商家确认收桶后押金将原路退回");
        backIv.setOnClickListener(this);
        errorLayout.bindView(rvBucket);
        errorLayout.setEmptyTextView("暂无可退还的水桶");
        // Retry reruns the same single query.
        errorLayout.setOnButtonClick(v -> getBucketList());

        rvBucket.setLayoutManager(new LinearLayoutManager(this));
        oneAdapter = new OneAdapter().register(new OneTemplate() {
            @Override
            public boolean isMatch(int position, Object data) {
                return true;
            }

            @Override
            public OneViewHolder<BucketBean> getViewHolder(ViewGroup parent) {
                return new OneViewHolder<BucketBean>(parent, R.layout.item_offline_return_bucket) {
                    @Override
                    protected void bindViewCasted(int position, BucketBean bean) {
                        TextView tvShopName = itemView.findViewById(R.id.tvShopName);
                        TextView tvBucketName = itemView.findViewById(R.id.tvBucketName);
                        TextView tvNum = itemView.findViewById(R.id.tvNum);
                        TextView tvDeposit = itemView.findViewById(R.id.tvDeposit);
                        tvShopName.setText(EmptyUtils.filterNull(bean.getShopName()));
                        tvBucketName.setText(EmptyUtils.filterNull(bean.getBucketName()));
                        // E.g. a noRefundCount of 2 and price of 15 show "待退 x2" and "押金¥15".
                        tvNum.setText("待退 x" + EmptyUtils.filterNull(bean.getNoRefundCount()));
                        tvDeposit.setText("押金¥" + EmptyUtils.filterNull(bean.getPrice()));
                        itemView.setOnClickListener(v -> {
                            // A row without a shop id toasts instead of opening the shop page.
                            if (EmptyUtils.isNotEmpty(bean.getShopId())) {
                                Bundle bundle = new Bundle();
                                bundle.putString("shopId", bean.getShopId());
                                startActivity(WaterShopAct.class, bundle);
                            } else {
                                toast("店铺信息获取失败");
                            }
                        });
                    }
                };
            }
        });
        rvBucket.setAdapter(oneAdapter);
    }

    @Override
    public void doBusiness(Context mContext) {
        getBucketList();
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.back_iv) {
            finish();
        }
    }

    /** The in-use buckets (type 1), all in one page. */
    private void getBucketList() {
        Map<String, String> map = new HashMap<>();
        // Type "1" selects in-use buckets. A single page of up to 1000 is requested and there is
        // no load-more, so rows beyond 1000 would not appear.
        map.put("type", "1");
        map.put("page", "1");
        map.put("size", "1000");
        HttpRequestUtils.getInstance().post("https://read.api.example/xtwl_read_interface/cmd/", "readWater", "queryMyBucket", map,
                new HttpRequestUtils.HttpCallback<PageBean<BucketBean>>() {
                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onEnd() {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(PageBean<BucketBean> pageBean) {
                        // Cleared before adding, so a retry or a second load does not duplicate
                        // rows.
                        buckets.clear();
                        if (pageBean != null && pageBean.getList() != null) {
                            buckets.addAll(pageBean.getList());
                        }
                        if (buckets.isEmpty()) {
                            errorLayout.showEmpty();
                        } else {
                            errorLayout.showSuccess();
                        }
                        oneAdapter.setData(buckets);
                        oneAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        toast(msg);
                        // showError is called on any failure, whatever rows an earlier load left
                        // in the list.
                        errorLayout.showError();
                    }

                    @Override
                    public void onError(String msg) {
                        toast(msg);
                        errorLayout.showError();
                    }
                });
    }
}
