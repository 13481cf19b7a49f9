/*
 * Collects a new resume and posts it to addCvInfo with type "1". Work-year (23) and education (24)
 * options are fetched once at start, salary options (25) on every tap, and birth years are
 * generated locally. The head is one of four built-in pictures stored as "1" to "4", or an
 * uploaded photo whose address comes back through mHandler. Chosen jobs come back through
 * ChooseJobAct1.chooseDatas, which is cleared on start, on back and after submission so picks from
 * a previous use do not carry over. checkCommit validates in a fixed order and stops at the first
 * failure.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.JobBean;
import com.norsalia.users.beans.JobTypeBean;
import com.norsalia.users.beans.LocalMedia;
import com.norsalia.users.beans.ResultBean;
import com.norsalia.users.beans.SelectBean;
import com.norsalia.users.beans.SelectResultBean;
import com.norsalia.users.beans.SheetItemBean;
import com.norsalia.users.net.HttpRequestUtils;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.ChooseHeadDialog;
import com.norsalia.users.ui.ChooseJobDialog;
import com.norsalia.users.ui.WheelViewJobDialog;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 发布求职（简历）。与修改简历页同一套表单和规则，只是新发布（type "1"）且不读原记录：
 * 头像、姓名、身份证、常驻地、性别、职位、出生年份、学历、工作时间必填；失业、就业困难时可填登记证号。
 */
public class PublicApplyJobAct extends BaseActivity {
    /**
     * Placeholder of the three wheel fields; checkCommit treats a field still showing it as unset.
     */
    private static final String PLEASE_CHOOSE = "请选择";

    ImageView backIv;
    TextView backTv;
    TextView titleTv;
    ImageView rightIv;
    TextView rightTv;
    View titleFg;
    LinearLayout linTitle;
    RoundedImageView headIv;
    EditText nameEt;
    EditText phoneEt;
    TextView sexTv;
    LinearLayout sexLl;
    TextView jobTv;
    LinearLayout jobLl;
    TextView salaryTv;
    LinearLayout salaryLl;
    TextView bornTv;
    TextView educationTv;
    TextView jobYear;
    LinearLayout chooseLl;
    EditText companyNameEt;
    Button commitBtn;
    TextView headTip;
    LinearLayout bornLl;
    LinearLayout eduLl;
    LinearLayout yearLl;
    EditText idcardEt;
    EditText residenceAreaEt;
    EditText residenceTownEt;
    EditText residenceStreetEt;
    LinearLayout unemployedLl;
    TextView unemployedTv;
    LinearLayout registerNoLl;
    EditText registerNoEt;
    LinearLayout difficultLl;
    TextView difficultTv;
    LinearLayout difficultNoLl;
    EditText difficultNoEt;

    /**
     * Empty until a head is chosen; then "1" to "4" for a built-in head, or the trimmed upload
     * reply for a photo.
     */
    private String headUrl = "";
    /**
     * 0 means no choice yet, which checkCommit rejects; otherwise it holds the sheet's which value
     * as sent, with 1 displayed as 男.
     */
    private int sex = 0;
    /**
     * Chosen salary and work-year options; their min and max are sent, with no choice or a value
     * of 0 sent as empty.
     */
    private SelectBean moneyBean;
    private SelectBean yearBean;
    private String educationId = "";
    private boolean isUnemployed = false;
    private boolean isDifficult = false;
    /**
     * Birth years 1959 to 2003, filled in doBusiness.
     */
    private final List<String> bornList = new ArrayList<>();
    /**
     * Replaced by the fetched lists; the wheel dialog does not open until both are non-empty.
     */
    private List<SelectBean> educationList = new ArrayList<>();
    private List<SelectBean> yearList = new ArrayList<>();
    /**
     * Jobs picked in ChooseJobAct1, copied from its shared chooseDatas when it returns.
     */
    private final List<JobBean> chosenJobs = new ArrayList<>();

    /**
     * Receives upload results from the OkHttp callback thread and applies them on the main thread.
     * A String message is the uploaded address and becomes the head; an empty message, sent on
     * failure, shows the upload-failed toast. Loading is hidden either way.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            hideLoading();
            if (msg.obj instanceof String) {
                headUrl = (String) msg.obj;
                Tools.loadImg(PublicApplyJobAct.this, headUrl, headIv);
                headTip.setVisibility(View.GONE);
            } else {
                toast(R.string.upload_img_fail_str);
            }
        }
    };

    @Override
    public int getLayout() {
        return R.layout.act_public_apply_job;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView(View view) {
        setWhiteBar();
        titleTv.setText("发布求职");
        backTv.setVisibility(View.GONE);
        rightIv.setVisibility(View.GONE);
        rightTv.setVisibility(View.GONE);
        // The registration-number rows stay hidden until the matching question is answered 是.
        registerNoLl.setVisibility(View.GONE);
        difficultNoLl.setVisibility(View.GONE);
        bornTv.setText(PLEASE_CHOOSE);
        educationTv.setText(PLEASE_CHOOSE);
        jobYear.setText(PLEASE_CHOOSE);
        backIv.setOnClickListener(this);
        headIv.setOnClickListener(this);
        sexLl.setOnClickListener(this);
        jobLl.setOnClickListener(this);
        salaryLl.setOnClickListener(this);
        bornLl.setOnClickListener(this);
        eduLl.setOnClickListener(this);
        yearLl.setOnClickListener(this);
        unemployedLl.setOnClickListener(this);
        difficultLl.setOnClickListener(this);
        commitBtn.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        // Clears picks left in the shared job list so they are not read back on return from
        // ChooseJobAct1.
        ChooseJobAct1.chooseDatas.clear();
        // The upper bound is exclusive, giving 1959 to 2003, 45 years.
        for (int i = 1959; i < 2004; i++) {
            bornList.add(String.valueOf(i));
        }
        // Pre-fetches work-year (23) and education (24) options, both needed before the wheel
        // dialog opens.
        getSelectData("23");
        getSelectData("24");
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                ChooseJobAct1.chooseDatas.clear();
                finish();
                break;
            case R.id.head_iv:
                chooseHead();
                break;
            case R.id.sex_ll:
                // Only which == 1 displays 男; the raw which value is what gets stored and sent as
                // sex.
                showActionSheet("", which -> {
                    sex = which;
                    sexTv.setText(which == 1 ? "男" : "女");
                    sexTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                }, new SheetItemBean("男"), new SheetItemBean("女"));
                break;
            case R.id.job_ll:
                Bundle bundle = new Bundle();
                bundle.putInt("flag", 2);
                // A copy of the current picks goes to ChooseJobAct1 under "bean" with flag 2; the
                // picks come back through chooseDatas, not through the result intent.
                bundle.putSerializable("bean", (Serializable) new ArrayList<>(chosenJobs));
                startActivityForResult(ChooseJobAct1.class, bundle, 7);
                break;
            case R.id.salary_ll:
                // Salary options are fetched on each tap and the dialog opens from the reply;
                // nothing opens if the request fails.
                getSelectData("25");
                break;
            case R.id.born_ll:
                // All three fields open the same wheel dialog with the same lists, differing only
                // in the flag 0, 1 or 2.
                showSelectDialog(0);
                break;
            case R.id.edu_ll:
                showSelectDialog(1);
                break;
            case R.id.year_ll:
                showSelectDialog(2);
                break;
            case R.id.unemployed_ll:
                showActionSheet("是否失业", which -> {
                    // Answering 否 hides the number row, and commit then sends an empty number
                    // whatever text remains in it.
                    isUnemployed = which == 1;
                    unemployedTv.setText(isUnemployed ? "是" : "否");
                    registerNoLl.setVisibility(isUnemployed ? View.VISIBLE : View.GONE);
                }, new SheetItemBean("是"), new SheetItemBean("否"));
                break;
            case R.id.difficult_ll:
                showActionSheet("是否就业困难", which -> {
                    isDifficult = which == 1;
                    difficultTv.setText(isDifficult ? "是" : "否");
                    difficultNoLl.setVisibility(isDifficult ? View.VISIBLE : View.GONE);
                }, new SheetItemBean("是"), new SheetItemBean("否"));
                break;
            case R.id.commit_btn:
                checkCommit();
                break;
            default:
                break;
        }
    }

    /** The four built-in heads are sent as "1" to "4"; a photo is uploaded and sent by address. */
    private void chooseHead() {
        showChooseHeadDialog(new ChooseHeadDialog.OnShareClickListener() {
            @Override
            public void onClick(int position) {
                // Positions 0 to 3 are built-in heads, 4 takes a photo and 5 picks one, both
                // finishing in onActivityResult; any other position is ignored.
                int[] heads = {R.drawable.old_man, R.drawable.old_woman, R.drawable.yong_man, R.drawable.yong_woman};
                if (position >= 0 && position < heads.length) {
                    headIv.setImageResource(heads[position]);
                    headUrl = String.valueOf(position + 1);
                    headTip.setVisibility(View.GONE);
                } else if (position == 4) {
                    Tools.takePhotoWithRoundCrop(PublicApplyJobAct.this);
                } else if (position == 5) {
                    Tools.choosePhotoWithRoundCorp(PublicApplyJobAct.this);
                }
            }
        });
    }

    private void showSelectDialog(int flag) {
        // A tap before both lists have arrived, or after a failed fetch, is ignored without a
        // message.
        if (educationList.isEmpty() || yearList.isEmpty()) {
            return;
        }
        WheelViewJobDialog dialog = new WheelViewJobDialog(mContext, bornList, educationList, yearList,
                bornTv.getText().toString(), educationTv.getText().toString(), jobYear.getText().toString(), flag);
        dialog.setOnSelectedListener(new WheelViewJobDialog.OnSelectedListener() {
            @Override
            public void getData(String born, String education, int edIndex, String year, int yearIndex) {
                bornTv.setText(born);
                educationTv.setText(education);
                jobYear.setText(year);
                // All three texts are overwritten, but an index of -1 leaves educationId or
                // yearBean as it was.
                if (edIndex != -1) {
                    educationId = educationList.get(edIndex).getSquareId();
                }
                if (yearIndex != -1) {
                    yearBean = yearList.get(yearIndex);
                }
            }
        });
        dialog.show();
    }

    /**
     * Fetches one label group by type code; only the first group's lbConList is used, and an empty
     * or missing result does nothing.
     */
    private void getSelectData(final String type) {
        Map<String, String> params = new HashMap<>();
        params.put("types", type);
        params.put("isSearch", "0");
        HttpRequestUtils.getInstance().post("https://read.service.example/read_interface/cmd/", "readSquareSay", "querySquareLabel", params,
                new HttpRequestUtils.HttpCallback<SelectResultBean>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onEnd() {
                    }

                    @Override
                    public void onSuccess(SelectResultBean data) {
                        if (data == null || data.getResult() == null || data.getResult().getList() == null
                                || data.getResult().getList().isEmpty()) {
                            return;
                        }
                        List<SelectBean> list = data.getResult().getList().get(0).getLbConList();
                        // For 25 a new salary dialog opens with the current salary text passed in;
                        // 23 and 24 only store their lists for the wheel dialog.
                        if ("25".equals(type)) {
                            ChooseJobDialog dialog = new ChooseJobDialog(mContext, R.style.myDialogTheme, 1, list,
                                    salaryTv.getText().toString(), null, 1);
                            dialog.setOnItemCheckListener(new ChooseJobDialog.OnItemCheckListener() {
                                @Override
                                public void onCheck(SelectBean bean) {
                                    if (bean != null) {
                                        moneyBean = bean;
                                        salaryTv.setText(bean.getLabelContent());
                                        salaryTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                                    }
                                }
                            });
                            dialog.show();
                        } else if ("23".equals(type)) {
                            yearList = list;
                        } else if ("24".equals(type)) {
                            educationList = list;
                        }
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and gallery replies are handled alike: the first item is converted through JSON
        // to the app's LocalMedia, and its compressed path is preferred over the original.
        if (resultCode == RESULT_OK && (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA)) {
            List<Object> medias = PictureSelector.obtainMultipleResult(data);
            if (!medias.isEmpty()) {
                LocalMedia media = JSON.parseObject(JSON.toJSONString(medias.get(0)), LocalMedia.class);
                String path = TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath();
                if (!TextUtils.isEmpty(path)) {
                    uploadHead(path);
                }
            }
        } else if (requestCode == 7 && !ChooseJobAct1.chooseDatas.isEmpty()) {
            chosenJobs.clear();
            chosenJobs.addAll(ChooseJobAct1.chooseDatas);
            // Second-level names are joined with slashes, e.g. two jobs show "A/B".
            StringBuilder names = new StringBuilder();
            for (JobBean job : chosenJobs) {
                if (names.length() > 0) {
                    names.append("/");
                }
                names.append(job.getSecondName());
            }
            jobTv.setText(names.toString());
            jobTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        }
    }

    private void uploadHead(String path) {
        showLoading();
        OkHttpUtils.getInstance().doFile("https://comm.service.example/universal_interface/upload", path, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // An empty message carries no String, so the handler shows the failure toast.
                mHandler.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.isSuccessful() && response.body() != null ? response.body().string() : null;
                if (!TextUtils.isEmpty(body)) {
                    // The whole trimmed body is taken as the image address.
                    mHandler.obtainMessage(0, body.trim()).sendToTarget();
                } else {
                    mHandler.sendEmptyMessage(0);
                }
            }
        });
    }

    /**
     * Phone is optional, but a non-empty number shorter than 11 characters is refused. The id card
     * must be 15 digits, or 17 digits followed by a digit or X/x: 17 digits plus X passes, 16
     * digits fails. Salary, registration numbers and description are not checked.
     */
    private void checkCommit() {
        String name = nameEt.getText().toString().trim();
        String idCard = idcardEt.getText().toString().trim();
        String mobile = phoneEt.getText().toString().trim();
        if (TextUtils.isEmpty(headUrl)) {
            toast("请选择头像");
        } else if (TextUtils.isEmpty(name)) {
            toast("请输入姓名");
        } else if (TextUtils.isEmpty(idCard)) {
            toast("请输入身份证号码");
        } else if (!idCard.matches("^\\d{15}$|^\\d{17}[\\dXx]$")) {
            toast("请输入正确的身份证号码（15位或18位）");
        } else if (TextUtils.isEmpty(residenceAreaEt.getText().toString().trim())) {
            toast("请输入常驻地区县");
        } else if (TextUtils.isEmpty(residenceTownEt.getText().toString().trim())) {
            toast("请输入常驻地乡镇");
        } else if (TextUtils.isEmpty(residenceStreetEt.getText().toString().trim())) {
            toast("请输入常驻地街道");
        } else if (!TextUtils.isEmpty(mobile) && mobile.length() < 11) {
            toast("请输入正确的手机号");
        } else if (sex == 0) {
            toast("请选择性别");
        } else if (chosenJobs.isEmpty()) {
            toast("请选择职位");
        } else if (PLEASE_CHOOSE.equals(bornTv.getText().toString())) {
            toast("请选择出生年份");
        } else if (PLEASE_CHOOSE.equals(educationTv.getText().toString())) {
            toast("请选择最高学历");
        } else if (PLEASE_CHOOSE.equals(jobYear.getText().toString())) {
            toast("请选择工作时间");
        } else {
            commit(name, mobile, idCard);
        }
    }

    private void commit(String name, String mobile, String idCard) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", "1");//1发布，2编辑
        params.put("userKey", ContactUtils.USERKEY);
        // Salary and work-year bounds go as empty strings, not 0, when nothing was chosen or the
        // bound is 0.
        params.put("minPay", moneyBean == null || moneyBean.getMinValue() == 0 ? "" : moneyBean.getMinValue());
        params.put("maxPay", moneyBean == null || moneyBean.getMaxValue() == 0 ? "" : moneyBean.getMaxValue());
        params.put("minWorkyear", yearBean == null || yearBean.getMinValue() == 0 ? "" : yearBean.getMinValue());
        params.put("maxWorkyear", yearBean == null || yearBean.getMaxValue() == 0 ? "" : yearBean.getMaxValue());
        params.put("phone", mobile);
        params.put("eduId", educationId);
        params.put("headPortrait", headUrl);
        params.put("description", companyNameEt.getText().toString());
        params.put("name", name);
        params.put("sex", sex);
        params.put("birthYear", bornTv.getText().toString());
        // Each job is sent as its first and second type ids only.
        List<JobTypeBean> jobs = new ArrayList<>();
        for (JobBean job : chosenJobs) {
            JobTypeBean bean = new JobTypeBean();
            bean.setFirstType(job.getId());
            bean.setSecondType(job.getSecondType());
            jobs.add(bean);
        }
        params.put("list", jobs);
        params.put("area", residenceAreaEt.getText().toString().trim());
        params.put("town", residenceTownEt.getText().toString().trim());
        params.put("street", residenceStreetEt.getText().toString().trim());
        params.put("idCard", idCard);
        params.put("isJobless", isUnemployed ? "1" : "0");
        params.put("isJobhard", isDifficult ? "1" : "0");
        // Registration numbers are sent only after a 是 answer; otherwise empty, even if text
        // remains in the hidden field.
        params.put("joblessNo", isUnemployed ? registerNoEt.getText().toString().trim() : "");
        params.put("jobhardNo", isDifficult ? difficultNoEt.getText().toString().trim() : "");
        HttpRequestUtils.getInstance().postWithObject("https://write.service.example/write_interface/cmd/", "writeSquareSay", "addCvInfo", params,
                new HttpRequestUtils.HttpCallback<ResultBean>() {
                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onEnd() {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(ResultBean data) {
                        toast("发布成功，等待审核");
                        // Clears the shared job picks so the next use starts empty, then reports
                        // success to the caller.
                        ChooseJobAct1.chooseDatas.clear();
                        setResult(RESULT_OK);
                        finish();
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
}
