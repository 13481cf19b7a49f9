/*
 * Hosts the order list of one business inside a child container, chosen by a numeric business code
 * that arrives either in the arguments or through setCurrentShowFragment. The code is kept in
 * current, and once the views exist showCurrent swaps in the matching page and records it in
 * shown, so asking again for the same business does nothing.
 */
package com.norsalia.users.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.activitys.pinhaofan.PinHaoFanOrderFragment;
import com.norsalia.users.activitys.songshui.WaterOrderFragment;
import com.norsalia.users.base.BaseFragment;

/**
 * 订单页：按业务显示订单列表。setCurrentShowFragment 的业务码：12 送水（WaterOrderFragment），
 * 13 拼好饭（PinHaoFanOrderFragment），其他（如 10 家政）用统一订单列表 AllOrdersFragment，
 * 业务码作为查询类型。
 */
public class OrdersFragment extends BaseFragment {

    private static final int WATER = 12;
    private static final int PIN_HAO_FAN = 13;
    /**
     * Argument key under which the chosen code is kept, so a recreated fragment reads it back in
     * initParms.
     */
    private static final String KEY_CURRENT = "currentShow";

    TextView titleTv;

    /** The business shown, or -1 before the host chose one. */
    private int current = -1;
    /**
     * The business whose page is in the container, or -1 while none is; compared with current to
     * skip a repeated replace.
     */
    private int shown = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_orders;
    }

    @Override
    public void initParms(Bundle parms) {
        // Reads the argument only while no code is set, so a choice already made through
        // setCurrentShowFragment is not overwritten.
        if (current == -1) {
            current = parms.getInt(KEY_CURRENT, -1);
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        titleTv = (TextView) view.findViewById(R.id.title_tv);
        titleTv.setText("我的订单");
    }

    @Override
    protected void initData() {
        showCurrent();
    }

    /**
     * Shows the orders of one business. The host may call this before the page is attached; the
     * choice is then shown once it is.
     */
    public void setCurrentShowFragment(int code) {
        current = code;
        // Also stored in the arguments, so the choice comes back through initParms if the fragment
        // is recreated.
        if (getArguments() != null) {
            getArguments().putInt(KEY_CURRENT, code);
        }
        // titleTv is only set in initView, so it signals that the views exist; before that,
        // initData shows the choice instead.
        if (isAdded() && titleTv != null) {
            showCurrent();
        }
    }

    private void showCurrent() {
        if (current == -1 || current == shown) {
            return;
        }
        Fragment page;
        if (current == WATER) {
            page = new WaterOrderFragment();
        } else if (current == PIN_HAO_FAN) {
            page = new PinHaoFanOrderFragment();
        } else {
            // Any other code becomes the list's query type as text, for example 10 gives
            // AllOrdersFragment.newInstance("10").
            page = AllOrdersFragment.newInstance(String.valueOf(current));
        }
        getChildFragmentManager().beginTransaction()
                .replace(R.id.orders_content_fl, page)
                .commitAllowingStateLoss();
        shown = current;
    }

    @Override
    public void widgetClick(View view) {
    }
}
