/*
 * Holds one coupon for display: its identity, face amount, validity window, threshold and sharing
 * rules. All of these are plain fields with getters and setters that store and return values
 * unchanged. Almost every value is a String, so numbers such as amount and thresholdAmount keep
 * their exact text until a caller parses them; businessType is the only int and isExpand the only
 * boolean. Only isExpand (false) and shopId (empty) have non-null defaults; every other field
 * starts null.
 */
package com.norsalia.users.beans;

import java.io.Serializable;

/**
 * 我的优惠券
 */
public class MyCouponBean implements Serializable {

    /**
     [
     {
     "businessType":1,//业务线(1打车，2购物)
     "child":[
     {
     "code":98241, Number  //券编号
     "couponId":"3421",Number//优惠券id
     "amount":"2.00",Number//优惠券面额
     "endTime":"2016-12-16 00:00",Date//截止日期
     "beginTime":"2016-12-16 00:00",Date//开始时间
     "businessType":1,
     "autoType":1,Number//线下下发券（1-申请得到0-线下下发）
     "giveType":10,Number//发放渠道（1-全部，2-b端，3-sop下发，4-电子券，5-b端（主动申请），6-b端（商家接单），7-b端（商家派单），8-b端（账号互转，转入者优惠券ID），9-b端（账号互转，转出者优惠券ID）
     "shopTypeIds":[],"[1]"//适用范围Ids
     "shopTypeNames":"全部Ids",String//适用范围Name集合
     "isDiscount":0,Number//不与折扣类同享(0-不同享1-可同享)
     "isSubtraction":0,Number//不与减免类同享(0-不同享1-可同享)
     "isExemption":0,Number //不与免单类同享(0-不同享1-可同享)
     "isGifts":0,Number //不与赠品类同享(0-不同享1-可同享)
     "maturityDay":2,Number //逾期天数(4-从上线到0结束)
     "isOnlyToday":0,Number//是否仅当天有效
     "maturityDescr":"逾期使用应付70%",Number //逾期描述
     "couponDescr":"优惠券82改share，有效期05.01-05.29",String //优惠券描述
     "isUsed":0//是否被使用过（共有健在）
     },
     {
     "code":98241, Number  //券编号
     "couponId":"3421",Number//优惠券id
     "amount":"2.00",Number//优惠券面额
     "endTime":"2016-12-16 00:00",Date//截止日期
     "beginTime":"2016-12-16 00:00",Date//开始时间
     "businessType":1,
     "autoType":1,Number//线下下发券（1-申请得到0-线下下发）
     "giveType":10,Number//发放渠道（1-全部，2-b端，3-sop下发，4-电子券，5-b端（主动申请），6-b端（商家接单），7-b端（商家派单），8-b端（账号互转，转入者优惠券ID），9-b端（账号互转，转出者优惠券ID）
     "shopTypeIds":[],"[1]"//适用范围Ids
     "shopTypeNames":"全部Ids",String//适用范围Name集合
     "isDiscount":0,Number//不与折扣类同享(0-不同享1-可同享)
     "isSubtraction":0,Number//不与减免类同享(0-不同享1-可同享)
     "isExemption":0,Number //不与免单类同享(0-不同享1-可同享)
     "isGifts":0,Number //不与赠品类同享(0-不同享1-可同享)
     "maturityDay":2,Number //逾期天数(4-从上线到0结束)
     "isOnlyToday":0,Number//是否仅当天有效
     "maturityDescr":"逾期使用应付70%",Number //逾期描述
     "couponDescr":"优惠券82改share，有效期05.01-05.29",String //优惠券描述
     "isUsed":0//是否被使用过（共有健在）
     }
     ]
     },
     {
     "businessType":1,//业务线(1打车，2购物)
     "child":[
     {
     "code":98241, Number  //券编号
     "couponId":"3421",Number//优惠券id
     "amount":"2.00",Number//优惠券面额
     "endTime":"2016-12-16 00:00",Date//截止日期
     "beginTime":"2016-12-16 00:00",Date//开始时间
     "businessType":1,
     "autoType":1,Number//线下下发券（1-申请得到0-线下下发）
     "giveType":10,Number//发放渠道（1-全部，2-b端，3-sop下发，4-电子券，5-b端（主动申请），6-b端（商家接单），7-b端（商家派单），8-b端（账号互转，转入者优惠券ID），9-b端（账号互转，转出者优惠券ID）
     "shopTypeIds":[],"[1]"//适用范围Ids
     "shopTypeNames":"全部Ids",String//适用范围Name集合
     "isDiscount":0,Number//不与折扣类同享(0-不同享1-可同享)
     "isSubtraction":0,Number//不与减免类同享(0-不同享1-可同享)
     "isExemption":0,Number //不与免单类同享(0-不同享1-可同享)
     "isGifts":0,Number //不与赠品类同享(0-不同享1-可同享)
     "maturityDay":2,Number //逾期天数(4-从上线到0结束)
     "isOnlyToday":0,Number//是否仅当天有效
     "maturityDescr":"逾期使用应付70%",Number //逾期描述
     "couponDescr":"优惠券82改share，有效期05.01-05.29",String //优惠券描述
     "isUsed":0//是否被使用过（共有健在）
     }
     ]
     },
     {
     "businessType":3,//业务线(1打车，2购物)
     "child":[
     {
     "code":98241, Number  //券编号
     "couponId":"3421",Number//优惠券id
     "amount":"2.00",Number//优惠券面额
     "endTime":"2016-12-16 00:00",Date//截止日期
     "beginTime":"2016-12-16 00:00",Date//开始时间
     "businessType":1,
     "autoType":1,Number//线下下发券（1-申请得到0-线下下发）
     "giveType":10,Number//发放渠道（1-全部，2-b端，3-sop下发，4-电子券，5-b端（主动申请），6-b端（商家接单），7-b端（商家派单），8-b端（账号互转，转入者优惠券ID），9-b端（账号互转，转出者优惠券ID）
     "shopTypeIds":[],"[1]"//适用范围Ids
     "shopTypeNames":"全部Ids",String//适用范围Name集合
     "isDiscount":0,Number//不与折扣类同享(0-不同享1-可同享)
     "isSubtraction":0,Number//不与减免类同享(0-不同享1-可同享)
     "isExemption":0,Number //不与免单类同享(0-不同享1-可同享)
     "isGifts":0,Number //不与赠品类同享(0-不同享1-可同享)
     "maturityDay":2,Number //逾期天数(4-从上线到0结束)
     "isOnlyToday":0,Number//是否仅当天有效
     "maturityDescr":"逾期使用应付70%",Number //逾期描述
     "couponDescr":"优惠券82改share，有效期05.01-05.29",String //优惠券描述
     "isUsed":0//是否被使用过（共有健在）
     }
     ]
     }
     ]
     */

    /**
     * code : 90130
     * name : 全场通用优惠券-满190立减-1125-4
     * amount : 25.00
     * autoType : 1
     * beginTime : 2016-08-09 19:17:33
     * endTime : 2016-12-25 23:59:59
     * couponDescr : 满190减27.3,有效期08.19-012.25
     * couponId : coup001110001708091917323674k10EP
     * giveType : 1-商家派单
     * couponActRelId : act-201611201810023791UnKb5IG
     * giveoutId : cust-201611201815431664FyLgm7p
     * businessType : 1-打车 2-b端(商家类) 3-送水 4-代驾
     * threshold : 金额门槛 1 -无 2-满减 3-打折
     * thresholdAmount : 190.00
     * preferentialForm : 优惠形式 1-全场通用 2-单品类 3-单店铺
     * shopTypeIds : 适用店铺分类
     * shopTypeNames : 全部
     * isDiscount : 0-不可以 1-可以与折扣类同享
     * isSubtraction : 0-不可以 1-可以与减免类同享
     * isExemption : 0-不可以 1-可以与免单类同享
     * isGifts : 0-不可以 1-可以与赠品类同享
     * userLimit : 客户限制 1-新用户 2-老用户 3-全体用户
     * validityType : 有效期类型1-新用户领取后使用时间限制2-规定优惠券领取时间和使用时间限制
     * maturityDay : 逾期时间天数
     * isOnlyToday : 是否启用 逾期时间限制0-否 1-是
     * maturityDescr : 逾期描述
     */

    private String code;
    /**
     * Most fields from here on share their names with keys in the samples above, and none is
     * checked or converted when set.
     */
    private String name;
    /**
     * Text such as "25.00" keeps its two decimals exactly; parse it with a decimal type before
     * comparing it with thresholdAmount.
     */
    private String amount;
    private String autoType;
    /**
     * Start of the validity window as text; beginTime2 and endTime2 below are separate fields, and
     * no method here relates them.
     */
    private String beginTime;
    private String endTime;
    private String couponDescr;
    private String couponId;
    /**
     * A String separate from the int businessType; the two are set independently.
     */
    private String businessTypeLevel;
    private String giveType;
    private String couponActRelId;
    private String giveoutId;
    /**
     * The only int field, so an unset business type reads 0 rather than null.
     */
    private int businessType;
    /**
     * Free text; no setter restricts it to the kinds listed in the sample.
     */
    private String threshold;
    private String thresholdAmount;
    private String preferentialForm;
    private String shopTypeIds;
    private String shopTypeNames;
    /**
     * This flag and the three sharing flags below are strings, so tests compare against text
     * values and must allow for null.
     */
    private String isDiscount;
    private String isSubtraction;
    private String isExemption;
    private String isGifts;
    private String userLimit;
    private String validityType;
    private String isUsed;
    private String maturityDay;
    private String isOnlyToday;
    private String maturityDescr;
    /**
     * Not listed in the samples above; like the others, it is stored and returned as given.
     */
    private String isMutex;
    private String beginTime2;
    private String endTime2;
    /**
     * 券类型 1 剥夺 2提供
     */
    private String couponType;
    /**
     * Separate from code at the top of the field list; no method links the two.
     */
    private String couponCode;

    /**
     * Defaults to false, so a freshly built coupon starts not expanded; the samples do not supply
     * this value.
     */
    private boolean isExpand = false;
    /**
     * Starts as an empty string rather than null, so getShopId returns non-null until setShopId is
     * passed null.
     */
    private String shopId = "";

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    /**
     * Returns the raw text type code; no method here maps it to a meaning.
     */
    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    /**
     * Like the sharing flags, this is returned as text and may be null.
     */
    public String getIsMutex() {
        return isMutex;
    }

    public void setIsMutex(String isMutex) {
        this.isMutex = isMutex;
    }

    /**
     * Independent of getBeginTime; neither getter falls back to the other.
     */
    public String getBeginTime2() {
        return beginTime2;
    }

    public void setBeginTime2(String beginTime2) {
        this.beginTime2 = beginTime2;
    }

    public String getEndTime2() {
        return endTime2;
    }

    public void setEndTime2(String endTime2) {
        this.endTime2 = endTime2;
    }

    public String getGiveoutId() {
        return giveoutId;
    }

    public void setGiveoutId(String giveoutId) {
        this.giveoutId = giveoutId;
    }

    public String getCouponActRelId() {
        return couponActRelId;
    }

    public void setCouponActRelId(String couponActRelId) {
        this.couponActRelId = couponActRelId;
    }

    /**
     * couponId and code are separate fields, each returned as stored.
     */
    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    /**
     * Reads the custId field declared below these accessors; where a field is placed in the class
     * body does not affect access from methods.
     */
    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    /**
     * Declared after its accessors, which Java allows; the field still starts null.
     */
    private String custId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThreshold() {
        return threshold;
    }

    public void setThreshold(String threshold) {
        this.threshold = threshold;
    }

    public String getPreferentialForm() {
        return preferentialForm;
    }

    public void setPreferentialForm(String preferentialForm) {
        this.preferentialForm = preferentialForm;
    }

    public String getUserLimit() {
        return userLimit;
    }

    public void setUserLimit(String userLimit) {
        this.userLimit = userLimit;
    }

    public String getValidityType() {
        return validityType;
    }

    public void setValidityType(String validityType) {
        this.validityType = validityType;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns the threshold figure as text; a value like "190.00" can be compared with amount only
     * after both are parsed.
     */
    public String getThresholdAmount() {
        return thresholdAmount;
    }

    public void setThresholdAmount(String thresholdAmount) {
        this.thresholdAmount = thresholdAmount;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getAutoType() {
        return autoType;
    }

    public void setAutoType(String autoType) {
        this.autoType = autoType;
    }

    public String getGiveType() {
        return giveType;
    }

    public void setGiveType(String giveType) {
        this.giveType = giveType;
    }

    public String getShopTypeIds() {
        return shopTypeIds;
    }

    public void setShopTypeIds(String shopTypeIds) {
        this.shopTypeIds = shopTypeIds;
    }

    public String getShopTypeNames() {
        return shopTypeNames;
    }

    public void setShopTypeNames(String shopTypeNames) {
        this.shopTypeNames = shopTypeNames;
    }

    public String getIsDiscount() {
        return isDiscount;
    }

    public void setIsDiscount(String isDiscount) {
        this.isDiscount = isDiscount;
    }

    public String getIsSubtraction() {
        return isSubtraction;
    }

    public void setIsSubtraction(String isSubtraction) {
        this.isSubtraction = isSubtraction;
    }

    public String getIsExemption() {
        return isExemption;
    }

    public void setIsExemption(String isExemption) {
        this.isExemption = isExemption;
    }

    public String getIsGifts() {
        return isGifts;
    }

    public void setIsGifts(String isGifts) {
        this.isGifts = isGifts;
    }

    /**
     * A day count kept as text, so any arithmetic on it needs parsing first.
     */
    public String getMaturityDay() {
        return maturityDay;
    }

    public void setMaturityDay(String maturityDay) {
        this.maturityDay = maturityDay;
    }

    public String getIsOnlyToday() {
        return isOnlyToday;
    }

    public void setIsOnlyToday(String isOnlyToday) {
        this.isOnlyToday = isOnlyToday;
    }

    public String getMaturityDescr() {
        return maturityDescr;
    }

    public void setMaturityDescr(String maturityDescr) {
        this.maturityDescr = maturityDescr;
    }

    public String getCouponDescr() {
        return couponDescr;
    }

    public void setCouponDescr(String couponDescr) {
        this.couponDescr = couponDescr;
    }

    /**
     * Returns the text flag as stored; null means it was never set.
     */
    public String getIsUsed() {
        return isUsed;
    }

    public void setIsUsed(String isUsed) {
        this.isUsed = isUsed;
    }

    /**
     * Returns the primitive, so callers compare with == instead of string equality.
     */
    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    /**
     * Named isExpand for the boolean property expand; with setExpand, the pair follows the bean
     * convention for boolean properties.
     */
    public boolean isExpand() {
        return isExpand;
    }

    /**
     * The parameter name differs from the field name, so the assignment needs no this qualifier.
     */
    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public String getBusinessTypeLevel() {
        return businessTypeLevel;
    }

    public void setBusinessTypeLevel(String businessTypeLevel) {
        this.businessTypeLevel = businessTypeLevel;
    }

    /**
     * couponCode is separate from code, and each has its own accessor pair.
     */
    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }
}
