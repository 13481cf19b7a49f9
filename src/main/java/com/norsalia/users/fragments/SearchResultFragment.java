/*
 * Shows paged search results for a location and either a keyword or a type id, under a sort bar
 * that reruns the search. queryData posts the query over OkHttp; its callback parses the JSON with
 * fastjson on the network thread and hands a QUERY_SUCCESS or QUERY_FAIL message to mHandler,
 * which updates the views on the fragment's thread. The handler picks which of two child
 * fragments, slof or sltf, to show, based on which result list is filled, and moves pageIndex
 * forward. The children call back into queryData for pull-to-refresh and load-more, passing their
 * SmartRefreshLayout, which the handler later stops. pageIndex, currentSort and mSearchWords are
 * shared by all these paths, so a refresh or sort change must reset pageIndex to 1 before the
 * request is built.
 */
package com.norsalia.users.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.beans.WaimaiSearchResult;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.ui.DefineErrorLayout;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class SearchResultFragment extends BaseFragment {
    /**
     * Message codes the handler switches on; the OkHttp callback in queryData sends one of them
     * for each request.
     */
    private static final int QUERY_SUCCESS = 1;
    private static final int QUERY_FAIL = 2;

    /**
     * currentSort holds one of these codes, and queryData sends it unchanged as the sort parameter
     * through String.valueOf, so SORT_JLZJ goes out as "5".
     */
    private static final int SORT_ZONGHE = 0;
    private static final int SORT_PFZG = 1;
    private static final int SORT_QSZD = 2;
    private static final int SORT_PSZD = 3;
    private static final int SORT_XLZG = 4;
    private static final int SORT_JLZJ = 5;
    /**
     * Filled by ButterKnife through SearchResultFragment_ViewBinding in onCreateView and set back
     * to null in onDestroyView.
     */
    DefineErrorLayout errorLayout;
    TextView filterZhpxTv;
    ImageView pxIv;
    TextView filterXlzgTv;
    TextView filterZlzjTv;
    TextView filterListZhpxTv;
    TextView filterListPfzgTv;
    TextView filterListQsjzdTv;
    TextView filterListPsfzdTv;
    LinearLayout menuLayout;
    LinearLayout filterListLl;
    LinearLayout filterLl;
    LinearLayout searchResultLl;



    /**
     * Read in initParms and sent as userLatitude and userLongitude on every query.
     */
    private String mLat;
    private String mLng;
    /**
     * Page to request next: a clearing query resets it to 1, and each success that fills the first
     * or second list adds one. After a refresh that returns data it is 2, so the next load-more
     * asks for page 2.
     */
    private int pageIndex = 1;
    /**
     * When non-empty, typeId is sent instead of the keyword, so searchValue is left out of the
     * request.
     */
    private String typeId;
    //默认综合排序
    private int currentSort = SORT_ZONGHE;
    /**
     * Refresh layout of whichever child last asked for data. It stays null until a child triggers
     * a refresh or load, and the handler checks for that.
     */
    private SmartRefreshLayout mSv;
    /**
     * Keyword from the arguments, used only for the first search in initData. From then on
     * mSearchWords holds the keyword of the latest queryData call, which refreshes, load-more and
     * sort changes reuse.
     */
    private String choosedKeyword;
    private String mSearchWords;
    private boolean searchWhenFirstVisible;
    Unbinder unbinder;
    SearchListOneFragment slof;
    SearchListTwoFragment sltf;

    /**
     * Built with the no-argument constructor, so messages are handled on the looper of the thread
     * that creates the fragment, where touching the views is allowed.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case QUERY_SUCCESS:
                    hideLoading();
                    if (mSv != null){
                        mSv.finishLoadmore();
                        mSv.finishRefresh();
                    }
                    // onDestroyView nulls the bound views, so a response that arrives after that
                    // is dropped here, once the spinners are cleared.
                    if (filterLl == null){
                        break;
                    }
                    WaimaiSearchResult result = (WaimaiSearchResult) msg.obj;
                    // Only a result code of "0" counts as success; any other code shows the
                    // server's description as a toast.
                    if ("0".equals(result.getResultcode())){
                        if (result.getResult() != null){
                            // Taken before pageIndex moves, so the children learn whether this was
                            // page 1.
                            boolean isRefresh = pageIndex == 1;
                           if (result.getResult() != null){
                               WaimaiSearchResult.ResultBean bean = result.getResult();

                               // The lists are checked in the order one, two, three, and the first
                               // non-empty one decides the view. oneList and twoList both go to
                               // sltf and differ only in the last flag.
                               if (bean.getOneList() != null && bean.getOneList().size() > 0){
                                   filterLl.setVisibility(View.VISIBLE);
                                  errorLayout.showSuccess();
                                   sltf.setShowList(isRefresh,bean,mSearchWords, true);
                                   showWhichFragment(sltf);
                                   pageIndex++;
                               }
                                else if (bean.getTwoList() != null && bean.getTwoList().size() > 0){
                                   filterLl.setVisibility(View.VISIBLE);
                                   errorLayout.showSuccess();
                                   sltf.setShowList(isRefresh,bean,mSearchWords, false);
                                   showWhichFragment(sltf);
                                   pageIndex++;
                               }else if (bean.getThreeList() != null && bean.getThreeList().size() > 0){
                                   // The third list hides the sort bar and reaches slof only on
                                   // page 1; pageIndex does not advance in this case.
                                   filterLl.setVisibility(View.GONE);
                                   errorLayout.showSuccess();
                                   if (isRefresh){
                                       slof.setShowList(isRefresh,bean,mSearchWords);
                                       showWhichFragment(slof);
                                   }

                               } else if (isRefresh) {
                                   errorLayout.showEmpty();
                               }
                           }

                        }
                    }else {
                        toast(result.getResultdesc());
                    }
                    break;
                // On a network error or a non-2xx reply, pageIndex is left unchanged, so a retry
                // asks for the same page again.
                case QUERY_FAIL:
                    hideLoading();
                    if (mSv != null){
                        mSv.finishLoadmore();
                        mSv.finishRefresh();
                    }
                    toast(R.string.bad_network);
                    break;
            }
        }
    };
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_result;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        errorLayout.bindView(searchResultLl);

        // Both children go into the same container in one transaction. The null checks keep a
        // repeated initView from adding duplicates.
        FragmentTransaction ft1 = getChildFragmentManager().beginTransaction();
        if (slof == null){
            slof = new SearchListOneFragment();
            // Each listener stores the caller's refresh layout in mSv before querying, so the
            // handler can stop that layout's animation. Refresh restarts at page 1; load keeps the
            // current pageIndex.
            slof.setRefreshClickListener(new SearchListOneFragment.refreshClickListener() {
                @Override
                public void refreshList(SmartRefreshLayout sv) {
                    mSv = sv;
                    queryData(true,mSearchWords);
                }

                @Override
                public void loadList(SmartRefreshLayout sv) {
                    mSv = sv;
                    queryData(false,mSearchWords);
                }
            });

            ft1.add(R.id.search_result_ll,slof);

        }

        if (sltf == null){
            sltf = new SearchListTwoFragment();
            sltf.setRefreshClickListener(new SearchListTwoFragment.refreshClickListener() {
                @Override
                public void refreshList(SmartRefreshLayout sv) {
                    mSv = sv;
                    queryData(true,mSearchWords);
                }

                @Override
                public void loadList(SmartRefreshLayout sv) {
                    mSv = sv;
                    queryData(false,mSearchWords);
                }
            });
            ft1.add(R.id.search_result_ll,sltf);
        }

        ft1.commit();
    }

    /**
     * Hides both children and shows the chosen one, so exactly one is visible.
     * commitAllowingStateLoss lets this run from a handler message that may arrive after the state
     * was saved, and in that case the change can be lost.
     */
    private void showWhichFragment(Fragment fragment) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.hide(slof).hide(sltf);
        ft.show(fragment);
        ft.commitAllowingStateLoss();
    }

    @Override
    protected void initData() {
        // The fragment listens to all eight views; widgetClick switches on their ids.
        filterZhpxTv.setOnClickListener(this);
        filterListLl.setOnClickListener(this);
        filterListZhpxTv.setOnClickListener(this);
        filterListPfzgTv.setOnClickListener(this);
        filterListQsjzdTv.setOnClickListener(this);
        filterListPsfzdTv.setOnClickListener(this);
        filterXlzgTv.setOnClickListener(this);
        filterZlzjTv.setOnClickListener(this);
        // Nearest distance is the first sort, highlighted and sent.
        currentSort = SORT_JLZJ;
        setCheckedColor(filterZlzjTv);
        // Set from the arguments and true by default. When it is false, the first search waits for
        // an outside call to the public queryData.
        if (searchWhenFirstVisible){
            // queryData stores choosedKeyword in mSearchWords, and later refreshes and sort
            // changes reuse it from there.
            queryData(true,choosedKeyword);
        }
    }

    @Override
    public void initParms(Bundle parms) {
        // parms must not be null. A missing key gives null, and a null typeId counts as empty in
        // queryData, so the search then uses the keyword.
        mLat = parms.getString("lat");
        mLng = parms.getString("lng");
        typeId = parms.getString("typeId");
        choosedKeyword = parms.getString("keyword");
        searchWhenFirstVisible = parms.getBoolean("searchWhenFirstVisible", true);
    }

    @Override
    public void widgetClick(View v) {
        // Each sort option hides the menu. It reruns the search from page 1 with the last keyword
        // only when the option differs from currentSort; picking the current sort again just
        // closes the menu.
        switch (v.getId()){
            case R.id.filter_list_pfzg_tv:
                hideFilterList();
                if (currentSort != SORT_PFZG){
                    currentSort = SORT_PFZG;
                    queryData(true,mSearchWords);
                    // Drop-down options also copy their label onto the menu button; the two direct
                    // tabs further down leave that label as it is.
                    filterZhpxTv.setText(R.string.pfzg_str);
                    setCheckedColor(filterListPfzgTv);
                }
                break;
            case R.id.filter_list_psfzd_tv:
                hideFilterList();
                if (currentSort != SORT_PSZD){
                    currentSort = SORT_PSZD;
                    queryData(true,mSearchWords);
                    filterZhpxTv.setText(R.string.psfzd_str);
                    setCheckedColor(filterListPsfzdTv);
                }
                break;
            case R.id.filter_list_qsjzd_tv:
                hideFilterList();
                if (currentSort != SORT_QSZD){
                    currentSort = SORT_QSZD;
                    queryData(true,mSearchWords);
                    filterZhpxTv.setText(R.string.qsjzd_str);
                    setCheckedColor(filterListQsjzdTv);
                }
                break;
            case R.id.filter_list_zhpx_tv:
                hideFilterList();
                if (currentSort != SORT_ZONGHE){
                    currentSort = SORT_ZONGHE;
                    queryData(true,mSearchWords);
                    filterZhpxTv.setText(R.string.zhpx_str);
                    setCheckedColor(filterListZhpxTv);
                }
                break;
            case R.id.filter_xlzg_tv:
                hideFilterList();
                if (currentSort != SORT_XLZG){
                    currentSort = SORT_XLZG;
                    queryData(true,mSearchWords);
                    setCheckedColor(filterXlzgTv);

                }
                break;
            case R.id.filter_zlzj_tv:
                hideFilterList();
                if (currentSort != SORT_JLZJ){
                    currentSort = SORT_JLZJ;
                    queryData(true,mSearchWords);
                    setCheckedColor(filterZlzjTv);
                }
                break;
            case R.id.filter_zhpx_tv:
                // The menu button toggles the drop-down.
                if (filterListLl.getVisibility() == View.VISIBLE){
                    hideFilterList();
                }else {
                    showFilterList();
                }
                break;
            // Tapping the list container itself closes it.
            case R.id.filter_list_ll:
                hideFilterList();
                break;
        }
    }

    /**
     * Sets all seven sort labels to color_606060, then gives only the passed view color_ffb80c, so
     * exactly one label is marked. The menu button is among those reset, so after a drop-down
     * choice the list item is marked and the button is not.
     */
    private void setCheckedColor(TextView textView) {
        filterXlzgTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_606060));
        filterZlzjTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_606060));
        filterListZhpxTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_606060));
        filterZhpxTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_606060));
        filterListPfzgTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_606060));
        filterListQsjzdTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_606060));
        filterListPsfzdTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_606060));
        textView.setTextColor(ContextCompat.getColor(mContext,R.color.color_ffb80c));
    }

    private void showFilterList() {
        // The visibility check stops a repeated call from replaying the animation; both animations
        // start before the views become visible.
        if (filterListLl.getVisibility() == View.GONE){
            menuLayout.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.filter_menu_in));
            menuLayout.setVisibility(View.VISIBLE);
            filterListLl.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.alaph_in));
            filterListLl.setVisibility(View.VISIBLE);
        }
    }

    private void hideFilterList() {
        // Same guard as showFilterList, so a click that needs no hiding does not run the exit
        // animation.
        if (filterListLl.getVisibility() == View.VISIBLE){
            menuLayout.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.filter_menu_out));
            menuLayout.setVisibility(View.GONE);
            filterListLl.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.alaph_out));
            filterListLl.setVisibility(View.GONE);
        }
    }

    /**
     * With clearData true the request starts again at page 1; with false it asks for the page held
     * in pageIndex.
     */
    public void queryData(boolean clearData, String keyword) {
        if (clearData){
            pageIndex = 1;
        }
        mSearchWords = keyword;
        showLoading(mActivity);
        Map<String, String> parms = new HashMap<>();
        parms.put("custId", "EFAD2C1757EA418BABA8D58D49B9DDFB");
        parms.put("userLongitude", mLng);
        parms.put("userLatitude", mLat);
        parms.put("stype", "1");
        parms.put("page", String.valueOf(pageIndex));
        // Either searchValue or typeId is sent, never both; when typeId is set, the keyword is
        // stored but not sent.
        if (TextUtils.isEmpty(typeId)){
            parms.put("searchValue", keyword);
        }else {
            parms.put("typeId", typeId);
        }
        parms.put("sort", String.valueOf(currentSort));

        OkHttpUtils.getInstance().doPost("https://api.example/read_interface/cmd/", "home", "allHomeSearch", parms, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp runs these callbacks off the main thread, so results go through mHandler
                // instead of touching views here.
                mHandler.sendEmptyMessage(QUERY_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String json = response.body().string();
                    WaimaiSearchResult result = JSON.parseObject(json, WaimaiSearchResult.class);
                    Message msg = mHandler.obtainMessage();
                    msg.obj = result;
                    msg.what = QUERY_SUCCESS;
                    msg.sendToTarget();
                } else {
                    // A non-2xx status is handled the same way as a network failure.
                    mHandler.sendEmptyMessage(QUERY_FAIL);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so that onDestroyView can clear the bound view fields.
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field, which the filterLl check in the handler relies on. Calling
        // it a second time throws IllegalStateException.
        unbinder.unbind();
    }
}
