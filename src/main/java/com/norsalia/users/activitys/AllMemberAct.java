/*
 * Shows the members of a bargain group in a list. initParms turns the "json" extra into
 * membersList and then drops every member whose state is 1. initView hands the remaining list to
 * BargainGroupAllMemberAdapter in a vertical RecyclerView and attaches errorLayout to it. The back
 * icon is the only click handled, and it closes the screen.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.adapters.BargainGroupAllMemberAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.KJGoodsDetailForClientBean;
import com.norsalia.users.tools.JsonHelper;
import com.norsalia.users.ui.DefineErrorLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import butterknife.BindView;

/**
 * FileName: AllMemberAct
 * Profile: 全部成员
 */
public class AllMemberAct extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.member_list)
    RecyclerView member_list;
    @BindView(R.id.error_layout)
    DefineErrorLayout errorLayout;
    /**
     * Filled and filtered once in initParms. The adapter receives this same list object.
     */
    List<KJGoodsDetailForClientBean.Result.GroupInfo.Members> membersList = new ArrayList<>();

    @Override
    public void initParms(Bundle parms) {
        String json = parms.getString("json");
        Log.i("test2", "json" + json);
        // JsonHelper gets the target list, the element class and the raw string.
        JsonHelper.JSON(membersList,KJGoodsDetailForClientBean.Result.GroupInfo.Members.class,json);
        // Removal goes through the iterator, because removing from the list inside a for-each loop
        // would throw ConcurrentModificationException. Members with states 0, 1, 2 leave 0 and 2.
        Iterator<KJGoodsDetailForClientBean.Result.GroupInfo.Members> it = membersList.iterator();
        while (it.hasNext()){
            KJGoodsDetailForClientBean.Result.GroupInfo.Members member = it.next();
            if (member.state==1){
                it.remove();
            }
        }
    }

    @Override
    public void initView(View view) {
        setTransBar();
        backIv.setOnClickListener(this);
        backTv.setVisibility(View.GONE);
        titleTv.setText("全部成员");
        member_list.setLayoutManager(new LinearLayoutManager(mContext));
        errorLayout.bindView(member_list);
        // The list is passed as is, so it must already be filtered when the adapter is created.
        BargainGroupAllMemberAdapter adapter = new BargainGroupAllMemberAdapter(mContext, membersList);
        member_list.setAdapter(adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.act_all_member;
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
        }
    }
}
