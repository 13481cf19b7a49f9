/*
 * Shows up to three bargain goods as tiles in one inflated row, and opens a detail screen for the
 * tapped item. initParms parses the "jsonbean" argument string into GoodsList. setdata, run from
 * initData, reads that list to fill the tiles, so it shows only what was parsed before it runs.
 * The row is inflated, filled and appended to content_ll on every call, so calling setdata again
 * adds a second row instead of replacing the first.
 */
package com.norsalia.users.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.activitys.BargainGroupInfoAct;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.beans.ShopDetailApp;
import com.norsalia.users.tools.JsonHelper;
import com.norsalia.users.tools.Tools;

import java.util.ArrayList;
import java.util.List;

public class BargainGroupGoodsFragment extends BaseFragment {
    /**
     * setdata appends its row here with no null check, so this must be set before initData
     * triggers setdata.
     */
    LinearLayout content_ll;

    /**
     * Raw JSON text read from the "jsonbean" argument; it is used only as the input to the parse
     * in initParms.
     */
    private String jsonbean;
    /**
     * Goods parsed from jsonbean. Only indices 0, 1 and 2 are displayed, and the click listeners
     * read the list again at tap time by fixed index.
     */
    List<ShopDetailApp.Result.GoodsList> GoodsList = new ArrayList<>();

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bargain_group_goods;
    }

    @Override
    protected void initData() {
        setdata();
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void initParms(Bundle parms) {
        // A Bundle without this key yields null here, and that null is then handed to the parser.
        jsonbean = parms.getString("jsonbean");
        JsonHelper.JSON(GoodsList,ShopDetailApp.Result.GoodsList.class,jsonbean);

    }

    public void setdata() {
        View view = mInflater.inflate(R.layout.include_shopthree_imagetxt_moudel, null);
        ImageView three_left_img, three_center_img, three_right_img;
        TextView three_left_txt, three_center_txt, three_right_txt, tv_price, tv_price1, tv_price2, tv_number, tv_number1, tv_number2;
        LinearLayout lin_one, lin_two, lin_three;

        three_left_img = (ImageView) view.findViewById(R.id.three_left_img);
        three_center_img = (ImageView) view.findViewById(R.id.three_center_img);
        three_right_img = (ImageView) view.findViewById(R.id.three_right_img);
        three_left_txt = (TextView) view.findViewById(R.id.three_left_txt);
        three_center_txt = (TextView) view.findViewById(R.id.three_center_txt);
        three_right_txt = (TextView) view.findViewById(R.id.three_right_txt);
        tv_price = (TextView) view.findViewById(R.id.tv_price);
        tv_price1 = (TextView) view.findViewById(R.id.tv_price1);
        tv_price2 = (TextView) view.findViewById(R.id.tv_price2);
        tv_number = (TextView) view.findViewById(R.id.tv_number);
        tv_number1 = (TextView) view.findViewById(R.id.tv_number1);
        tv_number2 = (TextView) view.findViewById(R.id.tv_number2);
        lin_one = (LinearLayout) view.findViewById(R.id.lin_one);
        lin_two = (LinearLayout) view.findViewById(R.id.lin_two);
        lin_three = (LinearLayout) view.findViewById(R.id.lin_three);
        // The loop walks the whole list, but only the three index branches below do anything. With
        // five goods, items 3 and 4 are ignored. With two goods, only the first two slots are made
        // visible and the third slot is left as inflated.
        for (int i = 0; i < GoodsList.size(); i++) {

            if (i == 0) {
                lin_one.setVisibility(View.VISIBLE);
                // Only the first entry of a comma-separated picture value is shown: for
                // "a.jpg,b.jpg" the split yields "a.jpg", and a value with no comma is used whole.
                Tools.loadImg(mContext, GoodsList.get(i).goodPicture.split(",")[0], three_left_img);
                three_left_txt.setText(GoodsList.get(i).goodName);
                tv_price.setText(GoodsList.get(i).groupPrice);
                // An empty or "0" quantity clears the label; any other value is wrapped, so "5"
                // becomes "已砍5件".
                if (TextUtils.isEmpty(GoodsList.get(i).quantity) || "0".equals(GoodsList.get(i).quantity)) {
                    tv_number.setText("");
                } else {
                    tv_number.setText("已砍" + GoodsList.get(i).quantity + "件");
                }
                lin_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The index is fixed rather than taken from i because the listener reads
                        // GoodsList when tapped, not when created. The goodId is passed to
                        // BargainGroupInfoAct in a Bundle under the key "goodsId".
                        bundle.putString("goodsId", GoodsList.get(0).goodId);
                        startActivity(BargainGroupInfoAct.class, bundle);
                    }
                });
            }
            // The second slot repeats the first with the center image and the views suffixed 1,
            // and it is tied to index 1.
            if (i == 1) {
                lin_two.setVisibility(View.VISIBLE);
                Tools.loadImg(mContext, GoodsList.get(i).goodPicture.split(",")[0], three_center_img);
                three_center_txt.setText(GoodsList.get(i).goodName);
                tv_price1.setText(GoodsList.get(i).groupPrice);
                if (TextUtils.isEmpty(GoodsList.get(i).quantity) || "0".equals(GoodsList.get(i).quantity)) {
                    tv_number1.setText("");
                } else {
                    tv_number1.setText("已砍" + GoodsList.get(i).quantity + "件");
                }
                lin_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("goodsId", GoodsList.get(1).goodId);
                        startActivity(BargainGroupInfoAct.class, bundle);
                    }
                });
            }
            // The third slot uses the right image and the views suffixed 2; it is the last
            // position that gets filled.
            if (i == 2) {
                lin_three.setVisibility(View.VISIBLE);
                Tools.loadImg(mContext, GoodsList.get(i).goodPicture.split(",")[0], three_right_img);
                three_right_txt.setText(GoodsList.get(i).goodName);
                tv_price2.setText(GoodsList.get(i).groupPrice);
                if (TextUtils.isEmpty(GoodsList.get(i).quantity) || "0".equals(GoodsList.get(i).quantity)) {
                    tv_number2.setText("");
                } else {
                    tv_number2.setText("已砍" + GoodsList.get(i).quantity + "件");
                }
                lin_three.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("goodsId", GoodsList.get(2).goodId);
                        startActivity(BargainGroupInfoAct.class, bundle);
                    }
                });
            }
        }
        // content_ll is bound by BargainGroupGoodsFragment_ViewBinding when the view is created.
        content_ll.addView(view);
    }
}
