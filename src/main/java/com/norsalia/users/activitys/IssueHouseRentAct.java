/*
 * Runs the form for publishing a new house rental or editing one, on top of a shared base form.
 * initView wires a combined parking, lift and fit-up picker and a four-column grid of
 * configuration tags. doBusiness requests the tag labels and, when editing, the house detail; the
 * two replies may arrive in either order. So the ticked names from the house are kept in
 * checkedConfigNames and reapplied by applyCheckedConfigs whenever either reply lands. On commit,
 * the ticked tags' square ids are joined with commas and sent with the parking flag alongside the
 * base form's parameters.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.beans.HouseDetailBean;
import com.norsalia.users.beans.SelectBean;
import com.norsalia.users.beans.SelectParentBean;
import com.norsalia.users.beans.SelectResultBean;
import com.norsalia.users.net.HttpRequestUtils;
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
public class IssueHouseRentAct extends IssueHouseBaseAct {
    /**
     * The index of each entry is the value sent: "无车位" gives "0" and "有车位" gives "1", through
     * indexOf in the picker listener.
     */
    private static final String[] PARKINGS = {"无车位", "有车位"};
    /** Label group of the rent configurations (the rent filters use 11 to 14). */
    private static final String CONFIG_LABEL_TYPE = "14";

    LinearLayout choose_hall_ll;
    LinearLayout choose_lift_ll;
    TextView lift_tv;
    RecyclerView sx_rv;

    /**
     * Stays "" until the picker or a loaded house sets it, and is sent as is on commit.
     */
    private String isParking = "";
    /**
     * Each bean's check flag is the selection state; commit reads it directly, so the grid and the
     * submitted ids always agree.
     */
    private final List<SelectBean> configs = new ArrayList<>();
    /** Configuration names of the house being edited, ticked once the labels arrive. */
    private final List<String> checkedConfigNames = new ArrayList<>();
    private CommonAdapter<SelectBean> configAdapter;

    @Override
    public int getLayout() {
        return R.layout.act_issue_house_rent;
    }

    @Override
    public void initView(View view) {
        initHouseForm(isEdit ? "修改出租信息" : "发布房屋出租");
        choose_hall_ll.setOnClickListener(this);
        choose_lift_ll.setOnClickListener(this);

        // Four tags per row.
        sx_rv.setLayoutManager(new GridLayoutManager(this, 4));
        configAdapter = new CommonAdapter<SelectBean>(this, R.layout.item_house_config, configs) {
            @Override
            public void convert(ViewHolder holder, final SelectBean bean) {
                TextView configTv = holder.getView(R.id.config_tv);
                configTv.setText(bean.getLabelContent());
                configTv.setSelected(bean.isCheck());
                configTv.setTextColor(ContextCompat.getColor(mContext, bean.isCheck() ? R.color.color_ffffff : R.color.color_333333));
                // Toggles the bound bean itself and redraws the whole grid, so the new colour and
                // selected state come from convert.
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
        // Labels are always requested. Because of checkedConfigNames, it does not matter whether
        // they or the detail arrive first.
        getConfigLabels();
        if (isEdit) {
            getHouseDetail("aapQueryHouseRentalDetail");
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.choose_hall_ll:
                chooseHall();
                break;
            case R.id.choose_lift_ll:
                // The three wheels open at the currently held isParking, isLift and fitUp values.
                // "6" is the rent mode of this dialog.
                WheelViewHouseDialog dialog = new WheelViewHouseDialog(this, Arrays.asList(PARKINGS), Arrays.asList(LIFTS),
                        Arrays.asList(FIT_UPS), "6", named(PARKINGS, isParking, 0), named(LIFTS, isLift, 0), named(FIT_UPS, fitUp, 1));
                dialog.setOnSelectedListener((parking, lift, fit) -> {
                    // Parking and lift store the 0-based index of the picked text. Fit-up is
                    // stored 1-based: the first FIT_UPS entry gives "1".
                    isParking = String.valueOf(Arrays.asList(PARKINGS).indexOf(parking));
                    isLift = String.valueOf(Arrays.asList(LIFTS).indexOf(lift));
                    fitUp = String.valueOf(Arrays.asList(FIT_UPS).indexOf(fit) + 1);
                    // The summary line shows all three choices, e.g. "有车位 / 有电梯 / " followed by
                    // the fit-up text.
                    lift_tv.setText(parking + " / " + lift + " / " + fit);
                });
                dialog.show();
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

    private void getConfigLabels() {
        Map<String, String> params = new HashMap<>();
        // Asks for label group 14 with isSearch "0"; the reply is a list of parent groups, each
        // carrying its own tag list.
        params.put("types", CONFIG_LABEL_TYPE);
        params.put("isSearch", "0");
        HttpRequestUtils.getInstance().post("https://read.example/read_interface/cmd/", "readSquareSay", "querySquareLabel", params,
                new HttpRequestUtils.HttpCallback<SelectResultBean>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onEnd() {
                    }

                    @Override
                    public void onSuccess(SelectResultBean data) {
                        // Clearing first keeps a repeated reply from doubling the grid. Every
                        // group's tags are then flattened into one list.
                        configs.clear();
                        if (data != null && data.getResult() != null && data.getResult().getList() != null) {
                            for (SelectParentBean parent : data.getResult().getList()) {
                                if (parent.getLbConList() != null) {
                                    configs.addAll(parent.getLbConList());
                                }
                            }
                        }
                        // Re-ticks names from a house that loaded earlier. If the house has not
                        // arrived yet, checkedConfigNames is empty and nothing is ticked here.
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

    /**
     * Matches by label text and only ever sets checks to true, so tags the user ticked by hand are
     * never cleared.
     */
    private void applyCheckedConfigs() {
        for (SelectBean bean : configs) {
            if (checkedConfigNames.contains(bean.getLabelContent())) {
                bean.setCheck(true);
            }
        }
        configAdapter.notifyDataSetChanged();
    }

    @Override
    void showHouse(HouseDetailBean.ResultBean house) {
        // A null parking flag becomes "", the same as never chosen.
        isParking = house.getIsParking() == null ? "" : house.getIsParking();
        // Only the lift part is shown here: "1" gives "有电梯", "0" gives "无电梯", anything else leaves
        // the text blank.
        lift_tv.setText("1".equals(isLift) ? "有电梯" : "0".equals(isLift) ? "无电梯" : "");
        // Cleared so that loading a house twice does not keep the names from the first load.
        checkedConfigNames.clear();
        if (house.getPzList() != null) {
            for (HouseDetailBean.ResultBean.PzBean pz : house.getPzList()) {
                checkedConfigNames.add(pz.getTypeNamePz());
            }
        }
        // If the labels are not in yet, configs is empty and the names wait for the labels reply
        // to apply them.
        applyCheckedConfigs();
    }

    private void commit() {
        String price = price_et.getText().toString().trim();
        String area = area_et.getText().toString().trim();
        String phone = phone_et.getText().toString().trim();
        // Nothing is sent unless checkHouseFields returns true.
        if (checkHouseFields(price, "请输入租金", area, phone)) {
            // Ticks with squareIds 3 and 7 give "3,7"; with nothing ticked, pzIds is sent as "".
            StringBuilder configIds = new StringBuilder();
            for (SelectBean bean : configs) {
                if (bean.isCheck()) {
                    if (configIds.length() > 0) {
                        configIds.append(",");
                    }
                    configIds.append(bean.getSquareId());
                }
            }
            Map<String, Object> params = houseParams(price, area, phone);
            params.put("isParking", isParking);
            params.put("pzIds", configIds.toString());
            publish("addHouseRental", params);
        }
    }
}
