/*
 * Shows the delivery address and dispatch time on the order confirmation screen, inside
 * CommitOrderAct, to which mActivity is cast for every call back. initParms reads the checkOrder
 * argument that newInstance packs and copies the address already chosen in MainTabAct, and
 * initData fills the address card from that copy. Clicks on the card or the choose button open the
 * activity's address picker, and the time row asks the activity for dispatch times. Addresses
 * picked later arrive through EventBus in doEvent, registered in onCreateView and unregistered in
 * onDestroyView. The activity sends back pre-delivery state through setTimeListener and the chosen
 * slot through setDispatchTime, and can reset the address with clearAddressInfo.
 */
package com.norsalia.users.fragments;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norsalia.users.R;
import com.norsalia.users.activitys.CommitOrderAct;
import com.norsalia.users.activitys.MainTabAct;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.beans.AddressItemBean;
import com.norsalia.users.beans.CheckOrderResult;
import com.norsalia.users.tools.Tools;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CommitPSFragment extends BaseFragment {

    LinearLayout chooseTimeLayout;
    TextView dayTimeTv;
    TextView detailTimeInfo;
    ImageView timeArrowRIv;
    Button chooseAddressBt;
    LinearLayout addressMainLayout;
    TextView addressTv;
    TextView nameTv;
    TextView telTv;
    FrameLayout addressHeaderLayout;
    private boolean isFastest;
    private String date;
    private String time;

    Unbinder unbinder;

    /**
     * Set by setTimeListener; any value other than "1" hides the time arrow.
     */
    String isPreDelivery = "0";//1有预约时间，0 没有预约时间
    /**
     * Current address, or null when none is chosen; clearAddressInfos resets it to null, and the
     * time row will not open while it is null.
     */
    AddressItemBean address = null;
    CheckOrderResult checkOrder = null;

    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    /**
     * Stores checkOrder under the key "checkOrder", the same key initParms reads it back with.
     */
    public static CommitPSFragment newInstance(CheckOrderResult checkOrder) {
        CommitPSFragment commitPSFragment = new CommitPSFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("checkOrder", checkOrder);
        commitPSFragment.setArguments(bundle);
        return commitPSFragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        addressMainLayout.setOnClickListener(this);
        chooseAddressBt.setOnClickListener(this);
        chooseTimeLayout.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // An address without an id counts as none; the text views are blanked, but the button and
        // card visibility are left as the layout sets them.
        if (address == null || address.getAddressId() == null || TextUtils.isEmpty(address.getAddressId())) {
            addressTv.setText("");
            nameTv.setText("");
            telTv.setText("");
        } else {
            chooseAddressBt.setVisibility(View.INVISIBLE);
            addressMainLayout.setVisibility(View.VISIBLE);
            ((CommitOrderAct) mActivity).setCouponNoAddress(false);

            // The house number is joined straight onto the place name with no separator, e.g.
            // "Block A" and "12" give "Block A12"; an empty house number adds nothing.
            addressTv.setText(address.getLbsName() + (TextUtils.isEmpty(address.getHouseNum()) ? "" : address.getHouseNum()));
            String name = address.getName();
            // Sex codes "1" and "2" each append their own suffix to the name; any other code
            // leaves the name bare.
            if ("1".equals(address.getSex()))
                name += "（先生）";
            if ("2".equals(address.getSex()))
                name += "（女士）";
            nameTv.setText(name);
            telTv.setText(address.getPhone());
        }
    }

    @Override
    public void initParms(Bundle arguments) {
        Log.i("setAddressInfo","initParms");
        // Takes the static selection held by MainTabAct, so the screen starts from the address
        // already chosen there.
        this.address = MainTabAct.mWaimaiChoosedAddress;
        checkOrder = arguments.getParcelable("checkOrder");
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.address_main_layout:
            case R.id.choose_address_bt:
                // The card and the choose button both lead to the same picker, which opens only
                // with a network connection; otherwise a toast is shown.
                if (Tools.isNetworkConnected(mContext)) {
                    ((CommitOrderAct) mActivity).goToChooseAddress();
                } else {
                    toast(R.string.bad_network);
                }
                break;
            case R.id.choose_time_layout:
                // Dispatch times are requested for the current address id, so no time can be
                // chosen before an address exists.
                if (address != null) {
                    ((CommitOrderAct) mActivity).getPSDispatchTimeList(1, address.getAddressId(), 0);
                } else {
                    toast("请先选择收货地址");
                }
                break;
        }
    }

    /***
     * 设置时间可不可选
     */
    public void setTimeListener(String isPreDelivery) {
        this.isPreDelivery = isPreDelivery;
        // The argument must not be null, since equals is called on it.
        if (isPreDelivery.equals("1")) {
            timeArrowRIv.setVisibility(View.VISIBLE);
        } else {
            timeArrowRIv.setVisibility(View.GONE);
        }
    }

    public void clearAddressInfo() {
        clearAddressInfos();
    }

    /***
     * 清空地址信息
     */
    private void clearAddressInfos() {
        chooseAddressBt.setVisibility(View.VISIBLE);
        addressMainLayout.setVisibility(View.INVISIBLE);
        addressTv.setText("");
        nameTv.setText("");
        telTv.setText("");
        address = null;
        ((CommitOrderAct) mActivity).setDiscountByCoupon(null, null);
        ((CommitOrderAct) mActivity).setCouponNoAddress(true);
    }

    public void setDispatchTime(String days, String date, String time, String _date, boolean isFastest) {
        // Any day other than the literal "今日" shows the day with the date, e.g. X and Y give
        // "X（Y）", and puts the time in the detail line; for "今日" only "预计" plus the time is shown
        // and the detail line is cleared.
        if (!days.equals("今日")) {
            dayTimeTv.setText(String.format("%s（%s）", days, date));
            detailTimeInfo.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            detailTimeInfo.setText(String.format("%s", time));
        } else {
            dayTimeTv.setText(String.format("预计%s", time));
            detailTimeInfo.setText("");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_commit_ps;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the view fields from the inflated root; the unbinder is kept so onDestroyView can
        // null them.
        unbinder = ButterKnife.bind(this, view);
        // Registration lets doEvent receive posted events while the view exists.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every view field, and unregistering stops doEvent, which writes to those
        // fields, from being called afterwards.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void doEvent(Object str) {
        if (str instanceof AddressItemBean) {
            AddressItemBean bean = (AddressItemBean) str;
            if (!TextUtils.isEmpty(bean.getAddressId())) {
                address = bean;
                chooseAddressBt.setVisibility(View.INVISIBLE);
                addressMainLayout.setVisibility(View.VISIBLE);
                ((CommitOrderAct) mActivity).setCouponNoAddress(false);

                addressTv.setText(address.getLbsName() + (TextUtils.isEmpty(address.getHouseNum()) ? "" : address.getHouseNum()));
                String name = address.getName();
                if ("1".equals(address.getSex()))
                    name += "（先生）";
                if ("2".equals(address.getSex()))
                    name += "（女士）";
                nameTv.setText(name);
                telTv.setText(address.getPhone());
            }
        }
    }
}
