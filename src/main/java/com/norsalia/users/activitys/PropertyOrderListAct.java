/*
 * Shows the property fee order list inside a container and adds a dropdown menu, opened from the
 * title bar, for moving between order types. initView sets the title and wires one click handler
 * for the back icon, the title, the dismiss area and every menu item; doBusiness then loads the
 * fee order fragment. widgetClick toggles the dropdown from the title. Menu taps either just close
 * it, open another list activity, or show a toast for types that have no screen. A back press
 * while the dropdown is showing only closes it.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.fragments.PropertyFeeOrdersFragment;

public class PropertyOrderListAct extends BaseActivity {
    /**
     * Every id here gets this activity as its click listener in initView, so each must exist in
     * the inflated layout; a missing id makes findViewById return null and the setOnClickListener
     * call throw.
     */
    private final int[] menuItemIds = new int[]{
            R.id.property_order_menu_takeout_tv,
            R.id.property_order_menu_group_tv,
            R.id.property_order_menu_run_tv,
            R.id.property_order_menu_pintuan_tv,
            R.id.property_order_menu_youxuan_tv,
            R.id.property_order_menu_housekeeping_tv,
            R.id.property_order_menu_city_tv,
            R.id.property_order_menu_recycle_tv,
            R.id.property_order_menu_shop_tv,
            R.id.property_order_menu_house_tv,
            R.id.property_order_menu_park_tv,
            R.id.property_order_menu_fee_tv,
            R.id.property_order_menu_pickup_tv,
            R.id.property_order_menu_parking_tv
    };
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.property_fee_order_dropdown)
    LinearLayout dropdownView;
    @BindView(R.id.property_fee_order_dismiss_view)
    View dismissView;

    @Override
    public int getLayout() {
        return R.layout.act_property_order_list;
    }

    @Override
    public void initParms(Bundle extras) {

    }

    @Override
    public void initView(View view) {
        setPropertyTitleBar();
        setTransBar(true);
        titleTv.setText("物业费订单");
        titleTv.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.dp_4));
        // The arrow drawable goes in the right-hand slot (left, top, right, bottom order), after
        // the title text, with the dp_4 padding set just above as the gap.
        titleTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_property_order_arrow_down, 0);
        backIv.setOnClickListener(this);
        titleTv.setOnClickListener(this);
        dismissView.setOnClickListener(this);
        for (int menuItemId : menuItemIds) {
            view.findViewById(menuItemId).setOnClickListener(this);
        }
    }

    @Override
    public void doBusiness(Context mContext) {
        loadRootFragment(R.id.property_fee_order_container, PropertyFeeOrdersFragment.newInstance());
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.back_iv) {
            finish();
        } else if (v.getId() == R.id.title_tv) {
            // Any state other than VISIBLE, GONE or INVISIBLE alike, counts as closed, so the tap
            // opens the menu.
            setDropdownVisible(dropdownView.getVisibility() != View.VISIBLE);
        } else if (v.getId() == R.id.property_fee_order_dismiss_view
                || v.getId() == R.id.property_order_menu_fee_tv) {
            setDropdownVisible(false);
        } else if (v.getId() == R.id.property_order_menu_pickup_tv) {
            startActivity(new Intent(this, PickupOrderListAct.class));
            setDropdownVisible(false);
        } else if (v.getId() == R.id.property_order_menu_parking_tv) {
            startActivity(new Intent(this, MyParkingApplyListAct.class));
            setDropdownVisible(false);
        } else {
            // Every menu id without its own branch falls through to here, and the view is cast to
            // TextView to build the toast from its label. A non-TextView id added to menuItemIds
            // would throw ClassCastException.
            toast(((TextView) v).getText() + "暂未开放");
            setDropdownVisible(false);
        }
    }

    /**
     * Visibility and the title's selected state change together, so they never disagree.
     */
    private void setDropdownVisible(boolean visible) {
        dropdownView.setVisibility(visible ? View.VISIBLE : View.GONE);
        titleTv.setSelected(visible);
    }

    @Override
    public void onBackPressedSupport() {
        // The open dropdown takes the back press first, and only a second press reaches the
        // default back handling.
        if (dropdownView.getVisibility() == View.VISIBLE) {
            setDropdownVisible(false);
        } else {
            super.onBackPressedSupport();
        }
    }
}
