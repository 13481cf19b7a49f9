/*
 * Shows a search panel of hot-word tags and recent-history tags, and fetches the hot words for the
 * current shop category. The launch argument type chooses which history key is read and which
 * sections are hidden, and it sets the starting shopType. Later, the category tabs and
 * HomeSearchTypeEvent change shopType and fetch again. getHotSearchFlags posts shopType to the
 * server, and mHandler brings the parsed reply back to the fragment's thread. There it posts the
 * search hint as a HomeSearchEvent and rebuilds the hot-word tags. A tap on any tag or list row
 * posts its text as a HomeHotWordsClickEvent.
 */
package com.norsalia.users.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.nex3z.flowlayout.FlowLayout;
import com.norsalia.users.R;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.beans.HotWordsResult;
import com.norsalia.users.db.FileDbUtils;
import com.norsalia.users.event.HomeHotWordsClickEvent;
import com.norsalia.users.event.HomeSearchEvent;
import com.norsalia.users.event.HomeSearchTypeEvent;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.ui.ItemDecoration;
import com.norsalia.users.ui.ViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页搜索
 */
public class HomeShowHotSearchFragment1 extends BaseFragment {

    /**
     * Message codes for mHandler: a success message carries the parsed HotWordsResult in obj, and
     * a failure message carries nothing.
     */
    private static final int QUERY_HOT_WORDS_SUCCESS = 0x01;
    private static final int QUERY_HOT_WORDS_FAIL = 0x02;

    /**
     * The view fields below are assigned by HomeShowHotSearchFragment1_ViewBinding and are null
     * after unbind.
     */
    LinearLayout hotSearchLl;
    LinearLayout historySearchLl;
    LinearLayout lin_label;
    LinearLayout history_search_ll_all;
    FlowLayout hotSearchFlagFl;
    FlowLayout historySearchFlagFl;
    ImageView historySearchClearImg;
    TextView tv_Waimai;//外卖
    TextView tv_Tuangou;//团购券
    TextView tv_Pintuan;//拼团
    TextView tv_Kantuanjia;//砍价
    TextView tv_Shangjia;//商家
    LinearLayout hotsearchLl;//联想词
    NestedScrollView nsc;
    RecyclerView rv;
    LinearLayout tagRvLl;

    /**
     * Raw comma-separated history text as last loaded; a type with no matching key leaves the
     * previous value in place.
     */
    private String historys;
    /**
     * Launch category read from the "type" argument, 0 when absent; unlike shopType it is only set
     * in initParms.
     */
    private int type = 0;
    private CommonAdapter<List<String>> commonAdapter;
    /**
     * Latest list given to setHotSearchWords; the reference is replaced, not copied.
     */
    private List<HotWordsResult.ResultBean.HotWordsBean> hotWordsBeen = new ArrayList<HotWordsResult.ResultBean.HotWordsBean>();
    /**
     * Backing rows of commonAdapter; each row is a list whose first string is the one shown.
     */
    private List<List<String>> datas = new ArrayList<List<String>>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hot_search;
    }

    @Override
    protected void initView(View mRootView, Bundle mBundle) {
        historySearchClearImg.setOnClickListener(this);
        tv_Waimai.setOnClickListener(this);//外卖
        tv_Tuangou.setOnClickListener(this);//团购券
        tv_Pintuan.setOnClickListener(this);//拼团
        tv_Kantuanjia.setOnClickListener(this);//砍价
        tv_Shangjia.setOnClickListener(this);//商家
    }

    @Override
    protected void initData() {
        // Types 9 and 10 hide the label row, keep history and use shopType equal to type. Types 1
        // to 5, 7 and 8 hide both the label row and history, with 8 sent as shopType 6 (type 4
        // gives shopType 4). Any other type, such as 0 or 6, keeps the label row, leaves shopType
        // at 0 and shows history.
        if (type == 9 || type == 10) {
            lin_label.setVisibility(View.GONE);
            shopType = type;
            loadSearchHistory();
        } else if (type == 8 || type == 7 || type == 5 || type == 4 || type == 3 || type == 2 || type == 1) {
            lin_label.setVisibility(View.GONE);
            if (type == 8) {
                shopType = 6;
            } else {
                shopType = type;
            }
            history_search_ll_all.setVisibility(View.GONE);
        } else {
            loadSearchHistory();
        }

        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.color_ededed), 1));
        // convert shows element 0 of each row, so every list in datas must be non-empty; tapping
        // the row posts that same string.
        commonAdapter = new CommonAdapter<List<String>>(mContext, R.layout.item_search_key, datas) {
            @Override
            public void convert(ViewHolder holder, final List<String> strs) {
                holder.setText(R.id.keyword_tv, strs.get(0));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String str = strs.get(0);
                        EventBus.getDefault().post(new HomeHotWordsClickEvent(str));
                    }
                });
            }
        };
        rv.setAdapter(commonAdapter);
        // The first fetch runs after the adapter is attached and uses the shopType chosen above.
        getHotSearchFlags();
    }

    @Override
    public void initParms(Bundle parms) {
        // parms must not be null; the value drives the branches in initData and the history key in
        // loadSearchHistory.
        type = parms.getInt("type", 0);
    }

    /**
     * Category code sent as the shopType form field and echoed in HomeSearchEvent; while it is 0,
     * the success handler leaves the label and history rows as they are.
     */
    private int shopType = 0;

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            // Clears all eight stored history keys whatever type is, then redraws the history tags
            // through loadSearchHistory.
            case R.id.history_search_clear_img:
                FileDbUtils.getInstance().clearData(mContext, "home_search_history");
                FileDbUtils.getInstance().clearData(mContext, "taobao_search_history");
                FileDbUtils.getInstance().clearData(mContext, "pdd_search_history");
                FileDbUtils.getInstance().clearData(mContext, "pt_search_history");
                FileDbUtils.getInstance().clearData(mContext, "kj_search_history");
                FileDbUtils.getInstance().clearData(mContext, "yx_search_history");
                FileDbUtils.getInstance().clearData(mContext, "water_search_history");
                FileDbUtils.getInstance().clearData(mContext, "pinhaofan_search_history");
                loadSearchHistory();//刷新界面
                break;
            // Each category tab sets its own shopType code (waimai 1, tuangou 2, pintuan 4,
            // kantuanjia 5, shangjia 3) and fetches again; because the code is nonzero, a
            // successful reply then hides the label row and the history block.
            case R.id.tv_waimai:
                shopType = 1;
                getHotSearchFlags();
                break;
            case R.id.tv_tuangou:
                shopType = 2;
                getHotSearchFlags();
                break;
            case R.id.tv_pintuan:
                shopType = 4;
                getHotSearchFlags();
                break;
            case R.id.tv_kantuanjia:
                shopType = 5;
                getHotSearchFlags();
                break;


            case R.id.tv_shangjia:
                shopType = 3;
                getHotSearchFlags();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onHidden() {
        super.onHidden();
        loadSearchHistory();
    }

    /**
     * The no-argument constructor ties this Handler to the looper of the thread that builds the
     * fragment; the OkHttp callbacks only send messages here, so all view changes happen on that
     * thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // A failure only hides the hot-word section; no message is shown to the user.
                case QUERY_HOT_WORDS_FAIL:
                    hideLoading();
                    hotSearchLl.setVisibility(View.GONE);
                    break;
                case QUERY_HOT_WORDS_SUCCESS://首页搜索词
                    hideLoading();
                    HotWordsResult hotWordsResult = (HotWordsResult) msg.obj;
                    // Resultcode "0" means success; any other code shows resultdesc as a toast and
                    // leaves the tags unchanged.
                    if ("0".equals(hotWordsResult.getResultcode())) {
                        // Server hint text is used when present. When it is empty, the hint is
                        // "搜索店铺" for shopType 3 and empty otherwise; for example, shopType 1 with
                        // no hint posts an empty string.
                        if (!TextUtils.isEmpty(hotWordsResult.getResult().getInfo().getSearchHotWords())) {
                            EventBus.getDefault().post(new HomeSearchEvent(hotWordsResult.getResult().getInfo().getSearchHotWords(), shopType + "", type+""));
                        } else {
                            String h = "";
                            if (shopType == 3) {
                                h = "搜索店铺";
                            }
                            EventBus.getDefault().post(new HomeSearchEvent(h, shopType + "", type+""));
                        }
                        // Any nonzero category hides the label row and the whole history block; at
                        // 0 both keep their current visibility.
                        if (shopType != 0) {
                            HomeShowHotSearchFragment1.this.lin_label.setVisibility(View.GONE);
                            history_search_ll_all.setVisibility(View.GONE);
                        }
                        List<HotWordsResult.ResultBean.HotWordsBean> hotWordsBeens = hotWordsResult.getResult().getList();
                        setHotSearchWords(hotWordsBeens);
                    } else {
                        toast(hotWordsResult.getResultdesc());
                    }
                    break;
            }
        }
    };

    /**
     * Replaces all hot-word tags: clears the flow layout, then inflates one view_flag per bean,
     * while a null or empty list hides the section instead. The text is stored as each view's tag,
     * so the click listener reads it back without keeping the bean.
     */
    public void setHotSearchWords(List<HotWordsResult.ResultBean.HotWordsBean> mUserQueryBean) {
        hotWordsBeen = mUserQueryBean;
        hotSearchFlagFl.removeAllViews();
        if (mUserQueryBean != null && mUserQueryBean.size() > 0) {
            hotSearchLl.setVisibility(View.VISIBLE);
            for (HotWordsResult.ResultBean.HotWordsBean bean : mUserQueryBean) {
                View flagView = mInflater.inflate(R.layout.view_flag, null);
                TextView flagTv = (TextView) flagView.findViewById(R.id.tv);
                flagTv.setText(bean.getName());
                flagView.setTag(flagTv.getText().toString());
                flagView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String str = (String) v.getTag();
                        EventBus.getDefault().post(new HomeHotWordsClickEvent(str));
                    }
                });
                hotSearchFlagFl.addView(flagView);
            }
        } else {
            hotSearchLl.setVisibility(View.GONE);
        }
    }

    /**
     * Reads stored history for the key matching type (3 home, 4 pt, 5 kj, 6 taobao, 7 pdd, 8 yx, 9
     * water, 10 pinhaofan); any other type reads nothing and reuses the previous historys, which
     * starts as null.
     */
    private void loadSearchHistory() {
        if (type == 5)
            historys = FileDbUtils.getInstance().load(mContext, "kj_search_history");
        else if (type == 4)
            historys = FileDbUtils.getInstance().load(mContext, "pt_search_history");
        else if (type == 3)
            historys = FileDbUtils.getInstance().load(mContext, "home_search_history");
        else if (type == 6)
            historys = FileDbUtils.getInstance().load(mContext, "taobao_search_history");
        else if (type == 7)
            historys = FileDbUtils.getInstance().load(mContext, "pdd_search_history");
        else if (type == 8)
            historys = FileDbUtils.getInstance().load(mContext, "yx_search_history");
        else if (type == 9)
            historys = FileDbUtils.getInstance().load(mContext, "water_search_history");
        else if (type == 10)
            historys = FileDbUtils.getInstance().load(mContext, "pinhaofan_search_history");
        historySearchFlagFl.removeAllViews();
        // Null or empty text hides the history section.
        if (!TextUtils.isEmpty(historys)) {
            historySearchLl.setVisibility(View.VISIBLE);
            // For example, "a,b,c" gives three tags in stored order; the loop stops at index 10,
            // so at most ten entries are shown out of twelve or more.
            String[] historyArr = historys.split(",");
            for (int i = 0; i < historyArr.length; i++) {
                if (i == 10) break;
                String str = historyArr[i];
                View flagView = mInflater.inflate(R.layout.view_flag, null);
                TextView flagTv = (TextView) flagView.findViewById(R.id.tv);
                flagTv.setText(str);
                flagView.setTag(flagTv.getText().toString());
                flagView.setOnClickListener((v) -> {
                    String str1 = (String) v.getTag();
                    EventBus.getDefault().post(new HomeHotWordsClickEvent(str1));
                });
                historySearchFlagFl.addView(flagView);
            }
        } else {
            historySearchLl.setVisibility(View.GONE);
            hotWordsBeen.size();
        }
    }

    /**
     * Sends shopType as the only form field. Both callbacks run on OkHttp's thread, so they only
     * hand results to mHandler; a non-2xx response is treated as a failure, the same as an
     * IOException.
     */
    private void getHotSearchFlags() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("shopType", shopType + "");
        OkHttpUtils.getInstance().doPost("https://read.example/read_interface/cmd/", "hotWords", "queryHotWordsList", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(QUERY_HOT_WORDS_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // The body is read once and parsed with fastjson into HotWordsResult before
                    // the result is passed to the Handler's thread.
                    String result = response.body().string();
                    Log.i("test2", result);
                    HotWordsResult hotWordsResult = JSON.parseObject(result, HotWordsResult.class);
                    // obtainMessage takes a pooled Message already aimed at mHandler, and
                    // sendToTarget queues it there.
                    Message msg = mHandler.obtainMessage();
                    msg.what = QUERY_HOT_WORDS_SUCCESS;
                    msg.obj = hotWordsResult;
                    msg.sendToTarget();
                } else {
                    mHandler.sendEmptyMessage(QUERY_HOT_WORDS_FAIL);
                }
            }
        });
    }

    /**
     * Switches category from an outside event and fetches again; only code 0 makes the label row
     * visible here, and a nonzero code hides it once the fetch succeeds.
     */
    public void OnEvent(HomeSearchTypeEvent homeSearchTypeEvent) {
        shopType = homeSearchTypeEvent.type;
        if (shopType == 0) {
            lin_label.setVisibility(View.VISIBLE);
        }
        getHotSearchFlags();
    }

    /**
     * Empties the suggestion rows, refreshes the adapter if initData has already created it, then
     * hides the tag area and shows the hotsearch list container.
     */
    public void querySearchKey(String value) {
        datas.clear();
        if (commonAdapter != null)
            commonAdapter.notifyDataSetChanged();
        tagRvLl.setVisibility(View.GONE);
        hotsearchLl.setVisibility(View.VISIBLE);
    }
}
