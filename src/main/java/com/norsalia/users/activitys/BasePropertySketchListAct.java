/*
 * Base list screen for property records: a subclass names the read request and title and may add a
 * right-hand action, a detail screen, extra request fields or a fixed local list. doBusiness
 * installs a single-template adapter over the shared items list and then either shows the local
 * list or posts the read request; the reply is parsed off the main thread and handed to showItems
 * on the UI thread. Tapping a row opens the detail class, if one is given, passing id, title and
 * status under the detail screen's extra keys.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.PropertyDisplayItem;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.PropertyDisplayMapper;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.OneAdapter;
import com.norsalia.users.ui.OneTemplate;
import com.norsalia.users.ui.OneViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public abstract class BasePropertySketchListAct extends BaseActivity {
    ImageView backIv;
    TextView titleTv;
    TextView rightTv;
    RecyclerView recyclerView;
    TextView emptyTv;

    /**
     * Reused for every load: showItems clears and refills this list rather than replacing it, and
     * points the adapter at it each time.
     */
    protected final List<PropertyDisplayItem> items = new ArrayList<>();
    /**
     * Null until doBusiness creates it; showItems dereferences it, so showItems must not run
     * before doBusiness.
     */
    protected OneAdapter adapter;

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public int getLayout() {
        return R.layout.act_property_sketch_list;
    }

    @Override
    public void initView(View view) {
        setPropertyTitleBar();
        titleTv.setText(pageTitle());
        backIv.setOnClickListener(this);
        String rightText = rightActionText();
        // With empty text the right view keeps its layout visibility and gets no click listener,
        // so onRightAction can fire only when a label is given.
        if (rightText.length() > 0) {
            rightTv.setVisibility(View.VISIBLE);
            rightTv.setText(rightText);
            rightTv.setOnClickListener(this);
        }
    }

    @Override
    public void doBusiness(Context mContext) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The single template accepts any PropertyDisplayItem whatever the view type, so every row
        // uses item_property_sketch_list.
        adapter = new OneAdapter().register(new OneTemplate() {
            @Override
            public boolean isMatch(int type, Object item) {
                return item instanceof PropertyDisplayItem;
            }

            @Override
            public OneViewHolder<PropertyDisplayItem> getViewHolder(ViewGroup parent) {
                return new OneViewHolder<PropertyDisplayItem>(parent, R.layout.item_property_sketch_list) {
                    private ImageView image;
                    private TextView title;
                    private TextView subtitle;
                    private TextView meta;
                    private TextView status;

                    @Override
                    protected void init() {
                        // Views are looked up in init() and kept in holder fields for
                        // bindViewCasted to fill.
                        image = (ImageView) itemView.findViewById(R.id.property_item_iv);
                        title = (TextView) itemView.findViewById(R.id.property_item_title_tv);
                        subtitle = (TextView) itemView.findViewById(R.id.property_item_subtitle_tv);
                        meta = (TextView) itemView.findViewById(R.id.property_item_meta_tv);
                        status = (TextView) itemView.findViewById(R.id.property_item_status_tv);
                    }

                    @Override
                    protected void bindViewCasted(int position, final PropertyDisplayItem item) {
                        Tools.loadImg(BasePropertySketchListAct.this, item.imageUrl, image);
                        title.setText(item.title);
                        subtitle.setText(item.subtitle);
                        // An empty subtitle, meta or status hides that line, so a row with only a
                        // title shows just the image and the title.
                        subtitle.setVisibility(item.subtitle.length() == 0 ? View.GONE : View.VISIBLE);
                        meta.setText(item.meta);
                        meta.setVisibility(item.meta.length() == 0 ? View.GONE : View.VISIBLE);
                        status.setText(item.status);
                        status.setVisibility(item.status.length() == 0 ? View.GONE : View.VISIBLE);
                        // A fresh listener is set on each bind so a recycled row opens the item it
                        // currently shows, not the one it showed before.
                        itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openDetail(item);
                            }
                        });
                    }
                };
            }
        });
        recyclerView.setAdapter(adapter);
        // A true mockOnly() skips the network entirely and shows mockItems() directly; the base
        // returns false and an empty list.
        if (mockOnly()) {
            showItems(mockItems());
            return;
        }
        queryList();
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.back_iv) {
            finish();
        } else if (v.getId() == R.id.right_tv) {
            onRightAction();
        }
    }

    protected abstract String requestName();

    protected abstract String pageTitle();

    protected String rightActionText() {
        return "";
    }

    protected void onRightAction() {
    }

    /**
     * Returning null, as the base does, makes row taps do nothing.
     */
    protected Class<?> detailTarget() {
        return null;
    }

    protected void openDetail(PropertyDisplayItem item) {
        Class<?> target = detailTarget();
        if (target == null) {
            return;
        }
        Intent intent = new Intent(this, target);
        // Keys come from BasePropertySketchDetailAct so its initParms reads the same values back.
        intent.putExtra(BasePropertySketchDetailAct.EXTRA_ID, item.id);
        intent.putExtra(BasePropertySketchDetailAct.EXTRA_TITLE, item.title);
        intent.putExtra(BasePropertySketchDetailAct.EXTRA_STATUS, item.status);
        startActivity(intent);
    }

    protected Map<String, String> requestParams() {
        Map<String, String> params = new HashMap<>();
        // Always asks for the first page of 20; nothing in this class requests later pages.
        params.put("page", "1");
        params.put("size", "20");
        return params;
    }

    protected boolean mockOnly() {
        return false;
    }

    protected List<PropertyDisplayItem> mockItems() {
        return new ArrayList<PropertyDisplayItem>();
    }

    private void queryList() {
        // The empty view doubles as a status line: loading text now, failure text if the request
        // fails, and empty-data text or nothing once a reply is shown.
        emptyTv.setText("加载中...");
        emptyTv.setVisibility(View.VISIBLE);
        OkHttpUtils.getInstance().doPost("https://read.example/xtwl_read_interface/cmd/", "readProperty", requestName(), requestParams(), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On failure the list keeps its previous contents and the message stays
                        // visible.
                        emptyTv.setText("加载失败，请稍后重试");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // This runs on an OkHttp worker thread, so the body is read and parsed here and
                // only showItems is posted to the UI thread; a missing body parses as an empty
                // string.
                String body = response.body() == null ? "" : response.body().string();
                final List<PropertyDisplayItem> result = PropertyDisplayMapper.parseList(body);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showItems(result);
                    }
                });
            }
        });
    }

    /**
     * A null source counts as empty; for example a reply of 3 items hides the empty view, while 0
     * items or null shows the empty-data text.
     */
    protected void showItems(List<PropertyDisplayItem> source) {
        items.clear();
        if (source != null) {
            items.addAll(source);
        }
        adapter.setData(items);
        adapter.notifyDataSetChanged();
        emptyTv.setText("暂无数据");
        emptyTv.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
