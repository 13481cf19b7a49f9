/*
 * Collects a contact, phone, sex, tag, house number and map location for one address and sends
 * them to AddressForms.save, in add or edit mode. addressModel carries the location through the
 * screen: initParms reads it, the map picker result replaces it, showLocation displays it, and
 * save reads its name and coordinates. The phone and name can be filled from pasted text by
 * recognize or from a picked contact by readContact; both only write into the form fields, which
 * save validates at the end.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import butterknife.BindView;

/**
 * 跑腿地址的新增/编辑。extras：flag 0 新增、1 编辑（带 addressModel）；type1 为地址用途
 * （0 发货地址，其他收货地址）。位置在地图选点页（RunConfirmAddressAct1，结果码 9）里选；
 * 可粘贴一段文字自动识别联系人、手机号和门牌号，或从通讯录选联系人。保存成功后以结果码 8 返回。
 */
public class RunAddAddressAct extends BaseActivity {

    /**
     * Purpose of the address being edited, kept for the address screens: 0 a send address, others
     * a receive address; the choose screen sets 2 once an address was picked.
     */
    public static int type1 = 0;

    /**
     * Request code for the map picker; its result is matched by result code 9 in onActivityResult.
     */
    private static final int REQUEST_CHOOSE_LOCATION = 9;
    private static final int REQUEST_PICK_CONTACT = 10;
    /**
     * Eleven digits starting with 1; find takes the first such run anywhere in the text, even
     * inside a longer number.
     */
    private static final Pattern PHONE = Pattern.compile("1\\d{10}");

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.linkman_et)
    EditText linkmanEt;
    @BindView(R.id.man_cb)
    CheckBox manCb;
    @BindView(R.id.woman_cb)
    CheckBox womanCb;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.address_name_tv)
    TextView addressNameTv;
    @BindView(R.id.address_desc_tv)
    TextView addressDescTv;
    @BindView(R.id.detail_address_layout)
    LinearLayout detailAddressLayout;
    @BindView(R.id.go_choose_address_iv)
    ImageView goChooseAddressIv;
    @BindView(R.id.address_layout)
    LinearLayout addressLayout;
    @BindView(R.id.door_number_et)
    EditText doorNumberEt;
    @BindView(R.id.sure_btn)
    Button sureBtn;
    @BindView(R.id.changyong_rb)
    ToggleRadioButton changyongRb;
    @BindView(R.id.gongsi_rb)
    ToggleRadioButton gongsiRb;
    @BindView(R.id.xuexiao_rb)
    ToggleRadioButton xuexiaoRb;
    @BindView(R.id.jia_rb)
    ToggleRadioButton jiaRb;
    @BindView(R.id.tag_rg)
    RadioGroup tagRg;
    @BindView(R.id.door_no_tv)
    TextView door_no_tv;
    @BindView(R.id.door_layout)
    LinearLayout doorLayout;
    @BindView(R.id.address_et)
    EditText addressEt;
    @BindView(R.id.auto_btn)
    Button autoBtn;
    @BindView(R.id.auto_ll)
    LinearLayout autoLl;
    @BindView(R.id.choose_map_tv)
    TextView chooseMapTv;
    @BindView(R.id.link_man_iv)
    ImageView linkManIv;

    /**
     * 1 means edit and any other value means add; it picks the title and the edit flag handed to
     * AddressForms.save.
     */
    private int flag = 0;
    /**
     * Null until it is passed in or chosen on the map; save refuses to continue while it is null
     * or has no lbsName.
     */
    private AddressItemBean addressModel;

    @Override
    public int getLayout() {
        return R.layout.act_run_add_address;
    }

    @Override
    public void initParms(Bundle parms) {
        flag = parms.getInt("flag", 0);
        // The current static value is the default, so a screen opened without type1 keeps the
        // purpose that was set last.
        type1 = parms.getInt("type1", type1);
        // The type check leaves addressModel null when the extra is missing or of another class.
        if (parms.getSerializable("addressModel") instanceof AddressItemBean) {
            addressModel = (AddressItemBean) parms.getSerializable("addressModel");
        }
    }

    @Override
    public void initView(View view) {
        setSheetStatusBar();
        backTv.setVisibility(View.GONE);
        rightIv.setVisibility(View.INVISIBLE);
        rightTv.setVisibility(View.GONE);
        String what = type1 == 0 ? "发货地址" : "收货地址";
        titleTv.setText((flag == 1 ? "编辑" : "新增") + what);
        linkmanEt.setHint(type1 == 0 ? "发货人姓名" : "收货人姓名");
        addressEt.setHint("粘贴整段地址，自动识别姓名、电话和门牌号");
        autoBtn.setText("识别");
        chooseMapTv.setText("地图选点");
        door_no_tv.setText("门牌号");
        backIv.setOnClickListener(this);
        addressLayout.setOnClickListener(this);
        goChooseAddressIv.setOnClickListener(this);
        chooseMapTv.setOnClickListener(this);
        sureBtn.setOnClickListener(this);
        autoBtn.setOnClickListener(this);
        linkManIv.setOnClickListener(this);
        AddressForms.pairSexBoxes(manCb, womanCb);
    }

    @Override
    public void doBusiness(Context mContext) {
        // The form is filled only when editing with an address; adding starts with empty fields.
        if (flag == 1 && addressModel != null) {
            AddressForms.fillForm(addressModel, linkmanEt, phoneEt, manCb, womanCb, doorNumberEt, tagRg);
        }
        // Called in both modes, including with a null addressModel when adding.
        showLocation();
    }

    private void showLocation() {
        AddressForms.showLocation(addressModel, addressTv, detailAddressLayout, addressNameTv, addressDescTv);
    }

    /**
     * Reads a pasted text such as "张三 13800000000 3栋201": the mobile number, the name before it
     * and the rest as the house number.
     */
    private void recognize() {
        String text = addressEt.getText().toString().trim();
        Matcher matcher = PHONE.matcher(text);
        // Text without an eleven-digit mobile number is rejected before any field changes.
        if (TextUtils.isEmpty(text) || !matcher.find()) {
            toast("未识别到手机号");
            return;
        }
        phoneEt.setText(matcher.group());
        // Runs of commas, colons and whitespace collapse to one space: "张三，13800000000 3栋201"
        // gives the name "张三" and the rest "3栋201".
        String name = text.substring(0, matcher.start()).replaceAll("[,，:：\\s]+", " ").trim();
        String rest = text.substring(matcher.end()).replaceAll("^[,，:：\\s]+", "").trim();
        // An empty name or rest leaves that field's earlier text as it was.
        if (!TextUtils.isEmpty(name)) {
            linkmanEt.setText(name);
        }
        if (!TextUtils.isEmpty(rest)) {
            doorNumberEt.setText(rest);
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.address_layout:
            case R.id.go_choose_address_iv:
            case R.id.choose_map_tv:
                Bundle bundle = new Bundle();
                if (addressModel != null) {
                    bundle.putSerializable("addressItemBean", addressModel);
                }
                // Any of the three address views leads here; the picker's answer arrives in
                // onActivityResult.
                startActivityForResult(RunConfirmAddressAct1.class, bundle, REQUEST_CHOOSE_LOCATION);
                break;
            case R.id.auto_btn:
                recognize();
                break;
            case R.id.link_man_iv:
                Intent pick = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                try {
                    // A device without a contacts app throws ActivityNotFoundException, which
                    // becomes a toast instead of a crash.
                    startActivityForResult(pick, REQUEST_PICK_CONTACT);
                } catch (android.content.ActivityNotFoundException e) {
                    toast("没有可用的通讯录");
                }
                break;
            case R.id.sure_btn:
                save();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent, such as a cancelled pick, changes nothing.
        if (data == null) {
            return;
        }
        // This branch keys on result code 9 alone, so it does not depend on which request started
        // the returning screen.
        if (resultCode == 9 && data.getExtras() != null) {
            AddressItemBean kept = AddressForms.takeChosenLocation(addressModel, data);
            // A null answer from takeChosenLocation leaves the old location and its display
            // untouched.
            if (kept != null) {
                addressModel = kept;
                showLocation();
            }
        } else if (requestCode == REQUEST_PICK_CONTACT && resultCode == RESULT_OK && data.getData() != null) {
            readContact(data.getData());
        }
    }

    private void readContact(Uri uri) {
        // The projection fixes the column order: 0 is the display name and 1 is the number.
        Cursor cursor = getContentResolver().query(uri, new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
        if (cursor == null) {
            return;
        }
        try {
            if (cursor.moveToFirst()) {
                linkmanEt.setText(cursor.getString(0));
                String number = cursor.getString(1);
                // Non-digits are dropped, so "138 0000 0000" becomes "13800000000"; a missing
                // number clears the field.
                phoneEt.setText(number == null ? "" : number.replaceAll("[^0-9]", ""));
            }
        } finally {
            // The cursor is closed even when reading a column throws.
            cursor.close();
        }
    }

    private void save() {
        String name = linkmanEt.getText().toString().trim();
        String phone = phoneEt.getText().toString().trim();
        String houseNum = doorNumberEt.getText().toString().trim();
        // Checks run in order, and the first failure shows its toast and stops: name, phone
        // length, chosen location, then house number.
        if (TextUtils.isEmpty(name)) {
            toast("请填写联系人");
            return;
        }
        // Only the length is checked here, so any eleven characters pass.
        if (phone.length() != 11) {
            toast(R.string.input_correct_phone);
            return;
        }
        if (addressModel == null || TextUtils.isEmpty(addressModel.getLbsName())) {
            toast("请选择地址");
            return;
        }
        if (TextUtils.isEmpty(houseNum)) {
            toast("请填写门牌号");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("name", name);
        // "1" for the man box, "2" for the woman box, and an empty string when neither is checked;
        // man wins if both are checked.
        params.put("sex", manCb.isChecked() ? "1" : womanCb.isChecked() ? "2" : "");
        params.put("phone", phone);
        params.put("lbsName", addressModel.getLbsName());
        params.put("address", addressModel.getAddress());
        params.put("houseNum", houseNum);
        params.put("longitude", String.valueOf(addressModel.getLongitude()));
        params.put("latitude", String.valueOf(addressModel.getLatitude()));
        params.put("tag", String.valueOf(AddressForms.getAddressTag(tagRg)));
        // Passes true only in edit mode, together with the model whose location was just
        // validated.
        AddressForms.save(this, flag == 1, params, addressModel);
    }
}
