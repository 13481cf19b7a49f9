/*
 * Shows the user's collected circle posts as a paged list in a SpringView, with an empty or
 * content state driven by a DefineErrorLayout. Every onResume reloads page 1, and pulling up loads
 * the next page. Both paths go through getCollectList, which posts the page number and appends the
 * parsed list to sxDatas. It then calls initAdapter to build or refresh the adapter. A tap on an
 * item opens a detail screen chosen by the item's flag. A long press asks for confirmation, sends
 * a delete request and reloads page 1 when that request succeeds.
 */
package com.norsalia.users.fragments;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;
import com.norsalia.users.R;
import com.norsalia.users.activitys.ApplyJobDetailAct;
import com.norsalia.users.activitys.BmhyDetailAct;
import com.norsalia.users.activitys.ErShouGoodsDetailAct;
import com.norsalia.users.activitys.GiveJobDetailAct;
import com.norsalia.users.activitys.HouseDetailAct;
import com.norsalia.users.activitys.ShunFengCheDetailAct;
import com.norsalia.users.adapters.CollectListAdapter;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.beans.CircleCollectBean;
import com.norsalia.users.beans.MyCollectBean;
import com.norsalia.users.beans.ResultBean;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.ItemDecoration;
import com.norsalia.users.ui.NoticeDialog;
import com.norsalia.users.ui.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CircleCollectListFragment extends BaseFragment {

    /**
     * These four view fields are not private because CircleCollectListFragment_ViewBinding assigns
     * them directly; they are null until binding has run.
     */
    RecyclerView appriseRv;
    SpringView refreshSv;
    DefineErrorLayout errorLayoutAll;
    LinearLayout contentAll;

    /**
     * The next page to request; it is reset to 1 by a refresh and advanced after each response
     * that parses.
     */
    private int page = 1;
    /**
     * Created lazily by initAdapter; a refresh sets it to null so the next successful load builds
     * a fresh adapter.
     */
    private CollectListAdapter mAdapter;
    /**
     * All pages loaded since the last refresh, in arrival order.
     */
    private List<CircleCollectBean.ResultBean.CircleBean> sxDatas = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collectlist;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

        // Connects the error layout to the content container, so showEmpty and showSuccess in
        // initAdapter switch between the two.
        errorLayoutAll.bindView(contentAll);

        refreshSv.setType(SpringView.Type.FOLLOW);
        refreshSv.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadmore() {
                // Load-more keeps page and sxDatas as they are and shows no loading dialog, so the
                // next page is appended below the current items.
                getCollectList(false,false);

            }
        });
        refreshSv.setFooter(new DefaultFooter(mContext));
        appriseRv.setLayoutManager(new LinearLayoutManager(mActivity));
        appriseRv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext,R.color.color_f2f2f2),1));
        appriseRv.setNestedScrollingEnabled(false);

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume, including a return from a detail screen, discards the loaded pages and
        // fetches page 1 with the loading dialog.
        getCollectList(true,true);
    }

    //用户收藏列表
    private void getCollectList(boolean isRefresh,boolean isShow) {
        if(isRefresh){
            page = 1;
            mAdapter = null;
            sxDatas.clear();
        }
        Map<String, Object> params = new HashMap<>();
        if(isShow){
            showLoading();
        }
        params.put("page", page);
        OkHttpUtils.getInstance().doPostWithObject("https://api.example/read_interface/cmd/","readSquareSay", "queryMySquareCollectList", params, new OkHttpListener() {
            @Override
            public void start() {
            }

            @Override
            public void end() {
            }

            @Override
            public void success(String result) {
                Log.e("rv",result);
                hideLoading();
                // Ends both the pull and load-more animations, whichever of the two started this
                // request.
                refreshSv.onFinishFreshAndLoad();
                final CircleCollectBean bean = JSON.parseObject(result, CircleCollectBean.class);
                // page advances whenever the body parses to a bean, even when the bean has no
                // list, so an empty page still moves the counter on.
                if (bean != null) {
                    page ++;
                    if (bean.getResult() != null && bean.getResult().getList() != null) {
                        sxDatas.addAll(bean.getResult().getList());
                    }
                    // Runs after every successful parse, so a first page with no items switches
                    // the screen to the empty state.
                    initAdapter();
                }
            }

            @Override
            public void fail(String errorType, String errorMessage) {
                hideLoading();
                refreshSv.onFinishFreshAndLoad();
                toast(errorMessage);
            }

            @Override
            public void connectFail(String message) {
                hideLoading();
                refreshSv.onFinishFreshAndLoad();
                toast(R.string.bad_network);
            }

            @Override
            public void logout() {
            }
        });
    }

    /**
     * With no data it shows the empty view and stops. Otherwise it shows the content and creates
     * the adapter on first use, or passes the grown list to the existing adapter.
     */
    private void initAdapter() {
        if(sxDatas == null || sxDatas.size()<=0){
            errorLayoutAll.showEmpty();
            return;
        }
        errorLayoutAll.showSuccess();
        if(mAdapter == null){
            mAdapter = new CollectListAdapter(mContext,null,sxDatas,3);
            appriseRv.setAdapter(mAdapter);
            // Only onClickCircle does anything here; it opens the detail screen for the tapped
            // circle item.
            mAdapter.setShopItemClickListener(new CollectListAdapter.ShopItemClickListener() {
                @Override
                public void onClick(MyCollectBean.ResultBean.ListBean shopsBean) {
                }

                @Override
                public void onClickCircle(CircleCollectBean.ResultBean.CircleBean circleBean) {
                    getCircleDetail(circleBean);
                }
            });
        }else{
            mAdapter.refreshCircle(sxDatas);
        }

        // The item listener is set again on every call, whether or not the adapter was just
        // created.
        mAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, final Object obj, int position) {
                showNoticeDialog("\u4f1a\u5458\u5230\u671f\u63d0\u9192", "\u5220\u9664\u540e\u4fe1\u606f\u5c06\u4e0d\u518d\u5c55\u793a\n\u662f\u5426\u786e\u8ba4\u5220\u9664",
                        R.string.see_str1, R.color.color_34aeff, R.string.cancel_str, R.color.color_666666, new NoticeDialog.DialogBtnClickListener() {
                            @Override
                            public void sureBtn() {
                                // The item the user long-pressed is handed on as a plain Object,
                                // and deleteCollect checks its type.
                                deleteCollect(obj);
                            }

                            @Override
                            public void cancelBtn() {

                            }
                        });
                return false;
            }

            @Override
            public void onItemClick(ViewGroup parent, View view, Object obj, int position) {

            }
        });


    }

    private void deleteCollect(Object obj){
        // Objects that are not circle beans are ignored, so no request is sent for them.
        if(obj instanceof CircleCollectBean.ResultBean.CircleBean) {
            final CircleCollectBean.ResultBean.CircleBean circleBean = (CircleCollectBean.ResultBean.CircleBean) obj;

            String shopType = "";
            String flag = circleBean.getFlag();
            // A flag from "2" to "9" maps to a shopType four higher, so flag "5" gives shopType
            // "9". Any other flag keeps the initial value.
            switch (flag) {
                case "2":
                    shopType = "6";
                    break;
                case "3":
                    shopType = "7";
                    break;
                case "4":
                    shopType = "8";
                    break;
                case "5":
                    shopType = "9";
                    break;
                case "6":
                    shopType = "10";
                    break;
                case "7":
                    shopType = "11";
                    break;
                case "8":
                    shopType = "12";
                    break;
                case "9":
                    shopType = "13";
                    break;
            }


            // Here the loading dialog is hidden in end() instead of in each outcome callback as
            // getCollectList does.
            showLoading();
            HashMap<String, String> params = new HashMap<>();
            params.put("shopType", shopType);
            params.put("type", "1");
            // shopId comes from getsId, the same id that getCircleDetail passes to the detail
            // screens.
            params.put("shopId", circleBean.getsId());
            OkHttpUtils.getInstance().doPost("https://api.example/write_interface/cmd/","collect", "delShopCollect", params, new OkHttpListener() {
                @Override
                public void start() {
                }

                @Override
                public void end() {
                    hideLoading();
                }

                @Override
                public void success(String result) {
                    ResultBean bean = JSON.parseObject(result, ResultBean.class);
                    // A successful delete reloads from page 1 with the loading dialog, which
                    // rebuilds the adapter without the removed item.
                    getCollectList(true,true);
                }

                @Override
                public void fail(String errorType, String errorMessage) {
                    toast(errorMessage);
                }

                @Override
                public void connectFail(String message) {
                    toast(R.string.bad_network);

                }

                @Override
                public void logout() {
                }
            });
        }
    }

    /**
     * 圈子详情
     * @param circleBean  圈子bean 实体类
     */
    private void getCircleDetail(CircleCollectBean.ResultBean.CircleBean circleBean){
        String flag = circleBean.getFlag();
        Bundle bundle = new Bundle();
        switch (flag){
            case  "1":


                break;
            case  "2": //二手

                bundle.putString("id",circleBean.getsId());
                startActivity(ErShouGoodsDetailAct.class, bundle);
                break;
            case  "3": //招聘

                bundle.putString("id",circleBean.getsId());
                startActivity(GiveJobDetailAct.class, bundle);
                break;
            case  "4": //求职
                bundle.putString("id",circleBean.getsId());
                startActivity(ApplyJobDetailAct.class, bundle);
                break;
            // Both flags open HouseDetailAct, which receives the flag to tell the two kinds apart.
            case  "5":
            case  "6":
                bundle.putString("id",circleBean.getsId());
                bundle.putString("flag",flag);
                startActivity(HouseDetailAct.class, bundle);
                break;
            case  "7": //顺风车
            case  "8": //顺风车
                bundle.putString("type",flag);
                bundle.putString("id",circleBean.getsId());
                startActivity(ShunFengCheDetailAct.class, bundle);
                break;
            // This screen reads the item id under the key "entId" instead of "id".
            case  "9":
                bundle.putString("entId",circleBean.getsId());
                startActivity(BmhyDetailAct.class, bundle);
                break;
        }

    }
}
