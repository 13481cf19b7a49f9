/*
 * Runs a takeaway search screen that starts with hot words and history and then switches to a
 * results page in the same container. doBusiness puts ShowHotSearchFragment in place, asks the
 * server for hot words and, if a keyword came in the extras, searches at once. Every way of
 * searching goes through search: the keyboard search key, the search button, a tapped word and the
 * start keyword. search records the word in the history file and then either creates the result
 * page or asks the existing one to query again. Results are located at the chosen address, else at
 * the current base location, else at a fixed fallback point.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.AddressItemBean;
import com.norsalia.users.beans.HotWordsResult;
import com.norsalia.users.db.FileDbUtils;
import com.norsalia.users.fragments.SearchResultFragment;
import com.norsalia.users.fragments.ShowHotSearchFragment;
import com.norsalia.users.interfaces.FragemtsClickListener;
import com.norsalia.users.interfaces.SimpleListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;

import java.util.HashMap;
import java.util.Map;

/**
 * 外卖搜索：先显示热门搜索和搜索历史（ShowHotSearchFragment），输入或点选关键词后在同一页显示
 * 外卖搜索结果（SearchResultFragment）。extras：chooseAddressBean（按该地址搜附近），可选 keyword。
 */
public class WSearchAct extends BaseActivity implements FragemtsClickListener {

    /**
     * This is the name of the history store that search writes each searched word into.
     */
    private static final String HISTORY_FILE = "waimai_search_history";

    ImageView backIv;
    EditText searchEt;
    TextView searchTv;

    private AddressItemBean chooseAddressBean;
    private String keyword;
    private ShowHotSearchFragment hotSearchFragment;
    /**
     * Stays null until the first search. After that, the same instance is reused for every later
     * keyword.
     */
    private SearchResultFragment searchResultFragment;

    @Override
    public int getLayout() {
        return R.layout.act_wsearch;
    }

    @Override
    public void initParms(Bundle parms) {
        // The instanceof check leaves chooseAddressBean null when the extra is missing or of
        // another type, which makes search fall back to the base location.
        if (parms.getSerializable("chooseAddressBean") instanceof AddressItemBean) {
            chooseAddressBean = (AddressItemBean) parms.getSerializable("chooseAddressBean");
        }
        keyword = parms.getString("keyword");
    }

    @Override
    public void initView(View view) {
        setSheetStatusBar();
        backIv = (ImageView) findViewById(R.id.back_iv);
        searchEt = (EditText) findViewById(R.id.search_et);
        searchTv = (TextView) findViewById(R.id.search_tv);
        backIv.setOnClickListener(this);
        searchTv.setOnClickListener(this);
        searchTv.setText("搜索");
        searchEt.setHint("搜索商家、商品名称");
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action key runs a search. Other editor actions return false, so
                // the keyboard keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(searchEt.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        hotSearchFragment = new ShowHotSearchFragment();
        loadRootFragment(R.id.search_content_fl, hotSearchFragment);
        getHotWords();
        // The start keyword is copied into the box so the user sees what was searched.
        if (!TextUtils.isEmpty(keyword)) {
            searchEt.setText(keyword);
            search(keyword);
        }
    }

    /**
     * 外卖热门搜索词
     */
    private void getHotWords() {
        Map<String, String> params = new HashMap<>();
        params.put("areaCode", ContactUtils.AREA_CODE);
        // The area code comes from the shared constant, and the shop type is fixed to "1" for
        // every hot-word request.
        params.put("shopType", "1");
        OkHttpUtils.getInstance().doPost("https://read.example/read_interface/cmd/", "hotWords", "queryHotWordsList", params, new SimpleListener() {
            @Override
            public void success(String result) {
                HotWordsResult hotWordsResult = JSON.parseObject(result, HotWordsResult.class);
                // isAdded guards against a reply that arrives after the hot page has been replaced
                // by the results page or detached.
                if (hotWordsResult.getResult() != null && hotSearchFragment.isAdded()) {
                    hotSearchFragment.setHotSearchWords(hotWordsResult.getResult().getList());
                }
            }
        });
    }

    /**
     * Saves the keyword to the history, then shows the results for it; an empty keyword is refused.
     */
    private void search(String word) {
        if (TextUtils.isEmpty(word)) {
            toast("请输入搜索内容");
            return;
        }
        // keyword always holds the last word searched.
        keyword = word;
        Tools.hideInput(searchEt);
        // The word is saved before the results are requested, so a search whose query later fails
        // still stays in the history.
        FileDbUtils.getInstance().save(mContext, word, HISTORY_FILE);
        if (searchResultFragment == null) {
            Bundle bundle = new Bundle();
            // A chosen address always wins over baseLocation. With neither one, lat and lng become
            // the fixed fallback pair, and both are passed to the result page as strings.
            double lat = chooseAddressBean != null ? chooseAddressBean.getLatitude()
                    : ContactUtils.baseLocation != null ? ContactUtils.baseLocation.getLatitude() : 25.558163;
            double lng = chooseAddressBean != null ? chooseAddressBean.getLongitude()
                    : ContactUtils.baseLocation != null ? ContactUtils.baseLocation.getLongitude() : 103.256559;
            bundle.putString("lat", String.valueOf(lat));
            bundle.putString("lng", String.valueOf(lng));
            bundle.putString("keyword", word);
            searchResultFragment = new SearchResultFragment();
            searchResultFragment.setArguments(bundle);
            // commitAllowingStateLoss lets the swap go through even after the activity state has
            // been saved, instead of throwing.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.search_content_fl, searchResultFragment)
                    .commitAllowingStateLoss();
        } else {
            // From the second search on, the existing result page is reused and only gets the new
            // word through queryData.
            searchResultFragment.queryData(true, word);
        }
    }

    /**
     * A hot or history word was tapped on the hot-search page.
     */
    @Override
    public void sendOnClick(int clickType, Bundle extraParams) {
        // clickType is not read. A null bundle does nothing, and an empty keyword is refused by
        // search with a prompt.
        if (extraParams != null) {
            String word = extraParams.getString("keyword");
            searchEt.setText(word);
            search(word);
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.search_tv:
                // The text is trimmed, so "  noodles  " is searched as "noodles", and blank input
                // gets the prompt.
                search(searchEt.getText().toString().trim());
                break;
        }
    }
}
