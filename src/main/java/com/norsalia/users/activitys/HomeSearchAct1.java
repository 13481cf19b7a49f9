/*
 * Runs a search entry screen that hands each search to HomeSearchResultAct instead of showing
 * results itself. The "type" extra (labeltype) picks the history store a search is saved under, is
 * passed to the hot-words fragment as an argument, and is forwarded with shopType to the result
 * screen. When opened with a keyword, the text is prefilled and doBusiness searches it at once;
 * the soft keyboard is requested after a 500 ms delay. onSearchClick cleans the key (brackets
 * removed, length capped at 100) before search() saves history and starts the result activity.
 * EventBus events can change the type, shop type and hint, or trigger a search from a hot word.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norsalia.users.R;
import com.norsalia.users.adapters.HomeSearchingHintListAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.GeneralResultBean;
import com.norsalia.users.beans.HomeSearchingHint;
import com.norsalia.users.beans.HomeSearchingHintResult;
import com.norsalia.users.db.FileDbUtils;
import com.norsalia.users.event.HomeHotWordsClickEvent;
import com.norsalia.users.event.HomeSearchEvent;
import com.norsalia.users.event.HomeSearchTypeEvent;
import com.norsalia.users.exception.InterfaceFailException;
import com.norsalia.users.fragments.HomeShowHotSearchFragment1;
import com.norsalia.users.net.GeneralOnSubscribe;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.ClearEditText;
import com.norsalia.users.ui.EnterActionListener;
import com.norsalia.users.ui.ItemDecoration;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeSearchAct1 extends BaseActivity {
    ClearEditText searchEt;
    RecyclerView keywordRv;
    TextView searchTv;
    ImageView backIv;

    /**
     * Set from the extra, then overwritten with the box text on every onSearchClick.
     */
    String mKeyWords = "";      //传递过来的搜索关键字
    private List<BaseFragment> fragments;
    private HomeSearchingHintListAdapter adapter;
    /**
     * The default 6 is replaced in initParms by the "type" extra, which defaults to 0; in search()
     * values 1 to 10 each pick a history store and any other value saves nothing.
     */
    private int labeltype = 6;
    private String DEFAULT_SEARCH_HINT = "搜索宝贝、店铺";
    private CompositeDisposable disposables = new CompositeDisposable();
    private HomeShowHotSearchFragment1 showHotSearchFragment;
    /**
     * Forwarded to the result screen; starts at "0" and is replaced by a HomeSearchEvent's type.
     */
    private String shopType = "0";

    @Override
    public int getLayout() {
        return R.layout.act_home_search1;
    }

    @Override
    public void initParms(Bundle parms) {
        mKeyWords = parms.getString("keywords", "");
        labeltype = parms.getInt("type", 0);
    }

    @Override
    public void initView(View view) {
        setSheetStatusBar();
        EventBus.getDefault().register(this);
        searchTv.setText("搜索");
        searchTv.setOnClickListener(this);
        backIv.setOnClickListener(this);
        //这样才能修改回车键
        searchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        keywordRv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.color_ededed),1));
        keywordRv.setLayoutManager(new LinearLayoutManager(HomeSearchAct1.this));
        searchEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The keyboard's search action counts as a manual search, so an empty box shows a toast.
        searchEt.setOnEditorActionListener(new EnterActionListener(() -> onSearchClick(false)));
        if (TextUtils.isEmpty(mKeyWords)) {
            searchEt.setHint(DEFAULT_SEARCH_HINT);
        } else {
            // A passed keyword becomes real text here, which onSearchClick(true) in doBusiness
            // then searches right away.
            searchEt.setText(mKeyWords);
        }

    }

    @Override
    public void doBusiness(Context mContext) {
        fragments = new ArrayList<>();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (showHotSearchFragment == null) {
            //编辑框为空的时候的热词搜索和默认搜索记录
            showHotSearchFragment = new HomeShowHotSearchFragment1();
            Bundle mBundle = new Bundle();
            mBundle.putInt("type", labeltype);
            // The fragment receives the type through its arguments.
            showHotSearchFragment.setArguments(mBundle);
            fragments.add(showHotSearchFragment);
            fragmentTransaction.add(R.id.search_content_ll, showHotSearchFragment, showHotSearchFragment.getClass().getName());
        }
        fragmentTransaction.commit();
        Handler handler = new Handler();
        // Runs on the main thread 500 ms after this point, by which time doBusiness has returned.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Tools.showSoftInputFromWindow(searchEt);
            }
        }, 500);

        // Auto mode: a prefilled keyword opens the results at once, while an empty box returns
        // without a toast.
        onSearchClick(true);
    }

    private void onSearchClick(boolean isAutoSearch) {
        String key;

        // The key is always the box text, since mKeyWords is read from the box first.
        mKeyWords = searchEt.getText().toString();
        if (!TextUtils.isEmpty(mKeyWords)) {
            key = mKeyWords;
        } else {
            key = searchEt.getText().toString();
        }
        if (TextUtils.isEmpty(key)) {
            if (!isAutoSearch) {
                toast(R.string.input_search_key);
            }
        } else {
            // The full-width brackets are stripped first and the cap applied afterwards, so they
            // never count toward the 100; e.g. "【abc】" searches "abc".
            if (key.contains("【")) {
                key = key.replaceAll("【", "");
            }
            if (key.contains("】")) {
                key = key.replaceAll("】", "");
            }
            if (key.length() > 100) {
                key = key.substring(0, 100);
            }
            search(key, "0",null);
        }
    }

    /**
     * 获取搜索框的提醒列表
     *
     * @param keywords 搜索框的关键字
     */
    private void querySearchingHintList(String keywords) {
        // Cancels the previous request so only the reply for the latest text reaches the list.
        disposables.clear();
        HashMap<String, Object> params = new HashMap<>();
        if (ContactUtils.baseLocation != null) {
            params.put("userLongitude", ContactUtils.baseLocation.getLongitude());
            params.put("userLatitude", ContactUtils.baseLocation.getLatitude());
        } else {
            // Without a known location, fixed fallback coordinates are sent, so the request always
            // carries both fields.
            params.put("userLongitude", 103.256559);
            params.put("userLatitude", 25.558163);
        }
        params.put("searchValue", keywords);
        params.put("searchSign", "0");
        Observable.create(new GeneralOnSubscribe<>("https://read.example/read_interface/cmd/", "home",
                "mainInputSearch", params, HomeSearchingHintResult.class))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GeneralResultBean<HomeSearchingHintResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(GeneralResultBean<HomeSearchingHintResult> homeSearchingHintResultGeneralResultBean) {
                        // The hot-words fragment is hidden and the list shown before the adapter
                        // is filled.
                        showHintList();
                        setSearchingHintList(homeSearchingHintResultGeneralResultBean.getResult());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only network and interface failures produce a toast; any other error is
                        // ignored.
                        if (e instanceof IOException) {
                            toast(R.string.bad_network);
                        } else if (e instanceof InterfaceFailException) {
                            toast(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void setSearchingHintList(HomeSearchingHintResult searchingHintResult) {
        // The adapter is built on the first reply and bound once; later replies only replace its
        // data.
        if (adapter == null) {
            adapter = new HomeSearchingHintListAdapter(R.layout.item_searching_hint_list);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    HomeSearchingHint homeSearchingHint = ((HomeSearchingHintListAdapter) adapter).getData().get(position);
                    onHintItemClick(homeSearchingHint);
                }
            });
            adapter.bindToRecyclerView(keywordRv);
        }
        // A null result, null list or empty list becomes one synthetic row of type -1 built from
        // the box text; tapping it searches that text.
        if (searchingHintResult == null || searchingHintResult.getList() == null || searchingHintResult.getList().size() == 0) {
            HomeSearchingHint seaechingHint = new HomeSearchingHint();
            seaechingHint.setType("-1");
            seaechingHint.setName(String.format("搜索“%s”", searchEt.getText().toString()));
            List<HomeSearchingHint> searchingHints = new ArrayList<>();
            searchingHints.add(seaechingHint);
            adapter.setNewData(searchingHints);
        } else {
            List<HomeSearchingHint> searchingHints = searchingHintResult.getList();
            adapter.setNewData(searchingHints);
        }
    }

    /**
     * 搜索提醒的列表点击事件
     *
     * @param homeSearchingHint 被点击的搜索提醒
     */
    private void onHintItemClick(HomeSearchingHint homeSearchingHint) {
        // Detaching the watcher keeps setText from starting a new suggestion request; it is
        // reattached at the end.
        searchEt.removeTextChangedListener(watcher);
        // A real suggestion fills the box and searches with its own type and typeId; the synthetic
        // -1 row searches the typed text as type 0.
        if(!"-1".equals(homeSearchingHint.getType())) {
            searchEt.setText(homeSearchingHint.getName());
            searchEt.setSelection(homeSearchingHint.getName().length());
            search(homeSearchingHint.getName(), homeSearchingHint.getType(),homeSearchingHint.getTypeId());
        }else{
            search(searchEt.getText().toString(), "0",homeSearchingHint.getTypeId());
        }
        searchEt.addTextChangedListener(watcher);
    }

    /**
     * An empty box shows hot words; any other text requests suggestions for the full current text.
     */
    private TextWatcher watcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() == 0) {
                //edittxt为空时，显示热词fragment
                showHotWordsFragment();
            } else {
                querySearchingHintList(s.toString());
            }
        }
    };


    /**
     * callback方法
     *
     * @param v 需要执行操作的控件
     */
    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                // Back hides the soft keyboard and closes the screen in one step.
                Tools.hideInput(searchEt);
                finish();
                break;
            case R.id.search_tv:
                onSearchClick(false);
                break;
        }
    }

    public void finishAcivity() {
        // With a non-zero shop type set on a screen opened as type 0, this resets the hot-words
        // fragment to type 0 through its OnEvent instead of closing.
        if (!"0".equals(shopType) && labeltype == 0) {
            showHotSearchFragment.OnEvent(new HomeSearchTypeEvent(0));
        } else {
            finish();
        }
    }

    private void search(String key, String type,String typeId) {
        // History is saved only for a non-empty key and a labeltype from 1 to 10, each with its
        // own store, e.g. labeltype 4 writes to "pt_search_history".
        if (!TextUtils.isEmpty(key)) {
            if (labeltype == 6) {
                FileDbUtils.getInstance().save(mContext, key, "taobao_search_history");
            } else if (labeltype == 5) {
                FileDbUtils.getInstance().save(mContext, key, "kj_search_history");
            } else if (labeltype == 4) {
                FileDbUtils.getInstance().save(mContext, key, "pt_search_history");
            } else if (labeltype == 3) {
                FileDbUtils.getInstance().save(mContext, key, "sc_search_history");
            } else if (labeltype == 2) {
                FileDbUtils.getInstance().save(mContext, key, "tuangou_search_history");
            } else if (labeltype == 1) {
                FileDbUtils.getInstance().save(mContext, key, "waimai_search_history");
            } else if (labeltype == 7) {
                FileDbUtils.getInstance().save(mContext, key, "pdd_search_history");
            } else if (labeltype == 8) {
                FileDbUtils.getInstance().save(mContext, key, "yx_search_history");
            } else if (labeltype == 9) {
                FileDbUtils.getInstance().save(mContext, key, "water_search_history");
            } else if (labeltype == 10) {
                FileDbUtils.getInstance().save(mContext, key, "pinhaofan_search_history");
            }
        }
        // Pending suggestion requests are dropped, then the result activity is started with key,
        // shopType and type whether or not history was saved.
        disposables.clear();
        Bundle bundle = new Bundle();
        bundle.putString("keyWords", key);
        bundle.putString("shopType", shopType);
        bundle.putInt("type", labeltype);
        startActivity(HomeSearchResultAct.class, bundle);
    }

    /**
     * Only one fragment exists here, so these helpers just toggle it against the suggestion list.
     */
    private void showHintList() {
        keywordRv.setVisibility(View.VISIBLE);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.hide(showHotSearchFragment);
        fragmentTransaction.commit();
    }

    private void showHotWordsFragment() {
        keywordRv.setVisibility(View.INVISIBLE);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.show(showHotSearchFragment);
        fragmentTransaction.commit();
    }

    private void hideHotWordsFragment() {
        keywordRv.setVisibility(View.INVISIBLE);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.hide(showHotSearchFragment);
        fragmentTransaction.commit();
    }

    @Subscribe
    public void OnHomeSearchEvent(HomeSearchEvent event) {
        // Only events with a non-empty type change state: typeId is parsed as the new labeltype,
        // type becomes shopType and the search words become the hint. E.g. type "1" with typeId
        // "3" makes later searches save to "sc_search_history" and forward shopType "1".
        if (!TextUtils.isEmpty(event.getType())) {
            labeltype = Integer.parseInt(event.getTypeId());
            shopType = event.getType();
            searchEt.setHint(event.getSearchWords());
        }
    }

    @Subscribe
    public void OnHomeHotWordsClickEvent(HomeHotWordsClickEvent event) {
        // A non-empty hot word fills the box and is searched as is, without the bracket stripping
        // or 100-character cap of onSearchClick.
        if (!TextUtils.isEmpty(event.getWord())) {
            searchEt.setText(event.getWord());
            search(event.getWord(), "", "");
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering keeps events from reaching this activity after teardown.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
