/*
 * Lets the user pick a delivery address and returns it to the caller with result code 7 and an
 * AddressItemBean under "addressModel". Two fragments share fragment_content_ll: the saved-address
 * list starts visible, and typing in the title search box swaps in the search fragment. A pick
 * arrives either from the search fragment's click listener or as an EventBus event, so the
 * activity registers in doBusiness and unregisters in onDestroy. The current area is read from the
 * static ContactUtils location fields, which the POI branch also writes back.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.AddressItemBean;
import com.norsalia.users.beans.ChooseAddressAreaEvent;
import com.norsalia.users.beans.ChooseCurrentLocEvent;
import com.norsalia.users.beans.ChoosePoiEvent;
import com.norsalia.users.beans.LocationSuccessEvent;
import com.norsalia.users.fragments.AddressListFragment;
import com.norsalia.users.fragments.SearchAddressFragment;
import com.norsalia.users.ui.EllipsizingTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择地址页面
 * 传递地址码--返回
 */
public class ChooseAddressAct extends BaseActivity {
    /**
     * The view fields are assigned by ChooseAddressAct_ViewBinding when the activity is bound;
     * they are package-private for that reason.
     */
    ImageView backIv;
    TextView backTv;
    TextView titleTv;
    ImageView rightIv;
    TextView rightTv;
    View titleFg;
    EllipsizingTextView currentLocTv;
    EditText titleSearchEt;
    LinearLayout titleSearchLayout;
    LinearLayout fragmentContentLl;
    /**
     * Area captured from ContactUtils at startup or at the first location fix; both values stay
     * null until one of those happens.
     */
    private String currentAreaName, currentAreaCode;
    AddressListFragment addressListFragment;
    SearchAddressFragment searchAddressFragment;

    @Override
    public int getLayout() {
        return R.layout.act_choose_area_address;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        setTransBar();
        titleFg.setVisibility(View.GONE);
        backIv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(this);
        backTv.setVisibility(View.INVISIBLE);
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText("管理地址");
        titleTv.setText("选择收货地址");
        rightTv.setOnClickListener(this);
        rightIv.setVisibility(View.INVISIBLE);
        currentLocTv.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        // Must stay paired with the unregister in onDestroy; eventReceiver handles every event
        // this activity gets.
        EventBus.getDefault().register(this);
        initData();
        addressListFragment = new AddressListFragment();
        // The search fragment starts with no key. Its listener returns the tapped address
        // directly, without going through EventBus.
        searchAddressFragment = SearchAddressFragment.newInstance(null);
        searchAddressFragment.setAddressItemClickListener(new SearchAddressFragment.AddressItemClickListener() {
            @Override
            public void itemClick(AddressItemBean addressItemBean) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("addressModel", addressItemBean);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(7, intent);
                ChooseAddressAct.this.finish();
            }
        });
        //loadMultipleRootFragment()第一个参数:fragment布局，第二个参数:fragment下标
        loadMultipleRootFragment(R.id.fragment_content_ll, 0, addressListFragment, searchAddressFragment);
        titleSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The key is updated on every change, including when the box is emptied, before
                // the visible fragment is chosen: any text shows the search results, and empty
                // text returns to the list.
                if (null != searchAddressFragment) {
                    searchAddressFragment.setSearchKey(titleSearchEt.getText().toString());
                }
                if (titleSearchEt.getText().toString().length() > 0) {
                    showHideFragment(searchAddressFragment);
                } else {
                    showHideFragment(addressListFragment);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Lets the list fragment refresh through restartInit when the activity returns to the
        // front, for example after the address management page opened from right_tv.
        if (null != addressListFragment) {
            addressListFragment.restartInit();
        }
    }

    private void initData() {
        // Without a location fix the label shows the location-failed text, and the area fields
        // stay null until a LocationSuccessEvent fills them.
        if (null != ContactUtils.baseLocation) {
            currentLocTv.setMaxLines(1);
            currentLocTv.setMaxLength(3);
            currentAreaName = ContactUtils.AREA_NAME;//用户当前选中的区域区域名
            currentAreaCode = ContactUtils.AREA_CODE;//用户当前选中的区域code
            currentLocTv.setText(currentAreaName);
        } else {
            currentLocTv.setText("定位失败");
        }

    }

    /**
     * Receives every posted event on the main thread and acts only on the four types below. The
     * three pick types end the page with result 7, while LocationSuccessEvent only updates state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventReceiver(Object eventObj) {
        if (eventObj instanceof ChoosePoiEvent) {
            // Restores the shared area to the one captured for this page before returning the POI,
            // replacing whatever the static fields hold at this point.
            ContactUtils.AREA_CODE = currentAreaCode;
            ContactUtils.AREA_NAME = currentAreaName;
            PoiItem poiItem = ((ChoosePoiEvent) eventObj).getPoiItem();
            AddressItemBean addressItemBean = new AddressItemBean();
            // Maps the POI to the result: snippet as address, title as place name, coordinates
            // from its point, and adCode/adName as the area.
            addressItemBean.setAddress(poiItem.getSnippet());
            addressItemBean.setLbsName(poiItem.getTitle());
            addressItemBean.setLatitude(poiItem.getLatLonPoint().getLatitude());
            addressItemBean.setLongitude(poiItem.getLatLonPoint().getLongitude());
            addressItemBean.setAreaCode(poiItem.getAdCode());
            addressItemBean.setAreaName(poiItem.getAdName());
            Bundle bundle = new Bundle();
            bundle.putSerializable("addressModel", addressItemBean);
            Intent intent = new Intent();
            intent.putExtras(bundle);
            setResult(7, intent);
            ChooseAddressAct.this.finish();
        } else if (eventObj instanceof LocationSuccessEvent) {
            //定位成功-获取当前区域
            currentLocTv.setText(ContactUtils.AREA_NAME);
            // The label follows every fix, but the captured area is set only once, so later fixes
            // do not change what the POI branch restores.
            if (null == currentAreaCode) {
                currentAreaName = ContactUtils.AREA_NAME;
                currentAreaCode = ContactUtils.AREA_CODE;
            }

        } else if (eventObj instanceof ChooseAddressAreaEvent) {
            //用户选择定位区域
            AddressItemBean addressItemBean = ((ChooseAddressAreaEvent) eventObj).getAddressItemBean();
            Bundle bundle = new Bundle();
            bundle.putSerializable("addressModel", addressItemBean);
            Intent intent = new Intent();
            intent.putExtras(bundle);
            setResult(7, intent);
            finish();
        } else if (eventObj instanceof ChooseCurrentLocEvent) {
            AddressItemBean addressItemBean = new AddressItemBean();
            // Precondition: ContactUtils.baseLocation must be non-null when this event arrives,
            // since its getters are called directly.
            addressItemBean.setAddress(ContactUtils.baseLocation.getAddress());
            addressItemBean.setLbsName(ContactUtils.baseLocation.getPoiName());
            addressItemBean.setLatitude(ContactUtils.baseLocation.getLatitude());
            addressItemBean.setLongitude(ContactUtils.baseLocation.getLongitude());
            addressItemBean.setAreaCode(ContactUtils.baseLocation.getAdCode());
            addressItemBean.setAreaName(ContactUtils.baseLocation.getDistrict());
            Bundle bundle = new Bundle();
            bundle.putSerializable("addressModel", addressItemBean);
            Intent intent = new Intent();
            intent.putExtras(bundle);
            setResult(7, intent);
            finish();
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finishAct();
                break;
            case R.id.current_loc_tv:
                // Only removes focus from the search box; no address is returned by this tap.
                titleSearchEt.clearFocus();
                break;
            case R.id.right_tv:
                Bundle bundle = new Bundle();
                // Opens the address management screen with type 4.
                bundle.putInt("type",4);
                ChooseAddressAct.this.startActivityIfLogined(AddressListAct.class, bundle);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        //隐藏软键盘
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(titleSearchEt.getWindowToken(), 0);
        // Unregistering here stops events from reaching this page once it is torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void finishAct() {
        // Back first leaves the search. With text present it shows the list and clears the box,
        // which also fires the watcher. Only an empty box closes the page.
        if (titleSearchEt.getText().length() > 0) {
            showHideFragment(addressListFragment);
            titleSearchEt.setText("");
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key goes through finishAct and is consumed; other keys return false
        // without reaching the default key handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishAct();
            return true;
        }
        return false;
    }

}
