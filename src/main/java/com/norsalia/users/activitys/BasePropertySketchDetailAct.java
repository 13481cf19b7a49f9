/*
 * Base detail screen for a single property record: a subclass supplies the read request name and
 * page title, and may add an action button and a write call. Launch extras give an id, title and
 * status; initView shows an item built from them at once, and doBusiness then posts a read request
 * and, if the reply parses to an item, redraws the same views with it on the UI thread. bind() is
 * the single place that maps an item onto the views, and submitWrite posts a change and reports
 * the outcome with a toast.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.PropertyDisplayItem;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.PropertyDisplayMapper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public abstract class BasePropertySketchDetailAct extends BaseActivity {
    /**
     * These keys are written by BasePropertySketchListAct.openDetail and read back in initParms,
     * so renaming one breaks the hand-off between the two screens.
     */
    public static final String EXTRA_ID = "sketch_id";
    public static final String EXTRA_TITLE = "sketch_title";
    public static final String EXTRA_STATUS = "sketch_status";

    ImageView backIv;
    TextView titleTv;
    TextView statusTv;
    TextView contentTitleTv;
    TextView contentTv;
    TextView metaTv;
    TextView actionTv;

    /**
     * Default to empty rather than null so the length checks in initView and doBusiness never meet
     * null.
     */
    protected String id = "";
    protected String initialTitle = "";
    protected String initialStatus = "";

    @Override
    public void initParms(Bundle parms) {
        // With no extras bundle all three values stay empty, which later skips the network query.
        if (parms != null) {
            id = value(parms.getString(EXTRA_ID));
            initialTitle = value(parms.getString(EXTRA_TITLE));
            initialStatus = value(parms.getString(EXTRA_STATUS));
        }
    }

    @Override
    public int getLayout() {
        return R.layout.act_property_sketch_detail;
    }

    @Override
    public void initView(View view) {
        setPropertyTitleBar();
        titleTv.setText(pageTitle());
        backIv.setOnClickListener(this);
        actionTv.setOnClickListener(this);
        // With no title extra the page title stands in, so the content heading is never blank
        // before the reply arrives; meta starts empty, which hides the meta line in bind().
        PropertyDisplayItem initialItem = new PropertyDisplayItem(id,
                initialTitle.length() == 0 ? pageTitle() : initialTitle,
                "详情信息以接口返回为准", "", "", initialStatus);
        bind(initialItem);
    }

    @Override
    public void doBusiness(Context mContext) {
        // Both an id and a request name are required; for example a launch without extras leaves
        // id empty, so the initial item stays on screen and nothing is sent.
        if (id.length() > 0 && requestName().length() > 0) {
            queryDetail();
        }
    }

    protected abstract String requestName();

    protected abstract String pageTitle();

    /**
     * The base returns empty text, which hides the action button in bind(); an override returning
     * a label for a status shows the button, whose click reaches onAction().
     */
    protected String actionText(String status) {
        return "";
    }

    protected void onAction() {
    }

    /**
     * The base sends only the record id under "id"; an override replaces the whole map.
     */
    protected Map<String, String> requestParams() {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        return params;
    }

    private void queryDetail() {
        OkHttpUtils.getInstance().doPost("https://read.example/xtwl_read_interface/cmd/", "readProperty", requestName(), requestParams(), new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // OkHttp delivers this callback off the main thread, so the body is read and
                // parsed here and only the view update is posted; a missing body is parsed as an
                // empty string.
                String body = response.body() == null ? "" : response.body().string();
                final PropertyDisplayItem item = PropertyDisplayMapper.parseDetail(body);
                // A null parse result leaves the initial item on screen.
                if (item != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            bind(item);
                        }
                    });
                }
            }
        });
    }

    /**
     * The item's subtitle, meta and status must be non-null because their length() is read; an
     * empty subtitle shows the fixed fallback text, while empty meta or status hides that view.
     */
    protected void bind(PropertyDisplayItem item) {
        contentTitleTv.setText(item.title);
        contentTv.setText(item.subtitle.length() == 0 ? "暂无补充说明" : item.subtitle);
        metaTv.setText(item.meta);
        metaTv.setVisibility(item.meta.length() == 0 ? View.GONE : View.VISIBLE);
        statusTv.setText(item.status);
        statusTv.setVisibility(item.status.length() == 0 ? View.GONE : View.VISIBLE);
        String actionText = actionText(item.status);
        actionTv.setText(actionText);
        actionTv.setVisibility(actionText.length() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.back_iv) {
            finish();
        } else if (v.getId() == R.id.property_detail_action_tv) {
            onAction();
        }
    }

    /**
     * Only the HTTP status decides the toast: any 2xx reply shows successText without reading the
     * body, while any other status or a transport failure shows the fixed failure text.
     */
    protected void submitWrite(String interfaceName, Map<String, String> params, final String successText) {
        OkHttpUtils.getInstance().doPost("https://write.example/xtwl_write_interface/cmd/", "writeProperty", interfaceName, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        toast("提交失败，请稍后重试");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final boolean ok = response.isSuccessful();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        toast(ok ? successText : "提交失败，请稍后重试");
                    }
                });
            }
        });
    }

    /**
     * Maps null to the empty string so a missing extra behaves like an empty one.
     */
    private String value(String value) {
        return value == null ? "" : value;
    }
}
