/*
 * Lets the user choose how many of each unrefunded deposit bucket to return, then hands the
 * choices back as JSON. initParms reads the shop id and an optional JSON list of earlier choices.
 * doBusiness builds the list, loads every bucket in one page, copies earlier counts onto matching
 * buckets by id, and fills displayDatas. Typing in the search box rebuilds displayDatas from
 * allDatas, and the steppers change selectedCount on the shared bean objects, so counts survive
 * filtering. The bottom-bar totals and the confirm result always come from allDatas, never from
 * the filtered view.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.norsalia.users.R;
import com.norsalia.users.activitys.songshui.bean.BucketBean;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.PageBean;
import com.norsalia.users.net.HttpRequestUtils;
import com.norsalia.users.tools.EmptyUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.CommonItemDecoration;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.OneAdapter;
import com.norsalia.users.ui.OneTemplate;
import com.norsalia.users.ui.OneViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//选择桶
public class SelectWaterBucketAct extends BaseActivity {
    /**
     * Intent extra keys: KEY_SHOP_ID and KEY_PRE_SELECTED are read on entry, and
     * KEY_RESULT_BUCKETS carries the JSON array returned on confirm.
     */
    public static final String KEY_SHOP_ID = "shopId";
    public static final String KEY_PRE_SELECTED = "preSelectedJson";
    public static final String KEY_RESULT_BUCKETS = "selectedBucketsJson";
    ImageView backIv;
    TextView titleTv;
    EditText etSearch;
    RecyclerView rvBuckets;
    TextView tvBucketCount;
    TextView tvTotalAmount;
    TextView btnConfirm;
    LinearLayout llcContent;
    DefineErrorLayout errorLayout;

    private OneAdapter oneAdapter;
    /**
     * Holds the same BucketBean objects as displayDatas. A count changed in a visible row is
     * therefore seen by updateBottomBar and by the confirm step.
     */
    private final List<BucketBean> allDatas = new ArrayList<>();     // 从接口返回的全部数据
    /**
     * Both lists are final and handed to the adapter by reference. They are cleared and refilled,
     * never replaced.
     */
    private final List<BucketBean> displayDatas = new ArrayList<>(); // 过滤后的显示数据
    /**
     * Only bucketId and selectedCount of these entries are read.
     */
    private List<BucketBean> preSelected = new ArrayList<>();        // 传入的已选列表
    private String shopId = "";

    @Override
    public int getLayout() {
        return R.layout.act_select_water_bucket;
    }

    @Override
    public void initParms(Bundle parms) {
        if (parms != null) {
            // The shop id goes through filterNull before being sent as the request's shopId
            // parameter.
            shopId = EmptyUtils.filterNull(parms.getString(KEY_SHOP_ID));
            String preJson = parms.getString(KEY_PRE_SELECTED);
            // An absent or empty string keeps the empty list, so no counts are restored.
            if (preJson != null && !preJson.isEmpty()) {
                preSelected = JSON.parseArray(preJson, BucketBean.class);
            }
        }
    }

    @Override
    public void initView(View view) {
        setBarColor(R.color.color_ffffff, true);
        backIv.setOnClickListener(this);
        titleTv.setText("选择桶押金");
        btnConfirm.setOnClickListener(this);
        errorLayout.bindView(llcContent);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering runs after every edit on the trimmed text. Input made only of spaces
                // counts as empty and shows every bucket.
                filterData(s.toString().trim());
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        initRecyclerView();
        loadFromApi();
    }

    private void initRecyclerView() {
        rvBuckets.setLayoutManager(new LinearLayoutManager(this));
        rvBuckets.addItemDecoration(new CommonItemDecoration(
                Tools.dip2px(this, 0),
                Tools.dip2px(this, 8),
                Tools.dip2px(this, 8),
                Tools.dip2px(this, 8),
                Tools.dip2px(this, 8),
                Tools.dip2px(this, 8)));
        oneAdapter = new OneAdapter()
                .register(new OneTemplate() {
                    @Override
                    public boolean isMatch(int pos, Object data) {
                        return true;
                    }

                    @Override
                    public OneViewHolder<BucketBean> getViewHolder(ViewGroup parent) {
                        return new OneViewHolder<BucketBean>(parent, R.layout.item_select_water_bucket) {
                            @Override
                            protected void bindViewCasted(int pos, BucketBean bean) {
                                ImageView ivBucketImg = (ImageView) itemView.findViewById(R.id.iv_bucket_img);
                                TextView tvBucketName = (TextView) itemView.findViewById(R.id.tv_bucket_name);
                                TextView tvOrderCode = (TextView) itemView.findViewById(R.id.tv_order_code);
                                TextView tvDeposit = (TextView) itemView.findViewById(R.id.tv_deposit);
                                TextView tvTotalCount = (TextView) itemView.findViewById(R.id.tv_total_count);
                                TextView tvMinus = (TextView) itemView.findViewById(R.id.tv_minus);
                                TextView tvSelectedCount = (TextView) itemView.findViewById(R.id.tv_selected_count);
                                TextView tvPlus = (TextView) itemView.findViewById(R.id.tv_plus);

                                // With no picture URL, no image load is started for this row.
                                if (!TextUtils.isEmpty(bean.getPicture())) {
                                    Tools.loadImgWithRoundCorners(SelectWaterBucketAct.this,
                                            bean.getPicture(), ivBucketImg, Tools.dip2px(SelectWaterBucketAct.this, 8));
                                }
                                tvBucketName.setText(EmptyUtils.filterNull(bean.getBucketName()));
                                tvOrderCode.setText("订单号: " + EmptyUtils.filterNull(bean.getOrderCode()));
                                tvDeposit.setText("¥ " + EmptyUtils.filterNull(bean.getPrice()));
                                // Shows the unrefunded count string, which also caps the plus
                                // button below.
                                tvTotalCount.setText("×" + EmptyUtils.filterNull(bean.getNoRefundCount()));

                                // Sets the stepper from the bean's stored count, so rebinding
                                // after scrolling or filtering shows the saved selection.
                                refreshStepper(tvMinus, tvSelectedCount, bean.getSelectedCount());

                                tvPlus.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The cap is re-read on each tap, and a blank or
                                        // non-numeric count parses to 0, which blocks adding.
                                        // Example: with noRefundCount "3" and 3 already selected,
                                        // the tap does nothing.
                                        int maxCount = parseCount(bean.getNoRefundCount());
                                        if (bean.getSelectedCount() < maxCount) {
                                            bean.setSelectedCount(bean.getSelectedCount() + 1);
                                            refreshStepper(tvMinus, tvSelectedCount, bean.getSelectedCount());
                                            updateBottomBar();
                                        }
                                    }
                                });
                                tvMinus.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The count never goes below zero. Both buttons change
                                        // only this bean and then recompute the totals over all
                                        // buckets.
                                        if (bean.getSelectedCount() > 0) {
                                            bean.setSelectedCount(bean.getSelectedCount() - 1);
                                            refreshStepper(tvMinus, tvSelectedCount, bean.getSelectedCount());
                                            updateBottomBar();
                                        }
                                    }
                                });
                            }

                            // At zero, the minus button and the count are hidden, leaving only the
                            // plus button.
                            private void refreshStepper(TextView tvMinus, TextView tvSelectedCount, int count) {
                                if (count > 0) {
                                    tvMinus.setVisibility(View.VISIBLE);
                                    tvSelectedCount.setVisibility(View.VISIBLE);
                                    tvSelectedCount.setText(String.valueOf(count));
                                } else {
                                    tvMinus.setVisibility(View.GONE);
                                    tvSelectedCount.setVisibility(View.GONE);
                                }
                            }

                            // Invalid text yields 0 instead of throwing.
                            private int parseCount(String val) {
                                try {
                                    return Integer.parseInt(EmptyUtils.filterNull(val));
                                } catch (NumberFormatException e) {
                                    return 0;
                                }
                            }
                        };
                    }
                });
        rvBuckets.setAdapter(oneAdapter);
    }

    private void loadFromApi() {
        String url = "https://api.example/read_interface/cmd/";
        String module = "readWater";
        String method = "queryMyBucket";

        Map<String, String> map = new HashMap<>();
        // A single page of size 10000 fetches the list in one request; no further pages are
        // requested.
        map.put("type", "1");
        map.put("page", "1");
        map.put("shopId", shopId);
        map.put("size", "10000");

        HttpRequestUtils.getInstance().post(url, module, method, map, new HttpRequestUtils.HttpCallback<PageBean<BucketBean>>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onEnd() {
                hideLoading();
            }

            @Override
            public void onSuccess(PageBean<BucketBean> result) {
                // Each success drops the previous list before adding the new one.
                allDatas.clear();
                if (result != null && result.getList() != null) {
                    allDatas.addAll(result.getList());
                }
                // 恢复已选数量
                for (BucketBean bucket : allDatas) {
                    for (BucketBean pre : preSelected) {
                        if (EmptyUtils.filterNull(bucket.getBucketId()).equals(EmptyUtils.filterNull(pre.getBucketId()))) {
                            bucket.setSelectedCount(pre.getSelectedCount());
                            break;
                        }
                    }
                }
                // 初始化显示数据
                displayDatas.clear();
                // The whole list is shown; text already in the search box is applied again only on
                // its next edit.
                displayDatas.addAll(allDatas);
                oneAdapter.setData(displayDatas);
                oneAdapter.notifyDataSetChanged();
                updateBottomBar();
                if (displayDatas.size() > 0) {
                    errorLayout.showSuccess();
                } else {
                    errorLayout.showEmpty();
                }
            }

            @Override
            public void onFail(String errorCode, String msg) {
                toast(msg);
            }

            @Override
            public void onError(String error) {
                toast(error);
            }
        });
    }

    /**
     * Keeps buckets whose name or order code contains the keyword as a case-sensitive substring.
     * Example: keyword "12" keeps a bucket whose order code contains "12" even if its name does
     * not.
     */
    private void filterData(String keyword) {
        displayDatas.clear();
        if (keyword.isEmpty()) {
            displayDatas.addAll(allDatas);
        } else {
            for (BucketBean bucket : allDatas) {
                String name = EmptyUtils.filterNull(bucket.getBucketName());
                String code = EmptyUtils.filterNull(bucket.getOrderCode());
                if (name.contains(keyword) || code.contains(keyword)) {
                    displayDatas.add(bucket);
                }
            }
        }
        oneAdapter.setData(displayDatas);
        oneAdapter.notifyDataSetChanged();
        if (displayDatas.size() > 0) {
            errorLayout.showSuccess();
        } else {
            errorLayout.showEmpty();
        }
    }

    /**
     * Sums counts and count × price over allDatas, so buckets hidden by the search still add to
     * both totals. Example: price "15" with 2 selected plus price "20.5" with 1 selected gives 3
     * buckets and ¥50.50. A price that fails to parse adds nothing to the amount, but its count
     * still adds to the total.
     */
    private void updateBottomBar() {
        int totalCount = 0;
        double totalAmount = 0;
        for (BucketBean bucket : allDatas) {
            int count = bucket.getSelectedCount();
            totalCount += count;
            try {
                totalAmount += Double.parseDouble(EmptyUtils.filterNull(bucket.getPrice())) * count;
            } catch (NumberFormatException ignored) {
            }
        }
        tvBucketCount.setText("共" + totalCount + "个桶");
        // The amount is shown with two decimal places.
        tvTotalAmount.setText("¥" + String.format("%.2f", totalAmount));
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            // Collects from allDatas, so buckets hidden by the search are still returned. With
            // nothing selected, an empty JSON array is returned with RESULT_OK.
            case R.id.btn_confirm:
                // 收集所有 selectedCount > 0 的桶
                List<BucketBean> selected = new ArrayList<>();
                for (BucketBean bucket : allDatas) {
                    if (bucket.getSelectedCount() > 0) {
                        selected.add(bucket);
                    }
                }
                Intent intent = new Intent();
                // The beans are serialized whole, including their selected counts, in the same
                // list form that initParms parses from KEY_PRE_SELECTED.
                intent.putExtra(KEY_RESULT_BUCKETS, JSON.toJSONString(selected));
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the nine views listed in SelectWaterBucketAct_ViewBinding to this activity's
        // fields.
        ButterKnife.bind(this);
    }
}
