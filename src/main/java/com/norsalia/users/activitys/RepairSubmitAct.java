/*
 * Repair-report submission screen that fills in the shared submit flow of BasePropertySubmitAct
 * with this page's title, request name, validation and parameters. It adds an urgent switch and a
 * location field, and the location must not be blank. The request carries the content, the urgency
 * as 1 or 0, the trimmed location and the current community id.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.widget.EditText;
import android.widget.Switch;

import butterknife.BindView;

import com.norsalia.users.R;
import com.norsalia.users.base.CommunityGlobal;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能说明: 报事报修 提交页
 */
public class RepairSubmitAct extends BasePropertySubmitAct {

    @BindView(R.id.repair_submit_urgent_switch_tv)
    Switch urgentSwitch;
    @BindView(R.id.repair_submit_location_et)
    EditText locationEt;

    @Override
    public int getLayout() {
        return R.layout.act_repair_submit;
    }

    @Override
    public void doBusiness(Context mContext) {
        // Presets the subject field, but buildParams ignores the subject, so it is not part of the
        // request.
        subjectEt.setText("报事报修");
    }

    @Override
    protected String pageTitle() {
        return "上报报事报修";
    }

    @Override
    protected String requestName() {
        return "addAppPropertyRepair";
    }

    @Override
    protected Map<String, String> buildParams(String subject, String content, String extra) {
        Map<String, String> params = new HashMap<>();
        params.put("content", content);
        // The checked state is sent as the string 1 and the unchecked state as 0.
        params.put("isUrgent", urgentSwitch.isChecked() ? "1" : "0");
        params.put("address", getRepairAddress());
        params.put("communityConfigId", CommunityGlobal.getCurrentCommunityId());
        return params;
    }

    /**
     * Trimmed, so a location made only of spaces has length 0 and fails validateInput.
     */
    private String getRepairAddress() {
        return locationEt.getText().toString().trim();
    }

    @Override
    protected String validateInput(String subject, String content, String extra) {
        if (getRepairAddress().length() == 0) {
            return "请输入维修地点";
        }
        // An empty string is returned when the location is filled; otherwise the location prompt
        // is returned.
        return "";
    }
}
