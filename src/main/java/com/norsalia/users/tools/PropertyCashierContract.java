/*
 * Holds the shared constants of the property cashier and maps each business type to a Route with
 * its server order type, document request name, default title and success-screen texts. route
 * resolves a business type, and payWay turns a pay-method constant into the server payWay code.
 * prePayParams combines both into the orderId/orderType/payWay map sent for a prepay. An unknown
 * business type gives a null route and makes prePayParams throw IllegalArgumentException, as does
 * an unknown pay method.
 */
package com.norsalia.users.tools;

import java.util.HashMap;
import java.util.Map;

/**
 * Business types, order types and pay-way codes of the property cashier.
 */
public final class PropertyCashierContract {

    public static final String BUSINESS_PROPERTY_FEE = "property_fee";
    public static final String BUSINESS_PICKUP = "property_pickup";
    public static final String BUSINESS_RED_WHITE_PUBLISH = "red_white_publish";
    public static final String BUSINESS_RED_WHITE_TOP = "red_white_top";
    public static final String BUSINESS_GROUP_PAY = "property_group_pay";

    /**
     * Key names only; nothing in this class reads or writes values under them.
     */
    public static final String EXTRA_BUSINESS_TYPE = "propertyCashierBusinessType";
    public static final String EXTRA_ORDER_ID = "orderId";
    public static final String EXTRA_ORDER_CODE = "orderCode";
    public static final String EXTRA_TOTAL_AMOUNT = "totalAmount";
    public static final String EXTRA_ORDER_TITLE = "orderTitle";
    public static final String EXTRA_DETAIL_ID = "propertyBusinessDetailId";
    public static final String EXTRA_INITIAL_PAY_METHOD = "propertyInitialPayMethod";

    /**
     * Client-side pay-method indexes; payWay translates them, for example PAY_HAPPINESS_WALLET 0
     * to "10" and PAY_UNION_WALLET 3 to "13".
     */
    public static final int PAY_HAPPINESS_WALLET = 0;
    public static final int PAY_WECHAT = 1;
    public static final int PAY_ALIPAY = 2;
    public static final int PAY_UNION_WALLET = 3;

    private PropertyCashierContract() {}

    /**
     * Matching is exact and case-sensitive; null, empty or unrecognised types give null, and each
     * call builds a new Route, every one with clearSourceBackStack set.
     */
    public static Route route(final String businessType) {
        if (businessType == null || businessType.length() == 0) {
            return null;
        }
        if (BUSINESS_PROPERTY_FEE.equals(businessType)) {
            return new Route("22", "propertyFeePrePayDoc", "物业费",
                    "物业费缴纳成功，请查看订单", "查看订单", true);
        }
        if (BUSINESS_PICKUP.equals(businessType)) {
            return new Route("21", "propertyPickupPrePayDoc", "帮取快递",
                    "帮取快递支付成功，请查看订单", "查看订单", true);
        }
        if (BUSINESS_RED_WHITE_PUBLISH.equals(businessType)) {
            return new Route("23", "propertyRedWhitePublishPrePayDoc", "红白事发布",
                    "红白事发布成功，请查看详情", "查看详情", true);
        }
        if (BUSINESS_RED_WHITE_TOP.equals(businessType)) {
            return new Route("24", "propertyRedWhiteTopPrePayDoc", "红白事置顶",
                    "红白事置顶成功，请查看详情", "查看详情", true);
        }
        if (BUSINESS_GROUP_PAY.equals(businessType)) {
            return new Route("2", "propertyGroupPayPrePayDoc", "团购买单",
                    "团购买单支付成功，请查看商家", "返回商家", true);
        }
        return null;
    }

    /**
     * The mapping is not the identity: PAY_WECHAT 1 becomes "2" and PAY_ALIPAY 2 becomes "1"; any
     * other int throws IllegalArgumentException.
     */
    public static String payWay(final int payMethod) {
        if (payMethod == PAY_HAPPINESS_WALLET) return "10";
        if (payMethod == PAY_WECHAT) return "2";
        if (payMethod == PAY_ALIPAY) return "1";
        if (payMethod == PAY_UNION_WALLET) return "13";
        throw new IllegalArgumentException("Unsupported property cashier pay method: " + payMethod);
    }

    /**
     * The business type is checked before the pay method, so a call with both invalid reports the
     * business. For ("property_fee", "A1", PAY_ALIPAY) the map is orderId=A1, orderType=22,
     * payWay=1; a null orderId is sent as "".
     */
    public static Map<String, String> prePayParams(
            final String businessType, final String orderId, final int payMethod) {
        final Route route = route(businessType);
        if (route == null) {
            throw new IllegalArgumentException("Unsupported property cashier business: " + businessType);
        }
        final Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId == null ? "" : orderId);
        params.put("orderType", route.orderType);
        params.put("payWay", payWay(payMethod));
        return params;
    }

    /**
     * Immutable per-business settings; the private constructor means only route creates them.
     */
    public static final class Route {
        public final String orderType;
        public final String documentRequestName;
        public final String defaultTitle;
        public final String successDescription;
        public final String successButtonText;
        public final boolean clearSourceBackStack;

        private Route(final String orderType, final String documentRequestName,
                final String defaultTitle, final String successDescription,
                final String successButtonText, final boolean clearSourceBackStack) {
            this.orderType = orderType;
            this.documentRequestName = documentRequestName;
            this.defaultTitle = defaultTitle;
            this.successDescription = successDescription;
            this.successButtonText = successButtonText;
            this.clearSourceBackStack = clearSourceBackStack;
        }
    }
}
