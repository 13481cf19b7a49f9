/*
 * Builds and submits a sign-up form for one activity. Parameters supply the activity id, title and
 * reward points. On start the form definition is fetched, and a failed or unparsable reply falls
 * back to the default field list. Each field becomes a text, radio, time or image-upload row in
 * formContainer, with its input view kept in valueViews under the field code and any chosen image
 * kept in uploadValues. Submitting checks required fields, uploads picked images one after
 * another, then posts all values as one ordered JSON object; network callbacks switch to the UI
 * thread before touching views.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.CompoundButtonCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.TimePickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.LocalMedia;
import com.norsalia.users.beans.PropertyActivityItem;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class PropertyActivitySignAct extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.activity_sign_form_ll)
    LinearLayout formContainer;
    @BindView(R.id.activity_sign_submit_tv)
    TextView submitTv;
    @BindView(R.id.activity_sign_reward_tv)
    TextView rewardTv;

    /**
     * Sent as activityId with both the form query and the sign-up; stays empty when no parameters
     * arrive.
     */
    private String activityId = "";
    private String activityTitle = "";
    private String rewardPoint = "";
    /**
     * Field definitions from the last bindFields call, in server order; this order drives
     * validation, uploads and the submitted JSON.
     */
    private final List<PropertyActivityItem.FormField> formFields = new ArrayList<>();
    /**
     * Maps a field code to the view holding its value: an EditText, RadioGroup, time TextView or
     * upload ImageView. The read-only activity name row is not registered, so it is never
     * validated or submitted.
     */
    private final Map<String, View> valueViews = new LinkedHashMap<>();
    /**
     * Maps a field code to its chosen or prefilled image; a media with a cloud URL is already on
     * the server, one without still has to be uploaded.
     */
    private final Map<String, LocalMedia> uploadValues = new LinkedHashMap<>();
    /**
     * Code of the field whose row opened the photo chooser, so onActivityResult knows where the
     * picked image belongs; empty when no pick is pending.
     */
    private String pendingUploadFieldCode = "";

    @Override
    public void initParms(Bundle parms) {
        if (parms != null) {
            // A missing or empty activity_id falls back to sketch_id; value turns absent strings
            // into empty ones, so later isEmpty checks and string joins never see null.
            activityId = value(parms.getString("activity_id"));
            if (TextUtils.isEmpty(activityId)) {
                activityId = value(parms.getString("sketch_id"));
            }
            activityTitle = value(parms.getString("activity_title"));
            rewardPoint = value(parms.getString("reward_point"));
        }
    }

    @Override
    public void initView(View view) {
        setPropertyTitleBar();
        titleTv.setText("报名页");
        backIv.setOnClickListener(this);
        submitTv.setOnClickListener(this);
        // An empty reward point shows a fixed 5-point text; otherwise the given number is
        // inserted, so "10" gives the 10-point text.
        rewardTv.setText(TextUtils.isEmpty(rewardPoint) ? "报名获得5积分" : "报名获得" + rewardPoint + "积分");
        // Shows the activity name row at once, before the field list arrives; bindFields rebuilds
        // it later.
        addActivityNameRow();
    }

    @Override
    public void doBusiness(Context mContext) {
        queryFormList();
    }

    private void queryFormList() {
        Map<String, String> params = new HashMap<>();
        params.put("activityId", activityId);
        OkHttpUtils.getInstance().doPost("https://read.service.example/read_interface/cmd/", "readProperty", "queryAppPropertyActivityFormList", params, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp callbacks run off the main thread, so binding is posted to the UI thread;
                // a network failure still shows the default fields rather than an empty form.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bindFields(defaultFields());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read and parsed on the callback thread, and only the finished list
                // is handed to the UI thread.
                String responseStr = response.body() == null ? "" : response.body().string();
                List<PropertyActivityItem.FormField> fields = parseFields(responseStr);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bindFields(fields);
                    }
                });
            }
        });
    }

    private List<PropertyActivityItem.FormField> parseFields(String responseStr) {
        // Any reply that is not JSON, is null, or has a resultcode other than "0" yields the
        // default fields, so the form always gets a definition.
        try {
            JSONObject object = JSON.parseObject(responseStr);
            if (object == null || !"0".equals(object.getString("resultcode"))) {
                return defaultFields();
            }
            return PropertyActivityItem.parseFormFields(object);
        } catch (Exception e) {
            return defaultFields();
        }
    }

    private List<PropertyActivityItem.FormField> defaultFields() {
        return PropertyActivityItem.parseFormFields(null);
    }

    private void bindFields(List<PropertyActivityItem.FormField> fields) {
        // Resets all per-form state before rebuilding, so a second bind leaves no stale views,
        // images or pending pick from an earlier definition.
        formFields.clear();
        formFields.addAll(fields);
        formContainer.removeAllViews();
        valueViews.clear();
        uploadValues.clear();
        pendingUploadFieldCode = "";
        // Re-added after removeAllViews so the name row stays first.
        addActivityNameRow();
        for (PropertyActivityItem.FormField field : formFields) {
            // The option check comes first, so a gender field is shown as radio buttons whatever
            // its fieldType says; any unrecognised type falls back to an editable text row.
            if (isOptionField(field)) {
                addRadioRow(field);
            } else if ("time".equalsIgnoreCase(field.fieldType)) {
                addTimeRow(field);
            } else if ("upload".equalsIgnoreCase(field.fieldType)) {
                addUploadRow(field);
            } else {
                addInputRow(field, true);
            }
        }
    }

    private void addActivityNameRow() {
        PropertyActivityItem.FormField activityField = new PropertyActivityItem.FormField();
        activityField.fieldName = "活动名称";
        activityField.fieldCode = "activityName";
        activityField.defaultValue = TextUtils.isEmpty(activityTitle) ? "活动报名" : activityTitle;
        View view = addInputRow(activityField, false);
        EditText valueEt = view.findViewById(R.id.form_value_et);
        valueEt.setText(activityField.defaultValue);
        valueEt.setEnabled(false);
    }

    /**
     * The boolean both enables the EditText and decides whether it is registered in valueViews;
     * with false the row is read-only and its value is never read back.
     */
    private View addInputRow(PropertyActivityItem.FormField field, boolean required) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_activity_form_input, formContainer, false);
        TextView labelTv = view.findViewById(R.id.form_label_tv);
        EditText valueEt = view.findViewById(R.id.form_value_et);
        labelTv.setText(field.fieldName);
        valueEt.setText(field.defaultValue);
        valueEt.setEnabled(required);
        // Input type is chosen from the label as well as the type: a label containing the phone
        // word or type phone gives a phone keypad, an age label or type number gives a numeric
        // one.
        if (field.fieldName.contains("手机") || "phone".equalsIgnoreCase(field.fieldType)) {
            valueEt.setInputType(android.text.InputType.TYPE_CLASS_PHONE);
        } else if (field.fieldName.contains("年龄") || "number".equalsIgnoreCase(field.fieldType)) {
            valueEt.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
        } else {
            valueEt.setInputType(android.text.InputType.TYPE_CLASS_TEXT);
        }
        if (required) {
            valueViews.put(field.fieldCode, valueEt);
        }
        formContainer.addView(view);
        return view;
    }

    private void addRadioRow(PropertyActivityItem.FormField field) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_activity_form_radio, formContainer, false);
        TextView labelTv = view.findViewById(R.id.form_radio_label_tv);
        RadioGroup radioGroup = view.findViewById(R.id.form_radio_group);
        labelTv.setText(field.fieldName);
        // An option field with no options gets the two default gender choices.
        List<String> options = field.options.isEmpty() ? defaultGenderOptions() : field.options;
        for (int i = 0; i < options.size(); i++) {
            RadioButton button = new RadioButton(this);
            // Each button needs its own id because getFieldValue finds the checked one through
            // getCheckedRadioButtonId.
            button.setId(View.generateViewId());
            button.setText(options.get(i));
            button.setTextColor(getResources().getColor(R.color.color_333333));
            button.setTextSize(14f);
            button.setPadding(0, 0, Tools.dip2px(this, 12.0F), 0);
            CompoundButtonCompat.setButtonTintList(button, new ColorStateList(
                    new int[][]{{android.R.attr.state_checked}, new int[]{}},
                    new int[]{Color.parseColor("#2FBE71"), Color.parseColor("#BDBDBD")}));
            radioGroup.addView(button);
            // The first button is always checked, and a later one matching defaultValue then takes
            // the check, since the group keeps one checked button; with options [A, B] and default
            // B, B ends up checked. A radio field therefore always has a value.
            if (i == 0 || TextUtils.equals(options.get(i), field.defaultValue)) {
                button.setChecked(true);
            }
        }
        valueViews.put(field.fieldCode, radioGroup);
        formContainer.addView(view);
    }

    private void addTimeRow(PropertyActivityItem.FormField field) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_activity_form_time, formContainer, false);
        TextView labelTv = view.findViewById(R.id.form_time_label_tv);
        final TextView valueTv = view.findViewById(R.id.form_time_value_tv);
        labelTv.setText(field.fieldName);
        valueTv.setText(field.defaultValue);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(valueTv);
            }
        });
        // The TextView is stored so getFieldValue reads the picked time as text; it stays empty
        // until a time is picked unless a default exists.
        valueViews.put(field.fieldCode, valueTv);
        formContainer.addView(view);
    }

    private void showTimePicker(final TextView valueTv) {
        TimePickerView pickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Minute precision matches the picker's type array, which shows year through
                // minute and hides seconds.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
                valueTv.setText(format.format(date));
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText("选择时间")
                .setContentSize(18)
                .setTitleSize(16)
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setDate(Calendar.getInstance())
                .setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(false)
                .isDialog(false)
                .build();
        pickerView.show();
    }

    private void addUploadRow(final PropertyActivityItem.FormField field) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_activity_form_upload, formContainer, false);
        TextView labelTv = view.findViewById(R.id.form_upload_label_tv);
        ImageView uploadIv = view.findViewById(R.id.form_upload_iv);
        labelTv.setText(field.fieldName);
        // A non-empty default is treated as an already uploaded image URL: it is stored with a
        // cloud URL, so it counts as filled and is never uploaded again.
        if (!TextUtils.isEmpty(field.defaultValue)) {
            LocalMedia media = new LocalMedia();
            media.setCloudUrl(field.defaultValue);
            uploadValues.put(field.fieldCode, media);
            uploadIv.setPadding(0, 0, 0, 0);
            Tools.loadImg(PropertyActivitySignAct.this, field.defaultValue, uploadIv);
        }
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records which field the chooser serves; the picked image comes back through
                // onActivityResult.
                pendingUploadFieldCode = field.fieldCode;
                Tools.chooseSinglePhotoWithTakeIcon(PropertyActivitySignAct.this);
            }
        };
        view.setOnClickListener(clickListener);
        uploadIv.setOnClickListener(clickListener);
        // Registered so onActivityResult can show the picked image in the right row.
        valueViews.put(field.fieldCode, uploadIv);
        formContainer.addView(view);
    }

    private List<String> defaultGenderOptions() {
        List<String> options = new ArrayList<>();
        options.add("男");
        options.add("女");
        return options;
    }

    private void submitSign() {
        for (PropertyActivityItem.FormField field : formFields) {
            // Stops at the first required field without a value and shows a prompt built from its
            // name, asking to choose for option fields and to fill in for the rest.
            if (isRequired(field) && !hasFieldValue(field)) {
                toast((isOptionField(field) ? "请选择" : "请填写") + field.fieldName);
                return;
            }
        }
        // The button stays disabled until finishSubmit or the sign-up callback re-enables it,
        // which blocks duplicate submissions while uploads run.
        submitTv.setEnabled(false);
        showLoading();
        uploadPendingFields(0);
    }

    // Uploads not-yet-uploaded images one field at a time, then submits the form.
    private void uploadPendingFields(final int index) {
        // Walks formFields by index, and each upload callback resumes with index + 1, so uploads
        // run strictly in sequence and the form is posted only after every pending upload has
        // succeeded.
        if (index >= formFields.size()) {
            submitForm();
            return;
        }
        final PropertyActivityItem.FormField field = formFields.get(index);
        if (!"upload".equalsIgnoreCase(field.fieldType)) {
            uploadPendingFields(index + 1);
            return;
        }
        final LocalMedia media = uploadValues.get(field.fieldCode);
        // Fields with no image, or whose image already has a cloud URL (prefilled or uploaded on
        // an earlier attempt), are skipped, so a retried submission only uploads what is still
        // missing.
        if (media == null || !TextUtils.isEmpty(media.getCloudUrl())) {
            uploadPendingFields(index + 1);
            return;
        }
        final String filePath = mediaPath(media);
        if (TextUtils.isEmpty(filePath)) {
            finishSubmit(false, "图片读取失败，请重新选择");
            return;
        }
        OkHttpUtils.getInstance().doFile("https://comm.service.example/universal_interface/upload", filePath, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finishSubmit(false, "图片上传失败，请稍后重试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body() == null ? "" : response.body().string();
                if (response.isSuccessful() && !TextUtils.isEmpty(responseStr)) {
                    // The whole response body is taken as the image's cloud URL; storing it on the
                    // media means a later retry skips this field.
                    media.setCloudUrl(responseStr);
                    uploadPendingFields(index + 1);
                } else {
                    finishSubmit(false, "图片上传失败，请稍后重试");
                }
            }
        });
    }

    private void submitForm() {
        // Values are keyed by each field's display name, not its code, in formFields order because
        // the JSONObject is created ordered; two fields with the same name keep only the later
        // value.
        JSONObject formContent = new JSONObject(true);
        for (PropertyActivityItem.FormField field : formFields) {
            formContent.put(field.fieldName, getFieldValue(field));
        }
        Map<String, String> params = new HashMap<>();
        params.put("activityId", activityId);
        params.put("formContent", formContent.toJSONString());
        OkHttpUtils.getInstance().doPost("https://write.service.example/write_interface/cmd/", "writeProperty", "addAppPropertyActivitySign", params, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finishSubmit(false, "报名失败，请稍后重试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body() == null ? "" : response.body().string();
                // Success means the reply parses with resultcode "0"; on success the screen
                // closes, otherwise the button is re-enabled for another try.
                final boolean success = isSuccess(responseStr);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        submitTv.setEnabled(true);
                        toast(success ? "报名成功" : "报名失败，请稍后重试");
                        if (success) {
                            finish();
                        }
                    }
                });
            }
        });
    }

    private String getFieldValue(PropertyActivityItem.FormField field) {
        // Upload fields return the stored cloud URL, which is empty until the image has been
        // uploaded; other fields are read from their registered view, and a code with no view
        // yields an empty string.
        if ("upload".equalsIgnoreCase(field.fieldType)) {
            LocalMedia media = uploadValues.get(field.fieldCode);
            return media == null ? "" : value(media.getCloudUrl());
        }
        View view = valueViews.get(field.fieldCode);
        if (view instanceof RadioGroup) {
            RadioGroup radioGroup = (RadioGroup) view;
            int checkedId = radioGroup.getCheckedRadioButtonId();
            if (checkedId == -1) {
                return "";
            }
            RadioButton button = radioGroup.findViewById(checkedId);
            return button == null ? "" : button.getText().toString();
        }
        // EditText extends TextView, so this branch serves both text inputs and time rows; values
        // are trimmed, so input of only spaces counts as empty.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString().trim();
        }
        return "";
    }

    private boolean hasFieldValue(PropertyActivityItem.FormField field) {
        // An upload field counts as filled once any image is chosen, even before upload, because
        // uploading happens only after validation passes.
        if ("upload".equalsIgnoreCase(field.fieldType)) {
            return uploadValues.get(field.fieldCode) != null;
        }
        return !TextUtils.isEmpty(getFieldValue(field));
    }

    private boolean isRequired(PropertyActivityItem.FormField field) {
        // Only "1" or "true" in any case make a field required; any other value, including null,
        // means optional.
        return "1".equals(field.required) || "true".equalsIgnoreCase(field.required);
    }

    private boolean isOptionField(PropertyActivityItem.FormField field) {
        return field.isGenderField()
                || "2".equals(field.fieldType)
                || "option".equalsIgnoreCase(field.fieldType)
                || "radio".equalsIgnoreCase(field.fieldType)
                || "select".equalsIgnoreCase(field.fieldType);
    }

    private String mediaPath(LocalMedia media) {
        // Prefers the compressed file, then the cropped one, then the original path.
        if (!TextUtils.isEmpty(media.getCompressPath())) {
            return media.getCompressPath();
        }
        if (!TextUtils.isEmpty(media.getCutPath())) {
            return media.getCutPath();
        }
        return media.getPath();
    }

    private void finishSubmit(final boolean success, final String message) {
        // Called from network callbacks, so view updates are posted to the UI thread; every upload
        // or submit failure path ends here to hide the loading view and re-enable the button.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                submitTv.setEnabled(true);
                toast(message);
                if (success) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a successful camera or gallery result with a pending field is handled; the first
        // selected item is copied into the app's LocalMedia bean by a JSON round trip, which maps
        // properties by name, and it is stored without a cloud URL so submit uploads it.
        if (resultCode == RESULT_OK && !TextUtils.isEmpty(pendingUploadFieldCode)
                && (requestCode == PictureConfig.REQUEST_CAMERA || requestCode == PictureConfig.CHOOSE_REQUEST)) {
            List<?> selectList = PictureSelector.obtainMultipleResult(intent);
            if (selectList != null && !selectList.isEmpty()) {
                LocalMedia media = JSON.parseObject(JSON.toJSONString(selectList.get(0)), LocalMedia.class);
                uploadValues.put(pendingUploadFieldCode, media);
                View view = valueViews.get(pendingUploadFieldCode);
                if (view instanceof ImageView) {
                    view.setPadding(0, 0, 0, 0);
                    Tools.loadImg(this, mediaPath(media), (ImageView) view);
                }
                // Cleared only after a non-empty selection; a cancelled or empty pick keeps the
                // pending field code.
                pendingUploadFieldCode = "";
            }
        }
    }

    private boolean isSuccess(String responseStr) {
        try {
            JSONObject object = JSON.parseObject(responseStr);
            return object != null && "0".equals(object.getString("resultcode"));
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.back_iv) {
            finish();
        } else if (v.getId() == R.id.activity_sign_submit_tv) {
            submitSign();
        }
    }

    private String value(String source) {
        return source == null ? "" : source;
    }

    @Override
    public int getLayout() {
        return R.layout.act_property_activity_sign;
    }
}
