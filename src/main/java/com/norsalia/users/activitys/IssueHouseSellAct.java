/*
 * Form for posting a house for sale or editing one. On top of the shared house form it adds a
 * title, a new/old, lift and fit-up wheel, four name lists (property years, property type, house
 * type, poster identity) and a visible phone row. When editing, the base class reads the detail
 * and then calls showHouse for the sale-only fields. On commit the title is checked before the
 * common checks, and the sale fields are added to the common parameters before addHouseSale is
 * sent. Wheel picks are kept as codes in fields, while the name lists are sent as the text their
 * TextViews show.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.beans.HouseDetailBean;
import com.norsalia.users.beans.TypeListResult;
import com.norsalia.users.ui.ActionSheetDialog;
import com.norsalia.users.ui.ChooseHouseDialog;
import com.norsalia.users.ui.WheelViewHouseDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 发布/修改房屋出售。type 为 "2" 且带 id 时先读出原信息再修改，否则是新发布。
 * 户型按 "室,厅,卫" 提交，装修 1~5（毛坯…豪华装修），与详情页的读法一致；地址在地址搜索页选取。
 * 户型/朝向/楼层用 WheelViewHouseHallDialog，新旧/电梯/装修用 WheelViewHouseDialog，
 * 房屋类型/产权类型/产权年限/发布身份用 ChooseHouseDialog。
 */
public class IssueHouseSellAct extends IssueHouseBaseAct {
    /**
     * Property years as they are sent. The list shows each one with 年 added, and a pick maps back
     * through its 1-based id, so tapping 50年 (id 2) stores "50".
     */
    private static final String[] RIGHT_YEARS = {"40", "50", "70"};
    /**
     * Each name list gets ids 1..n by position, but commit sends the shown name rather than the
     * id.
     */
    private static final String[] RIGHT_TYPES = {"商品房", "经济适用房", "房改房", "其他"};
    private static final String[] HOUSE_TYPES = {"住宅", "公寓", "别墅", "商铺"};
    private static final String[] IDENTITIES = {"个人", "中介"};
    /**
     * A pick is stored as its index, so 二手房 is "0" and 新房 is "1".
     */
    private static final String[] NEW_OLD = {"二手房", "新房"};

    LinearLayout chooseLayout1;
    LinearLayout chooseLayout2;
    TextView chooseTv2;
    LinearLayout right_year_ll;
    LinearLayout right_type_ll;
    LinearLayout house_type_ll;
    TextView right_type_tv;
    TextView house_type_tv;
    TextView right_year_tv;
    LinearLayout shenfen_ll;
    TextView shenfen_tv;
    EditText title_et;
    LinearLayout phone_ll;

    private String rightYear = "";
    /**
     * Empty until the choose_ll2 wheel sets it; showHouse does not assign it.
     */
    private String isNew = "";

    @Override
    public int getLayout() {
        return R.layout.act_issue_house_sell;
    }

    @Override
    public void initView(View view) {
        // isEdit is set in initParms, so the title reads 修改出售信息 only when type "2" came with an
        // id.
        initHouseForm(isEdit ? "修改出售信息" : "发布房屋出售");
        chooseLayout1.setOnClickListener(this);
        chooseLayout2.setOnClickListener(this);
        right_year_ll.setOnClickListener(this);
        right_type_ll.setOnClickListener(this);
        house_type_ll.setOnClickListener(this);
        shenfen_ll.setOnClickListener(this);
        // The phone row is shown on this form, and commit requires a phone that matches the base's
        // mobile-number pattern.
        phone_ll.setVisibility(View.VISIBLE);
    }

    @Override
    public void doBusiness(Context mContext) {
        if (isEdit) {
            // The base fills price, area, rooms, lift, fit-up, address and pictures, then calls
            // showHouse. A new post skips the request and starts blank.
            getHouseDetail("appQueryHouseSaleDetail");
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.choose_ll1:
                chooseHall();
                break;
            case R.id.choose_ll2:
                // The wheel opens on the current names. isNew and isLift count from 0 and fitUp
                // from 1, so fitUp "3" opens on 中等装修, and an empty or unknown code gives "" for
                // that wheel.
                WheelViewHouseDialog dialog = new WheelViewHouseDialog(this, Arrays.asList(NEW_OLD), Arrays.asList(LIFTS),
                        Arrays.asList(FIT_UPS), named(NEW_OLD, isNew, 0), named(LIFTS, isLift, 0), named(FIT_UPS, fitUp, 1));
                dialog.setOnSelectedListener((newOld, lift, fit) -> {
                    // Names turn back into codes by their position, and fit-up adds 1, so 精装修
                    // (index 3) is stored as "4".
                    isNew = String.valueOf(Arrays.asList(NEW_OLD).indexOf(newOld));
                    isLift = String.valueOf(Arrays.asList(LIFTS).indexOf(lift));
                    fitUp = String.valueOf(Arrays.asList(FIT_UPS).indexOf(fit) + 1);
                    // Shows all three picks together, e.g. 二手房 / 有电梯 / 精装修.
                    chooseTv2.setText(newOld + " / " + lift + " / " + fit);
                });
                dialog.show();
                break;
            case R.id.right_year_ll:
                String[] years = new String[RIGHT_YEARS.length];
                for (int i = 0; i < years.length; i++) {
                    years[i] = RIGHT_YEARS[i] + "年";
                }
                // Only the years list passes a callback, because the value sent ("40", "50" or
                // "70") differs from the shown label. The other lists are sent as their shown
                // text.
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
                chooseAddress();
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
        // Ids are the 1-based positions. The entry whose name equals the TextView's current text
        // becomes chosenId, so the dialog opens on the current choice; chosenId stays "" when
        // nothing has been picked yet.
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
                // The id is parsed back to an int, so picked receives 1..n rather than a 0-based
                // index.
                picked.onClick(Integer.parseInt(bean.getId()));
            }
        });
        dialog.show();
    }

    @Override
    void showHouse(HouseDetailBean.ResultBean house) {
        title_et.setText(house.getTitle());
        try {
            // Only the fit-up name is restored here, from the fitUp the base has already set. A
            // code that is not a number or lies outside 1..5 leaves the text as it was.
            chooseTv2.setText(FIT_UPS[Integer.parseInt(fitUp) - 1]);
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException ignored) {
        }
        rightYear = house.getRightYear() == null ? "" : house.getRightYear();
        // A stored "70" shows as 70年, and an empty value shows nothing.
        right_year_tv.setText(TextUtils.isEmpty(rightYear) ? "" : rightYear + "年");
        right_type_tv.setText(house.getCqName());
        house_type_tv.setText(house.getTypeName());
    }

    private void commit() {
        String title = title_et.getText().toString().trim();
        String price = price_et.getText().toString().trim();
        String area = area_et.getText().toString().trim();
        String phone = phone_et.getText().toString().trim();
        // The title is checked first. Only then do the base checks run; they toast the first
        // missing field and return false.
        if (TextUtils.isEmpty(title)) {
            toast("请输入标题");
        } else if (checkHouseFields(price, "请输入售价", area, phone)) {
            // houseParams reads the address, so it is built only after checkHouseFields has
            // confirmed that one was chosen.
            Map<String, Object> params = houseParams(price, area, phone);
            params.put("title", title);
            params.put("isNew", isNew);
            params.put("rightYear", rightYear);
            // These three are sent as the shown names, and they are "" when never picked.
            params.put("cqName", right_type_tv.getText().toString());
            params.put("typeName", house_type_tv.getText().toString());
            params.put("identity", shenfen_tv.getText().toString());
            publish("addHouseSale", params);
        }
    }
}
