/*
 * Collects an elderly person's archive on one form, which starts blank for a new entry or
 * pre-filled for editing, and posts it to a remote write endpoint. initParms picks the mode from
 * the intent: an archive response that parses successfully or, failing that, a set of per-field
 * string extras. doBusiness then copies whichever source applies into the views. widgetClick
 * handles every tap: it toggles sex, flag and relation tags through the views' selected state,
 * opens bottom-sheet pickers for birth date, blood type and medical insurance, or submits.
 * Submission validates the form, builds a string map from the views and the birth fields, posts
 * it, and on a success code opens OldManInfoAct with the entered values. The birthYear, birthMonth
 * and birthDay fields are shared by the date picker, the age check and the pre-fill code.
 */
package com.norsalia.users.activitys;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.CommunityGlobal;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.ResultBean;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.PropertyElderArchiveParser;

import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class AddOldManAct extends BaseActivity {
    /**
     * Intent extra key for the raw archive response text. initParms hands that text to
     * PropertyElderArchiveParser and falls back to the per-field extras when parsing does not
     * succeed.
     */
    public static final String EXTRA_ARCHIVE_RESPONSE = "extra_archive_response";

    ImageView backIv;
    TextView titleTv;

    EditText oldManNameEt;
    TextView oldManMaleTv;
    TextView oldManFemaleTv;
    LinearLayout oldManBirthLl;
    TextView oldManBirthTv;
    LinearLayout oldManBloodLl;
    TextView oldManBloodTv;
    LinearLayout oldManMedicalLl;
    TextView oldManMedicalTv;
    EditText oldManPhoneEt;
    EditText oldManIdCardEt;
    EditText oldManAddressEt;
    EditText oldManRetireJobEt;
    EditText oldManMedicalHistoryEt;
    EditText oldManAllergyHistoryEt;
    EditText oldManCommonMedicineEt;
    TextView oldManLivingAloneTv;
    TextView oldManEmptyNestTv;
    TextView oldManSubsistenceTv;
    TextView oldManOnlyChildLostTv;
    TextView oldManPreferentialCareTv;
    TextView oldManRelationSelfTv;
    TextView oldManRelationFriendTv;
    TextView oldManRelationParentTv;
    TextView oldManRelationOtherTv;
    TextView oldManRelationElderTv;
    TextView oldManRelationSpouseTv;
    TextView oldManSubmitTv;

    /**
     * Birth date held with a 1-based month. It seeds the date picker and the sixty-year check, and
     * keeps the 1958-05-04 default until the picker is confirmed or updateBirthDate parses a
     * stored date.
     */
    private int birthYear = 1958;
    private int birthMonth = 5;
    private int birthDay = 4;
    private String archiveResponse;
    /**
     * Non-null only when the response extra parsed successfully. Its presence makes doBusiness
     * prefer it over the per-field extras and lets saveOldManArchive add its id to the request.
     */
    private PropertyElderArchiveParser.Archive archive;
    /**
     * True when either source of existing data is present. It switches the title text and lets
     * doBusiness load the per-field extras.
     */
    private boolean editing;

    @Override
    public void initParms(Bundle parms) {
        archiveResponse = getIntent().getStringExtra(EXTRA_ARCHIVE_RESPONSE);
        PropertyElderArchiveParser.ParseResult parseResult = PropertyElderArchiveParser.parse(archiveResponse);
        archive = parseResult.success ? parseResult.archive : null;
        // A non-empty extra_name counts as edit mode even without a parsed archive, which is the
        // only way bindLegacyArchive is reached.
        editing = archive != null || !TextUtils.isEmpty(getIntent().getStringExtra("extra_name"));
    }

    @Override
    public int getLayout() {
        return R.layout.act_add_old_man;
    }

    @Override
    public void initView(View view) {
        setPropertyTitleBar();
        titleTv.setText(editing ? "编辑老人档案" : "老人登记");
        backIv.setOnClickListener(this);
        oldManMaleTv.setOnClickListener(this);
        oldManFemaleTv.setOnClickListener(this);
        oldManBirthLl.setOnClickListener(this);
        oldManBloodLl.setOnClickListener(this);
        oldManMedicalLl.setOnClickListener(this);
        oldManSubmitTv.setOnClickListener(this);
        bindTagClicks();
        // Male is the starting selection; bindArchive or bindLegacyArchive may flip it later in
        // doBusiness.
        updateSex(true);
    }

    @Override
    public void doBusiness(Context mContext) {
        // The parsed archive wins when both sources exist. The per-field extras are read only when
        // parsing failed but extra_name was supplied.
        if (archive != null) {
            bindArchive();
        } else if (editing) {
            bindLegacyArchive();
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.old_man_male_tv:
                updateSex(true);
                break;
            case R.id.old_man_female_tv:
                updateSex(false);
                break;
            case R.id.old_man_birth_ll:
                showBirthDateDialog();
                break;
            case R.id.old_man_blood_ll:
                showOptionDialog("选择血型", oldManBloodTv, new String[]{"A型", "B型", "AB型", "O型"});
                break;
            case R.id.old_man_medical_ll:
                showOptionDialog("选择医保", oldManMedicalTv, new String[]{"市医保", "区医保", "城乡医疗", "商业医疗", "其他"});
                break;
            case R.id.old_man_living_alone_tv:
            case R.id.old_man_empty_nest_tv:
            case R.id.old_man_subsistence_tv:
            case R.id.old_man_only_child_lost_tv:
            case R.id.old_man_preferential_care_tv:
                // Flag tags toggle independently. The selected state is the only record of the
                // choice and is read back when saving and when opening the info screen.
                v.setSelected(!v.isSelected());
                break;
            case R.id.old_man_relation_self_tv:
            case R.id.old_man_relation_friend_tv:
            case R.id.old_man_relation_parent_tv:
            case R.id.old_man_relation_other_tv:
            case R.id.old_man_relation_elder_tv:
            case R.id.old_man_relation_spouse_tv:
                // Relation tags act as a single choice, unlike the flag tags above.
                selectRelationTag((TextView) v);
                break;
            case R.id.old_man_submit_tv:
                saveOldManArchive();
                break;
            default:
                break;
        }
    }

    private void bindTagClicks() {
        oldManLivingAloneTv.setOnClickListener(this);
        oldManEmptyNestTv.setOnClickListener(this);
        oldManSubsistenceTv.setOnClickListener(this);
        oldManOnlyChildLostTv.setOnClickListener(this);
        oldManPreferentialCareTv.setOnClickListener(this);
        oldManRelationSelfTv.setOnClickListener(this);
        oldManRelationFriendTv.setOnClickListener(this);
        oldManRelationParentTv.setOnClickListener(this);
        oldManRelationOtherTv.setOnClickListener(this);
        oldManRelationElderTv.setOnClickListener(this);
        oldManRelationSpouseTv.setOnClickListener(this);
    }

    /**
     * Clears all six relation tags before selecting the tapped one, so at most one relation is
     * selected at any time.
     */
    private void selectRelationTag(TextView selectedTv) {
        oldManRelationSelfTv.setSelected(false);
        oldManRelationFriendTv.setSelected(false);
        oldManRelationParentTv.setSelected(false);
        oldManRelationOtherTv.setSelected(false);
        oldManRelationElderTv.setSelected(false);
        oldManRelationSpouseTv.setSelected(false);
        selectedTv.setSelected(true);
    }

    /**
     * Sex is stored only as the selected state of two views, with exactly one selected.
     * saveOldManArchive and openOldManInfo read just the male view.
     */
    private void updateSex(boolean male) {
        oldManMaleTv.setSelected(male);
        oldManFemaleTv.setSelected(!male);
    }

    private void showBirthDateDialog() {
        Dialog dialog = createBottomDialog(R.layout.dialog_old_man_birth_date);
        DatePicker datePicker = dialog.findViewById(R.id.old_man_date_picker);
        TextView cancelTv = dialog.findViewById(R.id.old_man_date_cancel_tv);
        TextView sureTv = dialog.findViewById(R.id.old_man_date_sure_tv);
        // Capping the picker at the current time prevents choosing a future birth date.
        datePicker.setMaxDate(Calendar.getInstance().getTimeInMillis());
        // DatePicker months run from 0 to 11, so the stored 1-based month is lowered by one here
        // and raised by one on confirm.
        datePicker.init(birthYear, birthMonth - 1, birthDay, null);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only Confirm writes the picker back into the fields; Cancel or an outside tap
                // keeps the previous date. With the default fields unchanged, the label shows
                // 1958-05-04.
                birthYear = datePicker.getYear();
                birthMonth = datePicker.getMonth() + 1;
                birthDay = datePicker.getDayOfMonth();
                oldManBirthTv.setText(formatDate(birthYear, birthMonth, birthDay));
                // Switches the label to the colour used for chosen values, as setOptionValue and
                // bindOption also do.
                oldManBirthTv.setTextColor(Color.parseColor("#333333"));
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The option layout has six fixed slots. Slots beyond the array length are hidden together
     * with the divider above them. With the four blood types, slots five and six and lines five
     * and six are hidden; the first slot has no divider to toggle.
     */
    private void showOptionDialog(String title, final TextView targetTv, final String[] options) {
        final Dialog dialog = createBottomDialog(R.layout.dialog_old_man_option);
        TextView titleTvDialog = dialog.findViewById(R.id.old_man_option_title_tv);
        TextView cancelTv = dialog.findViewById(R.id.old_man_option_cancel_tv);
        titleTvDialog.setText(title);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        bindOption(dialog, R.id.old_man_option_one_tv, options, 0, targetTv);
        bindOption(dialog, R.id.old_man_option_two_tv, options, 1, targetTv);
        bindOption(dialog, R.id.old_man_option_three_tv, options, 2, targetTv);
        bindOption(dialog, R.id.old_man_option_four_tv, options, 3, targetTv);
        bindOption(dialog, R.id.old_man_option_five_tv, options, 4, targetTv);
        bindOption(dialog, R.id.old_man_option_six_tv, options, 5, targetTv);
        updateOptionLine(dialog, R.id.old_man_option_line_two, options.length > 1);
        updateOptionLine(dialog, R.id.old_man_option_line_three, options.length > 2);
        updateOptionLine(dialog, R.id.old_man_option_line_four, options.length > 3);
        updateOptionLine(dialog, R.id.old_man_option_line_five, options.length > 4);
        updateOptionLine(dialog, R.id.old_man_option_line_six, options.length > 5);
        dialog.show();
    }

    /**
     * Hides the slot when index is out of range. Otherwise it highlights the option whose text
     * equals the target's current text, and a tap copies that text into the target.
     * getBloodTypeValue or getMedicalTypeValue later map that text to a code.
     */
    private void bindOption(final Dialog dialog, int viewId, final String[] options, final int index, final TextView targetTv) {
        TextView optionTv = dialog.findViewById(viewId);
        if (index >= options.length) {
            optionTv.setVisibility(View.GONE);
            return;
        }
        optionTv.setVisibility(View.VISIBLE);
        optionTv.setText(options[index]);
        optionTv.setTextColor(Color.parseColor(options[index].equals(targetTv.getText().toString()) ? "#1CBC91" : "#333333"));
        optionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                targetTv.setText(options[index]);
                targetTv.setTextColor(Color.parseColor("#333333"));
                dialog.dismiss();
            }
        });
    }

    private void updateOptionLine(Dialog dialog, int viewId, boolean visible) {
        dialog.findViewById(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds a full-width, content-height dialog anchored to the bottom of the screen that closes
     * on an outside tap. The window settings are skipped if the dialog has no window.
     */
    private Dialog createBottomDialog(int layoutId) {
        Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        dialog.setContentView(layoutId);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.ActionSheetDialogStyle);
            android.view.WindowManager.LayoutParams params = window.getAttributes();
            params.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        return dialog;
    }

    /**
     * Zero-pads month and day to two digits, so 1958, 5, 4 gives 1958-05-04. updateBirthDate
     * splits this same form on hyphens.
     */
    private String formatDate(int year, int month, int day) {
        String monthText = month < 10 ? "0" + month : String.valueOf(month);
        String dayText = day < 10 ? "0" + day : String.valueOf(day);
        return year + "-" + monthText + "-" + dayText;
    }

    private void saveOldManArchive() {
        // Nothing is sent and no loading indicator appears unless every form check passes.
        if (!checkOldManForm()) {
            return;
        }
        showLoading();
        Map<String, String> headParams = new HashMap<>();
        // The id is included only when editing a parsed archive that carries one; new entries and
        // the per-field path send no id.
        if (archive != null && !TextUtils.isEmpty(archive.id)) {
            headParams.put("id", archive.id);
        }
        headParams.put("name", oldManNameEt.getText().toString().trim());
        // Male sends 1 and female 2, which matches bindArchive treating any gender other than 2 as
        // male.
        headParams.put("gender", oldManMaleTv.isSelected() ? "1" : "2");
        // The label text is sent as it is. After validation this is either the picker's formatted
        // date or the date loaded from the stored data.
        headParams.put("birthDate", oldManBirthTv.getText().toString());
        headParams.put("bloodType", getBloodTypeValue());
        headParams.put("medicalType", getMedicalTypeValue());
        headParams.put("contactPhone", getEditText(oldManPhoneEt));
        headParams.put("idCard", getEditText(oldManIdCardEt));
        headParams.put("familyAddress", getFamilyAddress());
        headParams.put("retireJob", getEditText(oldManRetireJobEt));
        headParams.put("medicalHistory", getEditText(oldManMedicalHistoryEt));
        headParams.put("allergyHistory", getEditText(oldManAllergyHistoryEt));
        headParams.put("commonMedicine", getEditText(oldManCommonMedicineEt));
        headParams.put("isLivingAlone", oldManLivingAloneTv.isSelected() ? "1" : "0");
        headParams.put("isEmptyNest", oldManEmptyNestTv.isSelected() ? "1" : "0");
        headParams.put("isSubsistence", oldManSubsistenceTv.isSelected() ? "1" : "0");
        headParams.put("isOnlyChildLost", oldManOnlyChildLostTv.isSelected() ? "1" : "0");
        headParams.put("isPreferentialCare", oldManPreferentialCareTv.isSelected() ? "1" : "0");
        // The community id and, when known, the location are added after the form fields.
        headParams.put("communityConfigId", CommunityGlobal.getCurrentCommunityId());
        putLocationParams(headParams);

        // okhttp3 callbacks can run off the main thread, so both paths post their UI work with
        // runOnUiThread and hide the loading indicator there.
        OkHttpUtils.getInstance().doPost("https://write.example/xtwl_write_interface/cmd/", "writeProperty", "saveAppPropertyElderArchive", headParams, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        toast("保存失败，请检查网络");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // An unsuccessful status or a missing body becomes an empty string, which
                // handleSaveResult reports as a failed save. The body is read here, before
                // switching to the UI thread.
                final String result = response.isSuccessful() && response.body() != null ? response.body().string() : "";
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        handleSaveResult(result);
                    }
                });
            }
        });
    }

    /**
     * Checks run in order and stop at the first failure, so only one message shows. The birth
     * check compares against the text the label holds until a date is chosen or loaded.
     */
    private boolean checkOldManForm() {
        String name = getEditText(oldManNameEt);
        String birth = oldManBirthTv.getText().toString();
        String phone = getEditText(oldManPhoneEt);
        String idCard = getEditText(oldManIdCardEt);
        if (TextUtils.isEmpty(name)) {
            toast("请输入老人姓名");
            return false;
        }
        if (TextUtils.equals("请选择", birth)) {
            toast("请选择出生日期");
            return false;
        }
        // Relies on the birth fields matching the label. The picker keeps them in step, and so
        // does updateBirthDate when data is loaded.
        if (!isSixtyYearsOld()) {
            toast("老人年龄需满60周岁");
            return false;
        }
        if (TextUtils.isEmpty(phone)) {
            toast("请输入联系电话");
            return false;
        }
        if (TextUtils.isEmpty(idCard)) {
            toast("请输入身份证号");
            return false;
        }
        return true;
    }

    /**
     * Puts the birth date at midnight and compares it with this moment sixty years back; a birth
     * that is not after that instant passes. Someone whose sixtieth birthday is today passes,
     * because midnight comes before the current time of day, while someone whose birthday is
     * tomorrow fails.
     */
    private boolean isSixtyYearsOld() {
        java.util.Calendar birthCalendar = java.util.Calendar.getInstance();
        birthCalendar.set(birthYear, birthMonth - 1, birthDay, 0, 0, 0);
        java.util.Calendar sixtyYearsAgo = java.util.Calendar.getInstance();
        sixtyYearsAgo.add(java.util.Calendar.YEAR, -60);
        return !birthCalendar.after(sixtyYearsAgo);
    }

    /**
     * AB is tested before A because AB型 also starts with A. A label starting with none of these
     * letters sends an empty string.
     */
    private String getBloodTypeValue() {
        String text = oldManBloodTv.getText().toString();
        if (text.startsWith("AB")) {
            return "AB";
        }
        if (text.startsWith("A")) {
            return "A";
        }
        if (text.startsWith("B")) {
            return "B";
        }
        if (text.startsWith("O")) {
            return "O";
        }
        return "";
    }

    /**
     * Maps the label by substring: 市医保 and 区医保 give 1, 城乡医疗 gives 2, and 商业医疗, 其他 or an unchosen
     * label give an empty string. The extra keywords also match other wording that setOptionValue
     * may have put in the label from stored data.
     */
    private String getMedicalTypeValue() {
        String text = oldManMedicalTv.getText().toString();
        if (text.contains("市") || text.contains("区") || text.contains("职工")) {
            return "1";
        }
        if (text.contains("城乡") || text.contains("居民") || text.contains("新农合")) {
            return "2";
        }
        return "";
    }

    /**
     * Prefers the typed address, then the located address from ContactUtils.baseLocation, then a
     * fixed place name. Both saveOldManArchive and openOldManInfo call it, so they pass the same
     * value.
     */
    private String getFamilyAddress() {
        String address = getEditText(oldManAddressEt);
        if (!TextUtils.isEmpty(address)) {
            return address;
        }
        if (ContactUtils.baseLocation != null && !TextUtils.isEmpty(ContactUtils.baseLocation.getAddress())) {
            return ContactUtils.baseLocation.getAddress();
        }
        if (!TextUtils.isEmpty("寻甸回族彝族自治县")) {
            return "寻甸回族彝族自治县";
        }
        return "当前小区";
    }

    /**
     * Adds province, city and area only when a location has been recorded; otherwise these keys
     * are absent from the request.
     */
    private void putLocationParams(Map<String, String> headParams) {
        if (ContactUtils.baseLocation == null) {
            return;
        }
        headParams.put("province", ContactUtils.baseLocation.getProvince());
        headParams.put("city", ContactUtils.baseLocation.getCity());
        headParams.put("area", ContactUtils.baseLocation.getDistrict());
    }

    /**
     * Trimming means input made only of spaces counts as empty in checkOldManForm.
     */
    private String getEditText(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * Text fields are set directly. Choice labels go through setOptionValue, so empty values leave
     * the label as it was. updateBirthDate runs last to bring the birth fields in line with the
     * shown date, which the age check relies on.
     */
    private void bindArchive() {
        oldManNameEt.setText(archive.name);
        oldManPhoneEt.setText(archive.contactPhone);
        oldManIdCardEt.setText(archive.idCard);
        oldManAddressEt.setText(archive.familyAddress);
        oldManRetireJobEt.setText(archive.retireJob);
        oldManMedicalHistoryEt.setText(archive.medicalHistory);
        oldManAllergyHistoryEt.setText(archive.allergyHistory);
        oldManCommonMedicineEt.setText(archive.commonMedicine);
        updateSex(!"2".equals(archive.gender));
        setOptionValue(oldManBirthTv, archive.birthDate);
        setOptionValue(oldManBloodTv, archive.bloodTypeName());
        setOptionValue(oldManMedicalTv, archive.medicalTypeName);
        oldManLivingAloneTv.setSelected(archive.livingAlone);
        oldManEmptyNestTv.setSelected(archive.emptyNest);
        oldManSubsistenceTv.setSelected(archive.subsistence);
        oldManOnlyChildLostTv.setSelected(archive.onlyChildLost);
        oldManPreferentialCareTv.setSelected(archive.preferentialCare);
        updateBirthDate(archive.birthDate);
    }

    /**
     * Reads the same extra keys that openOldManInfo writes. Sex is female only for 女, and flag
     * tags are detected by substring in the joined extra_tags string.
     */
    private void bindLegacyArchive() {
        oldManNameEt.setText(getIntent().getStringExtra("extra_name"));
        oldManPhoneEt.setText(getIntent().getStringExtra("extra_phone"));
        oldManIdCardEt.setText(getIntent().getStringExtra("extra_id_card"));
        oldManAddressEt.setText(getIntent().getStringExtra("extra_address"));
        oldManRetireJobEt.setText(getIntent().getStringExtra("extra_retire_job"));
        oldManMedicalHistoryEt.setText(getIntent().getStringExtra("extra_medical_history"));
        oldManAllergyHistoryEt.setText(getIntent().getStringExtra("extra_allergy_history"));
        oldManCommonMedicineEt.setText(getIntent().getStringExtra("extra_common_medicine"));
        updateSex(!"女".equals(getIntent().getStringExtra("extra_sex")));
        String birth = getIntent().getStringExtra("extra_birth");
        setOptionValue(oldManBirthTv, birth);
        setOptionValue(oldManBloodTv, getIntent().getStringExtra("extra_blood"));
        setOptionValue(oldManMedicalTv, getIntent().getStringExtra("extra_medical"));
        String tags = getIntent().getStringExtra("extra_tags");
        oldManLivingAloneTv.setSelected(containsTag(tags, "独居"));
        oldManEmptyNestTv.setSelected(containsTag(tags, "空巢"));
        oldManSubsistenceTv.setSelected(containsTag(tags, "低保户"));
        oldManOnlyChildLostTv.setSelected(containsTag(tags, "失独"));
        oldManPreferentialCareTv.setSelected(containsTag(tags, "优抚对象"));
        updateBirthDate(birth);
    }

    /**
     * A null tags string leaves every flag unselected. Matching is by substring, so a tag also
     * matches when it appears inside longer text.
     */
    private boolean containsTag(String tags, String tag) {
        return tags != null && tags.contains(tag);
    }

    /**
     * Null or empty values leave the label's text and colour unchanged.
     */
    private void setOptionValue(TextView textView, String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        textView.setText(value);
        textView.setTextColor(Color.parseColor("#333333"));
    }

    /**
     * Parses a year-month-day string split on hyphens into the birth fields; any other number of
     * parts leaves them unchanged. A non-numeric part stops parsing at that point, but fields
     * already assigned keep their new values, so 1950-xx-01 updates only the year.
     */
    private void updateBirthDate(String birthDate) {
        if (TextUtils.isEmpty(birthDate)) {
            return;
        }
        String[] parts = birthDate.split("-");
        if (parts.length != 3) {
            return;
        }
        try {
            birthYear = Integer.parseInt(parts[0]);
            birthMonth = Integer.parseInt(parts[1]);
            birthDay = Integer.parseInt(parts[2]);
        } catch (NumberFormatException ignored) {
        }
    }

    private void handleSaveResult(String result) {
        if (TextUtils.isEmpty(result)) {
            toast("保存失败，请稍后重试");
            return;
        }
        ResultBean resultBean;
        try {
            resultBean = JSON.parseObject(result, ResultBean.class);
        } catch (JSONException e) {
            resultBean = null;
        }
        // A result code of "0" is the only success. A body that is not JSON leaves resultBean null
        // and is reported as a failed save.
        if (resultBean != null && "0".equals(resultBean.getResultcode())) {
            toast("保存成功");
            openOldManInfo();
            return;
        }
        // The server's description is shown when present, otherwise a generic retry message.
        String message = resultBean != null && !TextUtils.isEmpty(resultBean.getResultdesc())
                ? resultBean.getResultdesc()
                : "保存失败，请稍后重试";
        toast(message);
    }

    /**
     * Passes the entered values on as strings. Name, phone and id card are sent as typed, without
     * trimming, while the other text fields are trimmed. This activity is not finished, so it
     * stays behind the info screen.
     */
    private void openOldManInfo() {
        Intent intent = new Intent(AddOldManAct.this, OldManInfoAct.class);
        intent.putExtra("extra_name", oldManNameEt.getText().toString());
        intent.putExtra("extra_sex", oldManMaleTv.isSelected() ? "男" : "女");
        intent.putExtra("extra_birth", oldManBirthTv.getText().toString());
        intent.putExtra("extra_blood", oldManBloodTv.getText().toString());
        intent.putExtra("extra_medical", oldManMedicalTv.getText().toString());
        intent.putExtra("extra_phone", oldManPhoneEt.getText().toString());
        intent.putExtra("extra_id_card", oldManIdCardEt.getText().toString());
        intent.putExtra("extra_address", getFamilyAddress());
        intent.putExtra("extra_retire_job", getEditText(oldManRetireJobEt));
        intent.putExtra("extra_medical_history", getEditText(oldManMedicalHistoryEt));
        intent.putExtra("extra_allergy_history", getEditText(oldManAllergyHistoryEt));
        intent.putExtra("extra_common_medicine", getEditText(oldManCommonMedicineEt));
        intent.putExtra("extra_tags", getSelectedOldManTags());
        intent.putExtra("extra_relation", getSelectedRelationTag());
        startActivity(intent);
    }

    /**
     * Joins the texts of the selected flag tags in fixed order: two selected tags X and Y give
     * X、Y, and none gives an empty string. bindLegacyArchive reads such a string back by
     * substring.
     */
    private String getSelectedOldManTags() {
        StringBuilder tags = new StringBuilder();
        appendTag(tags, oldManLivingAloneTv);
        appendTag(tags, oldManEmptyNestTv);
        appendTag(tags, oldManSubsistenceTv);
        appendTag(tags, oldManOnlyChildLostTv);
        appendTag(tags, oldManPreferentialCareTv);
        return tags.toString();
    }

    private void appendTag(StringBuilder tags, TextView textView) {
        if (!textView.isSelected()) {
            return;
        }
        // The separator goes only between entries, never before the first one.
        if (tags.length() > 0) {
            tags.append("、");
        }
        tags.append(textView.getText().toString());
    }

    /**
     * Returns the first selected relation in fixed order, or an empty string if none is selected.
     * The relation goes only into the info-screen extras, not into the save request.
     */
    private String getSelectedRelationTag() {
        if (oldManRelationSelfTv.isSelected()) {
            return oldManRelationSelfTv.getText().toString();
        }
        if (oldManRelationFriendTv.isSelected()) {
            return oldManRelationFriendTv.getText().toString();
        }
        if (oldManRelationParentTv.isSelected()) {
            return oldManRelationParentTv.getText().toString();
        }
        if (oldManRelationOtherTv.isSelected()) {
            return oldManRelationOtherTv.getText().toString();
        }
        if (oldManRelationElderTv.isSelected()) {
            return oldManRelationElderTv.getText().toString();
        }
        if (oldManRelationSpouseTv.isSelected()) {
            return oldManRelationSpouseTv.getText().toString();
        }
        return "";
    }
}
