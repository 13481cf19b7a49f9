/*
 * Configures the shared sketch-detail screen as a cashier preview with fixed labels, an empty
 * request name and an action that only shows a notice.
 */
package com.norsalia.users.activitys;

public class CheckoutPreviewAct extends BasePropertySketchDetailAct {
    @Override
    protected String pageTitle() {
        return "收银台";
    }

    @Override
    protected String requestName() {
        return "";
    }

    @Override
    protected String actionText(String orderId) {
        return "确认支付";
    }

    @Override
    protected void onAction() {
        toast("临时路由仅预览收银台，正式支付需订单参数");
    }
}
