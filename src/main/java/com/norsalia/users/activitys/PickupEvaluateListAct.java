/*
 * Shows a paged, pull-to-refresh list of pickup evaluations fetched from a remote service. The
 * first load and pull-to-refresh request page one, and load-more requests the current page. The
 * OkHttp callback parses the response on its worker thread. On the UI thread it then replaces or
 * extends the shared items list, refreshes the adapter and switches the error layout between
 * error, empty and success. Parsing accepts several response shapes by trying alternative key
 * names and by searching wrapper objects for the list array. Each row is bound by a single adapter
 * template whose holder fills the text, the avatar and up to three photos.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.ItemDecoration;
import com.norsalia.users.ui.OneAdapter;
import com.norsalia.users.ui.OneTemplate;
import com.norsalia.users.ui.OneViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class PickupEvaluateListAct extends BaseActivity {
    ImageView backIv;
    TextView titleTv;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshView;
    DefineErrorLayout errorLayout;

    /**
     * Backing list handed to the adapter; it is changed only inside runOnUiThread blocks, cleared
     * on a successful refresh and appended to on load-more.
     */
    private final List<EvaluateItem> items = new ArrayList<>();
    private OneAdapter adapter;
    /**
     * Next page to request on load-more; it advances by one only after a response that returned at
     * least one item, so an empty page leaves it unchanged and the same page is asked for again.
     */
    private int page = 1;

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public int getLayout() {
        return R.layout.act_pickup_evaluate_list;
    }

    @Override
    public void initView(View view) {
        setPropertyTitleBar();
        titleTv.setText("评价列表");
        backIv.setOnClickListener(this);
        errorLayout.bindView(refreshView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Rows are separated by a 10 dp light grey divider.
        recyclerView.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, Color.parseColor("#F2F2F2"),
                Tools.dip2px(this, 10)));
        // A single template matches every EvaluateItem, so all rows use the same item layout and
        // holder.
        adapter = new OneAdapter()
                .register(new OneTemplate() {
                    @Override
                    public boolean isMatch(int postion, Object o) {
                        return o instanceof EvaluateItem;
                    }

                    @Override
                    public OneViewHolder<EvaluateItem> getViewHolder(ViewGroup parent) {
                        return new OneViewHolder<EvaluateItem>(parent, R.layout.item_pickup_evaluate) {
                            ImageView avatarIv;
                            TextView nameTv;
                            TextView timeTv;
                            TextView contentTv;
                            TextView orderTv;
                            LinearLayout photoLl;
                            ImageView[] photoIvs;

                            @Override
                            protected void init() {
                                avatarIv = (ImageView) itemView.findViewById(R.id.evaluate_avatar_iv);
                                nameTv = (TextView) itemView.findViewById(R.id.evaluate_name_tv);
                                timeTv = (TextView) itemView.findViewById(R.id.evaluate_time_tv);
                                contentTv = (TextView) itemView.findViewById(R.id.evaluate_content_tv);
                                orderTv = (TextView) itemView.findViewById(R.id.evaluate_order_tv);
                                photoLl = (LinearLayout) itemView.findViewById(R.id.evaluate_photo_ll);
                                // Exactly three photo slots, so bindPhotos can show at most three
                                // images per row.
                                photoIvs = new ImageView[]{
                                        (ImageView) itemView.findViewById(R.id.evaluate_photo_one_iv),
                                        (ImageView) itemView.findViewById(R.id.evaluate_photo_two_iv),
                                        (ImageView) itemView.findViewById(R.id.evaluate_photo_three_iv)
                                };
                            }

                            @Override
                            protected void bindViewCasted(int i, EvaluateItem data) {
                                // Empty fields fall back to fixed default text through empty();
                                // only the time falls back to an empty string.
                                nameTv.setText(empty(data.name, "张三"));
                                timeTv.setText(empty(data.time, ""));
                                contentTv.setText(empty(data.content, "配送很快速，对快递保护得很好"));
                                orderTv.setText(empty(data.orderText, "张三: DD202410190012"));
                                // The avatar is only loaded when a URL exists; otherwise the
                                // image is cleared so a recycled holder shows no earlier picture.
                                if (!TextUtils.isEmpty(data.avatar)) {
                                    Tools.loadImg(PickupEvaluateListAct.this, data.avatar, avatarIv);
                                } else {
                                    avatarIv.setImageDrawable(null);
                                }
                                bindPhotos(data.images, photoLl, photoIvs);
                            }
                        };
                    }
                });
        recyclerView.setAdapter(adapter);
        // Pull-to-refresh always restarts from page one, while load-more below continues from
        // page.
        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                queryList(true);
            }
        });
        refreshView.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                queryList(false);
            }
        });
    }

    @Override
    public void widgetClick(View v) {
        // Only the back button is handled, and it closes the screen.
        if (v.getId() == R.id.back_iv) {
            finish();
        }
    }

    @Override
    public void doBusiness(Context mContext) {
        // The initial load runs as a refresh, so the list starts from page one.
        queryList(true);
    }

    private void queryList(final boolean refresh) {
        // A refresh asks for page 1 without changing page yet; page is reset only when a response
        // arrives, so a failed refresh keeps the old paging state.
        int requestPage = page;
        if (refresh) {
            requestPage = 1;
        }
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(requestPage));
        // Page size is fixed at 20 items.
        params.put("size", "20");
        OkHttpUtils.getInstance().doPost("https://read.api.example/xtwl_read_interface/cmd/", "readProperty",
                "queryAppPropertyPickupEvaluateList", params,
                new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // OkHttp calls back on a worker thread, so the indicators and views are
                        // updated on the main thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Both indicators are stopped because the same callback serves
                                // refresh and load-more.
                                refreshView.finishRefresh();
                                refreshView.finishLoadmore();
                                // The error view is shown only when nothing is listed; rows
                                // already shown stay visible after a failed load-more.
                                if (items.isEmpty()) {
                                    errorLayout.showError();
                                }
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read on the worker thread; a null body becomes an empty
                        // string, which parseList turns into an empty list.
                        String responseStr = response.body() == null ? "" : response.body().string();
                        final List<EvaluateItem> result = parseList(responseStr);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                refreshView.finishRefresh();
                                refreshView.finishLoadmore();
                                // Clearing happens only after the new data has arrived, so the old
                                // rows stay on screen while a refresh is in flight.
                                if (refresh) {
                                    items.clear();
                                    page = 1;
                                }
                                items.addAll(result);
                                adapter.setData(items);
                                adapter.notifyDataSetChanged();
                                // The empty state depends on the whole list, not just this page,
                                // so an empty later page still shows success.
                                if (items.isEmpty()) {
                                    errorLayout.showEmpty();
                                } else {
                                    errorLayout.showSuccess();
                                }
                                // Example: with page at 2, a load-more returning 20 items sets
                                // page to 3; a refresh returning items first sets page to 1 and
                                // then to 2.
                                if (!result.isEmpty()) {
                                    page++;
                                }
                            }
                        });
                    }
                });
    }

    private static void bindPhotos(List<String> images, LinearLayout photoLl, ImageView[] photoIvs) {
        // A null list and an empty list both hide the whole photo row.
        boolean visible = images != null && !images.isEmpty();
        photoLl.setVisibility(visible ? View.VISIBLE : View.GONE);
        // A slot is shown only when an image exists for its index; two URLs show slots 0 and 1 and
        // hide slot 2, and URLs beyond the slot count are not shown.
        for (int i = 0; i < photoIvs.length; i++) {
            if (visible && i < images.size()) {
                photoIvs[i].setVisibility(View.VISIBLE);
                Tools.loadImg(photoLl.getContext(), images.get(i), photoIvs[i]);
            } else {
                photoIvs[i].setVisibility(View.GONE);
            }
        }
    }

    private static List<EvaluateItem> parseList(String responseStr) {
        List<EvaluateItem> items = new ArrayList<>();
        JSONObject root;
        // Malformed JSON yields an empty list instead of an exception.
        try {
            root = JSON.parseObject(responseStr);
        } catch (Exception e) {
            return items;
        }
        // Only a resultcode of "0" counts as success; any other code, or a missing field, yields
        // an empty list.
        if (root == null || !"0".equals(root.getString("resultcode"))) {
            return items;
        }
        // The array may sit directly under result or be nested inside wrapper objects, as
        // findArray searches.
        JSONArray array = findArray(root.get("result"));
        if (array == null) {
            return items;
        }
        for (int i = 0; i < array.size(); i++) {
            JSONObject child = array.getJSONObject(i);
            // Null entries are skipped, so the result can be shorter than the array.
            if (child == null) {
                continue;
            }
            EvaluateItem item = new EvaluateItem();
            // Each field takes the first non-empty value among alternative key names, tried in the
            // order listed, and is an empty string when none match.
            item.name = first(child, "userName", "nickName", "evaluateUserName", "name");
            item.time = first(child, "evaluateTime", "createTime", "addTime");
            item.content = first(child, "content", "evaluateContent", "remark", "comment");
            item.avatar = first(child, "avatar", "headPic", "headPortrait", "userPhotoUrl");
            item.orderText = first(child, "orderCode", "orderNo", "orderId");
            // An order number is prefixed with the user name, or a fixed default label when the
            // name is empty; for example, name U and orderNo A1 give "U: A1".
            if (!TextUtils.isEmpty(item.orderText)) {
                item.orderText = empty(item.name, "用户") + ": " + item.orderText;
            }
            item.images.addAll(parseImages(child));
            items.add(item);
        }
        return items;
    }

    private static List<String> parseImages(JSONObject child) {
        List<String> images = new ArrayList<>();
        // imageList takes precedence, and picList is used only when imageList is not an array.
        JSONArray imageListValue = child.get("imageList") instanceof JSONArray ? (JSONArray) child.get("imageList") : null;
        if (imageListValue == null && child.get("picList") instanceof JSONArray) {
            imageListValue = child.getJSONArray("picList");
        }
        if (imageListValue != null) {
            for (int i = 0; i < imageListValue.size(); i++) {
                Object value = imageListValue.get(i);
                // Object entries supply their URL through url, imageUrl or picUrl; any other
                // non-null entry is taken in its string form.
                if (value instanceof JSONObject) {
                    String url = first((JSONObject) value, "url", "imageUrl", "picUrl");
                    if (!TextUtils.isEmpty(url)) {
                        images.add(url);
                    }
                } else if (value != null && !TextUtils.isEmpty(String.valueOf(value))) {
                    images.add(String.valueOf(value));
                }
            }
        }
        // Comma-separated image URLs are appended after any image list entries
        String imageUrlsText = first(child, "imageUrls", "picUrls", "images");
        if (!TextUtils.isEmpty(imageUrlsText)) {
            // Each piece is trimmed and blank pieces are dropped, so "a, ,b" gives a and b.
            for (String item : imageUrlsText.split(",")) {
                if (!TextUtils.isEmpty(item.trim())) {
                    images.add(item.trim());
                }
            }
        }
        return images;
    }

    // Returns the value itself if it is an array, otherwise searches the known wrapper keys recursively
    private static JSONArray findArray(Object value) {
        if (value instanceof JSONArray) {
            return (JSONArray) value;
        }
        if (!(value instanceof JSONObject)) {
            return null;
        }
        JSONObject object = (JSONObject) value;
        // Keys are tried in this order and the search is depth-first, so the first array found
        // wins; for example, {data:{list:[...]}} is reached through data and then list.
        for (String key : new String[]{"list", "rows", "records", "data", "evaluateList"}) {
            JSONArray nested = findArray(object.get(key));
            if (nested != null) {
                return nested;
            }
        }
        return null;
    }

    // Returns the first non-empty value among the given keys, or an empty string
    private static String first(JSONObject object, String... keys) {
        for (String key : keys) {
            String value = object.getString(key);
            // The literal text null, in any letter case, is treated as missing, just like an empty
            // value.
            if (!TextUtils.isEmpty(value) && !"null".equalsIgnoreCase(value)) {
                return value;
            }
        }
        return "";
    }

    private static String empty(String value, String defaultValue) {
        // A null or empty value yields defaultValue.
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }

    /**
     * One parsed row; the fields start as empty strings and are then set from first(), which never
     * returns null, so binding code reads no null text.
     */
    private static class EvaluateItem {
        String name = "";
        String time = "";
        String content = "";
        String avatar = "";
        String orderText = "";
        final List<String> images = new ArrayList<>();
    }
}
