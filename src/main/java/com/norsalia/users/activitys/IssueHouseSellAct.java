package com.norsalia.users.activitys;

import android.app.Activity;
import android.content.Context;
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

import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.AddressItemBean;
import com.norsalia.users.beans.HouseDetailBean;
import com.norsalia.users.beans.ResultBean;
import com.norsalia.users.beans.TypeListResult;
import com.norsalia.users.net.HttpRequestUtils;
import com.norsalia.users.ui.ActionSheetDialog;
import com.norsalia.users.ui.ChooseHouseDialog;
import com.norsalia.users.ui.DecimalEditText;
import com.norsalia.users.ui.WheelViewHouseDialog;
import com.norsalia.users.ui.WheelViewHouseHallDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布/修改房屋出售。type 为 "2" 且带 id 时先读出原信息再修改，否则是新发布。
 * 户型按 "室,厅,卫" 提交，装修 1~5（毛坯…豪华装修），与详情页的读法一致；地址在地址搜索页选取。
 * 户型/朝向/楼层用 WheelViewHouseHallDialog，新旧/电梯/装修用 WheelViewHouseDialog，
 * 房屋类型/产权类型/产权年限/发布身份用 ChooseHouseDialog。
 */
public class IssueHouseSellAct extends BaseActivity {
    private static final int REQUEST_ADDRESS = 0x11;
    /** HouseSearchAddressAct answers a picked address with this result code. */
    private static final int RESULT_ADDRESS = 0x10;
    static final String[] FIT_UPS = {"毛坯", "简单装修", "中等装修", "精装修", "豪华装修"};
    private static final String[] RIGHT_YEARS = {"40", "50", "70"};
    private static final String[] RIGHT_TYPES = {"商品房", "经济适用房", "房改房", "其他"};
    private static final String[] HOUSE_TYPES = {"住宅", "公寓", "别墅", "商铺"};
    private static final String[] IDENTITIES = {"个人", "中介"};
    /** The wheels' choices; a code is its place ("0" 无电梯, "1" 有电梯). */
    static final String[] LIFTS = {"无电梯", "有电梯"};
    private static final String[] NEW_OLD = {"二手房", "新房"};
    private static final String[] ORIENTATIONS = {"东", "南", "西", "北", "东南", "东北", "西南", "西北", "南北", "东西"};

    ImageView backIv;
    TextView titleTv;
    TextView rightTv;
    RecyclerView houseImgRv;
    LinearLayout chooseLayout1;
    LinearLayout chooseLayout2;
    TextView hall_tv;
    TextView chooseTv2;
    LinearLayout right_year_ll;
    LinearLayout right_type_ll;
    LinearLayout house_type_ll;
    TextView right_type_tv;
    TextView house_type_tv;
    TextView right_year_tv;
    DecimalEditText price_et;
    DecimalEditText area_et;
    LinearLayout shenfen_ll;
    EditText phone_et;
    TextView shenfen_tv;
    LinearLayout address_ll;
    TextView address_tv;
    EditText title_et;
    EditText desc_et;
    Button commit_btn;
    LinearLayout phone_ll;

    private String id = "";
    private boolean isEdit = false;
    private String hall = "";
    private String fitUp = "";
    private String rightYear = "";
    private String orientation = "";
    private String storey = "";
    private String isNew = "";
    private String isLift = "";
    private AddressItemBean address;
    private PictureGrid pictureGrid;

    @Override
    public int getLayout() {
        return R.layout.act_issue_house_sell;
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
        titleTv.setText(isEdit ? "修改出售信息" : "发布房屋出售");
        rightTv.setVisibility(View.GONE);
        backIv.setOnClickListener(this);
        chooseLayout1.setOnClickListener(this);
        chooseLayout2.setOnClickListener(this);
        right_year_ll.setOnClickListener(this);
        right_type_ll.setOnClickListener(this);
        house_type_ll.setOnClickListener(this);
        shenfen_ll.setOnClickListener(this);
        address_ll.setOnClickListener(this);
        commit_btn.setOnClickListener(this);
        phone_ll.setVisibility(View.VISIBLE);

        pictureGrid = new PictureGrid(this, houseImgRv);
    }

    @Override
    public void doBusiness(Context mContext) {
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
            case R.id.choose_ll1:
                chooseHall(this, hall, orientation, storey, (rooms, facing, floors) -> {
                    hall = hallOf(rooms);
                    orientation = facing;
                    storey = floors;
                    hall_tv.setText(rooms);
                });
                break;
            case R.id.choose_ll2:
                WheelViewHouseDialog dialog = new WheelViewHouseDialog(this, Arrays.asList(NEW_OLD), Arrays.asList(LIFTS),
                        Arrays.asList(FIT_UPS), named(NEW_OLD, isNew, 0), named(LIFTS, isLift, 0), named(FIT_UPS, fitUp, 1));
                dialog.setOnSelectedListener((newOld, lift, fit) -> {
                    isNew = String.valueOf(Arrays.asList(NEW_OLD).indexOf(newOld));
                    isLift = String.valueOf(Arrays.asList(LIFTS).indexOf(lift));
                    fitUp = String.valueOf(Arrays.asList(FIT_UPS).indexOf(fit) + 1);
                    chooseTv2.setText(newOld + " / " + lift + " / " + fit);
                });
                dialog.show();
                break;
            case R.id.right_year_ll:
                String[] years = new String[RIGHT_YEARS.length];
                for (int i = 0; i < years.length; i++) {
                    years[i] = RIGHT_YEARS[i] + "年";
                }
                chooseHouse(3, years, right_year_tv, which -> rightYear = RIGHT_YEARS[which - 1]);
                break;
            case R.id.right_type_ll:
                chooseHouse(2, RIGHT_TYPES, right_type_tv, null);
                break;
            case R.id.house_type_ll:
                chooseHouse(1, HOUSE_TYPES, house_type_tv, null);
                break;
            case R.id.shenfen_ll:
                chooseHouse(4, IDENTITIES, shenfen_tv, null);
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

    /** ChooseHouseDialog's lists (1 房屋类型, 2 产权类型, 3 产权年限, 4 房源发布身份): the tapped name shows in shown. */
    private void chooseHouse(int type, String[] names, final TextView shown, final ActionSheetDialog.OnSheetItemClickListener picked) {
        List<TypeListResult.ResultBean.ListBean> list = new ArrayList<>();
        String chosenId = "";
        for (int i = 0; i < names.length; i++) {
            TypeListResult.ResultBean.ListBean bean = new TypeListResult.ResultBean.ListBean();
            bean.setId(String.valueOf(i + 1));
            bean.setName(names[i]);
            list.add(bean);
            if (names[i].equals(shown.getText().toString())) {
                chosenId = bean.getId();
            }
        }
        ChooseHouseDialog dialog = new ChooseHouseDialog(this, R.style.ActionSheetDialogStyle, type, list, chosenId);
        dialog.setOnItemCheckListener(bean -> {
            shown.setText(bean.getName());
            if (picked != null) {
                picked.onClick(Integer.parseInt(bean.getId()));
            }
        });
        dialog.show();
    }

    /** WheelViewHouseHallDialog: rooms (室厅卫), orientation and floor ("2/6"), opened on the current picks. */
    static void chooseHall(Activity activity, String hall, String orientation, String storey,
                           WheelViewHouseHallDialog.OnSelectedListener picked) {
        String[] floor = storey.split("/");
        WheelViewHouseHallDialog dialog = new WheelViewHouseHallDialog(activity, counted("", "室", 1), counted("", "厅", 0),
                counted("", "卫", 0), Arrays.asList(ORIENTATIONS), counted("", "层", 1), counted("共", "层", 1),
                hall, orientation, floor[0], floor.length > 1 ? floor[1] : "");
        dialog.setOnSelectedListener(picked);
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

    private void getHouseDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        HttpRequestUtils.getInstance().post("http://read.houseapp.example/xtwl_read_interface/cmd/", "readSquareSay", "appQueryHouseSaleDetail", map,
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
                        title_et.setText(house.getTitle());
                        price_et.setText(house.getPrice());
                        area_et.setText(house.getArea());
                        hall = house.getHall() == null ? "" : house.getHall();
                        hall_tv.setText(hallName(hall));
                        fitUp = house.getFitUp() == null ? "" : house.getFitUp();
                        try {
                            chooseTv2.setText(FIT_UPS[Integer.parseInt(fitUp) - 1]);
                        } catch (NumberFormatException | ArrayIndexOutOfBoundsException ignored) {
                        }
                        orientation = house.getOrientation() == null ? "" : house.getOrientation();
                        storey = house.getStorey() == null ? "" : house.getStorey();
                        isLift = house.getIsLift() == null ? "" : house.getIsLift();
                        rightYear = house.getRightYear() == null ? "" : house.getRightYear();
                        right_year_tv.setText(TextUtils.isEmpty(rightYear) ? "" : rightYear + "年");
                        right_type_tv.setText(house.getCqName());
                        house_type_tv.setText(house.getTypeName());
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
        String title = title_et.getText().toString().trim();
        String price = price_et.getText().toString().trim();
        String area = area_et.getText().toString().trim();
        String phone = phone_et.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            toast("请输入标题");
        } else if (pictureGrid.isEmpty()) {
            toast("请上传房屋图片");
        } else if (TextUtils.isEmpty(price)) {
            toast("请输入售价");
        } else if (TextUtils.isEmpty(area)) {
            toast("请输入面积");
        } else if (TextUtils.isEmpty(hall)) {
            toast("请选择户型");
        } else if (address == null) {
            toast("请选择小区地址");
        } else if (!phone.matches("^1[3-9]\\d{9}$")) {
            toast("请输入正确的手机号");
        } else {
            Map<String, Object> params = new HashMap<>();
            if (isEdit) {
                params.put("id", id);
            }
            params.put("title", title);
            params.put("price", price);
            params.put("area", area);
            params.put("hall", hall);
            params.put("fitUp", fitUp);
            params.put("orientation", orientation);
            params.put("storey", storey);
            params.put("isNew", isNew);
            params.put("isLift", isLift);
            params.put("rightYear", rightYear);
            params.put("cqName", right_type_tv.getText().toString());
            params.put("typeName", house_type_tv.getText().toString());
            params.put("identity", shenfen_tv.getText().toString());
            params.put("phone", phone);
            params.put("name", address.getLbsName());
            params.put("latitude", address.getLatitude());
            params.put("longitude", address.getLongitude());
            params.put("description", desc_et.getText().toString().trim());
            params.put("picture", pictureGrid.getPictures());
            HttpRequestUtils.getInstance().postWithObject("http://write.service.example/write_interface/cmd/", "writeSquareSay", "addHouseSale", params,
                    new PublishCallback(this, isEdit ? "修改成功" : "发布成功，等待审核"));
        }
    }
}
