/*
 * Shows search results for a keyword and type passed in by the caller, by hosting a
 * SearchResultFragment in the content frame. initParms stores the two strings. initView then sets
 * the title from the keyword and builds the fragment's argument bundle: keyword, type, a location,
 * and a flag asking it to search as soon as it is first shown. The only click handled is the back
 * icon, which closes the screen.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.fragments.SearchResultFragment;

/**
 * 搜索外卖列表(全部的搜索)
 */

public class SeeAllWaimaiSearchAct extends BaseActivity{

    ImageView backIv;
    TextView backTv;
    TextView titleTv;
    ImageView rightIv;
    TextView rightTv;
    View titleFg;
    FrameLayout contentLayout;
    private SearchResultFragment searchResultFragment;
    private String keyword;
    private String typeId;


    @Override
    public int getLayout() {
        return R.layout.activity_see_all_waimai_search;
    }

    @Override
    public void initParms(Bundle parms) {
        // parms is read without a null check, so the caller must pass extras. Either string may
        // still be null, and both are forwarded to the fragment unchanged.
        keyword = parms.getString("keyword");
        typeId = parms.getString("typeId");
    }

    @Override
    public void initView(View view) {
        setSheetStatusBar();
        backIv.setOnClickListener(this);
        // A null or empty keyword leaves the title text as the layout set it.
        if(!TextUtils.isEmpty(keyword)){
            titleTv.setText(keyword);
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction  transaction = fragmentManager.beginTransaction();
        //搜索结果fragment,关键字等条件通过参数传入
        if(searchResultFragment == null){
            searchResultFragment = new SearchResultFragment();
            Bundle bundle = new Bundle();
            // Coordinates are sent as strings. When ContactUtils.baseLocation has no value, fixed
            // fallback values go under the same "lat" and "lng" keys, so the fragment always
            // receives both.
            if(ContactUtils.baseLocation!=null){
                bundle.putString("lat", String.valueOf(ContactUtils.baseLocation.getLatitude()));
                bundle.putString("lng", String.valueOf(ContactUtils.baseLocation.getLongitude()));
            }else{
                bundle.putString("lat", String.valueOf(25.5581630000));
                bundle.putString("lng", String.valueOf(103.2565590000));
            }
            bundle.putString("typeId", typeId);
            bundle.putString("keyword", keyword);
            bundle.putBoolean("searchWhenFirstVisible", true);
            searchResultFragment.setArguments(bundle);
            transaction.add(R.id.contentLayout, searchResultFragment, searchResultFragment.getClass().getName());
        }
        // commit runs even when no add was queued, in which case it commits an empty transaction.
        transaction.commit();
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {

        // Only the back icon registers this activity as its click listener, so other ids fall
        // through to the empty default.
        switch(v.getId()){
            case R.id.back_iv:
                finish();
                break;
            default:
                break;
        }

    }
}
