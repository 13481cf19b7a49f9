package com.norsalia.users.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.AddressItemBean;
import com.norsalia.users.beans.HouseDetailBean;
import com.norsalia.users.beans.ResultBean;
import com.norsalia.users.beans.SelectBean;
import com.norsalia.users.beans.SelectParentBean;
import com.norsalia.users.beans.SelectResultBean;
import com.norsalia.users.net.HttpRequestUtils;
import com.norsalia.users.ui.DecimalEditText;
import com.norsalia.users.ui.WheelViewHouseDialog;
import com.norsalia.users.ui.ViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布/修改房屋出租。type 为 "2" 且带 id 时先读出原信息再修改，否则是新发布。
 * 户型按 "室,厅,卫" 提交，电梯 1 有 0 无；房屋配置从标签接口读取（多选）；地址在地址搜索页选取。
 * 户型/朝向/楼层用 WheelViewHouseHallDialog，车位/电梯/装修用 WheelViewHouseDialog（"6" 出租）。
 */
public class IssueHouseRentAct extends BaseActivity {
    private static final int REQUEST_ADDRESS = 0x11;
    /** HouseSearchAddressAct answers a picked address with this result code. */
    private static final int RESULT_ADDRESS = 0x10;
    private static final String[] PARKINGS = {"无车位", "有车位"};
    /** Label group of the rent configurations (the rent filters use 11 to 14). */
    private static final String CONFIG_LABEL_TYPE = "14";

    ImageView backIv;
    TextView titleTv;
    TextView rightTv;
    LinearLayout address_ll;
    TextView address_tv;
    LinearLayout choose_hall_ll;
    TextView hall_tv;
    LinearLayout choose_lift_ll;
    TextView lift_tv;
    EditText phone_et;
    RecyclerView sx_rv;
    RecyclerView houseImgRv;
    Button commit_btn;
    DecimalEditText price_et;
    DecimalEditText area_et;
    EditText desc_et;

    private String id = "";
    private boolean isEdit = false;
    private String hall = "";
    private String isLift = "";
    private String isParking = "";
    private String fitUp = "";
    private String orientation = "";
    private String storey = "";
    private AddressItemBean address;
    private final List<SelectBean> configs = new ArrayList<>();
    /** Configuration names of the house being edited, ticked once the labels arrive. */
    private final List<String> checkedConfigNames = new ArrayList<>();
    private CommonAdapter<SelectBean> configAdapter;
    private PictureGrid pictureGrid;

    @Override
    public int getLayout() {
        return R.layout.act_issue_house_rent;
    }

    @Override
    public void initParms(Bundle parms) {
        Object idValue = parms.getSerializable("id");
        id = idValue == null ? "" : String.valueOf(idValue);
        isEdit = "2".equals(String.valueOf(parms.getSerializable("type"))) && !TextUtils.isEmpty(id);
    }

    @Override
    public void initView(View view) {
        setWhiteBar();
        titleTv.setText(isEdit ? "修改出租信息" : "发布房屋出租");
        rightTv.setVisibility(View.GONE);
        backIv.setOnClickListener(this);
        address_ll.setOnClickListener(this);
        choose_hall_ll.setOnClickListener(this);
        choose_lift_ll.setOnClickListener(this);
        commit_btn.setOnClickListener(this);

        pictureGrid = new PictureGrid(this, houseImgRv);

        sx_rv.setLayoutManager(new GridLayoutManager(this, 4));
        configAdapter = new CommonAdapter<SelectBean>(this, R.layout.item_house_config, configs) {
            @Override
            public void convert(ViewHolder holder, final SelectBean bean) {
                TextView configTv = holder.getView(R.id.config_tv);
                configTv.setText(bean.getLabelContent());
                configTv.setSelected(bean.isCheck());
                configTv.setTextColor(ContextCompat.getColor(mContext, bean.isCheck() ? R.color.color_ffffff : R.color.color_333333));
                holder.itemView.setOnClickListener(v -> {
                    bean.setCheck(!bean.isCheck());
                    notifyDataSetChanged();
                });
            }
        };
        sx_rv.setAdapter(configAdapter);
    }

    @Override
    public void doBusiness(Context mContext) {
        getConfigLabels();
        if (isEdit) {
            getHouseDetail();
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.choose_hall_ll:
                IssueHouseSellAct.chooseHall(this, hall, orientation, storey, (rooms, facing, floors) -> {
                    hall = IssueHouseSellAct.hallOf(rooms);
                    orientation = facing;
                    storey = floors;
                    hall_tv.setText(rooms);
                });
                break;
            case R.id.choose_lift_ll:
                WheelViewHouseDialog dialog = new WheelViewHouseDialog(this, Arrays.asList(PARKINGS), Arrays.asList(IssueHouseSellAct.LIFTS),
                        Arrays.asList(IssueHouseSellAct.FIT_UPS), "6", IssueHouseSellAct.named(PARKINGS, isParking, 0),
                        IssueHouseSellAct.named(IssueHouseSellAct.LIFTS, isLift, 0), IssueHouseSellAct.named(IssueHouseSellAct.FIT_UPS, fitUp, 1));
                dialog.setOnSelectedListener((parking, lift, fit) -> {
                    isParking = String.valueOf(Arrays.asList(PARKINGS).indexOf(parking));
                    isLift = String.valueOf(Arrays.asList(IssueHouseSellAct.LIFTS).indexOf(lift));
                    fitUp = String.valueOf(Arrays.asList(IssueHouseSellAct.FIT_UPS).indexOf(fit) + 1);
                    lift_tv.setText(parking + " / " + lift + " / " + fit);
                });
                dialog.show();
                break;
            case R.id.address_ll:
                startActivityForResult(HouseSearchAddressAct.class, new Bundle(), REQUEST_ADDRESS); // the search screen reads its extras
                break;
            case R.id.commit_btn:
                commit();
                break;
            default:
                break;
        }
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

    private void getConfigLabels() {
        Map<String, String> params = new HashMap<>();
        params.put("types", CONFIG_LABEL_TYPE);
        params.put("isSearch", "0");
        HttpRequestUtils.getInstance().post("http://read.example/read_interface/cmd/", "readSquareSay", "querySquareLabel", params,
                new HttpRequestUtils.HttpCallback<SelectResultBean>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onEnd() {
                    }

                    @Override
                    public void onSuccess(SelectResultBean data) {
                        configs.clear();
                        if (data != null && data.getResult() != null && data.getResult().getList() != null) {
                            for (SelectParentBean parent : data.getResult().getList()) {
                                if (parent.getLbConList() != null) {
                                    configs.addAll(parent.getLbConList());
                                }
                            }
                        }
                        applyCheckedConfigs();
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

    private void applyCheckedConfigs() {
        for (SelectBean bean : configs) {
            if (checkedConfigNames.contains(bean.getLabelContent())) {
                bean.setCheck(true);
            }
        }
        configAdapter.notifyDataSetChanged();
    }

    private void getHouseDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        HttpRequestUtils.getInstance().post("http://read.houseapp.example/xtwl_read_interface/cmd/", "readSquareSay", "aapQueryHouseRentalDetail", map,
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
                        hall_tv.setText(IssueHouseSellAct.hallName(hall));
                        isLift = house.getIsLift() == null ? "" : house.getIsLift();
                        isParking = house.getIsParking() == null ? "" : house.getIsParking();
                        fitUp = house.getFitUp() == null ? "" : house.getFitUp();
                        orientation = house.getOrientation() == null ? "" : house.getOrientation();
                        storey = house.getStorey() == null ? "" : house.getStorey();
                        lift_tv.setText("1".equals(isLift) ? "有电梯" : "0".equals(isLift) ? "无电梯" : "");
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
                        checkedConfigNames.clear();
                        if (house.getPzList() != null) {
                            for (HouseDetailBean.ResultBean.PzBean pz : house.getPzList()) {
                                checkedConfigNames.add(pz.getTypeNamePz());
                            }
                        }
                        applyCheckedConfigs();
                        pictureGrid.setPictures(house.getPicture());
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

    private void commit() {
        String price = price_et.getText().toString().trim();
        String area = area_et.getText().toString().trim();
        String phone = phone_et.getText().toString().trim();
        if (pictureGrid.isEmpty()) {
            toast("请上传房屋图片");
        } else if (TextUtils.isEmpty(price)) {
            toast("请输入租金");
        } else if (TextUtils.isEmpty(area)) {
            toast("请输入面积");
        } else if (TextUtils.isEmpty(hall)) {
            toast("请选择户型");
        } else if (address == null) {
            toast("请选择小区地址");
        } else if (!phone.matches("^1[3-9]\\d{9}$")) {
            toast("请输入正确的手机号");
        } else {
            StringBuilder configIds = new StringBuilder();
            for (SelectBean bean : configs) {
                if (bean.isCheck()) {
                    if (configIds.length() > 0) {
                        configIds.append(",");
                    }
                    configIds.append(bean.getSquareId());
                }
            }
            Map<String, Object> params = new HashMap<>();
            if (isEdit) {
                params.put("id", id);
            }
            params.put("price", price);
            params.put("area", area);
            params.put("hall", hall);
            params.put("isLift", isLift);
            params.put("isParking", isParking);
            params.put("fitUp", fitUp);
            params.put("orientation", orientation);
            params.put("storey", storey);
            params.put("pzIds", configIds.toString());
            params.put("phone", phone);
            params.put("name", address.getLbsName());
            params.put("latitude", address.getLatitude());
            params.put("longitude", address.getLongitude());
            params.put("description", desc_et.getText().toString().trim());
            params.put("picture", pictureGrid.getPictures());
            HttpRequestUtils.getInstance().postWithObject("http://write.service.example/write_interface/cmd/", "writeSquareSay", "addHouseRental", params,
                    new PublishCallback(this, isEdit ? "修改成功" : "发布成功，等待审核"));
        }
    }
}
