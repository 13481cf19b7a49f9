/*
 * Runs the home search screen: a search box, a suggestion list and two fragments stacked in one
 * container, one for hot words and one for results. Each text change either shows the hot-words
 * fragment (empty box) or fetches suggestions on an IO thread and shows them on the main thread.
 * The search button, the keyboard's search action, a suggestion tap and a hot-word event all end
 * in search(), which saves history, posts a HomeSearchEvent and reveals the result fragment. The
 * show/hide helpers use both fragment fields, so they rely on doBusiness having created the
 * fragments. EventBus registration happens in initView and is undone in onDestroy.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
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
import com.norsalia.users.beans.GroupTipBean;
import com.norsalia.users.beans.HomeSearchingHint;
import com.norsalia.users.beans.HomeSearchingHintResult;
import com.norsalia.users.db.FileDbUtils;
import com.norsalia.users.event.GetHomeHotWordInEditTextEvent;
import com.norsalia.users.event.HomeHotWordsClickEvent;
import com.norsalia.users.event.HomeSearchEvent;
import com.norsalia.users.exception.InterfaceFailException;
import com.norsalia.users.fragments.HomeSearchResultFragment;
import com.norsalia.users.fragments.HomeShowHotSearchFragment;
import com.norsalia.users.net.GeneralOnSubscribe;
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

public class HomeSearchAct extends BaseActivity {
    TextView searchTv;
    ImageView backIv;
    ClearEditText searchEt;
    RecyclerView keywordRv;

    /**
     * When non-empty this becomes the box's hint, and onSearchClick searches it if the user
     * submits an empty box.
     */
    private String mKeyWords;       //传递过来的热词
    private HomeShowHotSearchFragment showHotSearchFragment;
    private HomeSearchResultFragment searchResultFragment;
    private HomeSearchingHintListAdapter adapter;
    private List<BaseFragment> fragments;
    private List<GroupTipBean> groupTipBeen = new ArrayList<>();
    private static final int QUERY_HOT_WORDS_SUCCESS = 1;
    private static final int QUERY_HOT_WORDS_FAIL = 2;
    private static final int QUERY_SEARCHING_HINT_LIST = 3;
    /**
     * Holds the in-flight suggestion request; it is cleared before each new request, when the box
     * empties, on search and in onDestroy, so a reply arriving afterward is dropped.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private String chooseWords;
    private String hotWordsSet;
    /**
     * onSearchClick compares the hint against this text to tell a carried-over keyword apart from
     * the placeholder.
     */
    private String DEFAULT_SEARCH_HINT = "搜索宝贝、店铺";


    @Override
    public int getLayout() {
        return R.layout.act_home_search;
    }

    @Override
    public void initParms(Bundle parms) {
        // Falls back to an empty string when the extra is absent.
        mKeyWords = parms.getString("keywords", "");

    }



    @Override
    protected void onDestroy() {
        // Unregistering before teardown keeps EventBus callbacks off the views; clearing drops any
        // pending suggestion reply.
        EventBus.getDefault().unregister(this);
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public void initView(View view) {
        setSheetStatusBar();
        EventBus.getDefault().register(this);
        searchTv.setOnClickListener(this);
        backIv.setOnClickListener(this);
        //这样才能修改回车键
        searchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        keywordRv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.color_ededed),1));
        keywordRv.setLayoutManager(new LinearLayoutManager(HomeSearchAct.this));
        // The keyboard's search action takes the same path as the search button.
        searchEt.setOnEditorActionListener(new EnterActionListener(() -> onSearchClick()));
        // The keyword is set only as a hint, not as text, so no suggestion request starts and the
        // hot-words fragment stays in view.
        if (TextUtils.isEmpty(mKeyWords)) {
            searchEt.setHint(DEFAULT_SEARCH_HINT);
        } else {
            searchEt.setHint(mKeyWords);
        }
        // Attached last so setup cannot fire a request; this same watcher object is detached and
        // reattached around programmatic setText calls elsewhere.
        searchEt.addTextChangedListener(watcher);
    }

    /**
     * Only afterTextChanged acts: an empty box cancels the pending request and switches to hot
     * words, and any other text requests suggestions for the whole current text.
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
                disposables.clear();
                showHotWordsFragment();
            } else {
                querySearchingHintList(s.toString());
            }

        }
    };

    /**
     * 获取搜索框的提醒列表
     *
     * @param keywords 搜索框的关键字
     */
    private void querySearchingHintList(String keywords) {
        // Disposing the previous request lets only the reply for the latest text reach the list;
        // typing "a" then "ab" quickly cancels the "a" request.
        disposables.clear();
        HashMap<String, Object> params = new HashMap<>();
        // Coordinates are sent only when a location is known; otherwise the request carries just
        // the search value and flag.
        if (ContactUtils.baseLocation != null) {
            params.put("userLongitude", ContactUtils.baseLocation.getLongitude());
            params.put("userLatitude", ContactUtils.baseLocation.getLatitude());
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
                        // Registering the subscription here is what lets the next clear() cancel
                        // it.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(GeneralResultBean<HomeSearchingHintResult> homeSearchingHintResultGeneralResultBean) {
                        // Both fragments are hidden and the list shown before the adapter is
                        // filled.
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

    /**
     * These three helpers keep exactly one of suggestion list, hot words and results on screen;
     * the list is made INVISIBLE rather than GONE, so it keeps its layout space.
     */
    private void showHintList() {
        keywordRv.setVisibility(View.VISIBLE);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.hide(searchResultFragment);
        fragmentTransaction.hide(showHotSearchFragment);
        fragmentTransaction.commit();
    }

    private void showHotWordsFragment() {
        keywordRv.setVisibility(View.INVISIBLE);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.hide(searchResultFragment);
        fragmentTransaction.show(showHotSearchFragment);
        fragmentTransaction.commit();
    }

    private void showResultFragment() {
        keywordRv.setVisibility(View.INVISIBLE);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.show(searchResultFragment);
        fragmentTransaction.hide(showHotSearchFragment);
        fragmentTransaction.commit();
    }

    private void setSearchingHintList(HomeSearchingHintResult searchingHintResult) {
        // The adapter is built on the first reply and bound to keywordRv once; later replies only
        // replace its data.
        if (adapter == null) {
            adapter = new HomeSearchingHintListAdapter(R.layout.item_searching_hint_list);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Reads from the adapter's current data, so the position maps into the latest
                    // reply's list.
                    HomeSearchingHint homeSearchingHint = ((HomeSearchingHintListAdapter) adapter).getData().get(position);
                    onHintItemClick(homeSearchingHint);
                }
            });
            adapter.bindToRecyclerView(keywordRv);
        }
        // A null result, null list or empty list all produce one synthetic row of type -1 whose
        // name is the format string filled with the box text, e.g. "abc"; tapping it searches the
        // raw text.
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


    @Override
    public void doBusiness(Context mContext) {
        // The null checks keep each fragment from being added twice if this runs again.
        fragments = new ArrayList<>();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (showHotSearchFragment == null) {
            //编辑框为空的时候的热词搜索和默认搜索记录
            showHotSearchFragment = new HomeShowHotSearchFragment();
            fragments.add(showHotSearchFragment);
            fragmentTransaction.add(R.id.search_content_ll, showHotSearchFragment, showHotSearchFragment.getClass().getName());
        }

        if (searchResultFragment == null) {
            //搜索结果
            searchResultFragment = new HomeSearchResultFragment();
            fragments.add(searchResultFragment);
            fragmentTransaction.add(R.id.search_content_ll, searchResultFragment, searchResultFragment.getClass().getName());
            fragmentTransaction.hide(searchResultFragment);
        }
        // Both fragments are added in one transaction with the result fragment hidden, so the hot
        // words show first; the show/hide helpers switch between them later.
        fragmentTransaction.commit();
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finishActivity();
                break;
            case R.id.search_tv://立即搜索
                onSearchClick();
                break;
        }
    }

    /**
     * Typed text wins; with an empty box the hint is searched unless it is empty or still the
     * placeholder, in which case a toast asks for input. E.g. an empty box with hint "shoes" from
     * the extra searches "shoes" as type 0 with no typeId.
     */
    private void onSearchClick() {
        String editTxt = searchEt.getText().toString();
        String hintTxt = searchEt.getHint().toString();
        if (TextUtils.isEmpty(editTxt)) {
            if (TextUtils.isEmpty(hintTxt)) {
                toast(R.string.input_search_key);
                return;
            }
            if (hintTxt.equals(DEFAULT_SEARCH_HINT)) {
                toast(R.string.input_search_key);
                return;
            }
            search(hintTxt, "0",null);
        } else {
            search(editTxt, "0",null);
        }
    }

    /**
     * 搜索提醒的列表点击事件
     *
     * @param homeSearchingHint 被点击的搜索提醒
     */
    private void onHintItemClick(HomeSearchingHint homeSearchingHint) {
        // Detaching the watcher stops setText from starting a new suggestion request; it is
        // reattached at the end.
        searchEt.removeTextChangedListener(watcher);
        // A real suggestion replaces the text and searches with its own type and typeId; the
        // synthetic -1 row searches the typed text as type 0, passing a typeId that
        // setSearchingHintList never sets.
        if(!"-1".equals(homeSearchingHint.getType())) {
            searchEt.setText(homeSearchingHint.getName());
            searchEt.setSelection(homeSearchingHint.getName().length());
            search(homeSearchingHint.getName(), homeSearchingHint.getType(),homeSearchingHint.getTypeId());
        }else{
            search(searchEt.getText().toString(), "0",homeSearchingHint.getTypeId());
        }
        searchEt.addTextChangedListener(watcher);
    }

    private void finishActivity() {
        // Back is two-step: with hot words visible the screen closes; with results or the
        // suggestion list showing it returns to hot words instead.
        boolean isHotWordsShown = showHotSearchFragment.isVisible();//true为还未搜索,否则已经搜索
        if (isHotWordsShown) {
            finish();
        } else {
            showHotWordsFragment();

        }
    }

    @Override
    public void onBackPressedSupport() {
        finishActivity();
    }

    private void search(String key, String type,String typeId) {
        // Empty keys do nothing. Otherwise the key is saved to the "home_search_history" store,
        // pending suggestion requests are cancelled so a late reply cannot cover the results, the
        // event goes to subscribers and the result fragment is shown.
        if (!TextUtils.isEmpty(key)) {
            FileDbUtils.getInstance().save(mContext, key, "home_search_history");
            disposables.clear();
            EventBus.getDefault().post(new HomeSearchEvent(key, type,typeId));
            showResultFragment();
        }
    }

    @Subscribe
    public void onGetHotWordsInEditTextEvent(GetHomeHotWordInEditTextEvent event) {
        searchEt.removeTextChangedListener(watcher);
        searchEt.setText("");
        searchEt.addTextChangedListener(watcher);
        if (!TextUtils.isEmpty(event.getWords())) {
            searchEt.setHint(event.getWords());
            hotWordsSet = event.getWords();
        }
    }

    @Subscribe
    public void OnHotWordsClickEvent(HomeHotWordsClickEvent event) {
        searchEt.removeTextChangedListener(watcher);
        searchEt.setText(event.getWord());
        searchEt.setSelection(event.getWord().length());
        searchEt.addTextChangedListener(watcher);
        search(event.getWord(), "0",null);
    }


}
