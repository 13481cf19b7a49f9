package com.norsalia.users.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.AddressItemBean;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;

import java.util.HashMap;

/**
 * What the two address forms (AddAddressAct, RunAddAddressAct) do alike: filling in the address
 * being edited, the sex boxes, the tag radio group, showing and taking over a place picked on the
 * map, and saving.
 */
final class AddressForms {

    private AddressForms() {
    }

    /**
     * The two sex boxes act as one choice: checking one clears the other.
     */
    static void pairSexBoxes(final CheckBox manCb, final CheckBox womanCb) {
        manCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    womanCb.setChecked(false);
                }
            }
        });
        womanCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    manCb.setChecked(false);
                }
            }
        });
    }

    /**
     * Fills the form with the address being edited: contact, phone, sex, house number and tag.
     */
    static void fillForm(AddressItemBean address, EditText linkmanEt, EditText phoneEt, CheckBox manCb, CheckBox womanCb,
                         EditText doorNumberEt, RadioGroup tagRg) {
        linkmanEt.setText(address.getName());
        phoneEt.setText(address.getPhone());
        if ("1".equals(address.getSex())) {
            manCb.setChecked(true);
        } else if ("2".equals(address.getSex())) {
            womanCb.setChecked(true);
        }
        doorNumberEt.setText(address.getHouseNum());
        setAddressTag(tagRg, address.getTag());
    }

    /**
     * The picked place's name and description, or the prompt to pick one while there is none.
     */
    static void showLocation(AddressItemBean address, TextView addressTv, View detailAddressLayout,
                             TextView addressNameTv, TextView addressDescTv) {
        boolean has = address != null && !TextUtils.isEmpty(address.getLbsName());
        addressTv.setVisibility(has ? View.GONE : View.VISIBLE);
        detailAddressLayout.setVisibility(has ? View.VISIBLE : View.GONE);
        if (has) {
            addressNameTv.setText(address.getLbsName());
            addressDescTv.setText(address.getAddress());
        }
    }

    /**
     * Tags: 1 常用, 2 公司, 3 学校, 4 家; anything else checks none.
     */
    static void setAddressTag(RadioGroup tagRg, int tag) {
        switch (tag) {
            case 1:
                tagRg.check(R.id.changyong_rb);
                break;
            case 2:
                tagRg.check(R.id.gongsi_rb);
                break;
            case 3:
                tagRg.check(R.id.xuexiao_rb);
                break;
            case 4:
                tagRg.check(R.id.jia_rb);
                break;
            default:
                tagRg.clearCheck();
                break;
        }
    }

    static int getAddressTag(RadioGroup tagRg) {
        int checkedId = tagRg.getCheckedRadioButtonId();
        if (checkedId == R.id.changyong_rb) {
            return 1;
        } else if (checkedId == R.id.gongsi_rb) {
            return 2;
        } else if (checkedId == R.id.xuexiao_rb) {
            return 3;
        } else if (checkedId == R.id.jia_rb) {
            return 4;
        }
        return 0;
    }

    /**
     * The place picked on the map (result code 9, under "addressItemBean"): a new address takes it
     * whole, an edited one only its place and coordinates. Answers the address to keep, or null
     * when nothing was picked.
     */
    static AddressItemBean takeChosenLocation(AddressItemBean addressModel, Intent data) {
        AddressItemBean chosen = (AddressItemBean) data.getExtras().getSerializable("addressItemBean");
        if (chosen == null) {
            return null;
        }
        if (addressModel == null) {
            return chosen;
        }
        addressModel.setLbsName(chosen.getLbsName());
        addressModel.setAddress(chosen.getAddress());
        addressModel.setLatitude(chosen.getLatitude());
        addressModel.setLongitude(chosen.getLongitude());
        return addressModel;
    }

    /**
     * Adds the address, or updates it when editing one that has an id; on success the form closes
     * with result code 8 (the address screens reload) and the address under "addressModel".
     */
    static void save(final BaseActivity act, boolean editing, HashMap<String, String> params, final AddressItemBean addressModel) {
        String method = "addAddress";
        if (editing && !TextUtils.isEmpty(addressModel.getAddressId())) {
            params.put("addressId", addressModel.getAddressId());
            method = "updateAddress";
        }
        OkHttpUtils.getInstance().doPost("https://write.shop.example/write_interface/cmd/", "address", method, params, new OkHttpListener() {
            @Override
            public void start() {
                act.showLoading();
            }

            @Override
            public void success(String result) {
                act.toast("地址保存成功");
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("addressModel", addressModel);
                intent.putExtras(bundle);
                act.setResult(8, intent);
                act.finish();
            }

            @Override
            public void fail(String code, String msg) {
                act.toast(msg);
            }

            @Override
            public void connectFail(String msg) {
                act.toast(R.string.bad_network);
            }

            @Override
            public void end() {
                act.hideLoading();
            }

            @Override
            public void logout() {
            }
        });
    }
}
