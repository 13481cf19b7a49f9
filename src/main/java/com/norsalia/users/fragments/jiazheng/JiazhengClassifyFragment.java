/*
 * Fragment that browses a two-level category tree: the left list holds top-level categories from
 * queryJZTypeList, and choosing one makes queryJZForType fetch its subcategories into two
 * right-hand grids. Subcategories with a picture go to the top grid and those without go to the
 * bottom grid, and tapping either opens JiazhengGoodsListAct with the parent and child ids. The
 * current address lives in the static mChoosedAddressBean, filled from the cached location or the
 * last-address request, and is passed to every launched activity. A category can be picked from
 * outside through setCheckWithTypeId or a ChangeYxTabEvent, and the first way is remembered until
 * the category list arrives.
 */
package com.norsalia.users.fragments.jiazheng;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.nex3z.flowlayout.FlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.norsalia.users.R;
import com.norsalia.users.activitys.LoginByCodeAct;
import com.norsalia.users.activitys.jiazheng.JiazhengGoodsListAct;
import com.norsalia.users.activitys.jiazheng.JiazhengMainSearchAct;
import com.norsalia.users.activitys.youxuan.YouXuanGoodsDetailAct;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.adapters.Jiazheng.JzClassifyRightTopAdapter;
import com.norsalia.users.adapters.Jiazheng.JzLeftRecyclerAdapter;
import com.norsalia.users.adapters.Jiazheng.JzRightRecyclerAdapter;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.AddressItemBean;
import com.norsalia.users.beans.ChangeYxTabEvent;
import com.norsalia.users.beans.JZTypeResultBean;
import com.norsalia.users.beans.LastAddressResult;
import com.norsalia.users.beans.YxAddClickBean;
import com.norsalia.users.beans.YxGoodsListBean;
import com.norsalia.users.beans.YxHomeResult;
import com.norsalia.users.beans.YxMinusClickBean;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.ClearEditText;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.EnterActionListener;
import com.norsalia.users.ui.GridSpacingItemDecoration;
import com.norsalia.users.ui.ViewHolder;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the left adapter's type-click callback so that taps in the left list and calls from
 * code both go through onTypeClick.
 */
public class JiazhengClassifyFragment extends BaseFragment implements JzLeftRecyclerAdapter.OnTypeClickListener{
    RecyclerView leftRv;
    RecyclerView rightRv;
    TextView searchTv;
    ImageView searchBackIv;
    ClearEditText searchEt;
    TextView classifyTitleTv;
    TextView classifyAllTv;
    LinearLayout searchLayout;
    RecyclerView searchGoodsRv;
    FlowLayout hotSearchFlagFl;
    LinearLayout hotSearchLl;
    DefineErrorLayout errorLayout;
    SmartRefreshLayout refreshLayout;
    RecyclerView rightBottomRv;
    LinearLayout shopLayout;
    private JzLeftRecyclerAdapter leftAdapter;
    private JzClassifyRightTopAdapter rightAdapter;
    private CommonAdapter<JZTypeResultBean.ResultBean.ListBean> rightCommonAdapter;
    private CommonAdapter<JZTypeResultBean.ResultBean.ListBean> rightBottomCommonAdapter;
    /**
     * Id of the selected top-level category; sent with every subcategory query and passed as
     * "typeId" to JiazhengGoodsListAct.
     */
    private String typeId;
    /**
     * Index of the selected category in typeList, kept in step with typeId by onTypeClick.
     */
    private int typePos = 0;
    private int searchCurrentPage = 1;
    /** Category asked for through setCheckWithTypeId. */
    private String checkTypeId;

    /**
     * Top-level categories from the last queryJZTypeList success; stays empty until that request
     * answers, so index lookups before then find nothing.
     */
    private List<JZTypeResultBean.ResultBean.ListBean> typeList = new ArrayList<>();
    /**
     * Subcategories that have a picture, shown in the top grid through rightAdapter.
     */
    private List<JZTypeResultBean.ResultBean.ListBean> rightBeans = new ArrayList<>();
    /**
     * Subcategories whose picture is null, shown in the bottom grid; this same list is handed to
     * rightBottomCommonAdapter when it is built.
     */
    private List<JZTypeResultBean.ResultBean.ListBean> rightBottomBeans = new ArrayList<>();
    private List<YxGoodsListBean> searchBeans = new ArrayList<>();
    LinearLayout searchMainLl;
    private JzRightRecyclerAdapter searchAdapter;
    /**
     * Every subcategory of the last successful response, in server order; the "all" button uses
     * its first entry.
     */
    private List<JZTypeResultBean.ResultBean.ListBean> rightAllBeans = new ArrayList<>();
    Unbinder unbinder;

    /**
     * Static, so one value is shared by every instance of this fragment; null until setGpsLication
     * or getLastPayAddress sets it, and read whenever a goods list or search screen is started.
     */
    public static AddressItemBean mChoosedAddressBean;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_jiazheng_classify;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        leftRv = (RecyclerView) view.findViewById(R.id.left_rv);
        rightRv = (RecyclerView) view.findViewById(R.id.right_rv);
        searchTv = (TextView) view.findViewById(R.id.search_tv);
        searchBackIv = (ImageView) view.findViewById(R.id.search_back_iv);
        searchEt = (ClearEditText) view.findViewById(R.id.search_et);
        classifyTitleTv = (TextView) view.findViewById(R.id.classify_title_tv);
        classifyAllTv = (TextView) view.findViewById(R.id.classify_all_tv);
        searchLayout = (LinearLayout) view.findViewById(R.id.search_layout);
        searchGoodsRv = (RecyclerView) view.findViewById(R.id.search_goods_rv);
        errorLayout = (DefineErrorLayout) view.findViewById(R.id.error_layout);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refresh_layout);
        rightBottomRv = (RecyclerView) view.findViewById(R.id.right_bottom_rv);
        shopLayout = (LinearLayout) view.findViewById(R.id.shop_layout);
        searchMainLl = (LinearLayout) view.findViewById(R.id.search_main_ll);
        // EventBus throws if a subscriber registers twice, so registration is skipped when this
        // fragment is already registered; onDestroyView undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The ids of these views are handled in widgetClick.
        searchMainLl.setOnClickListener(this);
        searchBackIv.setOnClickListener(this);
        searchTv.setOnClickListener(this);
        searchEt.setOnClickListener(this);
        classifyAllTv.setOnClickListener(this);

        // Both subcategory grids use three columns with 10dp spacing and a 1-pixel divider.
        rightRv.setLayoutManager(new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false));
        rightRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).color(getResources().getColor(R.color.color_ededed)).size(1).build());
        rightRv.addItemDecoration(new GridSpacingItemDecoration(3, Tools.dp2px(mContext, 10), false));

        rightBottomRv.setLayoutManager(new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false));
        rightBottomRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).color(getResources().getColor(R.color.color_ededed)).size(1).build());
        rightBottomRv.addItemDecoration(new GridSpacingItemDecoration(3, Tools.dp2px(mContext, 10), false));

        searchGoodsRv.setLayoutManager(new LinearLayoutManager(mContext));
        searchGoodsRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).color(getResources().getColor(R.color.color_ededed)).size(1).build());


        leftRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The error layout is tied to the search results list, not to the category grids.
        errorLayout.bindView(searchGoodsRv);
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    protected void initData() {
        // Only pull-to-refresh does work: it reloads the current category, while a load-more
        // gesture is closed at once because the subcategory list has no paging.
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadmore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                queryJZForType(true);
            }
        });
        // A top-grid tap sends the current parent id, the tapped child id and the address to the
        // goods list screen.
        rightAdapter = new JzClassifyRightTopAdapter(mContext);
        rightAdapter.setOnClassifyClickListener(new JzClassifyRightTopAdapter.OnClassifyClickListener() {
            @Override
            public void onItemClick(JZTypeResultBean.ResultBean.ListBean listBean, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("typeId", typeId);
                bundle.putString("detailTypeId", listBean.getTypeId());
                bundle.putSerializable("address", mChoosedAddressBean);
                startActivity(JiazhengGoodsListAct.class, bundle);
            }
        });
        rightRv.setAdapter(rightAdapter);

        // Bottom-grid items get the same click handling as the top grid, bound per row in convert.
        rightBottomCommonAdapter = new CommonAdapter<JZTypeResultBean.ResultBean.ListBean>(mContext, R.layout.item_jz_classifgy_bottom, rightBottomBeans) {
            @Override
            public void convert(ViewHolder holder, JZTypeResultBean.ResultBean.ListBean item) {

                holder.setText(R.id.classify_ab_bottom_tv, item.getTypeName());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle data = new Bundle();
                        data.putString("typeId", typeId);
                        data.putString("detailTypeId", item.getTypeId());
                        data.putSerializable("address", mChoosedAddressBean);
                        startActivity(JiazhengGoodsListAct.class, data);
                    }
                });
            }
        };

        rightBottomRv.setAdapter(rightBottomCommonAdapter);


        //搜索适配器
        searchAdapter = new JzRightRecyclerAdapter(mContext, 0);
        searchAdapter.setOnGoodsClickListener(new JzRightRecyclerAdapter.OnGoodsClickListener() {
            @Override
            public void onItemClick(YxGoodsListBean goods, int position) {
                // A missing user key, or the value "0", counts as not logged in, so login is
                // started with request code 6 and the detail page is not opened.
                if (TextUtils.isEmpty(ContactUtils.USERKEY) || ContactUtils.USERKEY.equals("0")) {
                    startActivityForResult(LoginByCodeAct.class, 6);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("goodsId", goods.getGoodsId());
                    startActivity(YouXuanGoodsDetailAct.class, bundle);
                }
            }

            @Override
            public void onBuyClick(YxGoodsListBean goods, int position) {
                // Adding one must stay within stock: with cart count 2 and qty "3", 3 > 3 is false
                // and the add goes ahead; with cart count 3 it shows the out-of-stock toast and
                // stops.
                if (goods.getCartNum() + 1 > Integer.parseInt(goods.getQty())) {
                    toast("库存不足");
                    return;
                } else {
                    // A limit of "-1" means no daily limit; otherwise, with limit "2" and cart
                    // count 2, 3 > 2 shows the daily-limit toast and stops.
                    if ("-1".equals(goods.getLimitedNumber())) {
                        //不作处理
                    } else if (goods.getCartNum() + 1 > Integer.parseInt(goods.getLimitedNumber())) {
                        toast("抱歉，该商品每日最多可购" + goods.getLimitedNumber() + "份，您今日购买数量已达上限");
                        return;
                    }
                }
                // The local count is changed first, then YxAddClickBean is posted so other
                // subscribers can update the cart, then only this row is redrawn.
                goods.setCartNum(goods.getCartNum() + 1);
                EventBus.getDefault().post(new YxAddClickBean(goods));
                searchAdapter.notifyItemChanged(position);

            }

            @Override
            public void onAddClick(YxGoodsListBean goods, int position) {
                // Same stock and daily-limit checks as onBuyClick, in the same order, so both
                // buttons add under the same rules.
                if (goods.getCartNum() + 1 > Integer.parseInt(goods.getQty())) {
                    toast("库存不足");
                    return;
                } else {
                    if ("-1".equals(goods.getLimitedNumber())) {
                        //不作处理
                    } else if (goods.getCartNum() + 1 > Integer.parseInt(goods.getLimitedNumber())) {
                        toast("抱歉，该商品每日最多可购" + goods.getLimitedNumber() + "份，您今日购买数量已达上限");
                        return;
                    }
                }
                goods.setCartNum(goods.getCartNum() + 1);
                EventBus.getDefault().post(new YxAddClickBean(goods));
                searchAdapter.notifyItemChanged(position);

            }

            @Override
            public void onMinClick(YxGoodsListBean goods, int position) {
                // Minus has no stock or limit check; it decrements, posts YxMinusClickBean and
                // redraws the row.
                goods.setCartNum(goods.getCartNum() - 1);
                EventBus.getDefault().post(new YxMinusClickBean(goods));
                searchAdapter.notifyItemChanged(position);
            }


        });
        searchGoodsRv.setAdapter(searchAdapter);
        searchEt.setHint("搜索商品");
        searchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // The search key on the keyboard opens the search screen with the typed keywords and the
        // current address, just like tapping the search box.
        searchEt.setOnEditorActionListener(new EnterActionListener(new EnterActionListener.Callback() {
            @Override
            public void onEnter() {
                Bundle bundle = new Bundle();
                bundle.putSerializable("chooseAddressBean", mChoosedAddressBean);
                bundle.putString("keywords", searchEt.getText().toString());
                startActivity(JiazhengMainSearchAct.class, bundle);
            }
        }));
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() != 0) {
                    String chars = String.valueOf(s);
                    if (chars.equals(s)) {
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The address lookup is started before the category request, and the two are not ordered
        // against each other, so mChoosedAddressBean may still be null when the first subcategory
        // tap happens.
        setGpsLication();
        queryJZTypeList();
    }


    /**
     * 查询到所有类目
     */
    private void queryJZTypeList() {
        HashMap<String, String> params = new HashMap<>();
        // Asks for the top-level list without a typeId; queryJZForType calls the same command with
        // a typeId to get one category's children.
        OkHttpUtils.getInstance().doPost("https://api.example/reader/cmd/", "make", "queryUserHmTypeList", params, new OkHttpListener() {
            @Override
            public void start() {

            }

            @Override
            public void success(String str) {
                JZTypeResultBean resultBean = JSON.parseObject(str, JZTypeResultBean.class);
                if ("0".equals(resultBean.getResultcode())) {
                    // A null list is replaced by an empty one so that setTitleTypes and the size
                    // check below always have a list to work with.
                    if (resultBean.getResult().getList() == null) {
                        ArrayList<JZTypeResultBean.ResultBean.ListBean> listBeans = new ArrayList<>();
                        resultBean.getResult().setList(listBeans);
                    }
                    typeList = resultBean.getResult().getList();
                    setTitleTypes();

                    if (typeList.size() > 0) {
                        typeId = typeList.get(0).getTypeId();

                        // A category asked for before the list arrived is selected instead.
                        int checkPos = indexOfType(checkTypeId);
                        // With checkTypeId matching index 2, onTypeClick(2) loads that category
                        // and the left list marks it. A result of -1 (no request or no match) or 0
                        // falls to queryJZForType, which loads the first category using the typeId
                        // set just above.
                        if (checkPos > 0) { onTypeClick(checkPos); leftAdapter.chooseType(checkPos); } else
                        queryJZForType(true);
                    }
                }

            }

            @Override
            public void fail(String resultcode, String resultdesc) {
                toast(resultdesc);
            }

            @Override
            public void connectFail(String info) {
                toast(info);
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
     * Builds the left adapter on the first call and only swaps its data on later calls, so the
     * type-click listener is attached once.
     */
    private void setTitleTypes() {
        leftAdapter = (JzLeftRecyclerAdapter) leftRv.getAdapter();
        if (leftAdapter == null) {
            leftAdapter = new JzLeftRecyclerAdapter(mContext);
            leftAdapter.setTypes(typeList);
            leftAdapter.setOnTypeClickListener(this);
            leftRv.setAdapter(leftAdapter);
        } else {
            leftAdapter.setTypes(typeList);
            leftAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 查询当前某个类目
     *
     * @param isPullRefresh
     */
    private void queryJZForType(boolean isPullRefresh) {
        // A pull refresh empties both grid lists first; with false they are not cleared and new
        // results are appended to the old ones.
        if (isPullRefresh) {
            rightBeans.clear();
            rightBottomBeans.clear();
            refreshLayout.setLoadmoreFinished(false);
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("typeId", typeId);


        OkHttpUtils.getInstance().doPostWithObject("https://api.example/reader/cmd/", "make", "queryUserHmTypeList", params, new OkHttpListener() {
            @Override
            public void start() {


            }

            @Override
            public void success(String str) {
                JZTypeResultBean resultBean = JSON.parseObject(str, JZTypeResultBean.class);
                if (resultBean.getResultcode().equals("0")) {
                    // rightAllBeans is cleared on every successful answer, even an empty one, so
                    // the "all" button never uses a stale category.
                    rightAllBeans.clear();
                    if (resultBean.getResult().getList() != null && resultBean.getResult().getList().size() > 0) {
                        rightAllBeans.addAll(resultBean.getResult().getList());
                        for (int i = 0; i < resultBean.getResult().getList().size(); i++) {
                            // Items are split by picture: a null picture sends an item to the
                            // bottom list, any other value to the top list. For example, [A(pic),
                            // B(null), C(pic)] gives top [A, C] and bottom [B].
                            if (resultBean.getResult().getList().get(i).getPicture() == null) {
                                rightBottomBeans.add(resultBean.getResult().getList().get(i));
                            } else {
                                rightBeans.add(resultBean.getResult().getList().get(i));
                            }

                        }

                    }
                    // The top adapter is given rightBeans again, while the bottom adapter is only
                    // notified because it was built with rightBottomBeans.
                    rightAdapter.setDatas(rightBeans);
                    rightAdapter.notifyDataSetChanged();
                    rightBottomCommonAdapter.notifyDataSetChanged();
                    refreshLayout.finishRefresh();
                } else {
                    toast(resultBean.getResultdesc());
                }
                // The refresh and load-more indicators are closed after both success and an error
                // result code, so a failed answer does not leave the spinner running.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
            }

            @Override
            public void fail(String resultcode, String resultdesc) {
                toast(resultdesc);
                refreshLayout.finishRefresh();
            }

            @Override
            public void connectFail(String info) {
                toast(info);
                refreshLayout.finishRefresh();
            }

            @Override
            public void end() {

            }

            @Override
            public void logout() {

            }
        });
    }


    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.search_back_iv://退出搜素按钮
                // Back first closes the search panel when it is showing and brings back the shop
                // layout; only when the panel is hidden does it finish the host activity.
                if (searchLayout.getVisibility() == View.VISIBLE) {
                    shopLayout.setVisibility(View.VISIBLE);
                    searchLayout.setVisibility(View.GONE);
                } else {
                    getActivity().finish();
                }

                break;
            case R.id.search_tv:
            case R.id.search_et://搜索框
                // Both the search text and the box itself open the search screen, carrying the
                // address and whatever text is in the box, possibly empty.
                Bundle bundle = new Bundle();
                bundle.putSerializable("chooseAddressBean", mChoosedAddressBean);
                bundle.putString("keywords", searchEt.getText().toString());
                startActivity(JiazhengMainSearchAct.class, bundle);
                break;

            case R.id.search_main_ll:
                // This entry opens the search screen with no keywords and no address.
                startActivity(JiazhengMainSearchAct.class);
                break;
            case R.id.classify_all_tv:
                // Nothing happens until a category has answered with at least one subcategory.
                if (rightAllBeans.isEmpty()) {
                    break;
                }
                Bundle data = new Bundle();
                data.putString("typeId", typeId);
                // The first subcategory of the current category is sent as the child id, so the
                // list screen starts on that child.
                data.putString("detailTypeId", rightAllBeans.get(0).getTypeId());
                data.putSerializable("address", mChoosedAddressBean);
                startActivity(JiazhengGoodsListAct.class, data);
                break;
            default:
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class inflates the layout.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Unregistering here matches the registration in initView, so events stop reaching this
        // fragment once its view is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    @Subscribe
    public void doEvent(Object object) {
        // Subscribes to every posted object but acts only on ChangeYxTabEvent: it selects the
        // first category whose id equals the event's link id. If typeList is still empty or
        // nothing matches, the event is dropped and, unlike setCheckWithTypeId, not remembered.
        if (object instanceof ChangeYxTabEvent) {
            YxHomeResult.ResultBean.YxRecommendType yxRecommendType = ((ChangeYxTabEvent) object).getYxRecommendType();
            for (int k = 0; k < typeList.size(); k++) {
                if (typeList.get(k).getTypeId().equals(yxRecommendType.getLinkId())) {
                    onTypeClick(k);
                    if (leftAdapter != null) {
                        leftAdapter.chooseType(k);
                    }
                    break;
                }
            }
        }


    }


    @Override
    public void onTypeClick(int position) {
        // The position must be inside typeList; it updates both typePos and typeId and the title,
        // then reloads the grids with a pull-refresh clear.
        typePos = position;
        typeId = typeList.get(typePos).getTypeId();
        classifyTitleTv.setText(typeList.get(typePos).getTypeName());
        queryJZForType(true);
    }

    /**
     * 切换到某个类目。类目列表还没返回时先记下，列表返回后再选中。
     */
    public void setCheckWithTypeId(String typeId) {
        // The id is stored before the lookup, so if the list has not arrived (lookup gives -1)
        // queryJZTypeList can still select it later.
        checkTypeId = typeId;
        int pos = indexOfType(typeId);
        if (pos >= 0) {
            onTypeClick(pos);
            if (leftAdapter != null) {
                leftAdapter.chooseType(pos);
            }
        }
    }

    private int indexOfType(String typeId) {
        for (int k = 0; k < typeList.size(); k++) {
            // Gives -1 for a null or empty id, an empty list or no match; otherwise the index of
            // the first category with that id.
            if (!TextUtils.isEmpty(typeId) && typeId.equals(typeList.get(k).getTypeId())) {
                return k;
            }
        }
        return -1;
    }

    private void setGpsLication() {
        // With no cached location, or one without a POI name, the address comes from the
        // last-address request; otherwise a bean holding only latitude and longitude is built from
        // the cache.
        if (ContactUtils.baseLocation == null || TextUtils.isEmpty(ContactUtils.baseLocation.getPoiName())) {
            getLastPayAddress();
        } else {
            mChoosedAddressBean = new AddressItemBean();
            mChoosedAddressBean.setLatitude(ContactUtils.baseLocation.getLatitude());
            mChoosedAddressBean.setLongitude(ContactUtils.baseLocation.getLongitude());
        }
    }

    private void getLastPayAddress() {
        HashMap<String, String> params = new HashMap<>();
        OkHttpUtils.getInstance().doPost("https://api.example/reader/cmd/", "address", "queryLastAddress", params, new OkHttpListener() {
            @Override
            public void start() {

            }

            @Override
            public void success(String str) {
                LastAddressResult addressResult = JSON.parseObject(str, LastAddressResult.class);
                // A success with an empty address leaves mChoosedAddressBean unchanged. On a
                // non-zero code the fallback calls setGpsLication only when the cached POI name is
                // present, which makes it take its cache branch and never re-enter this request.
                if ("0".equals(addressResult.getResultcode())) {
                    LastAddressResult.LastAddressBean result = addressResult.getResult();
                    if (result != null && !TextUtils.isEmpty(result.getAddress())) {
                        LastAddressResult.LastAddressBean lastPayAddressBean = addressResult.getResult();
                        mChoosedAddressBean = new AddressItemBean();
                        mChoosedAddressBean.setAddressId(lastPayAddressBean.getAddressId());
                        mChoosedAddressBean.setLbsName(lastPayAddressBean.getLbsName());
                        mChoosedAddressBean.setAddress(lastPayAddressBean.getAddress());

                        mChoosedAddressBean.setHouseNum(result.getAddress());
                        mChoosedAddressBean.setName(result.getCneeName());
                        mChoosedAddressBean.setPhone(result.getCneeTel());
                        // An empty coordinate string becomes "0" before parsing, so a missing
                        // latitude or longitude is stored as 0.0.
                        mChoosedAddressBean.setLatitude(Double.parseDouble(!TextUtils.isEmpty(result.getLatitude()) ? result.getLatitude() : "0"));
                        mChoosedAddressBean.setLongitude(Double.parseDouble(!TextUtils.isEmpty(result.getLongitude()) ? result.getLongitude() : "0"));
                    }
                } else if (ContactUtils.baseLocation != null && !TextUtils.isEmpty(ContactUtils.baseLocation.getPoiName())) {
                    // A non-zero result code falls back to the cached location once it has a POI
                    // name.
                    setGpsLication();
                }
            }

            @Override
            public void fail(String resultcode, String resultdesc) {

            }

            @Override
            public void connectFail(String info) {

            }

            @Override
            public void end() {

            }

            @Override
            public void logout() {

            }
        });
    }

}
