/*
 * Feeds a RecyclerView of saved items from one of two lists, chosen by the mode number given to
 * the constructor: modes 1 and 2 draw rows from mShopList, mode 3 from sxDatas. getItemViewType
 * turns each item's type string into an int, and onCreateViewHolder picks a layout and holder
 * class from that int. onBindViewHolder repeats the same type test to cast the holder back and
 * fill it, so the three must stay in step. Taps go to the ShopItemClickListener; long presses go
 * to the OnItemClickListener together with the parent RecyclerView. loadMore, refresh and their
 * circle versions extend or replace a list and redraw all rows.
 */
package com.norsalia.users.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.beans.CircleCollectBean;
import com.norsalia.users.beans.MyCollectBean;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.CenterAlignImageSpan;
import com.norsalia.users.ui.OnItemClickListener;

import java.text.DecimalFormat;
import java.util.List;

/**
 * "我的收藏"页面列表适配器
 */
public class CollectListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Rows for modes 1 and 2. The adapter keeps the caller's list object itself, so loadMore adds
     * into that same list.
     */
    private List<MyCollectBean.ResultBean.ListBean> mShopList;
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * First parent seen by onCreateViewHolder, used only as the first argument of long-press
     * callbacks; it stays null until the first holder is created.
     */
    protected ViewGroup mRv;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Mode set in the constructor and never changed here: 1 and 2 read mShopList (2 also splits
     * rows by goods type), and 3 reads sxDatas.
     */
    private int flag;

    /**
     * View type returned for every row outside modes 2 and 3. Because it is neither 6 nor 7,
     * onCreateViewHolder gives those rows the plain ViewHolder.
     */
    private static final int NORMAL_SHOP = 2;//2是店铺
    /**
     * Rows for mode 3, kept by reference like mShopList.
     */
    private List<CircleCollectBean.ResultBean.CircleBean> sxDatas;

    /**
     * Receives taps. Listeners look it up through the getter at tap time, so setting it after rows
     * are bound still takes effect.
     */
    private ShopItemClickListener shopItemClickListener;

    /**
     * The last argument is the adapter mode stored in flag, not a RecyclerView view type.
     */
    public CollectListAdapter(Context context, List<MyCollectBean.ResultBean.ListBean> list, List<CircleCollectBean.ResultBean.CircleBean> sxDatas, int viewType) {
        this.mContext = context;
        this.mShopList = list;
        this.flag = viewType;
        this.sxDatas = sxDatas;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the first parent is kept; later calls leave mRv unchanged.
        if (mRv == null)
            mRv = parent;
        RecyclerView.ViewHolder viewHolder = null;

        // In mode 1 getItemViewType always returns 2, so only mode 2 rows can reach the Taobao
        // layout.
        if (flag == 1 || flag == 2) {
            if (viewType == 6 || viewType == 7) {
                View view = mInflater.inflate(R.layout.item_taobao, parent, false);
                viewHolder = new TaobaoHolder(view);
            } else {
                //普通店铺
                View view = mInflater.inflate(R.layout.item_group_shop_list1, parent, false);
                viewHolder = new ViewHolder(view);
            }
        } else {
            // Types 7 and 8 share the circle2 layout and holder; every other type, including
            // unknown ones, gets the circle1 layout.
            if (viewType == 7) {
                View view = mInflater.inflate(R.layout.item_group_circle2, parent, false);
                viewHolder = new SfcViewHolder(view);
            } else if (viewType == 8) {
                View view = mInflater.inflate(R.layout.item_group_circle2, parent, false);
                viewHolder = new SfcViewHolder(view);
            } else {
                View view = mInflater.inflate(R.layout.item_group_circle1, parent, false);
                viewHolder = new CircleViewHolder(view);
            }
        }
        return viewHolder;
    }

    /**
     * Appends each item and redraws every row. body must not be null, and an empty body still
     * triggers a full redraw.
     */
    public void loadMore(List<MyCollectBean.ResultBean.ListBean> body) {
        for (MyCollectBean.ResultBean.ListBean b : body) {
            mShopList.add(b);
        }
        notifyDataSetChanged();
    }

    /**
     * Swaps in the given list object itself, so later loadMore calls append to it.
     */
    public void refresh(List<MyCollectBean.ResultBean.ListBean> body) {
        this.mShopList = body;
        notifyDataSetChanged();
    }

    /**
     * Appends each item to sxDatas and redraws every row; body must not be null.
     */
    public void loadMoreCircle(List<CircleCollectBean.ResultBean.CircleBean> body) {
        for (CircleCollectBean.ResultBean.CircleBean b : body) {
            sxDatas.add(b);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces sxDatas with the given list object; later loadMoreCircle calls append to it.
     */
    public void refreshCircle(List<CircleCollectBean.ResultBean.CircleBean> body) {
        this.sxDatas = body;
        notifyDataSetChanged();
    }

    /**
     * In modes 2 and 3 the item's type string is parsed as an int, so it must be numeric or
     * parseInt throws NumberFormatException. For example, goods type "6" yields 6, which
     * onCreateViewHolder maps to the Taobao layout.
     */
    @Override
    public int getItemViewType(int position) {
        //需要根据接口里的字段区分 商家类型
        if (flag == 2) {
            return Integer.parseInt(mShopList.get(position).getGoodsType());
        }
        if (flag == 3) {
            return Integer.parseInt(sxDatas.get(position).getFlag());
        }
        // Mode 1 rows all share one type, so every one of them gets the plain holder.
        return NORMAL_SHOP;
    }

    public OnItemClickListener getmOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Works in two passes. First it takes the item from the mode's list, attaches the long-press
     * handler and casts the holder using the same type test as onCreateViewHolder. Then it fills
     * that holder by mode, so exactly the holder variable set in the first pass is used in the
     * second.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int pos) {

        ViewHolder normalholder = null;

        TaobaoHolder taobaoHolder = null;

        CircleViewHolder circleHolder = null;

        SfcViewHolder sfcHodler = null;

        MyCollectBean.ResultBean.ListBean bean = null;

        CircleCollectBean.ResultBean.CircleBean circleBean = null;

        // This switch only decides the cast: "7" and "8" are SfcViewHolder rows and every other
        // value falls through to CircleViewHolder, matching onCreateViewHolder.
        if (flag == 3) {
            circleBean = sxDatas.get(pos);
            switch (circleBean.getFlag()) {
                case "7":
                    sfcHodler = (SfcViewHolder) viewHolder;
                    break;
                case "8":
                    sfcHodler = (SfcViewHolder) viewHolder;
                    break;
                case "3":
                    circleHolder = (CircleViewHolder) viewHolder;
                    break;
                case "4":
                    circleHolder = (CircleViewHolder) viewHolder;
                    break;
                case "1":
                    circleHolder = (CircleViewHolder) viewHolder;
                    break;
                case "5":
                    circleHolder = (CircleViewHolder) viewHolder;
                    break;
                case "6":
                    circleHolder = (CircleViewHolder) viewHolder;
                    break;
                case "2":
                    circleHolder = (CircleViewHolder) viewHolder;
                    break;
                case "9":
                default:
                    circleHolder = (CircleViewHolder) viewHolder;
                    break;

            }

            // pos is captured at bind time, and the item is fetched again from sxDatas with that
            // index when the press happens.
            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemLongClick(mRv, v, sxDatas.get(pos), pos);
                    }
                    // Returning false leaves the long press unhandled, so Android still runs the
                    // item view's normal click listener when the finger lifts.
                    return false;
                }
            });

        } else {
            // The long-press handler here mirrors the mode 3 one but reads mShopList.
            bean = mShopList.get(pos);
            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemLongClick(mRv, v, mShopList.get(pos), pos);
                    }
                    return false;
                }
            });
            // Goods types "6" and "7" use the Taobao holder in goods mode. Shop mode always uses
            // the plain holder, whatever the goods type.
            if (flag == 2 && (bean.getGoodsType().equals("6")
                    || bean.getGoodsType().equals("7"))) {
                taobaoHolder = (TaobaoHolder) viewHolder;
            } else {
                normalholder = (ViewHolder) viewHolder;
            }
        }


        // Mode 1 fills the row with the follower count, logo, shop name and a one-character tag
        // from shopType. The price column is hidden but keeps its space (INVISIBLE).
        if (1 == flag) {
            normalholder.desc_tv.setText(bean.getSaleNumber() + "人关注");
            normalholder.price_tv.setVisibility(View.INVISIBLE);
            Tools.loadRoundImg(mContext, bean.getLogo(), normalholder.roundedImageView);
            normalholder.name_tv.setText(bean.getShopName());
            // Null or empty status and shopType become "", so the equals checks below cannot
            // throw.
            String status = TextUtils.isEmpty(bean.getStatus()) ? "" : bean.getStatus();
            String shopType = TextUtils.isEmpty(bean.getShopType()) ? "" : bean.getShopType();
            if (shopType.equals("1")) {
                normalholder.type_tv.setText("外");
            } else if (shopType.equals("2")) {
                normalholder.type_tv.setText("团");
            } else if (shopType.equals("4")) {
                normalholder.type_tv.setText("拼");
            } else if (shopType.equals("5")) {
                normalholder.type_tv.setText("砍");
            }
            // Status "2" shows the "已冻结" label in place of the distance.
            if (status.equals("2")) {
                normalholder.state_tv.setText("已冻结");
                normalholder.state_tv.setVisibility(View.VISIBLE);
                normalholder.distance_tv.setVisibility(View.GONE);
            } else {
                normalholder.state_tv.setVisibility(View.GONE);

                // The distance string holds metres and is formatted below; when it is null or
                // empty nothing is set on distance_tv.
                String distanceStr = bean.getDistince();
                if (distanceStr != null && !TextUtils.isEmpty(distanceStr)) {

                    double distance = Double.parseDouble(bean.getDistince());

                    // Values up to and including 1000 print as whole metres: 850.7 gives "850m"
                    // and 1000 gives "1000m".
                    if (distance > 1000) {
                        DecimalFormat df = new DecimalFormat("0.0");

                        double disKm = distance / 1000;
                        // Above 99 km the text is capped, so 150000 gives "99+km".
                        if (disKm > 99) {
                            normalholder.distance_tv.setText("99+km");
                            normalholder.distance_tv.setVisibility(View.VISIBLE);
                        } else {
                            String showkmStr = df.format(disKm);

                            // One decimal is kept unless it is zero: 2500 formats as "2.5" and
                            // prints "2.5km", while 3000 formats as "3.0", splits into "3" and
                            // "0", and prints "3km". The length check guards against text without
                            // a dot.
                            String[] dd = showkmStr.split("\\.");

                            if (dd.length > 1 && "0".equals(dd[1])) {
                                showkmStr = dd[0];
                            }

                            normalholder.distance_tv.setText(showkmStr + "km");
                            normalholder.distance_tv.setVisibility(View.VISIBLE);
                        }
                    } else {
                        normalholder.distance_tv.setText((int) distance + "m");
                        normalholder.distance_tv.setVisibility(View.VISIBLE);
                    }
                }
            }
            // The bean is copied into a final local so the anonymous listener can capture it.
            final MyCollectBean.ResultBean.ListBean finalBean1 = bean;
            normalholder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getShopItemClickListener() != null) {
                        getShopItemClickListener().onClick(finalBean1);
                    }
                }
            });
        } else if (2 == flag) {
            // This must use the same test as the cast in the first pass; otherwise the holder used
            // here would be the one left null.
            if (bean.getGoodsType().equals("6")
                    || bean.getGoodsType().equals("7")) {
                setTaobao(taobaoHolder, bean);
            } else {

                normalholder.desc_tv.setText(bean.getSaleNumber() + "人收藏");
                Tools.loadRoundImg(mContext, bean.getPic(), normalholder.roundedImageView);
                normalholder.name_tv.setText(bean.getName());
                normalholder.distance_tv.setVisibility(View.GONE);
                // Empty values become "" so that the equals checks cannot throw.
                String isForSale = TextUtils.isEmpty(bean.getIsForSale()) ? "" : bean.getIsForSale();
                String goodsType = TextUtils.isEmpty(bean.getGoodsType()) ? "" : bean.getGoodsType();
                if (goodsType.equals("4")) {
                    normalholder.type_tv.setText("拼");
                } else if (goodsType.equals("5")) {
                    normalholder.type_tv.setText("砍");
                }
                // An empty sale count counts as 0; a non-numeric one makes parseInt throw.
                int saleCount = TextUtils.isEmpty(bean.getSaleCount()) ? 0 : Integer.parseInt(bean.getSaleCount());
                // There are three display states. isForSale "0" shows "已下架". Otherwise a positive
                // count shows the red price prefixed with "￥", or nothing if the price is empty. A
                // zero count hides both price and state.
                if ("0".equals(isForSale)) {
                    normalholder.price_tv.setVisibility(View.INVISIBLE);
                    normalholder.state_tv.setVisibility(View.VISIBLE);
                    normalholder.state_tv.setText("已下架");
                } else if (saleCount > 0) {
                    String price = TextUtils.isEmpty(bean.getPrice()) ? "" : "￥" + bean.getPrice();
                    normalholder.price_tv.setText(price);
                    normalholder.price_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff2422));
                    normalholder.price_tv.setVisibility(View.VISIBLE);
                    normalholder.state_tv.setVisibility(View.GONE);
                } else if (saleCount == 0) {
                    normalholder.price_tv.setVisibility(View.INVISIBLE);
                    normalholder.state_tv.setVisibility(View.GONE);
                }
                final MyCollectBean.ResultBean.ListBean finalBean2 = bean;
                normalholder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (flag == 1) {
                            String status = TextUtils.isEmpty(finalBean2.getStatus()) ? "" : finalBean2.getStatus();
                            if (status.equals("2")) {
                                return;
                            }
                        }
                        // Taps do nothing unless isForSale is exactly "1" and the sale count is
                        // non-zero, so an empty isForSale also blocks the tap.
                        if (flag == 2) {
                            String isForSale = TextUtils.isEmpty(finalBean2.getIsForSale()) ? "" : finalBean2.getIsForSale();
                            int saleCount = TextUtils.isEmpty(finalBean2.getSaleCount()) ? 0 : Integer.parseInt(finalBean2.getSaleCount());
                            if (!isForSale.equals("1") || saleCount == 0) {
                                return;
                            }
                        }
                        if (getShopItemClickListener() != null) {
                            getShopItemClickListener().onClick(finalBean2);
                        }
                    }
                });
            }
        } else if (3 == flag) {
            // Types "7" and "8" fill the SfcViewHolder; "1" to "6" and "9" fill the
            // CircleViewHolder. Other values bind nothing, although the first pass already cast
            // them to CircleViewHolder.
            switch (circleBean.getFlag()) {
                case "1":
                    setCircle1(circleHolder, circleBean);
                    break;
                case "2":
                    setCircle1(circleHolder, circleBean);
                    break;
                case "3":
                    setCircle1(circleHolder, circleBean);
                    break;
                case "4":
                    setCircle1(circleHolder, circleBean);
                    break;
                case "5":
                    setCircle1(circleHolder, circleBean);
                    break;
                case "6":
                    setCircle1(circleHolder, circleBean);
                    break;
                case "7":
                    setCircle2(sfcHodler, circleBean);
                    break;
                case "8":
                    setCircle2(sfcHodler, circleBean);
                    break;
                case "9":
                    setCircle1(circleHolder, circleBean);
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Fills a Taobao row: the picture with 5dp rounded corners, the saver count, name and price,
     * and a tap handler. The plain name is then replaced by a version that starts with a shop
     * icon.
     */
    private void setTaobao(TaobaoHolder taobaoHolder, final MyCollectBean.ResultBean.ListBean bean) {
        Tools.loadImgWithRoundCorners(mContext, bean.getPic(), taobaoHolder.goods_iv, Tools.dip2px(mContext, 5));
        taobaoHolder.collect_num_tv.setText(bean.getSaleNumber() + "人收藏");
        taobaoHolder.goodsname_tv.setText(bean.getName());
        taobaoHolder.new_price_tv.setText(bean.getPrice());

        taobaoHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getShopItemClickListener() != null) {
                    getShopItemClickListener().onClick(bean);
                }
            }
        });
        // The text is three spaces plus the name. The image span covers only index 0, so the icon
        // replaces the first space and two spaces remain before the name.
        String name = "  " + bean.getName();
        SpannableString spannableString = new SpannableString(" " + name);
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.taobao);

        // Type "6" uses R.drawable.tianmao; the other type that reaches here from
        // onBindViewHolder, "7", keeps R.drawable.taobao.
        if (bean.getGoodsType().equals("6")) {
            drawable = ContextCompat.getDrawable(mContext, R.drawable.tianmao);
        }

        // An image span measures itself from the drawable's bounds, so they are set to its minimum
        // size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        spannableString.setSpan(new CenterAlignImageSpan(drawable), 0, 1, 1);
        // This overwrites the plain name set earlier in this method.
        taobaoHolder.goodsname_tv.setText(spannableString);
        taobaoHolder.goodsname_tv.setCompoundDrawablePadding(4);
    }

    /**
     * Fills a row for types "7" and "8": round head image, bold departure text made of week plus
     * hour, and start and end places. The seat line differs by type: seat number 3 gives "可坐3" for
     * type 7 and "3乘车" for type 8.
     */
    private void setCircle2(SfcViewHolder sfcHodler, final CircleCollectBean.ResultBean.CircleBean bean) {
        Tools.loadCircelImage(mContext, bean.getHeadPortrait(), sfcHodler.head_iv);
        // Caps the departure text at the screen width minus 157dp converted to pixels.
        sfcHodler.start_time_tv.setMaxWidth(Tools.getScreenWidth(mContext) - Tools.dip2px(mContext, 157));
        sfcHodler.start_time_tv.setText(bean.getWeek() + bean.getHour() + "出发");
        sfcHodler.start_time_tv.getPaint().setFakeBoldText(true);
        sfcHodler.form_loc_tv.setText(bean.getBecity());
        sfcHodler.to_loc_tv.setText(bean.getDestination());
        switch (bean.getFlag()) {
            case "7":
                sfcHodler.people_num_tv.setText("可坐" + bean.getSitNum());
                break;
            case "8":
                sfcHodler.people_num_tv.setText(bean.getSitNum() + "乘车");
                break;
        }

        // Taps on these rows go to onClickCircle with this bean.
        sfcHodler.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getShopItemClickListener() != null) {
                    getShopItemClickListener().onClickCircle(bean);
                }
            }
        });
    }

    /**
     * Fills a CircleViewHolder for every type except "7" and "8". Each branch sets the visibility
     * of price_tv, money_tv, company_tv and the image, because a recycled holder may still carry
     * the settings of another type.
     */
    private void setCircle1(CircleViewHolder circleHolder, final CircleCollectBean.ResultBean.CircleBean bean) {
        // The name is plain for types "2" and "9" and bold for all others. It is set on every bind
        // for the same recycling reason.
        if (bean.getFlag().equals("2") || bean.getFlag().equals("9")) {
            circleHolder.name_tv.getPaint().setFakeBoldText(false);
        } else {
            circleHolder.name_tv.getPaint().setFakeBoldText(true);
        }
        switch (bean.getFlag()) {
            case "6"://房租
                // Type "6" builds the name from house area, room layout and fit-up label, and
                // shows the price per month.
                circleHolder.price_tv.setVisibility(View.VISIBLE);
                circleHolder.money_tv.setVisibility(View.GONE);
                circleHolder.company_tv.setVisibility(View.GONE);
                circleHolder.roundedImageView.setVisibility(View.VISIBLE);

                StringBuffer desc = new StringBuffer();
                // hall must hold exactly three comma-separated counts: "2,1,1" becomes "2室1厅1卫",
                // and any other shape leaves the layout text empty.
                String[] split = bean.getHall().split(",");
                if (split.length == 3) {
                    desc.append(split[0]);
                    desc.append("室");
                    desc.append(split[1]);
                    desc.append("厅");
                    desc.append(split[2]);
                    desc.append("卫");
                }

                String conditionStr = bean.getFitUp();
                String con = "";
                // Fit-up codes "1" to "5" each map to a label; any other code gives an empty
                // label.
                if (conditionStr.equals("1")) {
                    con = "毛坯";
                } else if (conditionStr.equals("2")) {
                    con = "简单装修";
                } else if (conditionStr.equals("3")) {
                    con = "中等装修";
                } else if (conditionStr.equals("4")) {
                    con = "精装修";
                } else if (conditionStr.equals("5")) {
                    con = "豪华装修";
                }

                circleHolder.name_tv.setText(bean.getHouseArea() + " " + desc + " " + con);

                Tools.loadImgWithRoundCorners(mContext, bean.getPicture(), circleHolder.roundedImageView, Tools.dip2px(mContext, 5));

                circleHolder.price_tv.setText(bean.getPrice() + "元/月");
                circleHolder.price_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff2422));

                String floor = "";
                // A storey of "/" is left out; otherwise "5" adds "5层" followed by three spaces
                // before the area.
                if (!bean.getStorey().equals("/")) {
                    floor = bean.getStorey() + "层" + "   ";
                }

                circleHolder.desc_tv.setText(floor + bean.getArea() + "㎡" + "  " + bean.getHouseArea());

                break;
            case "5"://房卖
                // Type "5" shows the title as the name and the price followed by "万".
                circleHolder.price_tv.setVisibility(View.VISIBLE);
                circleHolder.money_tv.setVisibility(View.GONE);
                circleHolder.company_tv.setVisibility(View.GONE);
                circleHolder.roundedImageView.setVisibility(View.VISIBLE);
                circleHolder.name_tv.setText(bean.getTitle());

                Tools.loadImgWithRoundCorners(mContext, bean.getPicture(), circleHolder.roundedImageView, Tools.dip2px(mContext, 5));

                circleHolder.price_tv.setText(bean.getPrice() + "万");
                circleHolder.price_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff2422));

                // The same hall parsing as type "6", but here the result is followed by "层" in the
                // description.
                StringBuffer desc2 = new StringBuffer();
                String[] split2 = bean.getHall().split(",");
                if (split2.length == 3) {
                    desc2.append(split2[0]);
                    desc2.append("室");
                    desc2.append(split2[1]);
                    desc2.append("厅");
                    desc2.append(split2[2]);
                    desc2.append("卫");
                }

                circleHolder.desc_tv.setText(desc2 + "层  " + bean.getArea() + "㎡  " + bean.getHouseArea());
                break;
            case "3"://招聘
                //公司名---职位名---薪酬/月
                circleHolder.price_tv.setVisibility(View.VISIBLE);
                circleHolder.money_tv.setVisibility(View.GONE);
                circleHolder.company_tv.setVisibility(View.VISIBLE);
                circleHolder.roundedImageView.setVisibility(View.GONE);

                circleHolder.name_tv.setText(bean.getTypeName());
                circleHolder.company_tv.setText(bean.getcName());
                // The exact text "面议" is shown as is; any other amount gets "/月" appended, so
                // "8000" becomes "8000/月".
                String moneyRecreration = bean.getMoney().equals("面议") ? "面议" : bean.getMoney() + "/月";
                circleHolder.price_tv.setText(moneyRecreration);
                circleHolder.price_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff2422));

                break;
            case "4":
                // Type "4" hides every price and company view and shows the user name, a round
                // head portrait and the type name below.
                circleHolder.price_tv.setVisibility(View.GONE);
                circleHolder.money_tv.setVisibility(View.GONE);
                circleHolder.company_tv.setVisibility(View.GONE);
                circleHolder.roundedImageView.setVisibility(View.VISIBLE);

                circleHolder.name_tv.setText(bean.getUserName());
                Tools.loadCircelImage(mContext, bean.getHeadPortrait(), circleHolder.roundedImageView);
                circleHolder.desc_tv.setText(bean.getTypeName());
                break;
            case "9":
                // Type "9" shows the cName as the name, a round picture and the phone number as
                // the description; price_tv is hidden.
                circleHolder.price_tv.setVisibility(View.GONE);
                circleHolder.money_tv.setVisibility(View.GONE);
                circleHolder.company_tv.setVisibility(View.GONE);
                circleHolder.roundedImageView.setVisibility(View.VISIBLE);

                circleHolder.name_tv.setText(bean.getcName());
                Tools.loadCircelImage(mContext, bean.getPicture(), circleHolder.roundedImageView);
                circleHolder.price_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff2422));
                circleHolder.desc_tv.setText(bean.getPhone());
                break;
            default:
                // The remaining types, "1" and "2", show the title, a grey price prefixed with "￥"
                // (or empty when no price), and a picture with 5dp rounded corners.
                circleHolder.price_tv.setVisibility(View.VISIBLE);
                circleHolder.money_tv.setVisibility(View.GONE);
                circleHolder.company_tv.setVisibility(View.GONE);
                circleHolder.roundedImageView.setVisibility(View.VISIBLE);

                circleHolder.name_tv.setText(bean.getTitle());
                circleHolder.price_tv.setText(TextUtils.isEmpty(bean.getPrice()) ? "" : "￥" + bean.getPrice());
                circleHolder.price_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                Tools.loadImgWithRoundCorners(mContext, bean.getPicture(), circleHolder.roundedImageView, Tools.dip2px(mContext, 5));
                break;
        }

        // Taps on any circle1 row go to onClickCircle with this bean.
        circleHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getShopItemClickListener() != null) {
                    getShopItemClickListener().onClickCircle(bean);
                }
            }
        });
    }

    /**
     * Counts the list that belongs to the current mode; a null list counts as empty.
     */
    @Override
    public int getItemCount() {
        if (flag == 3) {
            return sxDatas != null ? sxDatas.size() : 0;
        } else
            return mShopList != null ? mShopList.size() : 0;
    }

    /**
     * Holder for plain shop and goods rows. ButterKnife.bind fills the annotated fields by id from
     * the inflated row, and binding throws when an id is missing from the layout.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.roundedImageView)
        RoundedImageView roundedImageView;
        @BindView(R.id.type_tv)
        TextView type_tv;
        @BindView(R.id.name_tv)
        TextView name_tv;
        @BindView(R.id.desc_tv)
        TextView desc_tv;
        @BindView(R.id.distance_tv)
        TextView distance_tv;
        @BindView(R.id.price_tv)
        TextView price_tv;
        @BindView(R.id.state_tv)
        TextView state_tv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for goods types "6" and "7" in mode 2, built on the item_taobao layout.
     */
    class TaobaoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goods_iv)
        RoundedImageView goods_iv;
        @BindView(R.id.goodsname_tv)
        TextView goodsname_tv;
        @BindView(R.id.collect_num_tv)
        TextView collect_num_tv;
        @BindView(R.id.new_price_tv)
        TextView new_price_tv;

        TaobaoHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for circle types "7" and "8", built on the item_group_circle2 layout.
     */
    class SfcViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.head_iv)
        ImageView head_iv;
        @BindView(R.id.start_time_tv)
        TextView start_time_tv;
        @BindView(R.id.people_num_tv)
        TextView people_num_tv;
        @BindView(R.id.form_loc_tv)
        TextView form_loc_tv;
        @BindView(R.id.to_loc_tv)
        TextView to_loc_tv;

        SfcViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for every other circle type. It shares name_tv, desc_tv and price_tv ids with
     * ViewHolder, adds company_tv and money_tv, and types roundedImageView as a plain ImageView.
     */
    class CircleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.roundedImageView)
        ImageView roundedImageView;
        @BindView(R.id.name_tv)
        TextView name_tv;
        @BindView(R.id.desc_tv)
        TextView desc_tv;
        @BindView(R.id.price_tv)
        TextView price_tv;
        @BindView(R.id.company_tv)
        TextView company_tv;
        @BindView(R.id.money_tv)
        TextView money_tv;

        CircleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * onClick receives mShopList items and onClickCircle receives sxDatas items, depending on
     * which list the tapped row came from.
     */
    public interface ShopItemClickListener {

        public void onClick(MyCollectBean.ResultBean.ListBean listBean);

        public void onClickCircle(CircleCollectBean.ResultBean.CircleBean listBean);
    }


    public ShopItemClickListener getShopItemClickListener() {
        return shopItemClickListener;
    }

    public void setShopItemClickListener(ShopItemClickListener shopItemClickListener) {
        this.shopItemClickListener = shopItemClickListener;
    }
}
