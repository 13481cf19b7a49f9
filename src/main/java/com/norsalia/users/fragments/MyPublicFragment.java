/*
 * Lists the posts published by the user whose id is in MyPublicAct.userId, fetching them with a
 * readSquareSay/queryMySquareVertList POST on every resume and whenever the error layout's button
 * is pressed. The parsed list feeds a MyPublicAdapter whose row callbacks lead to getSquareDetail,
 * editSquare, refreshSquare, or a confirmation dialog followed by deleteSquare. A successful
 * delete or refresh calls getSayList again, so the list is reloaded from the server after each
 * change. The view fields are filled by ButterKnife in onCreateView and nulled in onDestroyView,
 * which is why the load callback checks them for null before touching the UI.
 */
package com.norsalia.users.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.norsalia.users.R;
import com.norsalia.users.activitys.ApplyJobDetailAct;
import com.norsalia.users.activitys.BmhyDetailAct;
import com.norsalia.users.activitys.EditApplyJobAct;
import com.norsalia.users.activitys.EditJobOfferAct;
import com.norsalia.users.activitys.ErShouGoodsDetailAct;
import com.norsalia.users.activitys.ErShouSendAct;
import com.norsalia.users.activitys.GiveJobDetailAct;
import com.norsalia.users.activitys.HouseDetailAct;
import com.norsalia.users.activitys.IssueHouseRentAct;
import com.norsalia.users.activitys.IssueHouseSellAct;
import com.norsalia.users.activitys.MyPublicAct;
import com.norsalia.users.activitys.ShunFengCheDetailAct;
import com.norsalia.users.activitys.ShunFengCheSendAct;
import com.norsalia.users.adapters.MyPublicAdapter;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.beans.MyPublicResultBean;
import com.norsalia.users.beans.PublicBean;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.ItemDecoration;
import com.norsalia.users.ui.NoticeDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyPublicFragment extends BaseFragment {
    /**
     * Assigned by MyPublicFragment_ViewBinding from R.id.say_list in onCreateView and set back to
     * null when the view is destroyed.
     */
    @BindView(R.id.say_list)
    RecyclerView sayList;
    @BindView(R.id.error_layout)
    DefineErrorLayout errorLayout;

    /**
     * Holds the binding created in onCreateView; unbinding it a second time throws
     * IllegalStateException, so onDestroyView is its single unbind call.
     */
    Unbinder unbinder;

    /**
     * Built fresh on each loading fetch: getSayList nulls it before the request, so the success
     * branch creates a new adapter around the new list and registers all four row listeners again.
     */
    private MyPublicAdapter publicListAdapter;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_public;
    }

    @Override
    protected void initData() {
    }

    /**
     * Sets up the list once per view: errorLayout gets the empty-state image and message, rows are
     * stacked vertically with a divider, and the error layout's button reloads with the loading
     * indicator.
     */
    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        errorLayout.bindView(sayList);
        errorLayout.setEmptyImage(R.drawable.empty);
        errorLayout.setEmptyTextView("你还没有发布过内容呢");
        sayList.setLayoutManager(new LinearLayoutManager(mContext));
        sayList.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.color_f2f2f2), 25));
        errorLayout.setOnButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSayList(true);
            }
        });
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void widgetClick(View v) {

    }

    /**
     * Reloads on every resume, so edits made in the detail or edit screens opened from this list
     * appear on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        getSayList(true);
    }

    /**
     * isShowLoading decides both whether the adapter is discarded and whether start/end show and
     * hide the loader; every call in this class passes true.
     */
    public void getSayList(final boolean isShowLoading){
        Map<String,String> param=new HashMap<>();
        if (isShowLoading) {
            // Clearing the adapter here makes the success branch construct a new one; with false
            // the existing adapter is kept and only notified.
            publicListAdapter=null;
            showLoading();
        }
        // userId is read from a static field of MyPublicAct when the request is built, so it has
        // to be set before this fragment resumes.
        param.put("userId", MyPublicAct.userId);

        OkHttpUtils.getInstance().doPost("https://read.api.example/read_interface/cmd/", "readSquareSay", "queryMySquareVertList", param, new OkHttpListener() {
            @Override
            public void success(String result) {
                //发布瞬间 0，问答交流 1，二手物品 2，招聘/送工作 3，求推荐/找工作 4，房屋出售 5，房屋出租 6，顺风车 7，便民信息
                if (sayList == null || errorLayout == null) {
                    // The response can arrive after onDestroyView has nulled the bound views;
                    // returning here keeps the callback off a released layout.
                    return;
                }
                // fastjson maps the whole body onto MyPublicResultBean; the posts are at
                // result.list.
                MyPublicResultBean resultBean= com.alibaba.fastjson.JSON.parseObject(result,MyPublicResultBean.class);
                // If result or its list is missing, the UI is left as it was apart from end()
                // hiding the loader.
                if (resultBean.getResult()!=null&&resultBean.getResult().getList()!=null){
                    final List<PublicBean> listBeans=resultBean.getResult().getList();
                    if (publicListAdapter==null){
                        publicListAdapter=new MyPublicAdapter(mContext,listBeans);
                        publicListAdapter.setRefreshListener(new MyPublicAdapter.RefreshListener() {
                            @Override
                            public void refresh(PublicBean bean, TextView view) {
                                refreshSquare(bean,view);

                            }
                        });
                        publicListAdapter.setEditListener(new MyPublicAdapter.EditListener() {
                            @Override
                            public void edit(PublicBean bean) {
                                editSquare(bean);
                            }
                        });
                        publicListAdapter.setDeleteListener(new MyPublicAdapter.DeleteListener() {
                            @Override
                            public void delete(final PublicBean bean) {
                                // Only the confirm button leads to deleteSquare; cancel closes the
                                // dialog without a request.
                                showNoticeDialog(R.string.cancel_str, 0, R.string.sure_str, 0, "", 0, "删除后信息将不再展示\n是否确认删除", 0, new NoticeDialog.DialogBtnClickListener() {
                                    @Override
                                    public void sureBtn() {
                                        deleteSquare(bean);
                                    }

                                    @Override
                                    public void cancelBtn() {

                                    }
                                });

                            }
                        });

                        publicListAdapter.setItemListener(new MyPublicAdapter.ItemListener() {
                            @Override
                            public void itemClick(PublicBean bean) {
                                getSquareDetail(bean);
                            }
                        });


                    }else {
                        publicListAdapter.notifyDataSetChanged();
                    }

                    // Set on every successful load, so the newly built adapter replaces whatever
                    // the list showed before.
                    sayList.setAdapter(publicListAdapter);
                    // For example, a response with 0 posts calls showEmpty, while one with 3 posts
                    // calls showSuccess and shows three rows.
                    if (resultBean.getResult().getList().size()==0){
                        errorLayout.showEmpty();
                    }else {
                        errorLayout.showSuccess();
                    }
                }
            }

            @Override
            public void fail(String code, String message) {
                // Server-side failures show the server's message, while connection failures use
                // the bad_network string.
                toast(message);
            }

            @Override
            public void connectFail(String strMsg) {
                toast(R.string.bad_network);
            }

            @Override
            public void start() {
                // start and end are paired, so the loader is shown and hidden only for loading
                // fetches, in addition to the showLoading call made before the request.
                if (isShowLoading){
                    showLoading();
                }
            }

            @Override
            public void logout() {

            }

            @Override
            public void end() {
                if (isShowLoading){
                    hideLoading();
                }
            }
        });
    }
    /**
     * Opens the detail screen matching the post's flag string; a flag that matches no case, such
     * as "0" or "1", opens nothing.
     */
    private void getSquareDetail(PublicBean listBean){
        //发布瞬间 0，问答交流 1，二手物品 2，招聘/送工作 3，求推荐/找工作 4，房屋出售 5，房屋出租 6，顺风车 7，便民信息
        String type=listBean.getFlag();
        Bundle bundle=new Bundle();
        switch (type){
            case "2":
                bundle.putString("id",listBean.getsId());
                startActivity(ErShouGoodsDetailAct.class,bundle);
                break;
            case "3":
                bundle.putString("id",listBean.getsId());
                startActivity(GiveJobDetailAct.class,bundle);
                break;
            case "4":
                bundle.putString("id",listBean.getsId());
                startActivity(ApplyJobDetailAct.class,bundle);
                break;
            // Flag "9" passes the id under the key "entId" instead of "id".
            case "9":
                bundle.putString("entId", listBean.getsId());
                startActivity(BmhyDetailAct.class, bundle);
                break;
            // Flags "5" and "6" share HouseDetailAct, which also receives the flag value under
            // "flag".
            case "5":
            case "6":
                bundle.putString("id",listBean.getsId());
                bundle.putString("flag",type);
                startActivity(HouseDetailAct.class,bundle);

                break;
            // Flags "7" and "8" share ShunFengCheDetailAct and pass the flag under "type".
            case "7":
            case "8":
                bundle.putString("type",type);
                bundle.putString("id",listBean.getsId());
                startActivity(ShunFengCheDetailAct.class,bundle);
                break;
        }
    }

    /**
     * Reached only from the dialog's confirm button; sends the post's sId as "id" and its flag as
     * "type" to writeSquareSay/delSquare.
     */
    private void deleteSquare(final PublicBean listBean) {

        Map<String,String> param=new HashMap<>();
        param.put("id",listBean.getsId());
        param.put("type",listBean.getFlag());
        //发布瞬间 0，问答交流 1，二手物品 2，招聘/送工作 3，求推荐/找工作 4，房屋出售 5，房屋出租 6，顺风车 7，便民信息
        OkHttpUtils.getInstance().doPost("https://write.api.example/write_interface/cmd/", "writeSquareSay", "delSquare", param, new OkHttpListener() {
            @Override
            public void success(String result) {
                toast("已删除");
                // Reloading with true rebuilds the adapter, so the deleted row disappears without
                // the local list being edited.
                getSayList(true);
            }
            @Override
            public void fail(String code, String message) {
                toast(message);
            }

            @Override
            public void connectFail(String strMsg) {
                // Here a connection failure shows the listener's own message rather than the
                // bad_network string used by the other requests.
                toast(strMsg);
            }

            // The loader is shown for every delete request and hidden again in end().
            @Override
            public void start() {
                showLoading();

            }

            @Override
            public void logout() {

            }

            @Override
            public void end() {
                hideLoading();
            }
        });

    }
    /**
     * Opens the edit screen matching the post's flag; there is no case for "9", "0" or "1", so
     * such posts can be opened for detail but not edited from here.
     */
    private void editSquare(PublicBean listBean){
        //发布瞬间 0，问答交流 1，二手物品 2，招聘/送工作 3，求推荐/找工作 4，房屋出售 5，房屋出租 6，顺风车 7，便民信息
        Bundle bundle=new Bundle();
        switch (listBean.getFlag()){
            case "2":
                bundle.putString("id",listBean.getsId());
                startActivity(ErShouSendAct.class,bundle);
                break;
            case "3":
                bundle.putString("id",listBean.getsId());
                startActivity(EditJobOfferAct.class,bundle);
                break;
            case "4":
                bundle.putString("id",listBean.getsId());
                startActivity(EditApplyJobAct.class,bundle);
                break;
            case "7":
            case "8":
                bundle.putString("id",listBean.getsId());
                startActivity(ShunFengCheSendAct.class,bundle);
                break;
            // House flags pass the id and a fixed type value "2" through putSerializable, unlike
            // the putString calls in the other cases.
            case "5":
                bundle.putSerializable("id",listBean.getsId());
                bundle.putSerializable("type", "2");
                startActivity(IssueHouseSellAct.class, bundle);
                break;
            case "6":
                bundle.putSerializable("id",listBean.getsId());
                bundle.putSerializable("type","2");
                startActivity(IssueHouseRentAct.class,bundle);
                break;
        }
    }
    /**
     * Asks writeSquareSay/refreshSquare to refresh a post, sending its flag and sId under the keys
     * "flag" and "sId", unlike deleteSquare's "type" and "id".
     */
    private void refreshSquare(final PublicBean listBean, final TextView quaryTv) {
        Map<String,String> param=new HashMap<>();
        //发布瞬间 0，问答交流 1，二手物品 2，招聘/送工作 3，求推荐/找工作 4，房屋出售 5，房屋出租 6，顺风车 7，便民信息
        param.put("flag",listBean.getFlag());//类型
        param.put("sId",listBean.getsId());//主键ID

        OkHttpUtils.getInstance().doPost("https://write.api.example/write_interface/cmd/", "writeSquareSay", "refreshSquare", param, new OkHttpListener() {
            @Override
            public void success(String result) {
                // On success the list is reloaded with the loader; start and end are empty, so the
                // refresh request itself shows no indicator.
                getSayList(true);
                toast("刷新成功");
            }

            @Override
            public void fail(String code, String message) {
                toast(message);
            }

            @Override
            public void connectFail(String strMsg) {
                toast(R.string.bad_network);
            }

            @Override
            public void start() {

            }

            @Override
            public void logout() {

            }

            @Override
            public void end() {

            }
        });
    }
    /**
     * Binds ButterKnife to the view returned by BaseFragment.onCreateView and keeps the Unbinder
     * for onDestroyView.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder=ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls sayList and errorLayout after the base class tears down the view; the load
        // callback's null check relies on this.
        unbinder.unbind();
    }
}
