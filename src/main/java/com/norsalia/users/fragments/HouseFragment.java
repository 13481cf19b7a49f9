/*
 * Shows a paged, pull-to-refresh list of house posts together with a filter panel whose option
 * groups come from the server, and flag from the fragment arguments selects the labels, request
 * fields and filter groups used. getHouseList builds each list request from flag, the sort tab
 * held in type, pageIndex and the filter fields, and its reply either replaces or extends
 * houseLists, which backs commonAdapter. Tapping a filter option only writes those fields and the
 * per-category counters. The list is reloaded when the complete button runs getNum and then
 * getHouseList, or when clearFilter resets everything. Becoming visible, or resuming after
 * initData has run, resets the filters, fetches both lists again and closes the panel.
 */
package com.norsalia.users.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.google.android.flexbox.FlexboxLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.norsalia.users.R;
import com.norsalia.users.activitys.HouseDetailAct;
import com.norsalia.users.activitys.LoginByCodeAct;
import com.norsalia.users.activitys.ReportAct;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.HouseResultBean;
import com.norsalia.users.beans.HouseResultBean.ResultBean.HouseBean;
import com.norsalia.users.beans.SelectBean;
import com.norsalia.users.beans.SelectParentBean;
import com.norsalia.users.beans.SelectResultBean;
import com.norsalia.users.beans.SheetItemBean;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.ActionSheetDialog;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.ItemDecoration;
import com.norsalia.users.ui.ViewHolder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HouseFragment extends BaseFragment {
    RecyclerView house_rv;
    SmartRefreshLayout refresh_srv;
    TextView house_recommend_tv, house_new_tv, house_sx_tv, clear_tv, complete_tv, checked_num_tv, house_month_tv;
    LinearLayout sx_ll, sx_opera_layout;
    DefineErrorLayout errorLayout;
    RecyclerView sx_rv;
    /**
     * Filter groups, each a label name with its option list; getSelectData replaces the whole
     * reference, not its contents.
     */
    private List<SelectParentBean> sxDatas = new ArrayList<>();
    private CommonAdapter<SelectParentBean> sxCommonAdapter;
    private CommonAdapter<HouseBean> commonAdapter;
    /**
     * Backing list handed to commonAdapter; a refresh clears it and a load-more appends to it.
     */
    private List<HouseBean> houseLists = new ArrayList<>();
    /**
     * Page number sent with the next request. It is reset to 1 on refresh and incremented only
     * after a reply that has not yet reached the server's total count.
     */
    private int pageIndex = 1;
    /**
     * flag is overwritten from the arguments in onCreate. type is the sort tab, set to "1", "2" or
     * "3" in widgetClick and sent as-is.
     */
    private String flag = "5", type = "1";
    /**
     * Filter values sent with every list request. Each is an empty string until an option is
     * tapped, and again after clearFilter.
     */
    private String minMoney = "", maxMoney = "", minArea = "", maxArea = "", hall = "", typeId = "", fitUp = "";
    /**
     * Whether the filter panel is open. house_sx_tv toggles it; clearFilter and the complete
     * button reset it to false.
     */
    private boolean isVisibleSx;
    /**
     * Each per-category counter is 0 or 1 and num is their sum. For example, choosing a limited
     * area and a limited price gives num 2, which becomes the badge text.
     */
    private int num, areaNum, hallNum, priceNum, typeNum, fitUpNum;
    /**
     * Set by getNum (and cleared by clearFilter). It chooses which empty-state message
     * getHouseList shows.
     */
    private boolean isSx;

    public static HouseFragment newInstance(String flag) {
        HouseFragment fragment = new HouseFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("flag", flag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate so that flag is set before initView and initData compare it with "5"
        // and "6".
        flag = getArguments().getString("flag");
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // On becoming visible, clearFilter already reloads page 1, and the option groups are
        // fetched again so the panel matches the current flag.
        if (isVisible) {
            clearFilter();
            getSelectData();
            sx_rv.setVisibility(View.GONE);
            sx_opera_layout.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
            refresh_srv.setEnabled(true);
        }
    }

    /**
     * Set true at the end of the first initData and false in onDestroy, so onResume only touches
     * views after they have been bound.
     */
    private boolean isCreated;

    @Override
    public void onResume() {
        super.onResume();
        // Same reset as a visibility change: filters cleared, list and options reloaded, panel
        // closed and pull-to-refresh re-enabled.
        if (isCreated) {
            clearFilter();
            getSelectData();
            sx_rv.setVisibility(View.GONE);
            sx_opera_layout.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
            refresh_srv.setEnabled(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isCreated = false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_house;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        house_rv = (RecyclerView) view.findViewById(R.id.house_rv);
        refresh_srv = (SmartRefreshLayout) view.findViewById(R.id.refresh_srv);
        house_recommend_tv = (TextView) view.findViewById(R.id.house_recommend_tv);
        house_new_tv = (TextView) view.findViewById(R.id.house_new_tv);
        house_sx_tv = (TextView) view.findViewById(R.id.house_sx_tv);
        clear_tv = (TextView) view.findViewById(R.id.clear_tv);
        complete_tv = (TextView) view.findViewById(R.id.complete_tv);
        checked_num_tv = (TextView) view.findViewById(R.id.checked_num_tv);
        house_month_tv = (TextView) view.findViewById(R.id.house_month_tv);
        sx_ll = (LinearLayout) view.findViewById(R.id.sx_ll);
        sx_opera_layout = (LinearLayout) view.findViewById(R.id.sx_opera_layout);
        errorLayout = (DefineErrorLayout) view.findViewById(R.id.error_layout);
        sx_rv = (RecyclerView) view.findViewById(R.id.sx_rv);
        // Any flag other than "5" or "6" leaves the layout's defaults for the month tab and the
        // second tab's text.
        if (flag.equals("5")) {
            house_month_tv.setVisibility(View.GONE);
            house_new_tv.setText("最新房源");
        } else if (flag.equals("6")) {
            house_month_tv.setVisibility(View.VISIBLE);
            house_new_tv.setText("最新租房");
        }
        house_recommend_tv.setOnClickListener(this);
        house_new_tv.setOnClickListener(this);
        house_sx_tv.setOnClickListener(this);
        clear_tv.setOnClickListener(this);
        complete_tv.setOnClickListener(this);
        house_month_tv.setOnClickListener(this);
        // The empty-state button appears only when a filtered search returns nothing. Clearing the
        // filter also reloads the unfiltered first page.
        errorLayout.setOnEmptyButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearFilter();
            }
        });
        errorLayout.bindView(house_rv);
        // The recommend tab starts bold to match the initial type "1".
        house_recommend_tv.getPaint().setFakeBoldText(true);
        house_new_tv.getPaint().setFakeBoldText(false);
        house_month_tv.getPaint().setFakeBoldText(false);
    }

    @Override
    protected void initData() {
        isCreated = true;
        // Automatic load-more at the bottom is turned off, so the next page is requested only from
        // the load-more callback below.
        refresh_srv.setEnableAutoLoadmore(false);
        refresh_srv.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more keeps pageIndex and appends without a loading dialog. Refresh restarts
                // from page 1.
                getHouseList(false, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getHouseList(true, false);
            }
        });
        // The adapters must exist before getSelectData, because its success callback uses
        // sxCommonAdapter directly.
        initAdapter();
        getSelectData();
    }

    /**
     * Resets every filter field and counter, closes the panel, restores the filter button's icon
     * and normal weight, hides the badge, then reloads page 1 with a loading dialog.
     */
    private void clearFilter() {
        minMoney = "";
        maxMoney = "";
        minArea = "";
        maxArea = "";
        hall = "";
        fitUp = "";
        typeId = "";
        num = 0;
        areaNum = 0;
        hallNum = 0;
        priceNum = 0;
        typeNum = 0;
        fitUpNum = 0;
        isVisibleSx = false;
        // Forces a rebind of the option groups, which redraws each group's first option as the
        // selected one.
        if (sx_rv.getAdapter() != null) {
            sx_rv.getAdapter().notifyDataSetChanged();
        }
        sx_rv.setVisibility(View.GONE);
        refresh_srv.setEnabled(true);
        sx_opera_layout.setVisibility(View.GONE);
        house_sx_tv.setTypeface(null, Typeface.NORMAL);
        house_sx_tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_house_sx, 0);
        checked_num_tv.setVisibility(View.GONE);
        isSx = false;
        getHouseList(true, true);
    }

    /**
     * isRefresh restarts from page 1 and clears houseLists when the reply arrives. isShowLoading
     * only controls the loading dialog around the request.
     */
    private void getHouseList(final boolean isRefresh, final boolean isShowLoading) {
        if (isRefresh) {
            pageIndex = 1;
            // Re-enables load-more in case an earlier reply marked the list as finished.
            refresh_srv.setLoadmoreFinished(false);
        }
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("flag", flag);
        hashMap.put("page", String.valueOf(pageIndex));
        hashMap.put("type", type);
        // Fixed fallback coordinates are sent when ContactUtils.baseLocation is null, so the
        // server always receives a position for the distance field.
        hashMap.put("userLongitude", String.valueOf(ContactUtils.baseLocation != null ? ContactUtils.baseLocation.getLongitude() : 103.256559));
        hashMap.put("userLatitude", String.valueOf(ContactUtils.baseLocation != null ? ContactUtils.baseLocation.getLatitude() : 25.558163));
        hashMap.put("minMoney", minMoney);
        hashMap.put("maxMoney", maxMoney);
        hashMap.put("minArea", minArea);
        hashMap.put("maxArea", maxArea);
        hashMap.put("hall", hall);
        hashMap.put("fitUp", fitUp);
        // typeId is sent only for flag "5". All other filter fields are sent for both variants,
        // empty when unset.
        if (flag.equals("5")) {
            hashMap.put("typeId", typeId);
        }
        OkHttpUtils.getInstance().doPost("https://read.example/read_interface/cmd/", "readSquareSay", "selectAllSquareList", hashMap, new OkHttpListener() {
            @Override
            public void start() {
                if (isShowLoading) {
                    showLoading();
                }
            }

            @Override
            public void success(String result) {
                // The old items are cleared only inside success, so a failed or unreachable
                // refresh leaves the previous list on screen.
                if (isRefresh) {
                    houseLists.clear();
                }
                HouseResultBean houseResultBean = JSON.parseObject(result, HouseResultBean.class);
                if (houseResultBean.getResult() != null && houseResultBean.getResult().getList() != null) {
                    houseLists.addAll(houseResultBean.getResult().getList());
                }
                // Moves the first item whose isTop is "1" to the front by swapping. For example, a
                // pinned item at index 3 trades places with index 0. Later pinned items stay where
                // they are.
                if (houseLists.size() != 0) {
                    errorLayout.showSuccess();
                    sx_ll.setVisibility(View.VISIBLE);
                    for (int i = 0; i < houseLists.size(); i++) {
                        if (houseLists.get(i).getIsTop().equals("1")) {
                            Collections.swap(houseLists, i, 0);
                            break;
                        }
                    }
                } else {
                    // An empty result under an active filter offers the clear-filter button. With
                    // no filter, the filter bar itself is hidden and a prompt to post is shown.
                    if (isSx) {
                        errorLayout.setEmptyTextView("没有符合条件的房源");
                        errorLayout.showEmptyButton();
                        errorLayout.hideEmptyImage();
                    } else {
                        errorLayout.hideEmptyButton();
                        errorLayout.setEmptyTextView("还没有内容哦\n点击右上角发布第一条内容吧");
                        sx_ll.setVisibility(View.GONE);
                    }
                    errorLayout.showEmpty();
                }
                commonAdapter.setDatas(houseLists);
                commonAdapter.notifyDataSetChanged();
                // Loading stops when the reply has no result or the server's count equals the
                // adapter's item count. For example, with a count of 3 and 3 rows loaded, no
                // further page is requested. Otherwise pageIndex moves on for the next load-more.
                if (houseResultBean.getResult() == null || houseResultBean.getResult().getCount() == commonAdapter.getItemCount()) {
                    refresh_srv.finishLoadmore(0, true, true);
                } else {
                    pageIndex++;
                }
            }

            @Override
            public void logout() {

            }

            @Override
            public void fail(String errCode, String msg) {
                toast(msg);
            }

            @Override
            public void connectFail(String errMsg) {
                toast(R.string.bad_network);
            }

            @Override
            public void end() {
                if (isShowLoading) {
                    hideLoading();
                }
                if (refresh_srv != null) {
                    refresh_srv.finishLoadmore();
                    refresh_srv.finishRefresh();
                }
            }
        });
    }

    /**
     * Sets up the house list adapter and the filter-panel adapter. Both bind through convert,
     * which is called per visible row.
     */
    private void initAdapter() {
        house_rv.setLayoutManager(new LinearLayoutManager(mContext));
        // Nested scrolling is off so the list does not pass scroll gestures to an enclosing
        // scrolling parent.
        house_rv.setNestedScrollingEnabled(false);
        house_rv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.color_ededed), 1));
        commonAdapter = new CommonAdapter<HouseBean>(mContext, R.layout.item_house, houseLists) {
            @Override
            public void convert(final ViewHolder holder, final HouseBean bean) {
                holder.setText(R.id.name_tv, bean.getTitle());
                if (bean.getIsTop().equals("1")) {
                    holder.setVisible(R.id.top_img, true);
                } else {
                    holder.setVisible(R.id.top_img, false);
                }
                ImageView roundedImageView = holder.getView(R.id.roundedImageView);
                Tools.loadImgWithRoundCorners(mContext, bean.getPicture(), roundedImageView, Tools.dip2px(mContext, 3));
                // The price suffix depends on flag. With any other flag, the price text is left as
                // the holder last had it.
                if (flag.equals("5")) {
                    holder.setText(R.id.money_tv, bean.getPrice() + "万");
                } else if (flag.equals("6")) {
                    holder.setText(R.id.money_tv, bean.getPrice() + "元/月");
                }
                // getDistance must be numeric text in metres. For example, 800 becomes "800.0m",
                // 1500 becomes "1.5km", 2000 formats as "2.0" and is shown as "2km", and 12000 is
                // above 9.9 km so it shows "9.9+km".
                double doubleDistance = Double.parseDouble(bean.getDistance());
                String distance = "";
                if (doubleDistance > 1000) {
                    DecimalFormat df = new DecimalFormat("0.0");
                    doubleDistance = doubleDistance / 1000;
                    if (doubleDistance > 9.9) {
                        distance = "9.9+km";
                    } else {
                        // Splitting on either "." or "," handles locales where DecimalFormat uses
                        // a comma as the decimal separator, so split[1] is the single tenths
                        // digit.
                        String[] split = df.format(doubleDistance).split("[.,]");
                        if ("0".equals(split[1])) {
                            distance = split[0] + "km";
                        } else {
                            distance = df.format(doubleDistance) + "km";
                        }
                    }
                } else {
                    distance = doubleDistance + "m";
                }
                holder.setText(R.id.distance_tv, distance);
                FlexboxLayout flexboxLayout = holder.getView(R.id.fbl);
                FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
                int ma = Tools.dip2px(mContext, 5);
                // Holders are recycled, so previous tags are removed before this row's tags are
                // added.
                flexboxLayout.removeAllViews();
                List<String> list = new ArrayList<>();
                if (flag.equals("5")) {
                    if (bean.getIsNew().equals("1")) {
                        list.add("新房");
                    } else {
                        list.add("二手房");
                    }
                    if (bean.getUserIdentity().equals("1")) {
                        list.add("个人房源");
                    } else {
                        list.add("经纪人房源");
                    }
                }

                // The type name is a comma-separated list, and each part becomes its own tag.
                if (!TextUtils.isEmpty(bean.getTypeName())) {
                    String[] split = bean.getTypeName().split(",");
                    for (String s : split) {
                        list.add(s);
                    }
                }
                // Only fit-up codes "1" to "5" produce a tag; any other value adds nothing.
                if (flag.equals("5")) {
                    if (bean.getFitUp().equals("1")) {
                        list.add("毛坯");
                    } else if (bean.getFitUp().equals("2")) {
                        list.add("简单装修");
                    } else if (bean.getFitUp().equals("3")) {
                        list.add("中等装修");
                    } else if (bean.getFitUp().equals("4")) {
                        list.add("精装修");
                    } else if (bean.getFitUp().equals("5")) {
                        list.add("豪华装修");
                    }
                }


                for (int i = 0; i < list.size(); i++) {
                    View inflate = mInflater.inflate(R.layout.item_grid_activity, null);
                    // A single LayoutParams instance is reused for every tag in this row, with a
                    // 5dp right and bottom margin.
                    params.setMargins(0, 0, ma, ma);
                    inflate.setLayoutParams(params);
                    TextView viewById = inflate.findViewById(R.id.activity_name_tv);
                    viewById.setTextColor(ContextCompat.getColor(mContext, R.color.color_34AEFF));
                    LinearLayout ll = inflate.findViewById(R.id.ll);
                    ll.setBackgroundResource(R.drawable.shape_round1_34aeff_stoke_bg);
                    viewById.setText(list.get(i));
                    flexboxLayout.addView(inflate);
                }
                holder.getView(R.id.more_img).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A user key that is empty or "0" counts as not logged in. In that case
                        // any sheet choice opens login with request code 6.
                        if (!TextUtils.isEmpty(ContactUtils.USERKEY) && !ContactUtils.USERKEY.equals("0")) {
                            // The poster's own items offer delete; others offer report. Each acts
                            // only when the sheet reports which == 1.
                            if (bean.getIsMySelf().equals("1")) {
                                showActionSheet("", new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        if (which == 1) {
                                            delSay(getPosition(holder), bean.getId());
                                        }
                                    }
                                }, new SheetItemBean("删除"));
                            } else {//举报
                                showActionSheet("", new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        if (which == 1) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("sayId", bean.getId());
                                            bundle.putString("type", flag);
                                            startActivity(ReportAct.class, bundle);
                                        }
                                    }
                                }, new SheetItemBean("举报"));
                            }
                        } else {
                            showActionSheet("", new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    startActivityForResult(LoginByCodeAct.class, 6);
                                }
                            }, new SheetItemBean("举报"));
                        }
                    }
                });
                // For flag "5", hall must hold at least three comma-separated parts. For example,
                // "3,2,1" becomes "3室2厅1卫". For flag "6", the storey is shown instead. Area and
                // name follow, separated by three spaces.
                StringBuffer houseBuffer = new StringBuffer();
                if (flag.equals("5")) {
                    String[] split1 = bean.getHall().split(",");
                    houseBuffer.append(split1[0]).append("室").append(split1[1]).append("厅").append(split1[2]).append("卫");
                } else if (flag.equals("6")) {
                    houseBuffer.append(bean.getStorey()).append("层");
                }
                houseBuffer.append("   ").append(bean.getArea()).append("㎡").append("   ").append(bean.getName());
                holder.setText(R.id.des_tv, houseBuffer.toString());

                // Opens the detail screen with the item id and the current flag.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", bean.getId());
                        bundle.putString("flag", flag);
                        startActivity(HouseDetailAct.class, bundle);
                    }
                });

            }
        };
        house_rv.setAdapter(commonAdapter);

        sx_rv.setLayoutManager(new LinearLayoutManager(mContext));
        sxCommonAdapter = new CommonAdapter<SelectParentBean>(mContext, R.layout.item_job_sx, sxDatas) {
            @Override
            public void convert(final ViewHolder holder2, final SelectParentBean selectParentBean) {
                holder2.setText(R.id.sx_type, selectParentBean.getLabelName());
                final FlexboxLayout flexboxLayout = holder2.getView(R.id.activity_fbl);
                List<SelectBean> activityNameList = selectParentBean.getLbConList();
                // Each option is a third of the screen width less 45dp. For example, if 45dp is
                // 135px on a 1080px screen, each option is 315px wide, so three fit per row with
                // their 10dp right margins.
                FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.MATCH_PARENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
                int ma = Tools.dip2px(mContext, 10);
                int ma2 = Tools.dip2px(mContext, 10);

                flexboxLayout.removeAllViews();
                for (int i = 0; i < activityNameList.size(); i++) {
                    final SelectBean selectBean = activityNameList.get(i);
                    View inflate = mInflater.inflate(R.layout.item_sx, null);
                    params.setMargins(0, ma2, ma, 0);
                    params.setWidth((Tools.getScreenWidth(mContext) - Tools.dip2px(mContext, 45)) / 3);
                    params.setHeight(Tools.dip2px(mContext, 30));
                    inflate.setLayoutParams(params);
                    final TextView actName = (TextView) inflate;
                    actName.setText(selectBean.getLabelContent());
                    // Each bind draws the first option of every group as selected and the rest as
                    // unselected.
                    if (i == 0) {
                        actName.setBackgroundResource(R.drawable.shape_round3_fef4f4_bg);
                        actName.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff314a));
                    } else {
                        actName.setBackgroundResource(R.drawable.shape_round3_ededed_bg);
                        actName.setTextColor(ContextCompat.getColor(mContext, R.color.color_606060));
                    }
                    flexboxLayout.addView(actName);

                    inflate.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            setSxColor();
                        }

                        private void setSxColor() {
                            // Only the options inside this group are reset, so a choice in one
                            // group leaves the highlight in the others unchanged.
                            int childCount = flexboxLayout.getChildCount();
                            for (int i = 0; i < childCount; i++) {
                                TextView v = (TextView) flexboxLayout.getChildAt(i);
                                v.setBackgroundResource(R.drawable.shape_round3_ededed_bg);
                                v.setTextColor(ContextCompat.getColor(mContext, R.color.color_606060));
                            }
                            actName.setBackgroundResource(R.drawable.shape_round3_fef4f4_bg);
                            actName.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff314a));

                            // The category is matched by a keyword in the group's label name. A
                            // label that contains several keywords updates every matching field.
                            if (selectParentBean.getLabelName().contains("面积")) {
                                minArea = selectBean.getMinValue() + "";
                                maxArea = selectBean.getMaxValue() + "";
                                // Choosing the option whose text is 不限 still copies its values
                                // into the fields, but it leaves that category's counter at 0.
                                if (!TextUtils.equals("不限", selectBean.getLabelContent())) {
                                    areaNum = 1;
                                } else {
                                    areaNum = 0;
                                }
                            }
                            if (selectParentBean.getLabelName().contains("户型")) {
                                hall = selectBean.getSquareId() + "";
                                if (!TextUtils.equals("不限", selectBean.getLabelContent())) {
                                    hallNum = 1;
                                } else {
                                    hallNum = 0;
                                }
                            }
                            if (selectParentBean.getLabelName().contains("价格") || selectParentBean.getLabelName().contains("月租")) {
                                minMoney = selectBean.getMinValue() + "";
                                maxMoney = selectBean.getMaxValue() + "";
                                if (!TextUtils.equals("不限", selectBean.getLabelContent())) {
                                    priceNum = 1;
                                } else {
                                    priceNum = 0;
                                }
                            }
                            if (selectParentBean.getLabelName().contains("类型")) {
                                typeId = selectBean.getSquareId();
                                if (!TextUtils.equals("不限", selectBean.getLabelContent())) {
                                    typeNum = 1;
                                } else {
                                    typeNum = 0;
                                }
                            }
                            if (selectParentBean.getLabelName().contains("装修")) {
                                fitUp = selectBean.getSquareId();
                                if (!TextUtils.equals("不限", selectBean.getLabelContent())) {
                                    fitUpNum = 1;
                                } else {
                                    fitUpNum = 0;
                                }
                            }

                            // Recomputed from all five counters on every tap. The badge text
                            // changes here, but the badge is shown or hidden only by getNum when
                            // complete is pressed.
                            num = areaNum + hallNum + priceNum + typeNum + fitUpNum;
                            checked_num_tv.setText(num + "");
                        }
                    });

                }
            }
        };
        sx_rv.setAdapter(sxCommonAdapter);
    }

    /**
     * Asks the server to delete the item by id and flag. On success, the whole list reloads from
     * page 1 instead of removing a single row.
     */
    private void delSay(int pos, String id) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("id", id);
        hashMap.put("type", flag);
        OkHttpUtils.getInstance().doPost("https://write.example/write_interface/cmd/", "writeSquareSay", "delSquare", hashMap, new OkHttpListener() {

            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String result) {
                toast("已删除");
                getHouseList(true, false);
            }

            @Override
            public void logout() {

            }

            @Override
            public void fail(String errCode, String msg) {
                toast(msg);
            }

            @Override
            public void connectFail(String errMsg) {
                toast(errMsg);
            }

            @Override
            public void end() {
                hideLoading();
            }
        });
    }

    private void getSelectData() {
        Map<String, String> params = new HashMap<>();
        // Filter groups requested depend on flag. Any other flag sends no types value.
        if (flag.equals("5")) {
            params.put("types", "1,2,3,4,5");
        } else if (flag.equals("6")) {
            params.put("types", "11,12,13,14");
        }
        params.put("isSearch", "1");
        OkHttpUtils.getInstance().doPost("https://read.example/read_interface/cmd/", "readSquareSay", "querySquareLabel", params, new OkHttpListener() {

            @Override
            public void start() {

            }

            @Override
            public void success(String result) {
                SelectResultBean selectResultBean = JSON.parseObject(result, SelectResultBean.class);
                if (selectResultBean != null) {
                    // The adapter receives the new list reference, so sxDatas and the adapter's
                    // data stay the same object.
                    sxDatas = selectResultBean.getResult().getList();
                    sxCommonAdapter.setDatas(sxDatas);
                    sxCommonAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void logout() {

            }

            @Override
            public void fail(String errCode, String msg) {
                toast(msg);
            }

            @Override
            public void connectFail(String errMsg) {
                toast(R.string.bad_network);
            }

            @Override
            public void end() {

            }
        });
    }

    /**
     * Applies num to the filter button. Zero hides the badge and restores the icon; otherwise the
     * badge shows the count, the button turns bold without an icon, and isSx enables the filtered
     * empty message.
     */
    public void getNum() {
        if (num == 0) {
            checked_num_tv.setVisibility(View.GONE);
            house_sx_tv.setTypeface(null, Typeface.NORMAL);
            house_sx_tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_house_sx, 0);
            isSx = false;
        } else {
            checked_num_tv.setVisibility(View.VISIBLE);
            checked_num_tv.setText(num + "");
            house_sx_tv.setTypeface(null, Typeface.BOLD);
            house_sx_tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            isSx = true;
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.house_recommend_tv://默认
                house_recommend_tv.getPaint().setFakeBoldText(true);
                house_new_tv.getPaint().setFakeBoldText(false);
                house_month_tv.getPaint().setFakeBoldText(false);
                // Each sort tab bolds and darkens its own text, sets type, and reloads page 1 with
                // the current filters.
                type = "1";
                house_recommend_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                house_new_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_606060));
                house_month_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_606060));
                getHouseList(true, true);
                break;
            case R.id.house_new_tv:
                house_recommend_tv.getPaint().setFakeBoldText(false);
                house_new_tv.getPaint().setFakeBoldText(true);
                house_month_tv.getPaint().setFakeBoldText(false);
                type = "2";
                house_recommend_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_606060));
                house_new_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                house_month_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_606060));
                getHouseList(true, true);
                break;
            case R.id.house_month_tv:
                house_recommend_tv.getPaint().setFakeBoldText(false);
                house_new_tv.getPaint().setFakeBoldText(false);
                house_month_tv.getPaint().setFakeBoldText(true);
                type = "3";
                house_recommend_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_606060));
                house_new_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_606060));
                house_month_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                getHouseList(true, true);
                break;
            case R.id.house_sx_tv:
                // While the panel is open, pull-to-refresh is disabled and the list container is
                // hidden. Closing it restores both but does not reload.
                isVisibleSx = !isVisibleSx;
                if (isVisibleSx) {
                    refresh_srv.setEnabled(false);
                    errorLayout.setVisibility(View.GONE);
                    sx_rv.setVisibility(View.VISIBLE);
                    sx_opera_layout.setVisibility(View.VISIBLE);
                    house_sx_tv.setTypeface(null, Typeface.BOLD);
                } else {
                    sx_rv.setVisibility(View.GONE);
                    refresh_srv.setEnabled(true);
                    errorLayout.setVisibility(View.VISIBLE);
                    sx_opera_layout.setVisibility(View.GONE);
                    house_sx_tv.setTypeface(null, Typeface.NORMAL);
                }

                break;
            case R.id.clear_tv:
                // clearFilter closes the panel and reloads, so the panel is reopened here to let
                // the user pick again.
                clearFilter();
                sx_rv.setVisibility(View.VISIBLE);
                sx_opera_layout.setVisibility(View.VISIBLE);
                refresh_srv.setEnabled(false);
                break;
            case R.id.complete_tv:
                // Closes the panel, updates the badge from num, then reloads page 1 using the
                // filter fields set by the option clicks.
                isVisibleSx = false;
                sx_rv.setVisibility(View.GONE);
                refresh_srv.setEnabled(true);
                sx_opera_layout.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
                getNum();
                getHouseList(true, true);
                break;
            default:
                break;
        }
    }
}
