/*
 * Shows the pickup order list in a fragment under a title bar whose title toggles a dropdown menu
 * of order categories. Each menu entry closes the dropdown. The fee and parking entries first open
 * other list activities, the pickup entry only closes the menu, and every other entry shows a "not
 * open yet" toast. A back press closes an open dropdown before it leaves the screen.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.fragments.PickupOrdersFragment;

public class PickupOrderListAct extends BaseActivity {
    ImageView backIv;
    TextView titleTv;
    LinearLayout dropdownView;
    View dismissView;

    /**
     * initView gives every id here a click listener, and any id that widgetClick does not match
     * earlier falls into its final toast branch.
     */
    private final int[] menuItemIds = new int[]{
            R.id.pickup_order_menu_takeout_tv,
            R.id.pickup_order_menu_group_tv,
            R.id.pickup_order_menu_run_tv,
            R.id.pickup_order_menu_pintuan_tv,
            R.id.pickup_order_menu_youxuan_tv,
            R.id.pickup_order_menu_housekeeping_tv,
            R.id.pickup_order_menu_city_tv,
            R.id.pickup_order_menu_recycle_tv,
            R.id.pickup_order_menu_shop_tv,
            R.id.pickup_order_menu_house_tv,
            R.id.pickup_order_menu_park_tv,
            R.id.pickup_order_menu_fee_tv,
            R.id.pickup_order_menu_pickup_tv,
            R.id.pickup_order_menu_parking_tv
    };

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public int getLayout() {
        return R.layout.act_pickup_order_list;
    }

    @Override
    public void initView(View view) {
        setPropertyTitleBar();
        setTransBar(true);
        titleTv.setText("帮取快递订单");
        titleTv.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.dp_4));
        titleTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_property_order_arrow_down, 0);
        backIv.setOnClickListener(this);
        titleTv.setOnClickListener(this);
        dismissView.setOnClickListener(this);
        for (int id : menuItemIds) {
            // Looked up on the root view because these entries have no bound fields.
            view.findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void doBusiness(Context mContext) {
        loadRootFragment(R.id.pickup_order_container, PickupOrdersFragment.newInstance());
    }

    @Override
    public void widgetClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.back_iv) {
            finish();
        } else if (viewId == R.id.title_tv) {
            // Works as a toggle: a visible menu is hidden, and a hidden one is shown.
            setDropdownVisible(dropdownView.getVisibility() != View.VISIBLE);
        } else if (viewId == R.id.pickup_order_dismiss_view || viewId == R.id.pickup_order_menu_pickup_tv) {
            setDropdownVisible(false);
        } else if (viewId == R.id.pickup_order_menu_fee_tv) {
            startActivity(new Intent(this, PropertyOrderListAct.class));
            setDropdownVisible(false);
        } else if (viewId == R.id.pickup_order_menu_parking_tv) {
            startActivity(new Intent(this, MyParkingApplyListAct.class));
            setDropdownVisible(false);
        } else {
            // The cast holds only because every click that reaches this branch comes from a menu
            // TextView. A new listener of any other view type would need its own branch above.
            TextView menuTv = (TextView) v;
            toast(menuTv.getText() + "暂未开放");
            setDropdownVisible(false);
        }
    }

    private void setDropdownVisible(boolean visible) {
        dropdownView.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The title is marked selected only while the menu is open, which keeps its state in step
        // with the dropdown.
        titleTv.setSelected(visible);
    }

    @Override
    public void onBackPressedSupport() {
        // While the menu is open, back only closes it and does not leave the activity.
        if (dropdownView.getVisibility() == View.VISIBLE) {
            setDropdownVisible(false);
            return;
        }
        super.onBackPressedSupport();
    }
}
