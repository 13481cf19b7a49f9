/*
 * Lets the user enter a new delivery address or edit one, and sends it to the server. initParms
 * reads the mode and any existing address, and doBusiness fills the form when editing. Tapping the
 * address row opens the map picker, and the place it returns is merged into addressModel. save
 * checks each field in turn and passes a parameter map to AddressForms.save. addressModel is the
 * one piece of state shared by all these steps: it supplies the coordinates that are sent and
 * decides whether a place has been picked.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.AddressItemBean;
import com.norsalia.users.ui.ToggleRadioButton;

import java.util.HashMap;

/**
 * 新增/编辑收货地址。flag 0 为新增，1 为编辑（带 addressModel）；保存成功后以结果码 8 返回。
 * 位置在地图选点页（ConfirmAddressAct，结果码 9）里选。
 */
public class AddAddressAct extends BaseActivity {

    /**
     * Request code for the map picker. onActivityResult tests only the picker's result code 9, not
     * this request code.
     */
    private static final int REQUEST_CHOOSE_LOCATION = 9;

    ImageView backIv;
    TextView backTv;
    TextView titleTv;
    ImageView rightIv;
    TextView rightTv;
    EditText linkmanEt;
    CheckBox manCb;
    CheckBox womanCb;
    EditText phoneEt;
    TextView addressTv;
    EditText addressNameTv;
    EditText addressDescTv;
    LinearLayout detailAddressLayout;
    ImageView goChooseAddressIv;
    LinearLayout addressLayout;
    EditText doorNumberEt;
    Button sureBtn;
    ToggleRadioButton changyongRb;
    ToggleRadioButton gongsiRb;
    ToggleRadioButton xuexiaoRb;
    ToggleRadioButton jiaRb;
    RadioGroup tagRg;

    /**
     * 1 means edit. Any other value, including the default 0, is handled as adding a new address.
     */
    private int flag = 0;
    /**
     * The address being edited, or the location chosen on the map for a new one; it carries the
     * coordinates that are saved.
     */
    private AddressItemBean addressModel;

    @Override
    public int getLayout() {
        return R.layout.act_add_address;
    }

    @Override
    public void initParms(Bundle parms) {
        flag = parms.getInt("flag", 0);
        // A missing or null "addressModel" extra leaves the field null, so the screen behaves as a
        // new address until a place is picked.
        if (parms.getSerializable("addressModel") != null) {
            addressModel = (AddressItemBean) parms.getSerializable("addressModel");
        }
    }

    @Override
    public void initView(View view) {
        setTransBar(true);
        backTv.setVisibility(View.GONE);
        rightIv.setVisibility(View.INVISIBLE);
        rightTv.setVisibility(View.GONE);
        titleTv.setText(flag == 1 ? "编辑收货地址" : "新增收货地址");
        backIv.setOnClickListener(this);
        addressLayout.setOnClickListener(this);
        goChooseAddressIv.setOnClickListener(this);
        sureBtn.setOnClickListener(this);
        // The pairing is set up before doBusiness runs fillForm, so checking one sex box while
        // filling the form already clears the other.
        AddressForms.pairSexBoxes(manCb, womanCb);
    }

    @Override
    public void doBusiness(Context mContext) {
        // Edit mode with no address to edit falls through to the empty new-address layout.
        if (flag == 1 && addressModel != null) {
            AddressForms.fillForm(addressModel, linkmanEt, phoneEt, manCb, womanCb, doorNumberEt, tagRg);
            showLocation();
        } else {
            // With no place chosen, only the pick-a-place prompt shows and the detail rows stay
            // hidden.
            detailAddressLayout.setVisibility(View.GONE);
            addressTv.setVisibility(View.VISIBLE);
        }
    }

    private void showLocation() {
        AddressForms.showLocation(addressModel, addressTv, detailAddressLayout, addressNameTv, addressDescTv);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.address_layout:
            case R.id.go_choose_address_iv:
                Bundle bundle = new Bundle();
                // The picker gets the current address so it can start from the place already
                // chosen.
                bundle.putInt("flag", 0);
                if (addressModel != null) {
                    bundle.putSerializable("addressItemBean", addressModel);
                }
                startActivityForResult(ConfirmAddressAct.class, bundle, REQUEST_CHOOSE_LOCATION);
                break;
            case R.id.sure_btn:
                save();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ConfirmAddressAct answers with code 9 and the picked place under "addressItemBean".
        if (resultCode == 9 && data != null && data.getExtras() != null) {
            // A null result means the picker returned no place, and the form is left as it was.
            AddressItemBean kept = AddressForms.takeChosenLocation(addressModel, data);
            if (kept != null) {
                addressModel = kept;
                showLocation();
            }
        }
    }

    private void save() {
        String name = linkmanEt.getText().toString().trim();
        String phone = phoneEt.getText().toString().trim();
        String houseNum = doorNumberEt.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            toast("请填写联系人");
            return;
        }
        // The two boxes are paired, so at most one can be checked, and one of them is required.
        if (!manCb.isChecked() && !womanCb.isChecked()) {
            toast("请选择性别");
            return;
        }
        // Only the length is checked, not the digits: "1381234567" (10 characters) is rejected,
        // while any 11-character string passes.
        if (phone.length() != 11) {
            toast(R.string.input_correct_phone);
            return;
        }
        // A place is required, and it counts as picked only when it has a non-empty lbsName.
        if (addressModel == null || TextUtils.isEmpty(addressModel.getLbsName())) {
            toast("请选择收货地址");
            return;
        }
        if (TextUtils.isEmpty(houseNum)) {
            toast("请填写门牌号");
            return;
        }
        // The place name and description may have been corrected by hand after picking.
        String lbsName = addressNameTv.getText().toString().trim();
        HashMap<String, String> params = new HashMap<>();
        params.put("name", name);
        // "1" for the man box and "2" for the woman box, the same codes fillForm reads back.
        params.put("sex", manCb.isChecked() ? "1" : "2");
        params.put("phone", phone);
        // A name field cleared by hand falls back to the picked place's name.
        params.put("lbsName", TextUtils.isEmpty(lbsName) ? addressModel.getLbsName() : lbsName);
        params.put("address", addressDescTv.getText().toString().trim());
        params.put("houseNum", houseNum);
        // Coordinates always come from addressModel, never from the editable text fields, so
        // editing the name does not move the point.
        params.put("longitude", String.valueOf(addressModel.getLongitude()));
        params.put("latitude", String.valueOf(addressModel.getLatitude()));
        // 0 is sent when no tag is checked.
        params.put("tag", String.valueOf(AddressForms.getAddressTag(tagRg)));
        // Only flag 1 counts as editing, and AddressForms switches to an update only if the
        // address also has an id.
        AddressForms.save(this, flag == 1, params, addressModel);
    }
}
