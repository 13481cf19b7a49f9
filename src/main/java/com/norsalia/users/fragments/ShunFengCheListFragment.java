/*
 * Lists ride-share posts of one category in a paged, pull-to-refresh RecyclerView. The category
 * string given to newInstance is sent to the server as "flag" and also picks the seat wording in
 * each row. initData wires the adapter, the near/new filter and the refresh listeners, then loads
 * page 1; every later load goes through getList, which appends results to the shared datas list
 * and advances pageIndex. Rows open a detail screen on tap. Their menu offers delete to the post's
 * owner, which calls delSay and then reloads the list, or a report screen to others, which
 * requires login.
 */
package com.norsalia.users.fragments;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.norsalia.users.R;
import com.norsalia.users.activitys.LoginByCodeAct;
import com.norsalia.users.activitys.ReportAct;
import com.norsalia.users.activitys.ShunFengCheDetailAct;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.SheetItemBean;
import com.norsalia.users.beans.ShunfengcheBean;
import com.norsalia.users.beans.ShunfengcheListResult;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.ActionSheetDialog;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.ItemDecoration;
import com.norsalia.users.ui.ViewHolder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

public class ShunFengCheListFragment extends BaseFragment {

    @BindView(R.id.near_rb)
    RadioButton nearRb;
    @BindView(R.id.new_rb)
    RadioButton newRb;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.error_layout)
    DefineErrorLayout errorLayout;
    @BindView(R.id.root_ll)
    LinearLayout rootLl;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    @BindView(R.id.filter_rg)
    RadioGroup filterRg;

    /**
     * Category read from the arguments in initData; adapter rows and requests rely on it being set
     * there first.
     */
    private String type;
    /**
     * 1 while the near button is checked and 2 for new; sent as the request's "type".
     */
    private int filterType = 1;
    private CommonAdapter<ShunfengcheBean> commonAdapter;
    /**
     * Number of the next page to request; reset to 1 on refresh and advanced only after a response
     * that carries a non-null list.
     */
    private int pageIndex = 1;
    /**
     * Backing list shared with the adapter; getList clears it on refresh and appends each fetched
     * page.
     */
    private List<ShunfengcheBean> datas = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shunfengche;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    public void widgetClick(View v) {

    }

    /**
     * Stores the category under "type". initData reads it back through getArguments, so the
     * fragment must be created through this factory.
     */
    public static ShunFengCheListFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        ShunFengCheListFragment fragment = new ShunFengCheListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        errorLayout.bindView(rootLl);
        errorLayout.setEmptyTextView("还没有内容哦\n点击右上角发布第一条内容吧");
        type = getArguments().getString("type");
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.color_f2f2f2),
                Tools.dip2px(mContext, 10)));
        // Binds one post per row: avatar, pin icon, start time, seat count, route, distance, the
        // more-menu and the row tap.
        commonAdapter = new CommonAdapter<ShunfengcheBean>(mContext, R.layout.item_shunfengche, datas) {
            @Override
            public void convert(ViewHolder holder, ShunfengcheBean shunfengcheBean) {
                ImageView headIv = holder.getView(R.id.head_iv);
                Tools.loadCircelImage(mContext, shunfengcheBean.getHeadPortrait(), headIv);
                TextView startTimeTv = holder.getView(R.id.start_time_tv);
                // Pinned posts show the top icon, so the start-time text gets 32dp less width:
                // screen width minus 189dp instead of 157dp.
                if (shunfengcheBean.getIsTop().equals("1")) {
                    holder.setVisible(R.id.bbs_top_iv, true);
                    startTimeTv.setMaxWidth(Tools.getScreenWidth(mContext) - Tools.dip2px(mContext, 189));
                } else {
                    holder.setVisible(R.id.bbs_top_iv, false);
                    startTimeTv.setMaxWidth(Tools.getScreenWidth(mContext) - Tools.dip2px(mContext, 157));
                }
                startTimeTv.setText(shunfengcheBean.getHour() + "出发");
                // Category "7" puts the seat count after a prefix; every other category puts it
                // before a suffix.
                if (type.equals("7")) {
                    holder.setText(R.id.people_num_tv, "可坐" + shunfengcheBean.getSitNum());
                } else {
                    holder.setText(R.id.people_num_tv, shunfengcheBean.getSitNum() + "乘车");
                }
                holder.setText(R.id.form_loc_tv, shunfengcheBean.getBecity());
                holder.setText(R.id.to_loc_tv, shunfengcheBean.getDestination());
                // Above 1000 the value is shown in km with one decimal, a trailing .0 dropped and
                // anything over 9.9 capped. For example 2000 gives "2km", 2345 gives "2.3km" and
                // 9950 gives "9.9+km". Values up to 1000 keep the double's own text plus "m", so
                // 500 gives "500.0m".
                if (!TextUtils.isEmpty(shunfengcheBean.getDistance())) {
                    holder.setVisible(R.id.distance_tv, true);
                    String transLength = "";
                    double distance = Double.parseDouble(shunfengcheBean.getDistance());
                    if (distance > 1000) {
                        DecimalFormat df = new DecimalFormat("0.0");
                        double mdistance = distance / 1000d;
                        if (mdistance > 9.9) {
                            transLength = "9.9+km";
                        } else {
                            String distanceStr = df.format(mdistance);
                            // The split accepts either "." or "," as the decimal separator, so a
                            // locale that formats with a comma still yields two elements.
                            String[] split = distanceStr.split("[.,]");
                            // split[1] is the single digit after the separator; "0" means a whole
                            // number of km, so only the integer part is kept.
                            if ("0".equals(split[1])) {
                                transLength = split[0] + "km";
                            } else {
                                transLength = distanceStr + "km";
                            }
                        }
                    } else {
                        transLength = distance + "m";
                    }

                    holder.setText(R.id.distance_tv, transLength);
                } else {
                    holder.setVisible(R.id.distance_tv, false);
                }
                holder.setOnClickListener(R.id.more_iv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The owner check compares the post's accountId with the signed-in user's
                        // key. With no cached user info the report menu is shown instead of
                        // delete.
                        if (ContactUtils.baseUserInfoBean != null && shunfengcheBean.getAccountId().equals(ContactUtils.baseUserInfoBean.getUserKey())) {
                            showActionSheet("", new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    if (which == 1) {
                                        // The position is read when the item is tapped, not when
                                        // the row was bound, so it reflects the row's current
                                        // place in the adapter.
                                        delSay(holder.getAdapterPosition(), shunfengcheBean.getId());
                                    }
                                }
                            }, new SheetItemBean("删除"));
                        } else {
                            showActionSheet("", new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    if (which == 1) {
                                        // Reporting needs a login; without one a toast is shown
                                        // and LoginByCodeAct opens instead of the report screen.
                                        if (Tools.isUserLogined()) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("sayId", shunfengcheBean.getId());
                                            bundle.putString("type", type);
                                            startActivity(ReportAct.class, bundle);
                                        } else {
                                            toast("请先登录");
                                            startActivity(LoginByCodeAct.class);
                                        }
                                    }
                                }
                            }, new SheetItemBean("举报"));
                        }

                    }
                });
                // Tapping anywhere on the row opens the detail screen with the category and the
                // post id.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle parms = new Bundle();
                        parms.putString("type", type);
                        parms.putString("id", shunfengcheBean.getId());
                        startActivity(ShunFengCheDetailAct.class, parms);
                    }
                });
            }
        };
        rv.setAdapter(commonAdapter);

        // The default selection is made before the change listener is attached, so it does not
        // trigger a load; the first load is the final getList call in this method.
        nearRb.setChecked(true);
        nearRb.getPaint().setFakeBoldText(true);
        newRb.getPaint().setFakeBoldText(false);

        // Switching filter updates filterType and the bold state, then reloads from page 1 with
        // the loading dialog.
        filterRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.near_rb:
                        filterType = 1;
                        nearRb.getPaint().setFakeBoldText(true);
                        newRb.getPaint().setFakeBoldText(false);
                        getList(true, true);
                        break;
                    case R.id.new_rb:
                        filterType = 2;
                        nearRb.getPaint().setFakeBoldText(false);
                        newRb.getPaint().setFakeBoldText(true);
                        getList(true, true);
                        break;
                }
            }
        });
        // Pull-to-refresh restarts at page 1 and load-more fetches the current pageIndex; neither
        // shows the loading dialog.
        refreshView.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getList(false, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getList(true, false);
            }
        });
        getList(true, true);
    }

    /**
     * Fetches page pageIndex for the current category and filter. With isRefresh, the list is
     * emptied on screen at once, paging restarts at 1 and load-more is re-enabled before the
     * request goes out. isShowLoading only decides whether start() shows the loading dialog.
     */
    public void getList(boolean isRefresh, boolean isShowLoading) {
        if (isRefresh) {
            datas.clear();
            commonAdapter.notifyDataSetChanged();
            pageIndex = 1;
            refreshView.setLoadmoreFinished(false);
        }
        Map<String, String> map = new HashMap<>();
        map.put("flag", type);
        map.put("page", String.valueOf(pageIndex));
        map.put("type", String.valueOf(filterType));
        // Without a cached location, the request falls back to fixed coordinates for both
        // longitude and latitude.
        map.put("userLongitude", String.valueOf(ContactUtils.baseLocation != null ? ContactUtils.baseLocation.getLongitude() : 103.256559));
        map.put("userLatitude", String.valueOf(ContactUtils.baseLocation != null ? ContactUtils.baseLocation.getLatitude() : 25.558163));

        OkHttpUtils.getInstance().doPost("https://read.app.example/read_interface/cmd/", "readSquareSay", "selectAllSquareList", map, new OkHttpListener() {
            @Override
            public void start() {
                if (isShowLoading) {
                    showLoading();
                }
            }

            @Override
            public void success(String successJson) {
                ShunfengcheListResult shunfengcheListResult = JSON.parseObject(successJson, ShunfengcheListResult.class);
                // A response without a list adds nothing and leaves pageIndex unchanged, so the
                // next load-more asks for the same page again.
                if (shunfengcheListResult != null && shunfengcheListResult.getResult() != null && shunfengcheListResult.getResult().getList() != null) {
                    datas.addAll(shunfengcheListResult.getResult().getList());
                    pageIndex++;
                }
                commonAdapter.setDatas(datas);
                commonAdapter.notifyDataSetChanged();
                // The empty view appears only when no rows are loaded at all, not when a later
                // page comes back empty.
                if (datas.size() == 0) {
                    errorLayout.showEmpty();
                } else {
                    errorLayout.showSuccess();
                }
            }

            @Override
            public void fail(String errorJson, String msg) {
                toast(msg);
            }

            @Override
            public void connectFail(String exceptionMessage) {
                toast(exceptionMessage);
            }

            @Override
            public void end() {
                hideLoading();
                refreshView.finishRefresh();
                refreshView.finishLoadmore();
            }

            @Override
            public void logout() {

            }
        });
    }

    /**
     * Asks the server to delete the post with this id in the current category. On success it
     * reloads the whole list from page 1 with the loading dialog instead of removing the row
     * locally.
     */
    private void delSay(final int position, String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("type", type);
        OkHttpUtils.getInstance().doPost("https://write.app.example/write_interface/cmd/", "writeSquareSay", "delSquare", map, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String successJson) {
                toast("已删除");
                getList(true, true);
            }

            @Override
            public void fail(String errorJson, String msg) {
                toast(msg);
            }

            @Override
            public void connectFail(String exceptionMessage) {
                toast(exceptionMessage);
            }

            @Override
            public void end() {
                hideLoading();
            }

            @Override
            public void logout() {

            }
        });
    }

}
