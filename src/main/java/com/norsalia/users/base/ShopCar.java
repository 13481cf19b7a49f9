/*
 * Keeps an in-memory shopping cart as one shared instance. Shops keyed by id hold goods keyed by
 * id, and each goods holds one list of unit entries per SKU key, so every unit added is one
 * SkuItem in a list. addGoods and minusGoods move one unit at a time, keep the shop and goods unit
 * counts and the shop's price and box-fee totals in step, and post EventBus events when done; both
 * repeat until a SKU list reaches the goods' minimum purchase count or empties. When a key is not
 * multi-discount, adding or removing a discounted unit re-weighs which goods keep their discounts
 * by comparing total savings, and may rebuild the shop totals from scratch. Read helpers turn a
 * shop into display rows, and the instance can be stored as JSON in preferences or replaced
 * through setInstance, which first drops shops untouched for over seven days.
 */
package com.norsalia.users.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.norsalia.users.beans.GoodsBean;
import com.norsalia.users.beans.GoodsProperties;
import com.norsalia.users.db.SPreUtils;
import com.norsalia.users.tools.MoneyUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * The constructor is private, so the shared cart is obtained or replaced only through getInstance
 * and setInstance. Apart from clearShopCar and initShopCar, the cart methods run without locking
 * on the shops map.
 */
public class ShopCar {
    /**
     * Top of the cart tree, keyed by shopId; LinkedHashMap keeps shops in the order first added,
     * and the field is public so setInstance can read another cart's map.
     */
    public LinkedHashMap<String, ShopStat> shops;
    /**
     * volatile so the double-checked locking in getInstance publishes the reference across
     * threads; setInstance writes it without taking the lock.
     */
    private static volatile ShopCar mInstance;
    //初始化
    private synchronized void initShopCar() {
        if (shops == null){
            shops = new LinkedHashMap<String, ShopStat>(10);
        }
    }
    /**
     * The second null check inside the class lock stops two threads that both passed the first
     * check from each creating a cart. initShopCar then gives the new cart an empty shops map with
     * initial capacity 10.
     */
    public static ShopCar getInstance() {
        if (mInstance == null) {
            synchronized (ShopCar.class) {
                if (mInstance == null) {
                    mInstance = new ShopCar();
                    mInstance.initShopCar();
                }
            }
        }
        return mInstance;
    }
    /**
     * Swaps in another cart only when both it and its shops map are non-null; otherwise the
     * current instance stays. Pruning goes through the iterator so entries can be removed while
     * the map is being walked.
     */
    public static void setInstance(ShopCar shopCar) {
        if (shopCar != null && shopCar.shops != null) {
            Set<Map.Entry<String, ShopStat>> entrySet = shopCar.shops.entrySet();
            long currentTimeMillis = System.currentTimeMillis();
            Iterator<Map.Entry<String, ShopStat>> iterator = entrySet.iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, ShopStat> entry = iterator.next();
                ShopStat value = entry.getValue();
                // 7*24*60*60*1000 is 604,800,000 ms, which still fits in an int. A shop last
                // touched by addGoods 8 days ago is dropped, and one touched 6 days ago stays.
                if (currentTimeMillis - value.refreshTime > 7 * 24 * 60 * 60 * 1000) {
                    iterator.remove();
                }
            }
            // Assigned only after pruning, so readers going through getInstance see the pruned
            // map.
            mInstance = shopCar;
        }
    }

    private ShopCar() {

    }

    /**
     * Empties every shop but keeps the same map object; AllClearFinishEvent is posted only when
     * the map exists.
     */
    public synchronized void clearShopCar() {
        if (shops != null) {
            shops.clear();
            EventBus.getDefault().post(new AllClearFinishEvent());
        }
    }

    /**
     * Event payload holding a single shop id.
     */
    public static class RemoveInvalidGoodsEvent{
        private String shopId;

        public RemoveInvalidGoodsEvent(String shopId){
            this.shopId = shopId;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }
    }
    public static class AllClearFinishEvent{

    }
    /**
     * Posted by clearShop with the shop id it was asked to clear and the caller's reloadData flag,
     * even when that shop was not in the cart.
     */
    public static class OneShopClearFinishEvent{
        private boolean reloadData;
        private String shopId;

        public boolean isReloadData() {
            return reloadData;
        }

        public void setReloadData(boolean reloadData) {
            this.reloadData = reloadData;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }
    }
    /**
     * Posted by removeSkuItem after each single unit leaves, carrying the caller's from and
     * isRefresh unchanged; a minus that repeats because of minCount therefore posts several of
     * them.
     */
    public static class MinusFinishEvent{
        public int from;
        public boolean isRefresh;
        public MinusFinishEvent(int from, boolean isRefresh){
            this.from = from;
            this.isRefresh = isRefresh;
        }
    }
    /**
     * Posted by addGoods once per unit added, carrying its form and isRefresh arguments; minCount
     * repeats post one each.
     */
    public static class AddFinishEvent{

        public int from;
        public boolean isRefresh;

        public AddFinishEvent(int from, boolean isRefresh) {
            this.from = from;
            this.isRefresh = isRefresh;
        }
    }
    /**
     * Identity of one purchasable variant and the key of GoodsStat.skus: two units share a list
     * only when equals holds. shopId, goodsId and goodsName must be non-null because equals and
     * hashCode dereference them. Fields that take part in equality must not change while a key
     * sits in a map, or skus.get no longer finds it.
     */
    public static class SkuKey {
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            SkuKey skuKey = (SkuKey) o;

            // actChance, zkActChance, isMultiDiscount, the new-user fields and stockLimit take no
            // part in equality, so keys differing only in them share one list, and the key stored
            // when the list was created stays as the map key.
            if (discountLimit != skuKey.discountLimit) return false;
            if (!shopId.equals(skuKey.shopId)) return false;
            if (!goodsId.equals(skuKey.goodsId)) return false;
            if (!goodsName.equals(skuKey.goodsName)) return false;
            // Money fields are strings compared through MoneyUtils.decimalEquals rather than as
            // text.
            if(!MoneyUtils.decimalEquals(price, skuKey.price)) return false;
            if(!MoneyUtils.decimalEquals(boxPrice, skuKey.boxPrice)) return false;
            if(!MoneyUtils.decimalEquals(discountPrice, skuKey.discountPrice)) return false;
            if (skuId != null ? !skuId.equals(skuKey.skuId) : skuKey.skuId != null) return false;
            if(!MoneyUtils.decimalEquals(skuPrice, skuKey.skuPrice)) return false;
            if (skuName != null ? !skuName.equals(skuKey.skuName) : skuKey.skuName != null)
                return false;
            // Properties must match element by element in the same order; two null arrays count as
            // equal.
            return Arrays.equals(properties, skuKey.properties);
        }

        @Override
        public int hashCode() {

            // Combines every field that equals checks in the usual 31-multiplier chain; null
            // money, sku and property fields contribute 0.
            int result = shopId.hashCode();
            result = 31 * result + goodsId.hashCode();
            result = 31 * result + goodsName.hashCode();
            result = 31 * result + (price != null ? MoneyUtils.getBigDecimal(price).hashCode() : 0);
            result = 31 * result + (boxPrice != null ? MoneyUtils.getBigDecimal(boxPrice).hashCode() : 0);
            result = 31 * result + (discountPrice != null ? MoneyUtils.getBigDecimal(discountPrice).hashCode() : 0);
            result = 31 * result + discountLimit;
            result = 31 * result + (skuId != null ? skuId.hashCode() : 0);
            result = 31 * result + (skuPrice != null ? MoneyUtils.getBigDecimal(skuPrice).hashCode() : 0);
            result = 31 * result + (skuName != null ? skuName.hashCode() : 0);
            result = 31 * result + Arrays.hashCode(properties);
            return result;
        }
        public String shopId;
        public String goodsId;
        public String goodsName;
        public String price;
        public String boxPrice;
        public String discountPrice;
        public int discountLimit;
        public String skuId;
        public String skuPrice;
        public String skuName;
        /**
         * actChance 0 makes addGoods skip the discount check, so the unit keeps the flag it
         * arrived with.
         */
        public int actChance;
        //0正常 1活动
        public int zkActChance;
        /**
         * 0 turns on the shop-wide re-weighing of discounts in addGoods and removeSkuItem when a
         * discounted unit comes or goes; any other value only adjusts the running totals for that
         * unit.
         */
        public int isMultiDiscount;
        //0不是1是新人价
        public int isNewUser;
        /**
         * Together with isNewUser 1 and a newUserActivityRule starting with "1", this blocks the
         * discount check in addGoods.
         */
        public int hasActivityForNewUser;
        /**
         * addGoods reads only its first character, and only when the rule is at least two
         * characters long; a one-character rule counts as no rule.
         */
        public String newUserActivityRule = "";
        //库存
        public int stockLimit;

        public String[] properties;

    }
    /**
     * Per-goods node: count is the number of units across all its SKU lists, and skus groups those
     * units by SkuKey in first-added order.
     */
    public static class GoodsStat {
        public String goodsId;
        public String goodsName;
        public String goodsPic;
        public int count;
        public LinkedHashMap<SkuKey, List<SkuItem>> skus;
        /**
         * Defaults to 1, but addGoods overwrites it with each added unit's minCount; addGoods and
         * minusGoods repeat until a list reaches it or disappears.
         */
        public int minCount = 1;
    }
    /**
     * One unit in the cart; isDiscount says whether this unit is charged at discountPrice. The
     * display fields carry shop and goods data that addGoods copies onto ShopStat and GoodsStat.
     */
    public static class SkuItem {
        public SkuKey key;
        public boolean isDiscount;
        public double startPrice;
        public String shopPic;
        public String shopName;
        public String goodsPic;
        public int minCount;
        public SkuItem(){

        }
        /**
         * Both copy constructors share the key object but not isDiscount, so a copy starts
         * unflagged; addGoods and minusGoods use this for their minCount repeats.
         */
        public SkuItem(SkuItem skuItem){
            this.key = skuItem.key;
            this.startPrice = skuItem.startPrice;
            this.shopPic = skuItem.shopPic;
            this.shopName = skuItem.shopName;
            this.goodsPic = skuItem.goodsPic;
            this.minCount = skuItem.minCount;
        }
        public SkuItem(ShopCarListItem item){
            this.key = item.skuKey;
            this.startPrice = item.startPrice;
            this.shopPic = item.shopPic;
            this.shopName = item.shopName;
            this.goodsPic = item.goodsPic;
            this.minCount = item.minCount;
        }

        /**
         * Equality is key plus discount flag, so List.remove in removeSkuItem takes out the first
         * unit with the same key and flag, which need not be the same object.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            SkuItem skuItem = (SkuItem) o;

            if (isDiscount != skuItem.isDiscount) return false;
            return key.equals(skuItem.key);
        }

        @Override
        public int hashCode() {
            int result = isDiscount ? 1 : 0;
            result = 31 * result + key.hashCode();
            return result;
        }
    }
    public static class ShopStat {
        public String shopId;
        public String shopName;
        public String shopPic;
        /**
         * Units across all goods in the shop, not the number of distinct goods.
         */
        public int count;
        /**
         * Payable sum including box fees, raised and lowered by setTotalPriceAndBoxPrice;
         * totalPriceWithoutDiscount is the same sum at list prices.
         */
        public double totalPrice;
        public double startPrice;
        public double boxPrice;
        /**
         * Set on every addGoods for this shop and read by setInstance to expire shops older than
         * seven days.
         */
        public long refreshTime;

        public double totalPriceWithoutDiscount;

        /**
         * True as soon as any unit in any goods is flagged; null goods maps, goods entries, sku
         * maps and lists are skipped.
         */
        public boolean hasDiscount(){
            if(null == goods){
                return false;
            }else{
                for(Map.Entry<String,GoodsStat> entry:goods.entrySet()){
                    GoodsStat goodsStat = entry.getValue();
                    if(null != goodsStat){
                        LinkedHashMap<SkuKey, List<SkuItem>> skuItemsMap = goodsStat.skus;
                        if(null != skuItemsMap){
                            for(Map.Entry<SkuKey,List<SkuItem>> skuItemsEntry : skuItemsMap.entrySet()){
                                List<SkuItem> skuItems = skuItemsEntry.getValue();
                                if(null != skuItems){
                                    for (SkuItem skuItem : skuItems) {
                                        if(skuItem.isDiscount){
                                            return true;
                                        }
                                    }
                                }
                            }
                        }
                    }

                }
            }
            return false;
        }

        public LinkedHashMap<String, GoodsStat> goods;
    }
    /**
     * True when some goods in some shop has a non-empty SKU map; the SKU lists themselves are not
     * checked for size.
     */
    public boolean hasGoods() {
        if(null != shops){
            for(Map.Entry<String,ShopStat> entry : shops.entrySet()){
                ShopStat shopStat = entry.getValue();
                if(null != shopStat){
                    for(Map.Entry<String,GoodsStat> goodsEntry : shopStat.goods.entrySet()){
                        GoodsStat goodsStat = goodsEntry.getValue();
                        if(null != goodsStat){
                            if(null != goodsStat.skus && goodsStat.skus.size() >0){
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }
    /**
     * Each unit leaves as on the minus path (removeSkuItem): its prices and box fee come off every
     * total, count drops by one, and when a discounted unit leaves the discounts of the remaining
     * goods are re-evaluated.
     */
    public void removeGoods(String shopId,String goodsId) {
        // Nothing happens when the shop or the goods is absent.
        ShopStat shopStat = shops.get(shopId);
        if (shopStat != null && shopStat.goods != null) {
            GoodsStat goodsStat  = shopStat.goods.get(goodsId);
            if(goodsStat != null && goodsStat.skus != null){
                // Both the entry set and each list are copied first because removeSkuItem removes
                // units from the live list, drops emptied lists from skus and may drop the goods
                // and the shop, which would break iteration over the live collections.
                for (Map.Entry<SkuKey, List<SkuItem>> entry : new ArrayList<>(goodsStat.skus.entrySet())) {
                    for (SkuItem ignore : new ArrayList<>(entry.getValue())) {
                        // Called with isRemoveDiscountMin false, from 0 and isRefresh false, so
                        // each unit posts its own MinusFinishEvent carrying those values.
                        removeSkuItem(goodsStat.skus, entry.getValue(), ignore, shopStat, goodsStat, false, 0, false);
                    }
                }
                //直接从购物车移除该商品
                shopStat.goods.remove(goodsStat.goodsId);
            }
        }
    }

    /**
     * 清空门店商品
     * @param shopId
     */
    public void clearShop(String shopId,boolean reloadData) {
        // When shops is null nothing is cleared and no event is posted; otherwise the event goes
        // out whether or not the shop existed.
        if(null != shops){
            ShopStat shopStat = shops.get(shopId);
            if(null != shopStat){
                // Goods are cleared before the shop leaves the map, so any caller still holding
                // this ShopStat sees it empty.
                shopStat.goods.clear();
                shops.remove(shopId);
            }
            OneShopClearFinishEvent event = new OneShopClearFinishEvent();
            event.setShopId(shopId);
            event.setReloadData(reloadData);
            EventBus.getDefault().post(event);
        }
    }

    /**
     * Returns the unit count: two units of one goods and one of another give 3, and an unknown
     * shop gives 0.
     */
    public int getGoodsCountInShop(String shopId) {
        if(null != shops){
            ShopStat shopStat = shops.get(shopId);
            if(null != shopStat){
                return shopStat.count;
            }
        }
        return 0;
    }

    public static class AddGoodsEventWithIndex {
        public GoodsBean clickGoodsBean;
        public SkuItem skuItem;
        public boolean isRefresh;
        public AddGoodsEventWithIndex(GoodsBean goodsBean,SkuItem skuItem,boolean isRefresh){
            this.clickGoodsBean = goodsBean;
            this.skuItem = skuItem;
            this.isRefresh = isRefresh;
        }
    }
    public static class MinusGoodsEventWithIndex {
        public GoodsBean clickGoodsBean;
        public SkuItem skuItem;
        public boolean isRefresh;
        public MinusGoodsEventWithIndex(GoodsBean goodsBean,SkuItem skuItem,boolean isRefresh){
            this.clickGoodsBean = goodsBean;
            this.skuItem = skuItem;
            this.isRefresh = isRefresh;
        }
    }
    /**
     * Display model for one shop; only getShopCarListWrapperForTotalShopCart fills the shop
     * fields.
     */
    public static class ShopCarListWrapper {
        public String shopId;
        public String shopName;
        public String shopPic;
        public double startPrice;
        public double totalPrice;

        public List<ShopCarListItem> getList() {
            return list;
        }

        public void setList(List<ShopCarListItem> list) {
            this.list = list;
        }

        List<ShopCarListItem> list;
    }
    /**
     * One display row per SKU list, or the box-fee row, which has only totalPrice set and a null
     * skuKey.
     */
    public static class ShopCarListItem {
        public double totalPrice;
        public SkuKey skuKey;
        public int count;
        public double startPrice;
        public String shopPic;
        public String shopName;
        public String goodsPic;
        public int oldPriceCount;//原价数量
        public int minCount;
        public String desc;
    }
    /**
     * 用于购物车页面
     *
     * @param shopId
     */
    public ShopCarListWrapper getShopCarListWrapper(String shopId) {
        // Builds one row per non-empty SKU list in goods-then-SKU insertion order, then a final
        // fee row when the shop's accumulated box fee is above zero. The wrapper's shop fields
        // stay at their defaults, and an unknown shop gives an empty list.
        ShopCarListWrapper shopCarListWrapper = new ShopCarListWrapper();
        List<ShopCarListItem> list = new ArrayList<>();
        shopCarListWrapper.setList(list);
        ShopStat shopStat = shops.get(shopId);
        if (shopStat != null) {
            if (shopStat.goods != null) {
                //按照商品来
                for (Map.Entry<String, GoodsStat> entry : shopStat.goods.entrySet()) {
                    GoodsStat goodsStat = entry.getValue();
                    if (goodsStat.skus != null && goodsStat.skus.size() > 0) {
                        for (Map.Entry<SkuKey, List<SkuItem>> skuEntry : goodsStat.skus.entrySet()) {
                            if (skuEntry.getValue().size() == 0) {
                                continue;
                            }
                            ShopCarListItem shopCarListItem = getShopCarListItem(skuEntry.getKey(), skuEntry.getValue());
                            list.add(shopCarListItem);
                        }
                    }
                }
            }
            if (shopStat.boxPrice > 0) {
                ShopCarListItem boxItem = new ShopCarListItem();
                boxItem.totalPrice = shopStat.boxPrice;
                list.add(boxItem);
            }
        }
        return shopCarListWrapper;
    }
    /**
     * 用于全部购物车页面
     *
     * @param shopId
     */
    public ShopCarListWrapper getShopCarListWrapperForTotalShopCart(String shopId) {
        // Produces the same rows as getShopCarListWrapper, plus the shop's id, name, picture,
        // start price and running total copied onto the wrapper when the shop exists.
        ShopCarListWrapper shopCarListWrapper = new ShopCarListWrapper();
        List<ShopCarListItem> list = new ArrayList<>();
        shopCarListWrapper.setList(list);
        ShopStat shopStat = shops.get(shopId);
        if (shopStat != null) {
            if (shopStat.goods != null) {
                //按照商品来
                for (Map.Entry<String, GoodsStat> entry : shopStat.goods.entrySet()) {
                    GoodsStat goodsStat = entry.getValue();
                    if (goodsStat.skus != null && goodsStat.skus.size() > 0) {
                        for (Map.Entry<SkuKey, List<SkuItem>> skuEntry : goodsStat.skus.entrySet()) {
                            if (skuEntry.getValue().size() == 0) {
                                continue;
                            }
                            ShopCarListItem shopCarListItem = getShopCarListItem(skuEntry.getKey(), skuEntry.getValue());
                            list.add(shopCarListItem);
                        }
                    }
                }
            }
            if (shopStat.boxPrice > 0) {
                ShopCarListItem boxItem = new ShopCarListItem();
                boxItem.totalPrice = shopStat.boxPrice;
                list.add(boxItem);
            }
            shopCarListWrapper.shopId = shopStat.shopId;
            shopCarListWrapper.shopName = shopStat.shopName;
            shopCarListWrapper.shopPic = shopStat.shopPic;
            shopCarListWrapper.startPrice = shopStat.startPrice;
            shopCarListWrapper.totalPrice = shopStat.totalPrice;
        }
        return shopCarListWrapper;
    }

    /**
     * Folds one SKU list into a row: count is the list size, and totalPrice sums each unit at
     * discountPrice when flagged, otherwise at skuPrice, falling back to price when skuPrice is
     * empty. Box fees stay out of these rows and appear only in the separate fee row.
     */
    private ShopCarListItem getShopCarListItem(SkuKey skuKey, List<SkuItem> value) {
        ShopCarListItem shopCarListItem = new ShopCarListItem();

        BigDecimal totalPrice = new BigDecimal("0");
        String desc = "";
        // desc joins skuName and the properties with "+": skuName "Large" with properties
        // {"Hot","Less ice"} gives "Large+Hot+Less ice", and without a skuName it is "Hot+Less
        // ice".
        if(!TextUtils.isEmpty(skuKey.skuName)){
            desc = desc.concat(skuKey.skuName);
        }
        if(skuKey.properties != null && skuKey.properties.length >0){
            if(desc.length() > 0){
                desc = desc.concat("+");
            }
            for(int i = 0;i<skuKey.properties.length;i++){
                desc = desc.concat(skuKey.properties[i])
                        .concat(i == skuKey.properties.length -1 ? "" : "+");
            }
        }
        int oldPriceCount = 0;//原价数量
        // The display fields are overwritten on every pass, so the last unit's values win.
        for (SkuItem skuItem : value) {
            shopCarListItem.startPrice = skuItem.startPrice;
            shopCarListItem.shopPic = skuItem.shopPic;
            shopCarListItem.shopName = skuItem.shopName;
            shopCarListItem.goodsPic = skuItem.goodsPic;
            shopCarListItem.minCount = skuItem.minCount;
            // E.g. three units with one flagged, discountPrice 6, price 10 and no skuPrice give
            // totalPrice 26 and oldPriceCount 2. new BigDecimal throws NumberFormatException when
            // the chosen price string is empty or not numeric.
            if (skuItem.isDiscount) {
                totalPrice = totalPrice.add(new BigDecimal(skuKey.discountPrice));
            } else {
                oldPriceCount ++;
                totalPrice = totalPrice.add(!TextUtils.isEmpty(skuKey.skuPrice) ? new BigDecimal(skuKey.skuPrice)
                        : new BigDecimal(skuKey.price));
            }
        }
        shopCarListItem.skuKey = skuKey;
        shopCarListItem.count = value.size();
        shopCarListItem.totalPrice = totalPrice.doubleValue();
        shopCarListItem.desc = desc;
        shopCarListItem.oldPriceCount = oldPriceCount;
        return shopCarListItem;
    }

    /**
     * Adds exactly one unit, creating the shop, goods and SKU list nodes on first use. Each call
     * overwrites the shop's start price, picture and name and the goods' picture and minCount with
     * this unit's values; form is only passed into AddFinishEvent.
     */
    public void addGoods(SkuItem skuItem,int form,boolean isRefresh) {
        ShopStat shopStat = shops.get(skuItem.key.shopId);
        if (shopStat == null) {
            shopStat = new ShopStat();
            shopStat.shopId = skuItem.key.shopId;
            shopStat.goods = new LinkedHashMap<>(10);
            shops.put(shopStat.shopId,shopStat);
        }
        shopStat.refreshTime = System.currentTimeMillis();

        shopStat.startPrice = skuItem.startPrice;
        shopStat.shopPic = skuItem.shopPic;
        shopStat.shopName = skuItem.shopName;
        GoodsStat goodsStat = shopStat.goods.get(skuItem.key.goodsId);
        if (goodsStat == null) {
            goodsStat = new GoodsStat();
            goodsStat.goodsId = skuItem.key.goodsId;
            goodsStat.goodsName = skuItem.key.goodsName;
            goodsStat.skus = new LinkedHashMap<>(20);
            shopStat.goods.put(goodsStat.goodsId,goodsStat);
        }
        goodsStat.goodsPic = skuItem.goodsPic;
        goodsStat.minCount = skuItem.minCount;
        // The lookup uses SkuKey.equals, so a unit whose key equals a stored one joins that list
        // even when it is a different object.
        List<SkuItem> skuItemList = goodsStat.skus.get(skuItem.key);
        if (skuItemList == null) {
            skuItemList = new ArrayList<>(15);
            goodsStat.skus.put(skuItem.key,skuItemList);
        }
        //是否是新人价判断
        String activityRule = "";
        if(null != skuItem.key.newUserActivityRule && skuItem.key.newUserActivityRule.length() > 1){
            activityRule = skuItem.key.newUserActivityRule.substring(0,1);
        }
        // E.g. actChance 1, isNewUser 1, hasActivityForNewUser 1 and rule "12" give canDiscount
        // false, as does any unit with actChance 0.
        boolean canDiscount = !(skuItem.key.actChance == 0 || (skuItem.key.isNewUser == 1 && skuItem.key.hasActivityForNewUser == 1 && activityRule.equals("1")));
        if(canDiscount){
            // Runs before the unit joins the list, so the limit check counts only units of this
            // goods that were flagged earlier.
            setIsDiscount(skuItem, goodsStat);
        }
        skuItemList.add(skuItem);

        shopStat.count +=1;
        goodsStat.count+=1;
        // Single-discount mode when a flagged unit arrives: all three totals are zeroed and
        // rebuilt from every unit after deciding whether this goods or the best other goods keeps
        // its discounts.
        if(skuItem.key.isMultiDiscount == 0 && skuItem.isDiscount){
            //折扣商品 需要判断多个商品同种商品规格情况，来选择折扣品
            //先将总价和餐盒费置为0
            shopStat.totalPrice = 0.00;
            shopStat.totalPriceWithoutDiscount = 0.00;
            shopStat.boxPrice = 0.00;
            Double otherDiscounts = 0.00;
            Double thisDiscounts = 0.00;
            // Filled in parallel: entry i of currentDiscounts is the saving of the goods whose id
            // is entry i of currentGoodsIds.
            List<Double> currentDiscounts = new ArrayList<>();
            List<String> currentGoodsIds = new ArrayList<>();
            if(null != shopStat && null != shopStat.goods){
                for(Map.Entry<String, GoodsStat> entry : shopStat.goods.entrySet()) {
                    GoodsStat goodsStat1 = entry.getValue();
                    Double goodsDiscounts = 0.00;
                    if(!goodsStat1.goodsId.equals(skuItem.key.goodsId)){
                        for(Map.Entry<SkuKey, List<SkuItem>> skuItemsMap : goodsStat1.skus.entrySet()){
                            List<SkuItem> skuItems = skuItemsMap.getValue();
                            GoodsStat goodsStat2 = shopStat.goods.get(goodsStat1.goodsId);
                            // discountMin is the goods' flagged-unit count, and in each SKU list
                            // the first discountMin units are summed whether or not they are the
                            // flagged ones; e.g. 2 flagged units and a list of 3 at price 10 with
                            // discountPrice 7 add 6.
                            int discountMin = computeDiscountNumber(goodsStat2);
                            for (int i = 0; i < skuItems.size(); i++) {

                                SkuItem skuItem1 = skuItems.get(i);
                                if(i < discountMin){
                                    goodsDiscounts+= getDisPrice(skuItem1);
                                }
                            }
                        }
                        currentDiscounts.add(goodsDiscounts);
                        currentGoodsIds.add(goodsStat1.goodsId);
                        Log.e("其他商品折扣add",currentDiscounts.toString());
                    }else{
                        for(Map.Entry<SkuKey, List<SkuItem>> skuItemsMap : goodsStat1.skus.entrySet()) {
                            List<SkuItem> skuItems = skuItemsMap.getValue();
                            for (int i = 0; i < skuItems.size(); i++) {

                                SkuItem skuItem1 = skuItems.get(i);
                                boolean isDiscount = skuItem1.isDiscount;
                                // For this goods each flag is copied onto a throwaway SkuItem and
                                // re-checked there, so the real units stay as they are; a flagged
                                // copy adds its real unit's saving to thisDiscounts.
                                SkuItem skuItem2 = new SkuItem();
                                skuItem2.isDiscount = isDiscount;
                                skuItem2.key = skuItem1.key;
                                setIsDiscount(skuItem2,goodsStat);
                                if(skuItem2.isDiscount){
                                    thisDiscounts+= getDisPrice(skuItem1);
                                }
                            }
                        }
                        Log.e("当前商品折扣add",thisDiscounts.toString());
                    }

                }

            }
            String goodsId1 = "";
            // otherDiscounts is the largest saving among other goods, 0 when there are none;
            // scanning from the end picks the last goods in shop order with that value, so savings
            // [4, 6, 6] choose the third goods.
            if(currentDiscounts.size()>0){
                otherDiscounts = Collections.max(currentDiscounts);
                for (int i = currentDiscounts.size()-1; i >= 0; i--) {
                    if(new BigDecimal(otherDiscounts).compareTo(new BigDecimal(currentDiscounts.get(i))) == 0){
                        goodsId1 = currentGoodsIds.get(i);
                        break;
                    }
                }
            }
            // A strictly larger saving elsewhere moves the discount: this goods' units all lose
            // their flags, the chosen goods re-checks its units through setIsDiscount, every other
            // goods loses its flags, and each unit is re-added to the zeroed totals as it is
            // settled. On a tie this goods keeps its discounts.
            if(thisDiscounts < otherDiscounts){
                if(null != shopStat && null != shopStat.goods){
                    for(Map.Entry<String, GoodsStat> entry : shopStat.goods.entrySet()) {
                        GoodsStat goodsStat1 = entry.getValue();
                        if(goodsStat1.goodsId.equals(skuItem.key.goodsId)){
                            for(Map.Entry<SkuKey, List<SkuItem>> skuItemsMap : goodsStat1.skus.entrySet()) {
                                List<SkuItem> skuItems = skuItemsMap.getValue();

                                for (int i = 0; i < skuItems.size(); i++) {

                                    SkuItem skuItem1 = skuItems.get(i);
                                    skuItem1.isDiscount = false;

                                    setTotalPriceAndBoxPrice(shopStat, skuItem1, true,false);

                                }
                            }
                        }else{
                            for(Map.Entry<SkuKey, List<SkuItem>> skuItemsMap : goodsStat1.skus.entrySet()) {
                                List<SkuItem> skuItems = skuItemsMap.getValue();
                                for (int i = 0; i < skuItems.size(); i++) {

                                    SkuItem skuItem1 = skuItems.get(i);
                                    if(goodsId1.equals(skuItem1.key.goodsId)){
                                        setIsDiscount(skuItem1,shopStat.goods.get(goodsId1));
                                    }else{
                                        skuItem1.isDiscount = false;
                                    }
                                    setTotalPriceAndBoxPrice(shopStat, skuItem1, true,false);
                                }
                            }
                        }

                    }
                }
            }else{
                if(null != shopStat && null != shopStat.goods){
                    // Here this goods wins: other goods lose all flags, and its own units are
                    // re-checked in list order against its running flagged count before each is
                    // re-added.
                    for(Map.Entry<String, GoodsStat> entry : shopStat.goods.entrySet()) {
                        GoodsStat goodsStat1 = entry.getValue();
                        if(!goodsStat1.goodsId.equals(skuItem.key.goodsId)) {
                                for (Map.Entry<SkuKey, List<SkuItem>> skuItemsMap : goodsStat1.skus.entrySet()) {
                                    List<SkuItem> skuItems = skuItemsMap.getValue();
                                    for (int i = 0; i < skuItems.size(); i++) {

                                        SkuItem skuItem1 = skuItems.get(i);
                                        skuItem1.isDiscount = false;
                                        setTotalPriceAndBoxPrice(shopStat, skuItem1, true, false);
                                    }
                                }
                        }else{
                            for(Map.Entry<SkuKey, List<SkuItem>> skuItemsMap : goodsStat1.skus.entrySet()) {
                                List<SkuItem> skuItems = skuItemsMap.getValue();
                                for (int i = 0; i < skuItems.size(); i++) {

                                    SkuItem skuItem1 = skuItems.get(i);
                                    setIsDiscount(skuItem1,goodsStat);
                                    setTotalPriceAndBoxPrice(shopStat, skuItem1, true,false);
                                }
                            }
                        }
                    }
                }
            }
        }else{
            // Multi-discount keys and unflagged units only add their own price and box fee to the
            // running totals.
            setTotalPriceAndBoxPrice(shopStat, skuItem, true,false);
        }
        // Posted before any minCount repeat, so each extra unit a repeat adds posts one more
        // event.
        EventBus.getDefault().post(new AddFinishEvent(form,isRefresh));
        // E.g. minCount 3: the first add leaves the list at 1, so a copy is added to make 2 and
        // another to make 3, where the repeat stops. The copy starts unflagged and goes through
        // the whole add path, discount check included.
        if (goodsStat.skus.get(skuItem.key).size() < goodsStat.minCount){
            SkuItem newSkuItem = new SkuItem(skuItem);
            getInstance().addGoods(newSkuItem,form,isRefresh);
        }

    }

    /**
     * Turns the flag on when zkActChance is 1, discountPrice is set and the goods' flagged units,
     * counted over all its SKU lists, are below the cap: discountLimit, or stockLimit when that is
     * not -1 and is smaller. When the cap is reached or discountPrice is empty, the flag is left
     * as it was; zkActChance other than 1 clears it.
     */
    private void setIsDiscount(SkuItem skuItem,GoodsStat goodsStat){
        int zkActChance = skuItem.key.zkActChance;
        if(1 == zkActChance){
            if(!TextUtils.isEmpty(skuItem.key.discountPrice)){
                // E.g. discountLimit 3, stockLimit 2 and 2 units already flagged give a cap of 2,
                // so the flag is not set.
                boolean isNotOverDiscountLimit = computeDiscountNumber(goodsStat) <((skuItem.key.stockLimit!=-1)?
                        (skuItem.key.stockLimit>skuItem.key.discountLimit?skuItem.key.discountLimit:skuItem.key.stockLimit)
                        :skuItem.key.discountLimit);
                if(isNotOverDiscountLimit){
                    skuItem.isDiscount = true;
                }

            }
        }else{
            skuItem.isDiscount = false;
        }
    }
    /**
     * Returns the goods' flagged count capped at the same limit setIsDiscount uses, or 0 without a
     * discountPrice; e.g. 5 flagged with discountLimit 3 and stockLimit -1 gives 3.
     */
    private int getDiscountNum(SkuItem skuItem,GoodsStat goodsStat){
        if(!TextUtils.isEmpty(skuItem.key.discountPrice)){
            int discount = computeDiscountNumber(goodsStat);
            int maxDiscount = (skuItem.key.stockLimit!=-1)?
                    (skuItem.key.stockLimit>skuItem.key.discountLimit?skuItem.key.discountLimit:skuItem.key.stockLimit)
                    :skuItem.key.discountLimit;
            return discount>=maxDiscount?maxDiscount:discount;
        }else{
            return 0;
        }
    }
    /**
     * Saving for one unit: skuPrice, or price when skuPrice is empty, minus discountPrice, as
     * doubles; price 10 and discountPrice 7.5 give 2.5. Double.parseDouble throws when a string
     * used is empty, null or not numeric.
     */
    private Double getDisPrice(SkuItem skuItem){
        return (!TextUtils.isEmpty(skuItem.key.skuPrice)?Double.parseDouble(skuItem.key.skuPrice):Double.parseDouble(skuItem.key.price))
                        -Double.parseDouble(skuItem.key.discountPrice);
    }
    /**
     * Removes one unit of the given key and returns quietly when the shop, goods or SKU list is
     * absent. The argument selects the list and carries the discount decision, while the unit
     * actually removed is picked from the list.
     */
    public void minusGoods(SkuItem skuItem, int from,boolean isRefresh) {
        ShopStat shopStat = shops.get(skuItem.key.shopId);
        if (shopStat == null) {
            return;
        }
        GoodsStat goodsStat = shopStat.goods.get(skuItem.key.goodsId);
        if (goodsStat == null) {
            return;
        }
        Map<SkuKey, List<SkuItem>> skus = goodsStat.skus;
        List<SkuItem> skuItemList = skus.get(skuItem.key);
        if (skuItemList == null) {
            return;
        }

        boolean isRemoveDiscountMin = false;//是否减少了打折币的数量
        if(!TextUtils.isEmpty(skuItem.key.discountPrice)){
            // canMinus compares the goods' whole unit count with discountLimit; e.g. discountLimit
            // 2 and count 2 give false, and the argument is then marked discounted.
            boolean canMinus = goodsStat.count > skuItem.key.discountLimit;
            if(canMinus){
                // When every unit in this list is flagged, the leaving unit's discount passes to
                // the first unflagged unit of another SKU list of the same goods.
                // isRemoveDiscountMin records that hand-over so the totals also drop by that
                // unit's saving; when not every unit is flagged, the argument is marked unflagged
                // instead.
                int discountMin = computeDiscountNumber(skuItemList);
                //打折已经到底限
                if(skuItemList.size() <= discountMin){
                    skuItem.isDiscount = true;
                    // The labelled break leaves both loops after the first hand-over, so at most
                    // one unit gains a flag.
                    outerSwitch:for (Map.Entry<SkuKey, List<SkuItem>> skuEntry : goodsStat.skus.entrySet()) {
                        if(skuEntry.getKey().equals(skuItem.key)){
                            continue;
                        }

                        List<SkuItem> skuItems = skuEntry.getValue();
                        int discountMin1 = computeDiscountNumber(skuItems);
                        if(skuItems.size() > discountMin1){
                            for (SkuItem item : skuItems) {
                                if(!item.isDiscount){
                                    item.isDiscount = true;
                                    isRemoveDiscountMin = true;
                                    break outerSwitch;
                                }
                            }

                        }
                    }
                } else {
                    skuItem.isDiscount =false;
                }
            }else{
                skuItem.isDiscount =true;
            }
        }
        // An unflagged unit is preferred so discounted ones stay; the goodsId test matches every
        // unit in the list because equal keys share a goodsId.
        SkuItem nextSkuItem = null;
        for (int i = 0; i < skuItemList.size(); i++) {
            if(skuItemList.get(i).key.goodsId.equals(skuItem.key.goodsId) && !skuItemList.get(i).isDiscount){
                nextSkuItem = skuItemList.get(i);
                break;
            }
        }
        // When every unit is flagged, the first unit in the list is removed instead.
        if(null == nextSkuItem){
            for (int i = 0; i < skuItemList.size(); i++) {
                if(skuItemList.get(i).key.goodsId.equals(skuItem.key.goodsId)){
                    SkuItem nextSkuItem1 = skuItemList.get(i);
                    removeSkuItem(skus, skuItemList, nextSkuItem1, shopStat, goodsStat, isRemoveDiscountMin, from,isRefresh);
                    break;
                }
            }
        }else{
            removeSkuItem(skus, skuItemList, nextSkuItem, shopStat, goodsStat, isRemoveDiscountMin, from,isRefresh);
        }

        //如果减掉后数量小于商品起购数量，则数量设置为0
        if(goodsStat.skus.get(skuItem.key) != null && goodsStat.skus.get(skuItem.key).size() < goodsStat.minCount){
            // The repeat uses a fresh copy and stops once the list is gone: with minCount 3 and 3
            // units, one call goes 3→2→1→0, the empty list is dropped and get returns null.
            SkuItem newSkuItem = new SkuItem(skuItem);
            getInstance().minusGoods(newSkuItem,from,isRefresh);
        }
    }

    /**
     * Removes one unit, then emptied nodes bottom up: an empty list leaves skus, an empty skus map
     * removes the goods, and an empty goods map removes the shop from shops.
     */
    private void removeSkuItem(Map<SkuKey, List<SkuItem>> skus, List<SkuItem> skuItemList, SkuItem skuItem, ShopStat shopStat, GoodsStat goodsStat, boolean isRemoveDiscountMin,int from,boolean isRefresh) {
        skuItemList.remove(skuItem);
        shopStat.count = ShopCarUtils.minusOne(shopStat.count);
        goodsStat.count = ShopCarUtils.minusOne(goodsStat.count);
        if (skuItemList.size() == 0) {
            skus.remove(skuItem.key);
            if (skus.size() == 0) {
                shopStat.goods.remove(goodsStat.goodsId);
                if (shopStat.goods.size() == 0) {
                    shops.remove(shopStat.shopId);
                }
            }
        }

        boolean totalsRebuilt = false;
        // Only a discounted unit under single-discount mode triggers re-weighing; here other goods
        // are checked through throwaway copies while this goods' real units are re-checked in
        // place.
        if(skuItem.key.isMultiDiscount == 0 && skuItem.isDiscount){

            Double otherDiscounts = 0.00;
            Double currentDiscounts = 0.00;
            List<Double> currentDiscounts1 = new ArrayList<>();
            List<String> currentGoodsIds = new ArrayList<>();
            if(null != shopStat && null != shopStat.goods){
                for(Map.Entry<String, GoodsStat> entry : shopStat.goods.entrySet()) {
                    GoodsStat goodsStat1 = entry.getValue();
                    Double goodsDiscounts = 0.00;
                    if(!goodsStat1.goodsId.equals(skuItem.key.goodsId)){
                        for(Map.Entry<SkuKey, List<SkuItem>> skuItemsMap : goodsStat1.skus.entrySet()){
                            List<SkuItem> skuItems = skuItemsMap.getValue();
                            for (int i = 0; i < skuItems.size(); i++) {

                                SkuItem skuItem1 = skuItems.get(i);
                                boolean isDiscount = skuItem1.isDiscount;
                                SkuItem skuItem2 = new SkuItem();
                                skuItem2.isDiscount = isDiscount;
                                skuItem2.key = skuItem1.key;
                                setIsDiscount(skuItem2,goodsStat1);
                                if(skuItem2.isDiscount){
                                    goodsDiscounts+= getDisPrice(skuItem2);
                                }
                            }
                        }
                        currentDiscounts1.add(goodsDiscounts);
                        currentGoodsIds.add(goodsStat1.goodsId);
                        Log.e("其他商品折扣remove",currentDiscounts1.toString());
                    }else{
                        for(Map.Entry<SkuKey, List<SkuItem>> skuItemsMap : goodsStat1.skus.entrySet()) {
                            List<SkuItem> skuItems = skuItemsMap.getValue();
                            for (int i = 0; i < skuItems.size(); i++) {
                                SkuItem skuItem1 = skuItems.get(i);
                                setIsDiscount(skuItem1,goodsStat);
                                if(skuItem1.isDiscount){
                                    currentDiscounts+= getDisPrice(skuItem1);
                                }
                            }
                        }
                        Log.e("当前商品折扣remove",currentDiscounts.toString());
                    }

                }

            }
            // otherDiscounts is the largest saving among other goods, 0 when there are none.
            if(currentDiscounts1.size()>0){
                otherDiscounts = Collections.max(currentDiscounts1);
                for (int i = currentDiscounts1.size()-1; i >= 0; i--) {
                    if(new BigDecimal(otherDiscounts).compareTo(new BigDecimal(currentDiscounts1.get(i))) == 0){
                        String goodsId1 = currentGoodsIds.get(i);
                        break;
                    }
                }
            }
            // A strictly larger saving here keeps the discount on this goods: its units are
            // re-checked and the totals are then lowered once below. A tie, such as 0 against 0
            // when neither side has a saving, goes to the rebuild.
            if(currentDiscounts > otherDiscounts){
                if(null != shopStat && null != shopStat.goods){
                    for(Map.Entry<String, GoodsStat> entry : shopStat.goods.entrySet()) {
                        GoodsStat goodsStat1 = entry.getValue();
                        if(goodsStat1.goodsId.equals(skuItem.key.goodsId)){
                            for(Map.Entry<SkuKey, List<SkuItem>> skuItemsMap : goodsStat1.skus.entrySet()) {
                                List<SkuItem> skuItems = skuItemsMap.getValue();

                                for (int i = 0; i < skuItems.size(); i++) {

                                    SkuItem skuItem1 = skuItems.get(i);
                                    setIsDiscount(skuItem1,goodsStat);

                                }
                            }
                        }

                    }
                }
            }else{
                // Rebuild: totals are zeroed, other goods' units are re-checked against their own
                // goods, this goods' units are all unflagged, and every remaining unit is
                // re-added; the removed unit is already out of its list, so it is not counted.
                shopStat.totalPrice = 0.00;
                shopStat.totalPriceWithoutDiscount = 0.00;
                shopStat.boxPrice = 0.00;
                totalsRebuilt = true;
                if(null != shopStat && null != shopStat.goods){
                    for(Map.Entry<String, GoodsStat> entry : shopStat.goods.entrySet()) {
                        GoodsStat goodsStat1 = entry.getValue();

                            for (Map.Entry<SkuKey, List<SkuItem>> skuItemsMap : goodsStat1.skus.entrySet()) {
                                List<SkuItem> skuItems = skuItemsMap.getValue();
                                for (int i = 0; i < skuItems.size(); i++) {

                                    SkuItem skuItem1 = skuItems.get(i);
                                    if(!goodsStat1.goodsId.equals(skuItem.key.goodsId)){
                                        GoodsStat goodsStat2 = shopStat.goods.get(goodsStat1.goodsId);
                                        int discountNum = computeDiscountNumber(goodsStat2);
                                        setIsDiscount(skuItem1,goodsStat2);//每个sku打折商品标记
                                    }else{
                                        //对原来的skuItem的计数更改
                                        skuItem1.isDiscount = false;
                                    }
                                    setTotalPriceAndBoxPrice(shopStat, skuItem1, true, false);
                                }
                            }
                    }
                }
            }
        }
        // Unless they were rebuilt above, totals are lowered once for the removed unit, after the
        // flags are updated. The event fires only after that.
        if(!totalsRebuilt){
            setTotalPriceAndBoxPrice(shopStat, skuItem, false, isRemoveDiscountMin);
        }
        EventBus.getDefault().post(new MinusFinishEvent(from,isRefresh));
    }
    /**
     * Counts flagged units across all SKU lists of a goods; a null goods or null skus map gives 0.
     */
    private int computeDiscountNumber(GoodsStat goodsStat1){
        int discountNum = 0;
        if(goodsStat1 != null && goodsStat1.skus != null){
            for(Map.Entry<SkuKey, List<SkuItem>> skuItemsEntry : goodsStat1.skus.entrySet()){
                List<SkuItem> skuItems = skuItemsEntry.getValue();
                for (SkuItem skuItem1 : skuItems) {
                    if(skuItem1.isDiscount){
                        discountNum+=1;
                    }
                }
            }
            return discountNum;
        }
        return discountNum;
    }
    /**
     * Same count for one list, except that a null list gives -1 instead of 0.
     */
    private int computeDiscountNumber(List<SkuItem> skuItems){
        if(skuItems != null){
            int discountNum = 0;
            for (SkuItem skuItem1 : skuItems) {
                if(skuItem1.isDiscount){
                    discountNum +=1;
                }
            }
            return discountNum;
        }
        return -1;
    }
    /**
     * Applies one unit to the shop totals: the box fee (0 when empty), the payable price and the
     * list price. A flagged unit pays discountPrice and uses price as its list price; an unflagged
     * one uses skuPrice, or price when skuPrice is empty, for both.
     */
    private void setTotalPriceAndBoxPrice(ShopStat shopStat, SkuItem skuItem, boolean isAdd,boolean isRemoveDiscountMin) {
        String boxPriceStr = TextUtils.isEmpty(skuItem.key.boxPrice) ? "0" : skuItem.key.boxPrice;
        String discountPriceStr ;
        String priceStr;
        if(skuItem.isDiscount){
            discountPriceStr = skuItem.key.discountPrice;
            priceStr = skuItem.key.price;
        }else{
            discountPriceStr = !TextUtils.isEmpty(skuItem.key.skuPrice) ? skuItem.key.skuPrice: skuItem.key.price;
            priceStr = !TextUtils.isEmpty(skuItem.key.skuPrice) ? skuItem.key.skuPrice: skuItem.key.price;
        }
        BigDecimal biBoxPrice = new BigDecimal(boxPriceStr);
        BigDecimal biTotalPrice = new BigDecimal(discountPriceStr);
        BigDecimal biTotalPriceWithoutDiscount = new BigDecimal(priceStr);
        // The running doubles go through BigDecimal.valueOf, which uses their shortest decimal
        // text, so 0.1 stays 0.1 rather than its binary expansion.
        BigDecimal biShopTotalBoxPrice = BigDecimal.valueOf(shopStat.boxPrice);
        BigDecimal biShopTotalPrice = BigDecimal.valueOf(shopStat.totalPrice);
        BigDecimal biShopTotalPriceWithoutDiscount = BigDecimal.valueOf(shopStat.totalPriceWithoutDiscount);
        // E.g. a flagged unit with price 10, discountPrice 7 and box fee 1 adds 8 to totalPrice,
        // 11 to totalPriceWithoutDiscount and 1 to boxPrice.
        if (isAdd) {
            BigDecimal biNum = biShopTotalBoxPrice.add(biBoxPrice);
            //double类型的变量b，可以用字符串格式的数据来初始化，而不能使用浮点数来初始化。即  BigDecimal b = new BigDecimal(“23.22″);
            shopStat.boxPrice = biNum.doubleValue();
            shopStat.totalPrice = biShopTotalPrice.add(biTotalPrice).add(biBoxPrice).doubleValue();
            shopStat.totalPriceWithoutDiscount = biShopTotalPriceWithoutDiscount.add(biTotalPriceWithoutDiscount).add(biBoxPrice).doubleValue();
        }else{
            // On removal each total is clamped at 0.
            double boxPrice = biShopTotalBoxPrice.subtract(biBoxPrice).doubleValue();
            shopStat.boxPrice = boxPrice < 0 ? 0 : boxPrice;
            double totalPriceWithoutDiscount = biShopTotalPriceWithoutDiscount.subtract(biTotalPriceWithoutDiscount).subtract(biBoxPrice).doubleValue();
            shopStat.totalPriceWithoutDiscount = totalPriceWithoutDiscount < 0 ? 0 : totalPriceWithoutDiscount;
            BigDecimal bigDecimal = biShopTotalPrice.subtract(biTotalPrice).subtract(biBoxPrice);
            // E.g. an unflagged unit at price 10 with discountPrice 7, box fee 1 and
            // isRemoveDiscountMin set lowers totalPrice by 11 for itself plus 3 for the unit that
            // just became discounted, 14 in all.
            if(isRemoveDiscountMin){
                bigDecimal = bigDecimal.subtract(new BigDecimal(skuItem.key.price).subtract(new BigDecimal(skuItem.key.discountPrice)));
            }
            double totalPrice = bigDecimal.doubleValue();
            shopStat.totalPrice = totalPrice < 0 ? 0 : totalPrice;
        }
    }

    /**
     * Parses "group:name,name;group:name" into one GoodsProperties per group, e.g.
     * "Size:L,M;Temp:Hot" gives Size {L, M} and Temp {Hot}. A null string gives an empty list.
     */
    public static List<GoodsProperties> getGoodsProperties(String properties){
        List<GoodsProperties> goodsProperties = new ArrayList<>();
        if(null != properties){
            try{
                String[] propertiesArray = properties.split(";");
                for(String propertyString:propertiesArray){
                    String[] propertyArray = propertyString.split(":");
                    GoodsProperties goodsProperties1 = new GoodsProperties();
                    goodsProperties1.setGroupName(propertyArray[0]);
                    goodsProperties1.setpNames(propertyArray[1].split(","));
                    goodsProperties.add(goodsProperties1);
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }
        return goodsProperties;
    }

    /**
     * 保存购物车缓存
     * @param mContext
     */
    public static void saveShopCart(Context mContext){
        // Stores the JSON of the current shared instance under the preference key "shopCart"
        // through SPreUtils.setParam.
        SPreUtils.setParam(mContext, "shopCart", JSON.toJSONString(ShopCar.getInstance()));
    }
}
