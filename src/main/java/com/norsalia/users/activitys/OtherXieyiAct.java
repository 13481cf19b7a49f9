/*
 * Lists the platform's agreements and opens a chosen one in WebViewAct. doBusiness fills
 * agreements with title and address pairs taken from a string resource, fixed titles and
 * ContactUtils. It then sets up the list with a divider and a CommonAdapter that binds each pair
 * to a row. A row click sends the pair's title and address to the web screen with sharing turned
 * off.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.ui.ItemDecoration;
import com.norsalia.users.ui.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 其他协议：列出平台的各项协议与规则，点一项在网页里打开。
 */
public class OtherXieyiAct extends BaseActivity {

    ImageView backIv;
    TextView backTv;
    TextView titleTv;
    ImageView rightIv;
    TextView rightTv;
    View titleFg;
    LinearLayout linTitle;
    RecyclerView rv;

    /**
     * Title and address of each agreement, in display order.
     */
    private final List<String[]> agreements = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.act_other_xieyi;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        setTransBar(true);
        titleTv.setText("其他协议");
        backTv.setVisibility(View.GONE);
        // INVISIBLE hides the icon but keeps its space in the title bar, unlike GONE used for the
        // text.
        rightIv.setVisibility(View.INVISIBLE);
        rightTv.setVisibility(View.GONE);
        backIv.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        // Each entry is {title, address}; the order added is the order shown, and convert reads
        // index 0 for the label and index 1 for the link.
        agreements.add(new String[]{getString(R.string.user_xieyi), ContactUtils.getProtocolWapUrl()});
        agreements.add(new String[]{"隐私政策", ContactUtils.getYszcUrl()});
        agreements.add(new String[]{"结算规则", ContactUtils.getJsgzUrl()});
        agreements.add(new String[]{"注销账户重要提醒", ContactUtils.getProtocolContentWapUrl()});

        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.color_ededed), 1));
        rv.setAdapter(new CommonAdapter<String[]>(mContext, R.layout.item_other_xieyi, agreements) {
            @Override
            public void convert(ViewHolder holder, final String[] agreement) {
                holder.setText(R.id.xieyi_name_tv, agreement[0]);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The web screen gets an empty share picture and isShowShare false, so
                        // agreements open without sharing.
                        bundle.putString("title", agreement[0]);
                        bundle.putString("sharePic", "");
                        bundle.putString("url", agreement[1]);
                        bundle.putBoolean("isShowShare", false);
                        startActivity(WebViewAct.class, bundle);
                    }
                });
            }
        });
    }

    @Override
    public void widgetClick(View v) {
        // Back is the only click handled, and it closes the screen.
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
        }
    }
}
