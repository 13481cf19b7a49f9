/*
 * Lets the user change the delivery address of one order. The coordinates, place name, house
 * number and order id come from the launch bundle and are shown in the address row and the
 * house-number field. Tapping the address row opens SelectAddressAct for a new pick, and a
 * returned pick fills addressItemBean. On save, the name and coordinates come from that bean when
 * it is set, or from the launch strings when it is not. The house number always comes from the
 * edit field, and the result is posted to the server, closing the screen on success.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.AddressItemBean;
import com.norsalia.users.beans.ResultBean;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

public class ChangeAddressAct extends BaseActivity {
    ImageView backIv;
    TextView backTv;
    TextView titleTv;
    ImageView rightIv;
    TextView rightTv;
    LinearLayout linTitle;
    View titleFg;
    TextView addressTv;
    LinearLayout personLayout;
    EditText numEt;
    LinearLayout addressLayout;
    TextView saveTv;

    /**
     * Launch-bundle values; latitude and longitude stay strings here and are parsed to doubles
     * only when the picker is opened.
     */
    private String lbsName, longitude, latitude, houseNum;
    /**
     * Request code matched in onActivityResult to recognise the picker's reply.
     */
    private final int REQUEST_ADDRESS = 1;

    private String orderId;

    /**
     * Set only by a returned pick in onActivityResult; while null, save falls back to the
     * launch-bundle strings.
     */
    private AddressItemBean addressItemBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initParms(Bundle parms) {
        // A key missing from the bundle leaves its field null.
        latitude = parms.getString("latitude");
        longitude = parms.getString("longitude");
        lbsName = parms.getString("lbsName");
        houseNum = parms.getString("houseNum");
        orderId = parms.getString("orderId");

    }

    @Override
    public int getLayout() {
        return R.layout.act_change_address;
    }

    @Override
    public void initView(View view) {
        backIv = (ImageView) view.findViewById(R.id.back_iv);
        titleTv = (TextView) view.findViewById(R.id.title_tv);
        addressTv = (TextView) view.findViewById(R.id.address_tv);
        numEt = (EditText) view.findViewById(R.id.num_et);
        addressLayout = (LinearLayout) view.findViewById(R.id.address_layout);
        saveTv = (TextView) view.findViewById(R.id.save_tv);
        setTransBar();
        titleTv.setText(R.string.edit_address);
        backIv.setOnClickListener(this);
        addressLayout.setOnClickListener(this);
        saveTv.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        // Only non-empty values are written, so the layout's own text stays otherwise.
        if (!TextUtils.isEmpty(lbsName)) {
            addressTv.setText(lbsName);
        }
        if (!TextUtils.isEmpty(houseNum)) {
            numEt.setText(houseNum);
            // Puts the cursor after the prefilled text so typing appends to it.
            numEt.setSelection(houseNum.length());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code leaves the views and addressItemBean unchanged.
        if (resultCode == RESULT_OK && requestCode == REQUEST_ADDRESS) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                addressItemBean = (AddressItemBean) bundle.getSerializable("addressItemBean");
                addressTv.setText(addressItemBean.getLbsName());
                // The pick's address replaces whatever the user had typed in the house-number
                // field.
                numEt.setText(addressItemBean.getAddress());
                numEt.setSelection(addressItemBean.getAddress().length());
            }
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.address_layout:
                Bundle bundle = new Bundle();
                // This local bean shadows the field of the same name; it only carries the current
                // values into the picker, and the field is set later from the reply.
                AddressItemBean addressItemBean = new AddressItemBean();
                // Only latitude is tested, and the literal text "null" counts as missing; then
                // both coordinates are replaced by the fixed fallback pair, and the fields keep
                // those values for a later save.
                if ("null".equals(latitude) || TextUtils.isEmpty(latitude)) {
                    latitude = "31.861393";
                    longitude = "120.482234";
                }
                // Any other non-numeric coordinate text would make parseDouble throw here.
                addressItemBean.setLatitude(Double.parseDouble(latitude));
                addressItemBean.setLongitude(Double.parseDouble(longitude));
                addressItemBean.setLbsName(lbsName);
                addressItemBean.setAddress(houseNum);
                bundle.putSerializable("addressItemBean", addressItemBean);
                startActivityForResult(SelectAddressAct.class, bundle, REQUEST_ADDRESS);
                break;
            case R.id.back_iv:
                finish();
                break;
            case R.id.save_tv:
                save();
                break;
        }
    }

    private void save() {
        // cneeAddress joins the place name and house number with no separator, e.g. lbsName "Park
        // Road" and house number "12" give "Park Road12".
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        if (addressItemBean == null) {
            // Read at save time, so edits made after a pick are kept.
            String houseNum = numEt.getText().toString();
            params.put("cneeAddress", lbsName + houseNum);
            params.put("houseNum", houseNum);
            params.put("longitude", longitude);
            params.put("latitude", latitude);
            params.put("lbsName", lbsName);
        } else {
            String houseNum = numEt.getText().toString();
            params.put("cneeAddress", addressItemBean.getLbsName() + houseNum);
            params.put("houseNum", houseNum);
            // Doubles become text by concatenation, e.g. 31.86 gives "31.86".
            params.put("longitude", addressItemBean.getLongitude() + "");
            params.put("latitude", addressItemBean.getLatitude() + "");
            params.put("lbsName", addressItemBean.getLbsName());
        }
        OkHttpUtils.getInstance().doPost("https://write.example/interface/cmd/", "order", "againUpAddress", params, new OkHttpListener() {
            @Override
            public void logout() {
            }

            @Override
            public void start() {
                // Loading is shown at start and hidden in end.
                showLoading();
            }

            @Override
            public void success(String data) {
                ResultBean resultBean = JSON.parseObject(data, ResultBean.class);
                // Only result code "0" shows the toast and closes the screen; any other code in a
                // successful response leaves the screen open with no message.
                if (TextUtils.equals("0", resultBean.getResultcode())) {
                    toast("修改成功");
                    finish();
                }
            }

            @Override
            public void fail(String errorCode, String msg) {
                // Server-side failures show the server's message, while connection failures show
                // the generic network string.
                toast(msg);
            }

            @Override
            public void connectFail(String msg) {
                toast(R.string.bad_network);
            }

            @Override
            public void end() {
                hideLoading();
            }
        });
    }
}
