/*
 * Shows ticket goods fetched from the server as one card per shop. doBusiness calls
 * loadTicketList, which posts a single query, narrowed to shopId when the launching bundle gave
 * one. On success, buildGroupList drops not-for-sale items and buckets the rest by shop name into
 * groupList, which the adapter renders; each card inflates one row per ticket. An empty result
 * shows the empty state, and a failure toasts and shows the error state, whose button retries the
 * load. Tapping a row or its buy button opens the ticket detail screen, and a card's jump link
 * opens that shop's screen.
 */
package com.norsalia.users.activitys.songshui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norsalia.users.R;
import com.norsalia.users.activitys.songshui.bean.ShopTicketGroupBean;
import com.norsalia.users.activitys.songshui.bean.WaterGoodsDetailBean;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.PageBean;
import com.norsalia.users.net.HttpRequestUtils;
import com.norsalia.users.tools.EmptyUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.CommonItemDecoration;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.OneAdapter;
import com.norsalia.users.ui.OneTemplate;
import com.norsalia.users.ui.OneViewHolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The view fields below are filled by ButterKnife.bind in onCreate and stay null until then.
 */
public class ShopWaterTicketListAct extends BaseActivity {

    ImageView backIv;
    TextView titleTv;
    RecyclerView rvTickets;
    DefineErrorLayout errorLayout;

    private OneAdapter oneAdapter;
    /**
     * Owned by this activity and handed to the adapter on each successful load; buildGroupList
     * refills it in place rather than replacing it.
     */
    private final List<ShopTicketGroupBean> groupList = new ArrayList<>();

    private String shopId;

    @Override
    public int getLayout() {
        return R.layout.act_shop_water_ticket_list;
    }

    @Override
    public void widgetClick(View v) {
    }

    @Override
    public void initParms(Bundle parms) {
        // A missing or null "shopId" becomes "", which means no shop filter in loadTicketList and
        // no fallback id in openTicketDetail.
        shopId = parms.getString("shopId", "");
    }

    @Override
    public void initView(View view) {
        setWhiteBar();

        titleTv.setText("水票列表");
        backIv.setOnClickListener(v -> finish());

        errorLayout.bindView(rvTickets);
        // The retry button on the error state simply reissues the same request.
        errorLayout.setOnButtonClick(v -> loadTicketList());

        rvTickets.setLayoutManager(new LinearLayoutManager(this));
        rvTickets.addItemDecoration(new CommonItemDecoration(
                Tools.dip2px(this, 0),
                Tools.dip2px(this, 8),
                Tools.dip2px(this, 8),
                Tools.dip2px(this, 8),
                Tools.dip2px(this, 8),
                Tools.dip2px(this, 8)
        ));
        // Creates oneAdapter, which onSuccess relies on; a load finishing before this point would
        // find it null.
        initRecyclerView();
    }

    @Override
    public void doBusiness(Context mContext) {
        loadTicketList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Wires the four view fields to the inflated layout by id.
        ButterKnife.bind(this);
    }

    private void initRecyclerView() {
        oneAdapter = new OneAdapter().register(new OneTemplate() {
            @Override
            public boolean isMatch(int position, Object data) {
                // A single template matches every position, so each adapter item is treated as a
                // ShopTicketGroupBean.
                return true;
            }

            @Override
            public OneViewHolder<ShopTicketGroupBean> getViewHolder(ViewGroup parent) {
                return new OneViewHolder<ShopTicketGroupBean>(parent, R.layout.item_shop_ticket_group) {
                    @Override
                    protected void bindViewCasted(int position, ShopTicketGroupBean data) {
                        AppCompatTextView tvShopName = itemView.findViewById(R.id.tvShopName);
                        AppCompatTextView tvJump = itemView.findViewById(R.id.tvJump);
                        LinearLayout llContainer = itemView.findViewById(R.id.llTicketsContainer);

                        tvShopName.setText(EmptyUtils.filterNull(data.getShopName()));

                        // 清空容器中的旧视图
                        llContainer.removeAllViews();

                        // 动态添加子项视图
                        LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
                        // Rows are rebuilt on every bind because the holder is recycled between
                        // cards; the removeAllViews above keeps rows from a previous card from
                        // piling up.
                        List<WaterGoodsDetailBean> tickets = data.getTickets();
                        for (int i = 0; i < tickets.size(); i++) {
                            WaterGoodsDetailBean ticket = tickets.get(i);
                            View itemRow = inflater.inflate(R.layout.item_shop_ticket_row, llContainer, false);

                            AppCompatImageView ivGoodsLogo = itemRow.findViewById(R.id.ivGoodsLogo);
                            AppCompatTextView tvTicketName = itemRow.findViewById(R.id.tvTicketName);
                            AppCompatTextView tvExchangeCount = itemRow.findViewById(R.id.tvExchangeCount);
                            AppCompatTextView tvPrice = itemRow.findViewById(R.id.tvPrice);
                            AppCompatTextView tvBuyTicket = itemRow.findViewById(R.id.tvBuyTicket);

                            // 设置数据
                            Tools.loadImgWithRoundCorners(itemView.getContext(), EmptyUtils.filterNull(ticket.getPicture()),
                                    ivGoodsLogo, Tools.dip2px(itemView.getContext(), 8));
                            tvTicketName.setText(EmptyUtils.filterNull(ticket.getName()));
                            tvExchangeCount.setText("可兑换次数: " + EmptyUtils.filterNull(ticket.getExchangeCount()));
                            tvPrice.setText("¥" + EmptyUtils.filterNull(ticket.getPrice()));

                            // 添加到容器
                            llContainer.addView(itemRow);

                            // 如果不是最后一项，添加分割线
                            if(i < tickets.size() - 1){
                                // The divider is 1dp high, inset 8dp on each side, and added after
                                // every row but the last, so 3 tickets give row, divider, row,
                                // divider, row.
                                View divider = new View(itemView.getContext());
                                LinearLayout.LayoutParams dividerParams = new
                                        LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                        Tools.dip2px(itemView.getContext(), 1));
                                dividerParams.setMarginStart(Tools.dip2px(itemView.getContext(), 8));
                                dividerParams.setMarginEnd(Tools.dip2px(itemView.getContext(), 8));
                                divider.setLayoutParams(dividerParams);
                                divider.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.color_e6e6e6)); // 设置分割线颜色
                                llContainer.addView(divider);
                            }

                            // 设置单击事件
                            itemRow.setOnClickListener(v -> openTicketDetail(ticket));

                            // 设置按钮单击事件
                            tvBuyTicket.setOnClickListener(v -> openTicketDetail(ticket));

                        }

                        // 更多店铺的跳转事件
                        tvJump.setOnClickListener(v -> {
                            Bundle bundle = new Bundle();
                            // The target shop comes from the card's first ticket, not from this
                            // screen's shopId, so one card jumps to the shop its tickets belong
                            // to.
                            bundle.putString("shopId", data.getTickets().get(0).getShopId());
                            startActivity(WaterShopAct.class, bundle);
                        });

                    }
                };
            }
        });

        rvTickets.setAdapter(oneAdapter);
    }

    private void loadTicketList() {
        // LinkedHashMap keeps the parameters in insertion order for the request.
        Map<String, String> mapParams = new LinkedHashMap<>();
        if (!TextUtils.isEmpty(shopId)) {
            mapParams.put("shopId", shopId);
        }
        mapParams.put("goodsType", "1");
        mapParams.put("page", "1");
        // One page of up to 1000 items is requested, and no further pages are fetched, so the list
        // holds at most 1000 goods.
        mapParams.put("size", "1000");

        HttpRequestUtils.getInstance().post(
                "https://read.example/read_interface/cmd/",
                "readWater",
                "queryGoodsList",
                mapParams,
                new HttpRequestUtils.HttpCallback<PageBean<WaterGoodsDetailBean>>() {
                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onEnd() {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(PageBean<WaterGoodsDetailBean> data) {
                        // A null page, a null list and an empty list all show the empty state;
                        // groupList and the adapter are left as the previous load left them.
                        if (data == null || data.getList() == null || data.getList().isEmpty()) {
                            errorLayout.showEmpty();
                            return;
                        }

                        // groupList must be rebuilt before setData, since the adapter is given
                        // that same list instance.
                        buildGroupList(data.getList());
                        oneAdapter.setData(groupList);
                        oneAdapter.notifyDataSetChanged();
                        errorLayout.showSuccess();
                    }

                    @Override
                    public void onFail(String resultCode, String resultInfo) {
                        toast(resultInfo);
                        errorLayout.showError();
                    }

                    @Override
                    public void onError(String errorMsg) {
                        toast(errorMsg);
                        errorLayout.showError();
                    }
                });
    }

    private void openTicketDetail(WaterGoodsDetailBean bean) {
        if (bean == null) {
            toast("水票信息为空");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("ticketId", bean.getTicketId());
        String beanShopId = EmptyUtils.filterNull(bean.getShopId());
        // Prefers the ticket's own shop id; when that is empty the screen's shopId is sent, which
        // is itself "" when none was passed in.
        bundle.putString("shopId", TextUtils.isEmpty(beanShopId) ? EmptyUtils.filterNull(shopId) : beanShopId);
        startActivity(WaterTicketDetailAct.class, bundle);
    }

    private void buildGroupList(List<WaterGoodsDetailBean> list) {
        // LinkedHashMap keeps shops in first-seen order and tickets within a shop in server order:
        // A1, B1, A2 become [A: A1, A2], [B: B1].
        LinkedHashMap<String, List<WaterGoodsDetailBean>> groupMap = new LinkedHashMap<>();
        for (WaterGoodsDetailBean bean : list) {

            try {
                // Only a literal "0" drops a ticket as not for sale; any other value, including an
                // empty string or a missing value, keeps it.
                if("0".equals(bean.getIsForSale())){
                    continue;
                }
            }catch (NumberFormatException e){
                continue;
            }

            // Items are grouped by the filtered shop name, so tickets with the same filtered name
            // land on one card.
            String shopName = EmptyUtils.filterNull(bean.getShopName());
            if (!groupMap.containsKey(shopName)) {
                groupMap.put(shopName, new ArrayList<>());
            }
            groupMap.get(shopName).add(bean);
        }
        // Clearing first keeps repeated loads, such as retries, from duplicating cards.
        groupList.clear();
        for (Map.Entry<String, List<WaterGoodsDetailBean>> entry : groupMap.entrySet()) {
            groupList.add(new ShopTicketGroupBean(entry.getKey(), entry.getValue()));
        }
    }
}
