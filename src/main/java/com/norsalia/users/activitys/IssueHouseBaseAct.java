package com.norsalia.users.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.AddressItemBean;
import com.norsalia.users.beans.HouseDetailBean;
import com.norsalia.users.net.HttpRequestUtils;
import com.norsalia.users.ui.DecimalEditText;
import com.norsalia.users.ui.WheelViewHouseHallDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What the house forms (IssueHouseRentAct, IssueHouseSellAct) have in common: type "2" with an id
 * edits, otherwise it is a new post; pictures, price, area, rooms/orientation/floor, lift, fit-up,
 * phone, description and the address picked on the address search screen, read from the detail when
 * editing, checked and sent in one way. 户型按 "室,厅,卫" 提交，电梯 1 有 0 无，装修 1~5（毛坯…豪华装修）。
 */
abstract class IssueHouseBaseAct extends BaseActivity {
    private static final int REQUEST_ADDRESS = 0x11;
    /** HouseSearchAddressAct answers a picked address with this result code. */
    static final int RESULT_ADDRESS = 0x10;
    static final String[] FIT_UPS = {"毛坯", "简单装修", "中等装修", "精装修", "豪华装修"};
    /** The wheels' choices; a code is its place ("0" 无电梯, "1" 有电梯). */
    static final String[] LIFTS = {"无电梯", "有电梯"};
    private static final String[] ORIENTATIONS = {"东", "南", "西", "北", "东南", "东北", "西南", "西北", "南北", "东西"};

    ImageView backIv;
    TextView titleTv;
    TextView rightTv;
    RecyclerView houseImgRv;
    TextView hall_tv;
    DecimalEditText price_et;
    DecimalEditText area_et;
    EditText phone_et;
    LinearLayout address_ll;
    TextView address_tv;
    EditText desc_et;
    Button commit_btn;

    String id = "";
    boolean isEdit = false;
    String hall = "";
    String isLift = "";
    String fitUp = "";
    String orientation = "";
    String storey = "";
    AddressItemBean address;
    PictureGrid pictureGrid;

    @Override
    public void initParms(Bundle parms) {
        Object idValue = parms.getSerializable("id");
        id = idValue == null ? "" : String.valueOf(idValue);
        isEdit = "2".equals(String.valueOf(parms.getSerializable("type"))) && !TextUtils.isEmpty(id);
    }

    /** The title bar, the clicks of back, address and commit, and the picture grid. */
    void initHouseForm(String title) {
        setWhiteBar();
        titleTv.setText(title);
        rightTv.setVisibility(View.GONE);
        backIv.setOnClickListener(this);
        address_ll.setOnClickListener(this);
        commit_btn.setOnClickListener(this);

        pictureGrid = new PictureGrid(this, houseImgRv);
    }

    void chooseAddress() {
        startActivityForResult(HouseSearchAddressAct.class, new Bundle(), REQUEST_ADDRESS); // the search screen reads its extras
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADDRESS && resultCode == RESULT_ADDRESS && data != null) {
            address = (AddressItemBean) data.getSerializableExtra("addressItemBean");
            if (address != null) {
                address.setLbsName(address.getName()); // the search screen puts the place's title in name
                address_tv.setText(address.getLbsName());
            }
        } else {
            pictureGrid.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** WheelViewHouseHallDialog: rooms (室厅卫), orientation and floor ("2/6"), opened on the current picks. */
    void chooseHall() {
        String[] floor = storey.split("/");
        WheelViewHouseHallDialog dialog = new WheelViewHouseHallDialog(this, counted("", "室", 1), counted("", "厅", 0),
                counted("", "卫", 0), Arrays.asList(ORIENTATIONS), counted("", "层", 1), counted("共", "层", 1),
                hall, orientation, floor[0], floor.length > 1 ? floor[1] : "");
        dialog.setOnSelectedListener((rooms, facing, floors) -> {
            hall = hallOf(rooms);
            orientation = facing;
            storey = floors;
            hall_tv.setText(rooms);
        });
        dialog.show();
    }

    private static List<String> counted(String prefix, String unit, int from) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= ("层".equals(unit) ? 50 : 9); i++) {
            list.add(prefix + i + unit);
        }
        return list;
    }

    /** "3室2厅1卫" is sent as "3,2,1". */
    static String hallOf(String rooms) {
        return rooms.replace("室", ",").replace("厅", ",").replace("卫", "");
    }

    /** The name of a code, counted from first ("" when the code names none). */
    static String named(String[] names, String code, int first) {
        try {
            return names[Integer.parseInt(code) - first];
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            return "";
        }
    }

    /** "3,2,1" reads as 3室2厅1卫. */
    static String hallName(String hall) {
        String[] parts = hall == null ? new String[0] : hall.split(",");
        if (parts.length < 3) {
            return hall == null ? "" : hall;
        }
        return parts[0] + "室" + parts[1] + "厅" + parts[2] + "卫";
    }

    /** Reads the house being edited (method: the detail of a rental or of a sale); the common fields, then showHouse. */
    void getHouseDetail(String method) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        HttpRequestUtils.getInstance().post("https://read.houseapp.example/xtwl_read_interface/cmd/", "readSquareSay", method, map,
                new HttpRequestUtils.HttpCallback<HouseDetailBean.ResultBean>() {
                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onEnd() {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(HouseDetailBean.ResultBean house) {
                        if (house == null) {
                            return;
                        }
                        price_et.setText(house.getPrice());
                        area_et.setText(house.getArea());
                        hall = house.getHall() == null ? "" : house.getHall();
                        hall_tv.setText(hallName(hall));
                        isLift = house.getIsLift() == null ? "" : house.getIsLift();
                        fitUp = house.getFitUp() == null ? "" : house.getFitUp();
                        orientation = house.getOrientation() == null ? "" : house.getOrientation();
                        storey = house.getStorey() == null ? "" : house.getStorey();
                        phone_et.setText(house.getPhone());
                        desc_et.setText(house.getDescription());
                        address = new AddressItemBean();
                        address.setLbsName(house.getName());
                        address.setAddress(house.getName());
                        try {
                            address.setLatitude(Double.parseDouble(house.getLatitude()));
                            address.setLongitude(Double.parseDouble(house.getLongitude()));
                        } catch (NumberFormatException | NullPointerException ignored) {
                        }
                        address_tv.setText(house.getName());
                        pictureGrid.setPictures(house.getPicture());
                        showHouse(house);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onError(String msg) {
                        toast(msg);
                    }
                });
    }

    /** The fields of the house being edited that only this form has. */
    abstract void showHouse(HouseDetailBean.ResultBean house);

    /** Checks pictures, price (priceMissing: what to say when it is empty), area, rooms, address and phone; false after saying what is missing. */
    boolean checkHouseFields(String price, String priceMissing, String area, String phone) {
        if (pictureGrid.isEmpty()) {
            toast("请上传房屋图片");
        } else if (TextUtils.isEmpty(price)) {
            toast(priceMissing);
        } else if (TextUtils.isEmpty(area)) {
            toast("请输入面积");
        } else if (TextUtils.isEmpty(hall)) {
            toast("请选择户型");
        } else if (address == null) {
            toast("请选择小区地址");
        } else if (!phone.matches("^1[3-9]\\d{9}$")) {
            toast("请输入正确的手机号");
        } else {
            return true;
        }
        return false;
    }

    /** The common fields as sent (with the id when editing); the form adds its own. */
    Map<String, Object> houseParams(String price, String area, String phone) {
        Map<String, Object> params = new HashMap<>();
        if (isEdit) {
            params.put("id", id);
        }
        params.put("price", price);
        params.put("area", area);
        params.put("hall", hall);
        params.put("isLift", isLift);
        params.put("fitUp", fitUp);
        params.put("orientation", orientation);
        params.put("storey", storey);
        params.put("phone", phone);
        params.put("name", address.getLbsName());
        params.put("latitude", address.getLatitude());
        params.put("longitude", address.getLongitude());
        params.put("description", desc_et.getText().toString().trim());
        params.put("picture", pictureGrid.getPictures());
        return params;
    }

    /** Sends the form (method: addHouseRental or addHouseSale). */
    void publish(String method, Map<String, Object> params) {
        HttpRequestUtils.getInstance().postWithObject("https://write.service.example/write_interface/cmd/", "writeSquareSay", method, params,
                new PublishCallback(this, isEdit ? "修改成功" : "发布成功，等待审核"));
    }
}
