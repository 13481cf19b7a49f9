/*
 * Extends the package's ResultBean with one result object carrying share and referral data: the
 * user's grade and invite code, a fan count and fan commission, a colour, a banner, a rule text,
 * and four titled blocks for coupon, integral, commission and income. Each block has a title, a
 * picture and a description, and only the coupon and integral blocks also carry a value. The
 * nested class holds this data with plain getters and setters, and no field is worked out from
 * another.
 */
package com.norsalia.users.beans;

/**
 * 分享信息
 */
public class ShareBean extends com.norsalia.users.beans.ResultBean {

    /**
     * Typed as the nested ShareBean.ResultBean, not the superclass. Inside this class the simple
     * name ResultBean resolves to the nested class, which is why the extends clause writes the
     * superclass with its full package name.
     */
    private ResultBean result;

    /**
     * Static, so it can be created without a ShareBean instance. Code outside this class names it
     * ShareBean.ResultBean to tell it apart from the package's ResultBean.
     */
    public static class ResultBean {
        /**
         * gradeName : V3 至2500元
         * myGrade : 1
         * inviteCode : 2196
         * myFansCount : 9
         * fansComm : 0.00
         * sendColor : F3515C
         * sendCouponTitle : 送优惠券
         * sendCouponValue : 20.00
         * sendCouponDesc : 新人分享客户下单可获得：
         * sendIntegralTitle : 送成长值
         * sendIntegralValue : 500
         * sendIntegralDesc : 您等级不够，暂不能获得成长值
         升级：1000元升级V2
         * sendCommTitle : 送佣金
         * sendCommDesc : 最高可获客户推广佣金：0%
         * sendIncomeTitle : 我的推广收益
         * sendInComeDesc : 累计收益（元）：0.00
         */

        private String gradeName;
        private String myGrade;
        private String banner;
        private String inviteCode;
        /**
         * The only int field in this class, so a missing value reads as 0 rather than null; every
         * other field here is a String.
         */
        private int myFansCount;
        private String fansComm;
        /**
         * Stored as a plain string. The sample in the notes above is six hex digits with no
         * leading #, so a caller turning it into a colour has to handle that form.
         */
        private String sendColor;
        private String sendCouponTitle;
        private String sendCouponPic;
        /**
         * Held as text like the other amounts (the notes show 20.00), so it must be parsed before
         * any arithmetic.
         */
        private String sendCouponValue;
        private String sendCouponDesc;
        private String sendIntegralTitle;
        private String sendIntegralPic;
        private String sendIntegralValue;
        private String sendIntegralDesc;
        private String sendCommTitle;
        private String sendCommPic;
        private String sendCommDesc;
        private String sendIncomeTitle;
        private String sendIncomePic;
        /**
         * Spelled sendInComeDesc with a capital C, unlike sendIncomeTitle and sendIncomePic. The
         * accessors repeat that spelling, so any lookup by name must match it exactly.
         */
        private String sendInComeDesc;
        private String sendRule;

        public String getGradeName() {
            return gradeName;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }

        public String getMyGrade() {
            return myGrade;
        }

        public void setMyGrade(String myGrade) {
            this.myGrade = myGrade;
        }

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public void setInviteCode(String inviteCode) {
            this.inviteCode = inviteCode;
        }

        public int getMyFansCount() {
            return myFansCount;
        }

        public void setMyFansCount(int myFansCount) {
            this.myFansCount = myFansCount;
        }

        public String getFansComm() {
            return fansComm;
        }

        public void setFansComm(String fansComm) {
            this.fansComm = fansComm;
        }

        public String getSendColor() {
            return sendColor;
        }

        public void setSendColor(String sendColor) {
            this.sendColor = sendColor;
        }

        public String getSendCouponTitle() {
            return sendCouponTitle;
        }

        public void setSendCouponTitle(String sendCouponTitle) {
            this.sendCouponTitle = sendCouponTitle;
        }

        public String getSendCouponPic() {
            return sendCouponPic;
        }

        public void setSendCouponPic(String sendCouponPic) {
            this.sendCouponPic = sendCouponPic;
        }

        public String getSendCouponValue() {
            return sendCouponValue;
        }

        public void setSendCouponValue(String sendCouponValue) {
            this.sendCouponValue = sendCouponValue;
        }

        public String getSendCouponDesc() {
            return sendCouponDesc;
        }

        public void setSendCouponDesc(String sendCouponDesc) {
            this.sendCouponDesc = sendCouponDesc;
        }

        public String getSendIntegralTitle() {
            return sendIntegralTitle;
        }

        public void setSendIntegralTitle(String sendIntegralTitle) {
            this.sendIntegralTitle = sendIntegralTitle;
        }

        public String getSendIntegralPic() {
            return sendIntegralPic;
        }

        public void setSendIntegralPic(String sendIntegralPic) {
            this.sendIntegralPic = sendIntegralPic;
        }

        public String getSendIntegralValue() {
            return sendIntegralValue;
        }

        public void setSendIntegralValue(String sendIntegralValue) {
            this.sendIntegralValue = sendIntegralValue;
        }

        public String getSendIntegralDesc() {
            return sendIntegralDesc;
        }

        public void setSendIntegralDesc(String sendIntegralDesc) {
            this.sendIntegralDesc = sendIntegralDesc;
        }

        public String getSendCommTitle() {
            return sendCommTitle;
        }

        public void setSendCommTitle(String sendCommTitle) {
            this.sendCommTitle = sendCommTitle;
        }

        public String getSendCommPic() {
            return sendCommPic;
        }

        public void setSendCommPic(String sendCommPic) {
            this.sendCommPic = sendCommPic;
        }

        public String getSendCommDesc() {
            return sendCommDesc;
        }

        public void setSendCommDesc(String sendCommDesc) {
            this.sendCommDesc = sendCommDesc;
        }

        public String getSendIncomeTitle() {
            return sendIncomeTitle;
        }

        public void setSendIncomeTitle(String sendIncomeTitle) {
            this.sendIncomeTitle = sendIncomeTitle;
        }

        public String getSendIncomePic() {
            return sendIncomePic;
        }

        public void setSendIncomePic(String sendIncomePic) {
            this.sendIncomePic = sendIncomePic;
        }

        public String getSendInComeDesc() {
            return sendInComeDesc;
        }

        public void setSendInComeDesc(String sendInComeDesc) {
            this.sendInComeDesc = sendInComeDesc;
        }

        public String getSendRule() {
            return sendRule;
        }

        public void setSendRule(String sendRule) {
            this.sendRule = sendRule;
        }
    }

    /**
     * Returns the nested ShareBean.ResultBean, so callers read the share data through that type
     * rather than through the superclass.
     */
    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }
}
