/*
 * Hosts a single SearchResultFragment1 child in contentLayout and passes it the HomeSearchType
 * read from this fragment's arguments. initParms must run before initData, which logs the type's
 * name and then creates the child.
 */
package com.norsalia.users.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.norsalia.users.R;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.beans.HomeSearchType;

/**
 * a simple {@link Fragment} subclass
 */
public class HomeSearchResultFragment1 extends BaseFragment {

    FrameLayout contentLayout;
    private SearchResultFragment1 searchResultFragment=null;
private HomeSearchType searchType;

    @Override
    protected void initData() {
        // Depends on initParms having stored a non-null searchType first.
        Log.i("test2",searchType.getTypeName());
        // Looks for an existing child by its class-name tag, so a restored fragment is reused and
        // no second copy is added.
        searchResultFragment = (SearchResultFragment1) getChildFragmentManager().findFragmentByTag(SearchResultFragment1.class.getName());
        if (searchResultFragment != null) {
            return;
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        searchResultFragment = new SearchResultFragment1();
        Bundle bundle=new Bundle();
        // The child receives the type under "searchType", while this fragment reads it under
        // "info".
        bundle.putSerializable("searchType",searchType);
        searchResultFragment.setArguments(bundle);
        transaction.add(R.id.contentLayout, searchResultFragment, searchResultFragment.getClass().getName());
        // commitAllowingStateLoss lets the add go ahead even after state is saved, but the
        // transaction may then be missing after a restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_search_result1;
    }

    @Override
    public void initParms(Bundle parms) {
        searchType = (HomeSearchType) parms.getSerializable("info");
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {

        }
    }


}
