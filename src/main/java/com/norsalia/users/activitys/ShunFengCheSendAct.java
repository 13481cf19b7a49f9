/*
 * Form for publishing or editing a ride post. type from the extras (7 by default) sets the title,
 * the seat label and which departure-time dialog opens. A non-empty id loads the post through
 * getDetail to fill the form, and commit sends that id back, so the same form serves edits. commit
 * checks the fields in order and shows the first failure; only when all pass does it post, and
 * PublishCallback gets a message that differs for new and edited posts.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.FutureDateBean;
import com.norsalia.users.beans.ShunfengcheDetailBean;
import com.norsalia.users.net.HttpRequestUtils;
import com.norsalia.users.ui.ChooseCarStartTimeDialog;
import com.norsalia.users.ui.ChoosePeopleStartTimeDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 发布/修改顺风车。type 7 为车找人（填可坐人数），8 为人找车（填乘车人数）；带 id 时先读出原信息再修改。
 */
public class ShunFengCheSendAct extends BaseActivity {

    ImageView backIv;
    TextView titleTv;
    EditText becityEt;
    EditText destinationEt;
    TextView goTimeTv;
    TextView sitNumTip;
    EditText sitNumEt;
    EditText phoneEt;
    EditText descEt;
    Button commitBtn;

    /**
     * Empty means a new post; only a non-empty id loads details and is sent with commit.
     */
    private String id = "";
    /**
     * 7 is a driver looking for passengers, 8 a passenger looking for a car; each check tests only
     * for 7, so any other value behaves like 8.
     */
    private int type = 7;
    /**
     * Set only through showGoTime from the driver dialog; the passenger path always passes false.
     */
    private boolean isRepeat = false;

    @Override
    public int getLayout() {
        return R.layout.act_shunfengche_send;
    }

    @Override
    public void initParms(Bundle parms) {
        // Without these extras the form starts as a new driver post.
        id = parms.getString("id", "");
        type = parms.getInt("type", 7);
    }

    @Override
    public void initView(View view) {
        backIv = findViewById(R.id.back_iv);
        titleTv = findViewById(R.id.title_tv);
        becityEt = findViewById(R.id.becity_et);
        destinationEt = findViewById(R.id.destination_et);
        goTimeTv = findViewById(R.id.go_time_tv);
        sitNumTip = findViewById(R.id.sit_num_tip);
        sitNumEt = findViewById(R.id.sit_num_et);
        phoneEt = findViewById(R.id.phone_et);
        descEt = findViewById(R.id.desc_et);
        commitBtn = findViewById(R.id.commit_btn);
        setWhiteBar();
        // Sets the title and seat label before any detail is loaded.
        applyType();
        backIv.setOnClickListener(this);
        goTimeTv.setOnClickListener(this);
        commitBtn.setOnClickListener(this);
    }

    private void applyType() {
        titleTv.setText(type == 7 ? "发布车找人" : "发布人找车");
        sitNumTip.setText(type == 7 ? "可坐人数" : "乘车人数");
    }

    @Override
    public void doBusiness(Context mContext) {
        // Details are fetched only when editing; a new post starts blank.
        if (!TextUtils.isEmpty(id)) {
            getDetail();
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.go_time_tv:
                chooseGoTime();
                break;
            case R.id.commit_btn:
                commit();
                break;
            default:
                break;
        }
    }

    /**
     * Departure day and time: ChooseCarStartTimeDialog for a driver (7: days, half hours, repeat),
     * ChoosePeopleStartTimeDialog for a passenger (8).
     */
    private void chooseGoTime() {
        if (type == 7) {
            ChooseCarStartTimeDialog dialog = new ChooseCarStartTimeDialog(this, R.style.ActionSheetDialogStyle);
            // The driver dialog reports repeat, the chosen days and a time; all three go to
            // showGoTime.
            dialog.setChooseStartTimeListener((repeat, dates, time) -> showGoTime(repeat, dates, time));
            dialog.show();
        } else {
            ChoosePeopleStartTimeDialog dialog = new ChoosePeopleStartTimeDialog(this, R.style.ActionSheetDialogStyle);
            // The isNow flag is not used; passenger times are never marked as repeating.
            dialog.setChooseStartTimeListener((isNow, dates, time) -> showGoTime(false, dates, time));
            dialog.show();
        }
    }

    /** The first chosen day at the chosen time, as "yyyy-MM-dd HH:mm". */
    private void showGoTime(boolean repeat, List<FutureDateBean> dates, String time) {
        // Only the first chosen day appears in the text. Month and day are parsed to ints so %02d
        // pads them: month "3", day "7" and time "08:30" give "<year>-03-07 08:30".
        FutureDateBean day = dates.get(0);
        isRepeat = repeat;
        goTimeTv.setText(String.format(Locale.CHINA, "%s-%02d-%02d %s", day.getYear(),
                Integer.parseInt(day.getMonth()), Integer.parseInt(day.getDay()), time));
    }

    private void getDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        HttpRequestUtils.getInstance().post("https://read.app.example/read_interface/cmd/", "readSquareSay", "appQueryLiftDetail", params,
                new HttpRequestUtils.HttpCallback<ShunfengcheDetailBean>() {
                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onEnd() {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(ShunfengcheDetailBean bean) {
                        // A null detail leaves the form as it was.
                        if (bean == null) {
                            return;
                        }
                        becityEt.setText(bean.getBecity());
                        destinationEt.setText(bean.getDestination());
                        // Values are shown as returned; type and isRepeat keep their current
                        // values and are not read from the detail.
                        goTimeTv.setText(bean.getGoTime());
                        sitNumEt.setText(bean.getSitNum());
                        phoneEt.setText(bean.getPhone());
                        descEt.setText(bean.getDescription());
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
        String becity = becityEt.getText().toString().trim();
        String destination = destinationEt.getText().toString().trim();
        String goTime = goTimeTv.getText().toString().trim();
        String sitNum = sitNumEt.getText().toString().trim();
        String phone = phoneEt.getText().toString().trim();
        // Checks run in this order and only the first failing field is reported.
        if (TextUtils.isEmpty(becity)) {
            toast("请输入出发地");
        } else if (TextUtils.isEmpty(destination)) {
            toast("请输入目的地");
        } else if (TextUtils.isEmpty(goTime)) {
            toast("请选择出发时间");
        } else if (TextUtils.isEmpty(sitNum) || "0".equals(sitNum)) {
            toast(type == 7 ? "请输入可坐人数" : "请输入乘车人数");
        } else if (!phone.matches("^1[3-9]\\d{9}$")) {
            toast("请输入正确的手机号");
        } else {
            Map<String, String> params = new HashMap<>();
            // Sent only when editing, so a new post carries no id.
            if (!TextUtils.isEmpty(id)) {
                params.put("id", id);
            }
            // The type is sent as flag, 7 or 8.
            params.put("flag", String.valueOf(type));
            params.put("becity", becity);
            params.put("destination", destination);
            params.put("goTime", goTime);
            if (type == 7) {
                // Only driver posts send the repeat flag, "1" or "0".
                params.put("isRepeat", isRepeat ? "1" : "0");
            }
            params.put("sitNum", sitNum);
            params.put("phone", phone);
            // The description is optional and is sent even when empty.
            params.put("description", descEt.getText().toString().trim());
            // The message passed to PublishCallback depends on whether an id is present.
            HttpRequestUtils.getInstance().post("https://write.service.example/write_interface/cmd/", "writeSquareSay", "addLiftInfo", params,
                    new PublishCallback(this, TextUtils.isEmpty(id) ? "发布成功，等待审核" : "修改成功"));
        }
    }
}
