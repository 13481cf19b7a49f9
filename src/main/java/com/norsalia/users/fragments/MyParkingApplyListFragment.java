/*
 * Shows a page-by-page list of the user's parking applications, filtered by an optional status
 * passed to newInstance, and lets a pending application be cancelled. queryList posts a paged
 * request and the parser turns the body into items and a total count. finishLoad then moves onto
 * the UI thread to merge them into the shared items list that the adapter renders, and either
 * advances page or marks the list as fully loaded. Pull-to-refresh and load-more both go through
 * queryList, and a successful cancel from an item's button reloads from page 1.
 */
package com.norsalia.users.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.norsalia.users.R;
import com.norsalia.users.activitys.MyParkingApplyDetailAct;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.beans.PropertyParkingApplyItem;
import com.norsalia.users.beans.ResultBean;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.PropertyParkingParser;
import com.norsalia.users.ui.NoticeDialog;
import com.norsalia.users.ui.ViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class MyParkingApplyListFragment extends BaseFragment {
    /**
     * Sent as the size parameter on every list request. The end of paging is decided by comparing
     * against totalCount, not by a short page.
     */
    private static final int PAGE_SIZE = 20;
    private static final String ARG_STATUS = "status";

    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    TextView emptyTv;

    private final List<PropertyParkingApplyItem> items = new ArrayList<>();
    private CommonAdapter<PropertyParkingApplyItem> adapter;
    /**
     * Empty means no status filter, and queryList then omits the status parameter.
     */
    private String status = "";
    /**
     * One-based number of the next page to request. It is reset to 1 on refresh and advanced only
     * in finishLoad.
     */
    private int page = 1;

    /**
     * Stores status in the arguments Bundle under ARG_STATUS, the same key initParms reads it back
     * from.
     */
    public static MyParkingApplyListFragment newInstance(String status) {
        MyParkingApplyListFragment fragment = new MyParkingApplyListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_STATUS, status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_parking_apply_list;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter renders the items list directly, so every change to items must be followed
        // by notifyDataSetChanged on the UI thread, as finishLoad does.
        adapter = new CommonAdapter<PropertyParkingApplyItem>(mContext, R.layout.item_my_parking_apply, items) {
            @Override
            public void convert(ViewHolder holder, final PropertyParkingApplyItem item) {
                // An empty title falls back to a fixed label, and empty dates, remark and apply
                // time show a dash through empty().
                holder.setText(R.id.parking_apply_title_tv, TextUtils.isEmpty(item.parkingTitle) ? "车位申请" : item.parkingTitle);
                holder.setText(R.id.parking_apply_status_tv, item.statusName);
                holder.setText(R.id.parking_apply_rent_tag_tv, rentTypeName(item.rentType));
                holder.setText(R.id.parking_apply_start_tv, "起租：" + empty(item.startRentDate, "-"));
                holder.setText(R.id.parking_apply_end_tv, "截止：" + empty(item.endRentDate, "-"));
                holder.setText(R.id.parking_apply_room_tv, "备注：" + empty(item.remark, "-"));
                holder.setText(R.id.parking_apply_date_tv, empty(item.applyTime, "-"));
                ((TextView) holder.getView(R.id.parking_apply_status_tv)).setTextColor(statusColor(item.statusName));

                TextView cancelTv = (TextView) holder.getView(R.id.parking_apply_cancel_tv);
                // Cancel is shown when the status name contains the pending text or the status
                // code is "1". Because rows are reused, setting GONE in every other case stops a
                // recycled row from keeping the button.
                cancelTv.setVisibility(item.statusName.contains("待受理") || "1".equals(item.status) ? View.VISIBLE : View.GONE);
                cancelTv.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        showCancelConfirm(item);
                    }
                });
                // Tapping anywhere else on the row opens the detail screen with the application id
                // under extra_apply_id.
                holder.getConvertView().setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        android.content.Intent intent = new android.content.Intent(mContext, MyParkingApplyDetailAct.class);
                        intent.putExtra("extra_apply_id", item.id);
                        startActivity(intent);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        // Keeps the footer following the last item once finishLoad flags that there is no more
        // data.
        refreshLayout.setEnableFooterFollowWhenLoadFinished(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                queryList(true);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                queryList(false);
            }
        });
    }

    @Override
    protected void initData() {
        queryList(true);
    }

    @Override
    public void widgetClick(android.view.View v) {

    }

    @Override
    public void initParms(Bundle parms) {
        // A missing Bundle or key leaves status empty, which loads the unfiltered list.
        status = parms == null ? "" : parms.getString(ARG_STATUS, "");
    }

    /**
     * With refresh true the load starts again from page 1. With false it asks for the current
     * page, which finishLoad has already moved past the last page loaded.
     */
    private void queryList(final boolean refresh) {
        if (refresh) {
            // Resetting the no-more-data flag lets load-more work again after an earlier fetch
            // marked the end. The old rows stay on screen until finishLoad clears them.
            page = 1;
            refreshLayout.resetNoMoreData();
        }
        final int targetPage = page;
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(targetPage));
        params.put("size", String.valueOf(PAGE_SIZE));
        if (!TextUtils.isEmpty(status)) {
            params.put("status", status);
        }

        OkHttpUtils.getInstance().doPost("https://read.parking-app.example/read_interface/cmd/", "readProperty", "queryMyPropertyParkingApplyList", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failure passes totalCount 0 and no items. In finishLoad this makes
                // items.size() >= 0 true, so load-more stays closed until the next refresh.
                finishLoad(refresh, "加载失败，请稍后重试", 0, new ArrayList<PropertyParkingApplyItem>());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    finishLoad(refresh, "加载失败，请稍后重试", 0, new ArrayList<PropertyParkingApplyItem>());
                    return;
                }
                // A missing body is parsed as an empty string. When the parse reports failure, its
                // message becomes the empty-view text, and its items and count are still passed
                // on; finishLoad skips null items.
                String body = response.body() == null ? "" : response.body().string();
                PropertyParkingParser.ApplyParseResult result = PropertyParkingParser.parseApplyList(body);
                finishLoad(refresh, result.success ? "" : result.message, result.totalCount, result.items);
            }
        });
    }

    private void finishLoad(final boolean refresh, final String message, final int totalCount, final List<PropertyParkingApplyItem> data) {
        // OkHttp runs its callbacks on a background thread, so UI work is posted through the
        // activity. When there is no activity, the result is dropped.
        if (mActivity == null) {
            return;
        }
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
                // Clearing only when the response arrives keeps the previous rows visible during a
                // refresh.
                if (refresh) {
                    items.clear();
                }
                if (data != null) {
                    items.addAll(data);
                }
                adapter.notifyDataSetChanged();
                // The empty view shows the error message if there is one and a no-data text
                // otherwise. It is visible only when the list has no rows.
                emptyTv.setText(TextUtils.isEmpty(message) ? "暂无数据" : message);
                emptyTv.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                // Example with totalCount 45: page 1 brings 20 rows, and since 20 < 45, page
                // becomes 2. The next load brings 40 rows and page becomes 3. The third brings 45,
                // and since 45 >= 45, the footer is marked as having no more data and page stays
                // 3.
                if (items.size() >= totalCount) {
                    refreshLayout.finishLoadmore(0, true, true);
                } else {
                    page++;
                }
            }
        });
    }

    private void showCancelConfirm(final PropertyParkingApplyItem item) {
        // A null item, or one without an id, gets a toast instead of the dialog, because the
        // cancel request needs the id.
        if (item == null || TextUtils.isEmpty(item.id)) {
            toast("申请不存在");
            return;
        }

        showNoticeDialog("是否确定取消该申请", new NoticeDialog.DialogBtnClickListener() {
            @Override
            public void sureBtn() {
                cancelApply(item.id);
            }

            @Override
            public void cancelBtn() {
            }
        });
    }

    /**
     * Counts as success only after an HTTP success and a parsed ResultBean whose resultcode is
     * "0".
     */
    private void cancelApply(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);

        OkHttpUtils.getInstance().doPost("https://write.parking-app.example/write_interface/cmd/", "writeProperty", "cancelAppPropertyParkingApply", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showCancelResult(false, "取消失败，请稍后重试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    showCancelResult(false, "取消失败，请稍后重试");
                    return;
                }
                String body = response.body() == null ? "" : response.body().string();
                ResultBean resultBean = null;
                // A body that fastjson cannot parse leaves resultBean null, which is treated as a
                // failure with the generic message.
                try {
                    resultBean = JSON.parseObject(body, ResultBean.class);
                } catch (Exception ignored) {
                }
                boolean success = resultBean != null && "0".equals(resultBean.getResultcode());
                // On failure the server's resultdesc is shown when present, and the generic
                // failure text otherwise.
                String message = success ? "取消成功" : (resultBean == null || TextUtils.isEmpty(resultBean.getResultdesc()) ? "取消失败，请稍后重试" : resultBean.getResultdesc());
                showCancelResult(success, message);
            }
        });
    }

    private void showCancelResult(final boolean success, final String message) {
        if (mActivity == null) {
            return;
        }
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                toast(message);
                // After a successful cancel the whole list is reloaded from page 1, so the changed
                // status is shown.
                if (success) {
                    queryList(true);
                }
            }
        });
    }

    /**
     * Codes "2" and "3" each map to their own label. Every other value, including null, gets the
     * default label.
     */
    private String rentTypeName(String type) {
        if ("2".equals(type)) {
            return "年租";
        }
        if ("3".equals(type)) {
            return "临停";
        }
        return "月租";
    }

    /**
     * Matches by substring of the status name. The accepted text is checked before the cancel
     * text, and anything else, such as pending, gets the third color.
     */
    private int statusColor(String statusName) {
        if (statusName.contains("已受理")) {
            return Color.parseColor("#2FBE71");
        }
        if (statusName.contains("取消")) {
            return Color.parseColor("#999999");
        }
        return Color.parseColor("#F24E4E");
    }

    /**
     * Returns fallback for a null or empty value.
     */
    private String empty(String value, String fallback) {
        return TextUtils.isEmpty(value) ? fallback : value;
    }
}
