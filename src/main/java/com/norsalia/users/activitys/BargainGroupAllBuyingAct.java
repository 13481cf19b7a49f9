/*
 * Shows a read-only list of goods that the caller passes in as a JSON string. initParms parses the
 * "json" entry into gatheringGoodsList, and initView gives that list to a
 * BargainGroupAllBuyingAdapter in a vertical RecyclerView. Tapping a row opens BargainGroupInfoAct
 * with that row's goodsId, and the back icon closes the screen. No network request is made.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.norsalia.users.R;
import com.norsalia.users.adapters.BargainGroupAllBuyingAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.ShopDetailApp;
import com.norsalia.users.tools.JsonHelper;
import com.norsalia.users.ui.DefineErrorLayout;

import java.util.ArrayList;
import java.util.List;

public class BargainGroupAllBuyingAct extends BaseActivity {
  @BindView(R.id.error_layout)
  DefineErrorLayout errorLayout;
  @BindView(R.id.member_list)
  RecyclerView member_list;
  @BindView(R.id.back_iv)
  ImageView backIv;
  @BindView(R.id.back_tv)
  TextView backTv;
  @BindView(R.id.title_tv)
  TextView titleTv;
  @BindView(R.id.right_iv)
  ImageView rightIv;
  /**
   * initView builds the adapter from this list, so rows appear only for the entries parsed into it
   * by then.
   */
  List<ShopDetailApp.Result.GatheringGoodsList> gatheringGoodsList = new ArrayList<>();

  @Override
  public int getLayout() {
    return R.layout.act_bargain_group_all_buy;
  }

  @Override
  public void initParms(Bundle parms) {
    String json = parms.getString("json");
    JsonHelper.JSON(gatheringGoodsList, ShopDetailApp.Result.GatheringGoodsList.class, json);
  }

  @Override
  public void initView(final View view) {
    setTransBar();
    backIv.setOnClickListener(this);
    backTv.setVisibility(View.GONE);
    titleTv.setText("大家正在买");

    member_list.setLayoutManager(new LinearLayoutManager(mContext));
    errorLayout.bindView(member_list);
    BargainGroupAllBuyingAdapter bargainGroupAllBuyingAdapter = new BargainGroupAllBuyingAdapter(mContext, gatheringGoodsList);
    member_list.setAdapter(bargainGroupAllBuyingAdapter);
    bargainGroupAllBuyingAdapter.setOrderClick(new BargainGroupAllBuyingAdapter.OrderClick() {
      // Receives the goods id of the tapped row and forwards it under the "goodsId" key.
      @Override
      public void click(String goodsId) {
        Bundle bundle = new Bundle();
        bundle.putString("goodsId", goodsId);
        startActivity(BargainGroupInfoAct.class, bundle);
      }
    });
  }

  /**
   * Left empty because all data arrives in the launch bundle.
   */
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
