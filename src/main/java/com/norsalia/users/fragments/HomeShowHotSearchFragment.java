/*
 * Shows the search screen's history tags, read from local storage, and hot-word tags fetched from
 * the server, and turns a tap on either into a HomeHotWordsClickEvent on the default EventBus.
 * initData loads the history and starts the hot-word request. The OkHttp callback runs off the
 * main thread, so it parses the JSON with fastjson and passes the result to mHandler, which
 * updates the views. History is reloaded whenever the fragment is shown again or cleared.
 */
package com.norsalia.users.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.nex3z.flowlayout.FlowLayout;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.HotWordsResult;
import com.norsalia.users.db.FileDbUtils;
import com.norsalia.users.event.GetHomeHotWordInEditTextEvent;
import com.norsalia.users.event.HomeHotWordsClickEvent;
import com.norsalia.users.net.OkHttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class HomeShowHotSearchFragment extends BaseFragment {
    @BindView(R.id.history_search_flag_fl)
    FlowLayout historySearchFlagFl;
    @BindView(R.id.hot_search_flag_fl)
    FlowLayout hotSearchFlagFl;
    @BindView(R.id.history_search_ll)
    LinearLayout historySearchLl;
    @BindView(R.id.hot_search_ll)
    LinearLayout hotSearchLl;
    @BindView(R.id.history_search_clear_img)
    ImageView historySearchClearImg;
    private String historys;
    private List<HotWordsResult.ResultBean.HotWordsBean> hotWordsBeen = new ArrayList<>();
    private static final int QUERY_HOT_WORDS_SUCCESS = 1;
    private static final int QUERY_HOT_WORDS_FAIL = 2;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hot_search;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        historySearchClearImg.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        loadSearchHistory();
        getHotSearchFlags();
    }

    @Override
    public void initParms(Bundle params) {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.history_search_clear_img:
                // Deletes the stored history, then reloads it; the reload finds nothing and hides
                // the history section.
                FileDbUtils.getInstance().clearData(mContext, "home_search_history");
                loadSearchHistory();
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            loadSearchHistory();
        }
    }

    /**
     * Replaces the stored word list and adds one tag view per word; a null or empty list hides the
     * whole hot-word section.
     */
    public void setHotSearchWords(List<HotWordsResult.ResultBean.HotWordsBean> resultBeans) {
        hotWordsBeen = resultBeans;
        if (hotWordsBeen != null && hotWordsBeen.size() > 0) {
            hotSearchLl.setVisibility(View.VISIBLE);
            for (HotWordsResult.ResultBean.HotWordsBean bean : hotWordsBeen) {
                View flag = mInflater.inflate(R.layout.view_flag, null);
                TextView tv = (TextView) flag.findViewById(R.id.tv);
                tv.setText(bean.getName());
                // The tag holds the displayed text, so the click listener can read the search term
                // back without keeping a reference to the bean.
                flag.setTag(tv.getText().toString());
                flag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String keywords = (String) v.getTag();
                        EventBus.getDefault().post(new HomeHotWordsClickEvent(keywords));
                    }
                });
                hotSearchFlagFl.addView(flag);
            }

        } else {
            hotSearchLl.setVisibility(View.GONE);
        }
    }

    private void loadSearchHistory() {
        // History is one comma-separated string; "a,b,c" gives three tags, and a null or empty
        // value hides the section.
        historys = FileDbUtils.getInstance().load(mContext, "home_search_history");
        // Old tags are removed first so repeated reloads do not pile up duplicates.
        historySearchFlagFl.removeAllViews();
        if (!TextUtils.isEmpty(historys)) {
            historySearchLl.setVisibility(View.VISIBLE);
            String[] mArr = historys.split(",");
            for (int i = 0; i < mArr.length; i++) {
                // show at most 10 history entries
                if (i == 10) {
                    break;
                }
                String word = mArr[i];
                View flag = mInflater.inflate(R.layout.view_flag, null);
                TextView tv = (TextView) flag.findViewById(R.id.tv);
                tv.setText(word);
                flag.setTag(tv.getText().toString());
                flag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String keywords = (String) v.getTag();
                        EventBus.getDefault().post(new HomeHotWordsClickEvent(keywords));
                    }
                });
                historySearchFlagFl.addView(flag);
            }
        } else {
            historySearchLl.setVisibility(View.GONE);
            if (hotWordsBeen != null && hotWordsBeen.size() > 0) {

            }
        }
    }

    private void getHotSearchFlags() {
        showLoading();
        //跟后台调通信
        Map<String, String> params = new HashMap<>();
        params.put("areaCode", ContactUtils.AREA_CODE);
        params.put("shopType", "0");
        // The callback runs on OkHttp's worker thread, so both outcomes are posted to mHandler
        // instead of touching views here.
        OkHttpUtils.getInstance().doPost("https://api.example/xtwl_read_interface/cmd/", "hotWords", "queryHotWordsList", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(QUERY_HOT_WORDS_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // Both a network failure and a non-2xx status lead to the same fail message.
                    String json = response.body().string();
                    HotWordsResult hotWordsResult = JSON.parseObject(json, HotWordsResult.class);
                    Message message = mHandler.obtainMessage();
                    message.what = QUERY_HOT_WORDS_SUCCESS;
                    message.obj = hotWordsResult;
                    message.sendToTarget();
                } else {
                    mHandler.sendEmptyMessage(QUERY_HOT_WORDS_FAIL);
                }
            }
        });
    }


    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment;
     * messages from the network thread are handled there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case QUERY_HOT_WORDS_SUCCESS:
                    hideLoading();
                    HotWordsResult obj = (HotWordsResult) msg.obj;
                    // A result code of "0" means success; any other code shows the server's
                    // description as a toast and adds no tags.
                    if ("0".equals(obj.getResultcode())) {
                        // A non-empty suggested word is broadcast so the search box can show it.
                        if (!TextUtils.isEmpty(obj.getResult().getInfo().getSearchHotWords())) {
                            EventBus.getDefault().post(new GetHomeHotWordInEditTextEvent(obj.getResult().getInfo().getSearchHotWords()));
                        }
                        List<HotWordsResult.ResultBean.HotWordsBean> list = obj.getResult().getList();
                        setHotSearchWords(list);
                    } else {
                        toast(obj.getResultdesc());
                    }
                    break;
                case QUERY_HOT_WORDS_FAIL:
                    hideLoading();
                    // On failure the hot-word section is hidden, while the history section keeps
                    // its current state.
                    hotSearchLl.setVisibility(View.GONE);
                    break;
            }
        }
    };
}
