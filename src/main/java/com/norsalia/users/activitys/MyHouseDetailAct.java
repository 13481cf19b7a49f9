/*
 * Shows one house-authentication record on a detail screen. initParms reads a record index and an
 * optional status string from the launching Intent. doBusiness then builds a fixed three-record
 * list, clamps the index into it and chooses the status to show, with the Intent's value taking
 * precedence over the record's own. It writes a title and a description derived from that status,
 * plus each record field, into the bound views. Clicking the back image closes the screen.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class MyHouseDetailAct extends BaseActivity {

    /**
     * Intent extra keys. Callers must launch this screen with these keys so that initParms finds
     * the values.
     */
    public static final String EXTRA_HOUSE_INDEX = "house_index";
    public static final String EXTRA_AUTH_STATUS = "auth_status";

    @BindView(R.id.my_house_detail_back_iv)
    ImageView myHouseDetailBackIv;
    @BindView(R.id.my_house_detail_status_tv)
    TextView myHouseDetailStatusTv;
    @BindView(R.id.my_house_detail_status_desc_tv)
    TextView myHouseDetailStatusDescTv;
    @BindView(R.id.my_house_detail_community_tv)
    TextView myHouseDetailCommunityTv;
    @BindView(R.id.my_house_detail_parking_tv)
    TextView myHouseDetailParkingTv;
    @BindView(R.id.my_house_detail_price_tv)
    TextView myHouseDetailPriceTv;
    @BindView(R.id.my_house_detail_room_tv)
    TextView myHouseDetailRoomTv;
    @BindView(R.id.my_house_detail_name_tv)
    TextView myHouseDetailNameTv;
    @BindView(R.id.my_house_detail_phone_tv)
    TextView myHouseDetailPhoneTv;
    @BindView(R.id.my_house_detail_identity_tv)
    TextView myHouseDetailIdentityTv;
    @BindView(R.id.my_house_detail_rent_duration_tv)
    TextView myHouseDetailRentDurationTv;
    @BindView(R.id.my_house_detail_start_date_tv)
    TextView myHouseDetailStartDateTv;
    @BindView(R.id.my_house_detail_apply_time_tv)
    TextView myHouseDetailApplyTimeTv;

    /**
     * Index into the list from createMockDetails. It defaults to 0 when the extra is absent, and
     * doBusiness clamps it, so any int is accepted.
     */
    private int houseIndex;
    /**
     * Null when the launcher sent no status, in which case doBusiness uses the selected record's
     * own status.
     */
    private String authStatus;

    @Override
    public int getLayout() {
        return R.layout.act_my_house_detail;
    }

    @Override
    public void initParms(Bundle parms) {
        houseIndex = getIntent().getIntExtra(EXTRA_HOUSE_INDEX, 0);
        authStatus = getIntent().getStringExtra(EXTRA_AUTH_STATUS);
    }

    @Override
    public void initView(View mainView) {
        setWhiteBar();
        // Registering this activity as the listener routes the back-image click to widgetClick.
        myHouseDetailBackIv.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        List<MyHouseDetailBean> details = createMockDetails();
        // Clamps into 0..size-1. With three records, index 5 gives min(5,2)=2 and index -1 gives
        // max(0,-1)=0, so get stays in range.
        int safeIndex = Math.max(0, Math.min(houseIndex, details.size() - 1));
        MyHouseDetailBean detail = details.get(safeIndex);
        // An Intent value of "租客" overrides record 0's "待认证", so the title becomes "已认证" instead
        // of "已受理".
        String status = authStatus != null ? authStatus : detail.status;
        myHouseDetailStatusTv.setText(getStatusTitle(status));
        myHouseDetailStatusDescTv.setText(getStatusDesc(status));
        myHouseDetailCommunityTv.setText(detail.communityName);
        myHouseDetailParkingTv.setText(detail.parking);
        myHouseDetailPriceTv.setText(detail.price);
        myHouseDetailRoomTv.setText(detail.room);
        myHouseDetailNameTv.setText(detail.name);
        myHouseDetailPhoneTv.setText(detail.phone);
        myHouseDetailIdentityTv.setText(detail.identity);
        myHouseDetailRentDurationTv.setText(detail.rentDuration);
        myHouseDetailStartDateTv.setText(detail.startDate);
        myHouseDetailApplyTimeTv.setText(detail.applyTime);
    }

    /**
     * Only "业主" and "租客" count as authenticated. Any other value, including null or "待认证", falls
     * back to "已受理". getStatusDesc uses the same test, so the title and the description always
     * agree.
     */
    private String getStatusTitle(String status) {
        if ("业主".equals(status) || "租客".equals(status)) {
            return "已认证";
        }
        return "已受理";
    }

    private String getStatusDesc(String status) {
        if ("业主".equals(status) || "租客".equals(status)) {
            return "房产认证已通过，可使用当前小区相关服务";
        }
        return "物业中心已受理你的申请，采取线下的方式联系你";
    }

    /**
     * Builds a new list on each call. Argument order must match the MyHouseDetailBean constructor:
     * status, community, parking, price, room, name, phone, identity, rent duration, start date,
     * apply time. Record 0's status is not an authenticated value, so index 0 shows the accepted
     * state unless the Intent supplies a status.
     */
    private List<MyHouseDetailBean> createMockDetails() {
        List<MyHouseDetailBean> details = new ArrayList<>();
        details.add(new MyHouseDetailBean(
                "待认证",
                "天空花园",
                "标准月租车位",
                "￥300/月",
                "5栋2单元1101室",
                "请输入",
                "13700000000",
                "业主",
                "10个月",
                "2026-07-01",
                "2026-6-14 21:33:09"
        ));
        details.add(new MyHouseDetailBean(
                "业主",
                "南湖雅院",
                "地库固定车位",
                "￥260/月",
                "8栋3单元2205室",
                "李四",
                "13800000000",
                "业主",
                "12个月",
                "2026-07-01",
                "2026-6-12 10:20:18"
        ));
        details.add(new MyHouseDetailBean(
                "租客",
                "朝阳花园",
                "暂无车位",
                "-",
                "A座888室",
                "王五",
                "13900000000",
                "租客",
                "6个月",
                "2026-07-15",
                "2026-6-18 09:15:33"
        ));
        return details;
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.my_house_detail_back_iv) {
            finish();
        }
    }

    /**
     * Holder for one record's display strings. Every field is final, set once in the constructor,
     * and copied into a TextView as is.
     */
    private static class MyHouseDetailBean {
        final String status;
        final String communityName;
        final String parking;
        final String price;
        final String room;
        final String name;
        final String phone;
        final String identity;
        final String rentDuration;
        final String startDate;
        final String applyTime;

        MyHouseDetailBean(String status, String communityName, String parking, String price, String room, String name, String phone, String identity, String rentDuration, String startDate, String applyTime) {
            this.status = status;
            this.communityName = communityName;
            this.parking = parking;
            this.price = price;
            this.room = room;
            this.name = name;
            this.phone = phone;
            this.identity = identity;
            this.rentDuration = rentDuration;
            this.startDate = startDate;
            this.applyTime = applyTime;
        }
    }
}
