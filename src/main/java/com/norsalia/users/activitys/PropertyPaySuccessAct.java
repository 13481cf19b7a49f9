/*
 * Shows the result screen after a property cashier payment succeeds. initParms reads the business
 * type, order id and detail id from the extras and turns the type into a route from
 * PropertyCashierContract. doBusiness copies the route's tip text and button label onto the
 * screen, or shows a toast and finishes if the route or order id is missing. The button opens the
 * detail screen that matches the business type and finishes this one.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.tools.PropertyCashierContract;

public class PropertyPaySuccessAct extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tip_tv)
    TextView tipTv;
    @BindView(R.id.checkorder_tv)
    TextView checkOrderTv;
    /**
     * These start as empty strings, so a null bundle leaves them empty and route null, and
     * doBusiness then rejects the screen.
     */
    private String businessType = "";
    private String orderId = "";
    private String detailId = "";
    private PropertyCashierContract.Route route;

    @Override
    public int getLayout() {
        return R.layout.act_w_pay_success;
    }

    @Override
    public void initParms(Bundle parms) {
        if (parms == null) {
            return;
        }
        businessType = value(parms.getString("propertyCashierBusinessType"));
        orderId = value(parms.getString("orderId"));
        detailId = value(parms.getString("propertyBusinessDetailId"));
        // doBusiness treats a null route as incomplete payment data, the same as an empty order
        // id.
        route = PropertyCashierContract.route(businessType);
    }

    @Override
    public void initView(View view) {
        setPropertyTitleBar();
        titleTv.setText("支付成功");
        backTv.setVisibility(View.GONE);
        backIv.setOnClickListener(this);
        checkOrderTv.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        // This runs before any text is set, so an incomplete result never shows the default layout
        // texts.
        if (route == null || TextUtils.isEmpty(orderId)) {
            toast("支付结果信息不完整");
            finish();
            return;
        }
        tipTv.setVisibility(View.VISIBLE);
        tipTv.setText(route.successDescription);
        checkOrderTv.setText(route.successButtonText);
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.back_iv) {
            finish();
        } else if (v.getId() == R.id.checkorder_tv) {
            openBusinessDetail();
        }
    }

    private void openBusinessDetail() {
        Bundle bundle = new Bundle();
        // Only these five type strings open a screen; any other type leaves the button without
        // effect.
        if ("property_fee".equals(businessType)) {
            bundle.putString("orderId", orderId);
            startActivityFinishThis(PropertyOrderDetailAct.class, bundle);
        } else if ("property_pickup".equals(businessType)) {
            bundle.putString("orderId", orderId);
            startActivityFinishThis(PickupOrderDetailAct.class, bundle);
        } else if ("red_white_publish".equals(businessType)
                || "red_white_top".equals(businessType)) {
            // The detail id is preferred and the order id is the fallback: with detailId "" and
            // orderId "42", extra_event_id becomes "42".
            bundle.putString("extra_event_id", TextUtils.isEmpty(detailId) ? orderId : detailId);
            startActivityFinishThis(RedWhiteDetailAct.class, bundle);
        } else if ("property_group_pay".equals(businessType)) {
            // Group pay passes detailId as the shop id with no fallback, so an empty detail id
            // sends an empty shopId.
            bundle.putString("shopId", detailId);
            startActivityFinishThis(TShopDetailAct.class, bundle);
        }
    }

    /**
     * Turns null, empty and the literal text "null" in any letter case into "": "Null" becomes "",
     * while "abc" is returned unchanged.
     */
    private String value(String value) {
        return TextUtils.isEmpty(value) || "null".equalsIgnoreCase(value) ? "" : value;
    }
}
