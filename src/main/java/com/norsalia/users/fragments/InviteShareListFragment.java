/*
 * Loads a paged list of invite records from the server into a RecyclerView, with pull-to-refresh
 * and load-more. initData binds the error layout, picks the empty-state text from the type
 * argument, builds an adapter over the shared datas list and registers listeners that both call
 * queryNumberRecord; the first page is requested at once. queryNumberRecord resets paging on
 * refresh, posts page and pageSize, then on success appends rows, decides whether more pages exist
 * and advances page. Views are bound by ButterKnife in onCreateView and unbound in onDestroyView,
 * and the refreshView null checks skip responses that arrive after that.
 */
package com.norsalia.users.fragments;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.norsalia.users.R;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.beans.NumberRecordBean;
import com.norsalia.users.beans.NumberRecordResultBean;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.ItemDecoration;
import com.norsalia.users.ui.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InviteShareListFragment extends BaseFragment {


    /**
     * Bundle key under which instance() stores the position and onCreate reads it back into type.
     */
    private static final String TAG = "LIST_TYPE";
    /**
     * Only the value 1 selects the first empty-state text; any other value gets the second.
     * onCreate reads it from getArguments(), so the fragment needs arguments set, as instance()
     * does.
     */
    private int type = 0;
    Unbinder unbinder;
  @BindView(R.id.rv)
    RecyclerView rv;
  @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
  @BindView(R.id.errorLayout)
    DefineErrorLayout errorLayout;

    private int pageSize = 20;
    /**
     * 1-based page counter: reset to 1 on refresh and advanced only after a response leaves datas
     * non-empty.
     */
    private int page = 1;
    /**
     * The one list the adapter shows; cleared on refresh and appended to by each page.
     */
    private List<NumberRecordBean> datas = new ArrayList<>();
    private CommonAdapter<NumberRecordBean> commonAdapter;


  /**
   * Returns a new fragment carrying position in its arguments; the receiver itself is not changed.
   */
  public InviteShareListFragment instance(int position) {
    InviteShareListFragment fragment = new InviteShareListFragment();
    Bundle bundle = new Bundle();
    bundle.putInt(TAG, position);
    fragment.setArguments(bundle);
    return fragment;
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    type = getArguments().getInt(TAG);
  }

  @Override
    protected int getLayoutId() {
        return R.layout.fragment_youxuan_order_list;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
    }

  @Override
  protected void initData() {
    // Lets errorLayout swap between the list and its empty state.
    errorLayout.bindView(rv);
    if (type ==1){
      errorLayout.setEmptyTextView("暂无账户明细");
    }else {
      errorLayout.setEmptyTextView("暂无提现明细");
    }
    rv.setLayoutManager(new LinearLayoutManager(_mActivity));
    rv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.color_ededed), 1));
    commonAdapter = new CommonAdapter<NumberRecordBean>(mContext, R.layout.item_user_account_detail_list,datas) {
      @Override
      public void convert(ViewHolder holder, NumberRecordBean o) {

      }
    };
    rv.setAdapter(commonAdapter);
    //下拉刷新 加载回调
    refreshView.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
      //上拉加载
      @Override
      public void onLoadmore(RefreshLayout refreshlayout) {
        queryNumberRecord(false);
      }

      //下拉刷新
      @Override
      public void onRefresh(RefreshLayout refreshlayout) {
        queryNumberRecord(true);
      }
    });

    // The first load goes through the refresh path so paging and the load-more flag start from a
    // clean state.
    queryNumberRecord(true);


  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void widgetClick(View v) {

    }

  private void queryNumberRecord(boolean isRefresh) {
        if (isRefresh){
          page = 1;
          datas.clear();
          // Re-enables load-more, which an earlier short or empty page may have turned off.
          refreshView.setLoadmoreFinished(false);
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("page",String.valueOf(page));
        map.put("pageSize",String.valueOf(pageSize));

        OkHttpUtils.getInstance().doPost(
          "https://read.service.example/xtwl_read_interface/cmd/",
          "readUser",
          "inviteOpenMemberRecode",
          map,
          new OkHttpListener() {
            @Override
            public void start() {

            }

            @Override
            public void success(String toString) {
              if (refreshView == null) {
                return;
              }
              refreshView.finishRefresh();
              NumberRecordResultBean numberRecordResultBean = JSON.parseObject(toString, NumberRecordResultBean.class);
              // A missing result or an empty page is treated as the end of the list, same as a
              // short page.
              if (numberRecordResultBean.getResult() != null && numberRecordResultBean.getResult().getInviteRecodeList().size()>0){
                datas.addAll(numberRecordResultBean.getResult().getInviteRecodeList());
                // A short page means no more rows; a full page (20 rows) is read as a sign that more may follow.
                if (numberRecordResultBean.getResult().getInviteRecodeList().size() < pageSize){
                  refreshView.finishLoadmore(0,true,true);
                }else {
                  refreshView.finishLoadmore();
                }
              }else {
                refreshView.finishLoadmore(0,true,true);
              }
              commonAdapter.setDatas(datas);
              commonAdapter.notifyDataSetChanged();
              // Example: a refresh returning 20 rows leaves datas at 20 and page at 2, so the next
              // load-more asks for page 2.
              if (datas.size()>0){
                page++;
                errorLayout.showSuccess();
              }else {
                errorLayout.showEmpty();
              }
            }

      @Override
      public void connectFail(String toString) {
        queryFailed();
      }

      @Override
      public void fail(String toString, String message) {
        queryFailed();
      }

      @Override
      public void end() {

      }

      @Override
      public void logout() {

      }
    });
    }

  /**
   * Stops both indicators with the failure flag but keeps rows already loaded; the empty state is
   * shown only when nothing has loaded.
   */
  private void queryFailed() {
    if (refreshView == null) {
      return;
    }
    refreshView.finishRefresh(false);
    refreshView.finishLoadmore(false);
    commonAdapter.notifyDataSetChanged();
    if (datas.isEmpty()) {
      errorLayout.showEmpty();
    }
  }
}
