/*
 * Lets the user search pickup points by name and pick one. The search button and the keyboard's
 * search key both call search(), which posts the keyword, page 1 and, when a location is known,
 * its coordinates. The reply replaces the rows the adapter shows and switches the empty message on
 * or off. Tapping a row or its choose button stores that point in the static
 * choosePointAddressBean and closes the screen, so the caller reads the pick from that field
 * rather than from a result.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.RecommentPointResultBean;
import com.norsalia.users.interfaces.LoadingListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.ItemDecoration;
import com.norsalia.users.ui.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 社区优选搜索自提点：按名称搜附近的自提点，选中的自提点记在 choosePointAddressBean，下单页回来时读取。
 */
public class SearchShopAct extends BaseActivity {

    /**
     * The pickup point chosen here; the order screen reads it in onResume.
     */
    public static RecommentPointResultBean.ResultBean.ListBean choosePointAddressBean;

    /**
     * Bound in initView; these are null before it runs.
     */
    ImageView backIv;
    EditText searchEt;
    TextView searchTv;
    RecyclerView pointRv;
    TextView emptyTv;

    /**
     * The adapter holds this same list, so search() changes its contents in place instead of
     * assigning a new list.
     */
    private final List<RecommentPointResultBean.ResultBean.ListBean> points = new ArrayList<>();
    private CommonAdapter<RecommentPointResultBean.ResultBean.ListBean> adapter;

    @Override
    public int getLayout() {
        return R.layout.act_search_shop;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView(View view) {
        setSheetStatusBar();
        backIv = (ImageView) findViewById(R.id.back_iv);
        searchEt = (EditText) findViewById(R.id.search_et);
        searchTv = (TextView) findViewById(R.id.search_tv);
        pointRv = (RecyclerView) findViewById(R.id.point_rv);
        emptyTv = (TextView) findViewById(R.id.empty_tv);
        searchEt.setHint("搜索自提点");
        backIv.setOnClickListener(this);
        searchTv.setOnClickListener(this);
        // Shows a search key on the keyboard; the listener returns true only for that action, so
        // other editor actions keep their default handling.
        searchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        pointRv.setLayoutManager(new LinearLayoutManager(this));
        pointRv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(this, R.color.color_ededed), 1));
        // Each row shows the name, the address, the formatted distance and the logo of one point.
        adapter = new CommonAdapter<RecommentPointResultBean.ResultBean.ListBean>(this, R.layout.item_near_shop, points) {
            @Override
            public void convert(ViewHolder holder, final RecommentPointResultBean.ResultBean.ListBean point) {
                holder.setText(R.id.shop_name_tv, point.getName());
                holder.setText(R.id.address_detail_tv, point.getAddress());
                TextView distanceTv = holder.getView(R.id.distance_tv);
                distanceTv.setText(formatDistance(point.getDistance()));
                RoundedImageView shopIv = holder.getView(R.id.shop_iv);
                Tools.loadRoundImg(SearchShopAct.this, point.getLogo(), shopIv);
                // Captures the final point bound to this row, so a tap selects exactly that bean;
                // the choose button and the whole row share the listener.
                View.OnClickListener choose = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Set before finish() so the value is already in place when the previous
                        // screen resumes and reads it.
                        choosePointAddressBean = point;
                        finish();
                    }
                };
                holder.getView(R.id.choose_this_tv).setOnClickListener(choose);
                holder.itemView.setOnClickListener(choose);
            }
        };
        pointRv.setAdapter(adapter);
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.back_iv) {
            finish();
        } else if (v.getId() == R.id.search_tv) {
            search();
        }
    }

    /**
     * Metres up to 1000 show whole, above as km with one decimal: "距您：350m", "距您：2.3km".
     */
    private String formatDistance(String distance) {
        // A null or empty distance shows no text at all rather than a bare "距您：" prefix.
        if (TextUtils.isEmpty(distance)) {
            return "";
        }
        try {
            double metres = Double.parseDouble(distance);
            // "350" gives 350.0, not above 1000, so "距您：350m"; "2345" gives 2.345 km and "%.1f"
            // makes "距您：2.3km"; exactly "1000" stays "距您：1000m"; the int cast truncates, so
            // "350.9" shows 350m.
            return metres > 1000 ? String.format("距您：%.1fkm", metres / 1000) : "距您：" + (int) metres + "m";
        } catch (NumberFormatException e) {
            // A non-numeric distance leaves the field blank instead of failing the row bind.
            return "";
        }
    }

    private void search() {
        // Trimmed first, so input that is only spaces counts as empty and sends no request.
        String keyword = searchEt.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            toast("请输入自提点名称");
            return;
        }
        // Hides the keyboard before the request so the results are not covered.
        Tools.hideInput(searchEt);
        HashMap<String, String> map = new HashMap<>();
        map.put("keyword", keyword);
        // Only the first page is ever requested; there is no paging here.
        map.put("page", "1");
        // Without a known location the request carries only the keyword and page.
        if (ContactUtils.baseLocation != null) {
            map.put("longitude", String.valueOf(ContactUtils.baseLocation.getLongitude()));
            map.put("latitude", String.valueOf(ContactUtils.baseLocation.getLatitude()));
        }
        OkHttpUtils.getInstance().doPost("https://read.example/read_interface/cmd/", "address", "queryRecommPoint", map, new LoadingListener(SearchShopAct.this) {
            @Override
            public void success(String result) {
                RecommentPointResultBean bean = JSON.parseObject(result, RecommentPointResultBean.class);
                // Cleared before adding, so each search replaces the earlier results; a reply with
                // no result or no list leaves the list empty and shows the empty message.
                points.clear();
                if (bean != null && bean.getResult() != null && bean.getResult().getList() != null) {
                    points.addAll(bean.getResult().getList());
                }
                adapter.notifyDataSetChanged();
                emptyTv.setVisibility(points.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }
}
