/*
 * Lets the user swap the location of an address for one chosen in SearchAddressFragment: the
 * passed AddressItemBean seeds the fragment, each edit of the search field is forwarded to it as
 * the search key, and the clicked item is turned into a new AddressItemBean returned to the
 * caller. The fragment must be created in doBusiness before the text watcher can forward keys to
 * it.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.AddressItemBean;
import com.norsalia.users.fragments.SearchAddressFragment;

/**
 * 修改订单地址时重新选位置：列出传入位置附近（或按关键字搜到）的地点，选中的地点作为新的定位名与坐标返回，
 * 传入的门牌号（address）原样带回。结果码 RESULT_OK，数据在 "addressItemBean"。
 */
public class SelectAddressAct extends BaseActivity {

    ImageView backIv;
    TextView titleTv;
    EditText inputSearchEt;

    /**
     * The address passed under "addressItemBean"; it is null when the extra is absent, and the
     * item handler checks for that before reading it.
     */
    private AddressItemBean baseAddressItemBean;
    private SearchAddressFragment searchAddressFragment;

    @Override
    public int getLayout() {
        return R.layout.act_select_address;
    }

    @Override
    public void initParms(Bundle parms) {
        baseAddressItemBean = (AddressItemBean) parms.getSerializable("addressItemBean");
    }

    @Override
    public void initView(View view) {
        setSheetStatusBar();
        backIv = (ImageView) findViewById(R.id.back_iv);
        titleTv = (TextView) findViewById(R.id.title_tv);
        inputSearchEt = (EditText) findViewById(R.id.input_search_et);
        titleTv.setText("选择地址");
        inputSearchEt.setHint("请输入地址");
        backIv.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        searchAddressFragment = SearchAddressFragment.newInstance(baseAddressItemBean);
        searchAddressFragment.setAddressItemClickListener(new SearchAddressFragment.AddressItemClickListener() {
            @Override
            public void itemClick(AddressItemBean item) {
                // A fresh bean is built instead of returning the clicked one, so only its name,
                // latitude and longitude carry over, and the name becomes lbsName.
                AddressItemBean result = new AddressItemBean();
                result.setLbsName(item.getName());
                result.setLatitude(item.getLatitude());
                result.setLongitude(item.getLongitude());
                // The caller shows "address" as the house number, so the one it passed in is kept.
                result.setAddress(baseAddressItemBean != null && baseAddressItemBean.getAddress() != null
                        ? baseAddressItemBean.getAddress() : "");
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("addressItemBean", result);
                intent.putExtras(bundle);
                // The caller reads RESULT_OK with the bean under "addressItemBean"; back_iv
                // finishes without setting a result.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        loadRootFragment(R.id.content_ll, searchAddressFragment);
        inputSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The whole current text is sent on every change, not only the changed part, so
                // clearing the field sends an empty key.
                searchAddressFragment.setSearchKey(inputSearchEt.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
        }
    }
}
