/*
 * Displays a paged list of JifenBean records from the queryIntegralDetail command, filtered by a
 * type picked from a drop-down under the title. Choosing a filter row sets type, resets paging and
 * refetches. SpringView's refresh and load-more callbacks call getJifenList when type is "0" and
 * getJifenTypeList otherwise. Both fetchers post the parsed JifenResultBean to mHandler, which
 * stops the spinner, advances page, and either builds a new adapter or appends to the existing
 * one. The fetchers and the handler share page and jifenListAdapter: a refresh nulls the adapter,
 * so the next non-empty response replaces the rows instead of appending to them.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.norsalia.users.R;
import com.norsalia.users.adapters.JifenListAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.JifenBean;
import com.norsalia.users.beans.JifenResultBean;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.ui.DefineErrorLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class JifenDetailAct extends BaseActivity{
    @BindView(R.id.all_iv)
    ImageView allIv;
    @BindView(R.id.lose_iv)
    ImageView loseIv;
    @BindView(R.id.get_iv)
    ImageView getIv;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.all)
    TextView all;
    @BindView(R.id.get)
    TextView get;
    @BindView(R.id.lose)
    TextView lose;
    @BindView(R.id.choose_ll)
    LinearLayout chooseLl;
    @BindView(R.id.arrow_iv)
    ImageView arrowIv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.spring_view)
    SpringView springView;
    @BindView(R.id.error_layout)
    DefineErrorLayout errorLayout;

    /**
     * Only getJifenTypeList sends this as the type request parameter; while it is "0", fetches go
     * to getJifenList, which sends no type at all.
     */
    private String type="0";//0全部，1获取，2消耗
    /**
     * Tracks whether the choose_ll drop-down is open. Tapping the title flips it, and every filter
     * choice sets it back to false.
     */
    private boolean isShow=false;//是否显示全部，获取，消耗
    /**
     * Overwritten by each response's list rather than accumulated; the adapter holds the rows that
     * are shown.
     */
    private List<JifenBean> jifenBeens=new ArrayList<>();
    /**
     * Next page to request. A refresh resets it to 1, and it rises only after a non-empty page.
     * Example: a refresh sends page 1 and gets rows, so page becomes 2; a load-more sends 2, gets
     * an empty list, and page stays 2.
     */
    private int  page = 1;
    /**
     * Null means the next non-empty response creates a fresh adapter and replaces the visible
     * list.
     */
    private JifenListAdapter jifenListAdapter=null;

    /**
     * Both fetchers report every kind of failure with GET_ALL_LIST_FAIL. The two success codes
     * differ only in which fetcher sent them.
     */
    private static final int GET_ALL_LIST_SUCCESS =0;
    private static final int GET_ALL_LIST_FAIL =1;
    private static final int GET_DETAIL_SUCCESS =2;

    /**
     * Created without an explicit Looper, so it runs on the looper of the thread that builds the
     * activity, and the view updates below run there.
     */
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case GET_ALL_LIST_SUCCESS:
                    hideLoading();
                    // Stops the header or footer animation before any result checks, so it ends on
                    // every path, including the early returns.
                    springView.onFinishFreshAndLoad();
                    JifenResultBean resultBean= (JifenResultBean)msg.obj;
                    // A null bean or any resultcode other than "0" shows the error view and leaves
                    // page unchanged.
                    if(resultBean==null||!"0".equals(resultBean.getResultcode())){
                        errorLayout.showError();
                        return;
                    }
                    if(resultBean.getResult()!=null){
                        jifenBeens=resultBean.getResult().getList();
                        if(jifenBeens!=null&&jifenBeens.size()>0){
                            errorLayout.showSuccess();
                            // The only place page advances in this path, so an empty or failed
                            // response makes the next load-more ask for the same page again.
                            page += 1;
                            // A null adapter means this is the first page after a refresh, so the
                            // new adapter replaces the old rows; otherwise the rows are appended
                            // through loadMore.
                            if (jifenListAdapter == null) {
                                jifenListAdapter = new JifenListAdapter(mContext, jifenBeens);
                                recyclerView.setAdapter(jifenListAdapter);
                            } else {
                                jifenListAdapter.loadMore(jifenBeens);
                            }

                            jifenListAdapter.setShopItemClickListener(new JifenListAdapter.ShopItemClickListener() {
                                @Override
                                public void onClick(JifenBean jifenBean) {

                                }
                            });
                        }else if(jifenListAdapter == null && (jifenBeens == null || jifenBeens.size() == 0)) {
                            // Reached only when no adapter exists, that is on the first page after
                            // a refresh. An empty load-more page falls through and leaves the
                            // existing rows on screen.
                            errorLayout.showEmpty();
                            return;
                        }
                    }else{
                        // A missing result object shows the empty view even when earlier pages are
                        // already displayed.
                        errorLayout.showEmpty();
                    }

                    break;
                case GET_ALL_LIST_FAIL:
                    hideLoading();
                    springView.onFinishFreshAndLoad();
                    errorLayout.showError();
                    break;
                // Handled exactly like GET_ALL_LIST_SUCCESS. Failures of the filtered fetch arrive
                // as GET_ALL_LIST_FAIL instead.
                case GET_DETAIL_SUCCESS:
                    hideLoading();
                    springView.onFinishFreshAndLoad();
                    JifenResultBean detailResultBean= (JifenResultBean)msg.obj;
                    if(detailResultBean==null||!"0".equals(detailResultBean.getResultcode())){
                        errorLayout.showError();
                        return;
                    }
                    if(detailResultBean.getResult()!=null){
                        jifenBeens=detailResultBean.getResult().getList();
                        if(jifenBeens!=null&&jifenBeens.size()>0){
                            errorLayout.showSuccess();
                            page += 1;
                            if (jifenListAdapter == null) {
                                jifenListAdapter = new JifenListAdapter(mContext, jifenBeens);
                                recyclerView.setAdapter(jifenListAdapter);
                            } else {
                                jifenListAdapter.loadMore(jifenBeens);
                            }

                            jifenListAdapter.setShopItemClickListener(new JifenListAdapter.ShopItemClickListener() {
                                @Override
                                public void onClick(JifenBean jifenBean) {

                                }
                            });
                        }else if(jifenListAdapter == null && (jifenBeens == null || jifenBeens.size() == 0)) {
                            errorLayout.showEmpty();
                            return;
                        }
                    }else{
                        errorLayout.showEmpty();
                    }
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayout() {
        return R.layout.act_jifen_detail;
    }

    @Override
    public void initView(View view) {
        // The ids of these views are the cases handled in widgetClick.
        all.setOnClickListener(this);
        lose.setOnClickListener(this);
        get.setOnClickListener(this);
        backIv.setOnClickListener(this);
        titleTv.setOnClickListener(this);

        errorLayout.bindView(springView);
        errorLayout.setEmptyTextView("暂无积分记录");
        springView.setType(SpringView.Type.FOLLOW);
        // Refresh resets page and the adapter, while load-more keeps them. Neither shows the
        // loading dialog, because the SpringView animation already shows progress.
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                if(type.equals("0")){
                    getJifenList(true,false);
                }else{
                    getJifenTypeList(true,false);
                }

            }

            @Override
            public void onLoadmore() {
                if(type.equals("0")){
                    getJifenList(false,false);
                }else{
                    getJifenTypeList(false,false);
                }
            }
        });
        springView.setHeader(new DefaultHeader(mContext));
        springView.setFooter(new DefaultFooter(mContext));

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void doBusiness(Context mContext) {
        // The first load matches the initial type "0": it fetches all records with the loading
        // dialog shown.
        getJifenList(true,true);
    }

    //获取全部积分变化记录
    private void getJifenList(final boolean isFresh,boolean showLoading){
        // The reset happens before the request, so page 1 is sent and the handler builds a new
        // adapter. The old adapter stays attached to the RecyclerView until that response arrives.
        if (isFresh) {
            page = 1;
            jifenListAdapter = null;
        }

        Map<String, String> params = new HashMap<>();
        // Sends only the page number; getJifenTypeList also adds type.
        params.put("page",String.valueOf(page));
        if(showLoading){
            showLoading();
        }
        // The OkHttp Callback runs off the main thread, so results are passed to mHandler instead
        // of touching views here.
        OkHttpUtils.getInstance().doPost("https://read.shop.example/xtwl_read_interface/cmd/", "rIntegral", "queryIntegralDetail",
                params, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        mHandler.sendEmptyMessage(GET_ALL_LIST_FAIL);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (response.isSuccessful()) {
                            // The response body can be consumed only once, so it is read into a
                            // String a single time.
                            String json = response.body().string();
                            if (!TextUtils.isEmpty(json)) {
                                JifenResultBean resultBean = JSON.parseObject(json, JifenResultBean.class);
                                Message msg = mHandler.obtainMessage();
                                msg.what = GET_ALL_LIST_SUCCESS;
                                msg.obj = resultBean;
                                msg.sendToTarget();
                            } else {
                                // An empty body counts as a failure, just like a non-2xx status.
                                mHandler.sendEmptyMessage(GET_ALL_LIST_FAIL);
                            }
                        } else {
                            mHandler.sendEmptyMessage(GET_ALL_LIST_FAIL);
                        }
                    }
                });
    }

    //获取积分变化记录（获取、消耗）
    private void getJifenTypeList(final boolean isFresh,boolean showLoading){
        // Same reset as getJifenList: page 1 is requested and the adapter is rebuilt on success.
        if (isFresh) {
            page = 1;
            jifenListAdapter = null;
        }

        Map<String, String> params = new HashMap<>();
        params.put("page",String.valueOf(page));
        // In practice this is "1" or "2", because widgetClick calls this method only for those
        // types and the refresh listeners send "0" to getJifenList.
        params.put("type",type);
        if(showLoading){
            showLoading();
        }
        OkHttpUtils.getInstance().doPost("https://read.shop.example/xtwl_read_interface/cmd/", "rIntegral", "queryIntegralDetail",
                params, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        mHandler.sendEmptyMessage(GET_ALL_LIST_FAIL);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (response.isSuccessful()) {
                            String json = response.body().string();
                            if (!TextUtils.isEmpty(json)) {
                                JifenResultBean resultBean = JSON.parseObject(json, JifenResultBean.class);
                                Message msg = mHandler.obtainMessage();
                                // Tagged GET_DETAIL_SUCCESS. The handler treats it the same as
                                // GET_ALL_LIST_SUCCESS.
                                msg.what = GET_DETAIL_SUCCESS;
                                msg.obj = resultBean;
                                msg.sendToTarget();
                            } else {
                                mHandler.sendEmptyMessage(GET_ALL_LIST_FAIL);
                            }
                        } else {
                            mHandler.sendEmptyMessage(GET_ALL_LIST_FAIL);
                        }
                    }
                });
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.back_iv:
                finish();
                break;
            // Each filter case ticks its own row, hides the other ticks, closes the drop-down,
            // sets type and the title, points the arrow down, and reloads from page 1 with the
            // loading dialog.
            case R.id.get:
                getIv.setImageResource(R.drawable.gx);
                getIv.setVisibility(View.VISIBLE);
                loseIv.setVisibility(View.GONE);
                allIv.setVisibility(View.GONE);
                chooseLl.setVisibility(View.GONE);
                isShow=false;
                type="1";
                titleTv.setText("获取");

                Drawable drawableRight = ContextCompat.getDrawable(mContext, R.drawable.down_arrow);
                // setCompoundDrawables draws a drawable only if its bounds are set, so the bounds
                // are taken from its minimum size first.
                drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
                titleTv.setCompoundDrawables(null, null, drawableRight, null);

                getJifenTypeList(true,true);
                break;
            case R.id.lose:
                loseIv.setImageResource(R.drawable.gx);
                loseIv.setVisibility(View.VISIBLE);
                allIv.setVisibility(View.GONE);
                getIv.setVisibility(View.GONE);
                chooseLl.setVisibility(View.GONE);
                isShow=false;
                type="2";
                titleTv.setText("消耗");

                Drawable drawableRight1 = ContextCompat.getDrawable(mContext, R.drawable.down_arrow);
                drawableRight1.setBounds(0, 0, drawableRight1.getMinimumWidth(), drawableRight1.getMinimumHeight());
                titleTv.setCompoundDrawables(null, null, drawableRight1, null);

                getJifenTypeList(true,true);
                break;
            // Returning to "all" sets type "0", so this refetch and all later refresh and
            // load-more calls go through getJifenList.
            case R.id.all:
                allIv.setImageResource(R.drawable.gx);
                allIv.setVisibility(View.VISIBLE);
                loseIv.setVisibility(View.GONE);
                getIv.setVisibility(View.GONE);
                chooseLl.setVisibility(View.GONE);
                isShow=false;
                type="0";
                titleTv.setText(R.string.jifen_detail);

                Drawable drawableRight2 = ContextCompat.getDrawable(mContext, R.drawable.down_arrow);
                drawableRight2.setBounds(0, 0, drawableRight2.getMinimumWidth(), drawableRight2.getMinimumHeight());
                titleTv.setCompoundDrawables(null, null, drawableRight2, null);

                getJifenList(true,true);
                break;
            // Tapping the title toggles the drop-down by isShow: closing points the arrow down,
            // and opening points it up and re-ticks the row for the current type.
            case R.id.title_tv:
                if(isShow){
                    isShow=false;
                    chooseLl.setVisibility(View.GONE);

                    Drawable drawableRight3 = ContextCompat.getDrawable(mContext, R.drawable.down_arrow);
                    drawableRight3.setBounds(0, 0, drawableRight3.getMinimumWidth(), drawableRight3.getMinimumHeight());
                    titleTv.setCompoundDrawables(null, null, drawableRight3, null);
                }else{
                    isShow=true;
                    chooseLl.setVisibility(View.VISIBLE);

                    Drawable drawableRight4 = ContextCompat.getDrawable(mContext, R.drawable.up_arrow);
                    drawableRight4.setBounds(0, 0, drawableRight4.getMinimumWidth(), drawableRight4.getMinimumHeight());
                    titleTv.setCompoundDrawables(null, null, drawableRight4, null);

                    // "0" ticks the all row and "2" the lose row; any other value, including "1",
                    // falls to the get row.
                    if(type.equals("0")){
                        allIv.setImageResource(R.drawable.gx);
                    }else if(type.equals("2")){
                        loseIv.setImageResource(R.drawable.gx);
                    }else{
                        getIv.setImageResource(R.drawable.gx);
                    }
                }
                break;
        }
    }
}
