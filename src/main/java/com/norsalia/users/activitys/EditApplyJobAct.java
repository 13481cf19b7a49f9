/*
 * Lets the user edit an existing job-seeking CV, identified by the "id" passed in the launch
 * bundle. doBusiness builds the birth-year list, starts loading the work-experience and education
 * label lists, and fetches the saved CV; setDetail copies that CV into the views and into state
 * fields such as headUrl, educationId, moneyBean, yearBean, paramBean, jobBean and the two yes/no
 * flags. Clicks open dialogs or other screens that update the same fields. Job choices come back
 * through the static ChooseJobAct1.chooseDatas list, which onActivityResult reads. checkCommit
 * validates the form and commitJobOffer posts it; the OkHttp callbacks hand their results to
 * mHandler, which does the UI work on the main looper.
 */
package com.norsalia.users.activitys;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.socialize.UMShareAPI;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.ApplyJobResultbean;
import com.norsalia.users.beans.JobBean;
import com.norsalia.users.beans.JobTypeBean;
import com.norsalia.users.beans.PublicResultBean;
import com.norsalia.users.beans.SelectBean;
import com.norsalia.users.beans.SelectResultBean;
import com.norsalia.users.beans.SheetItemBean;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.EmptyUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.ActionSheetDialog;
import com.norsalia.users.ui.ChooseHeadDialog;
import com.norsalia.users.ui.ChooseJobDialog;
import com.norsalia.users.ui.WheelViewJobDialog;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 编辑求职
 */

public class EditApplyJobAct extends BaseActivity {
    /**
     * Message codes for mHandler. Upload and commit callbacks run on OkHttp's thread, so they post
     * one of these codes instead of touching views directly.
     */
    private static final int COMMIT_JOB_SUCCESS = 1;
    private static final int COMMIT_JOB_FAIL = 2;
    private static final int UPLOAD_HEAD_SUCCESS = 3;
    private static final int UPLOAD_HEAD_FAIL = 4;
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.title_fg)
    View titleFg;
    @BindView(R.id.lin_title)
    LinearLayout linTitle;

    @BindView(R.id.head_iv)
    RoundedImageView headIv;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.sex_tv)
    TextView sexTv;
    @BindView(R.id.job_tv)
    TextView jobTv;
    @BindView(R.id.salary_tv)
    TextView salaryTv;
    @BindView(R.id.born_tv)
    TextView bornTv;
    @BindView(R.id.company_name_et)
    EditText companyNameEt;
    @BindView(R.id.sex_ll)
    LinearLayout sexLl;
    @BindView(R.id.job_ll)
    LinearLayout jobLl;
    @BindView(R.id.salary_ll)
    LinearLayout salaryLl;
    @BindView(R.id.born_ll)
    LinearLayout bornLl;
    @BindView(R.id.edu_ll)
    LinearLayout eduLl;
    @BindView(R.id.year_ll)
    LinearLayout yearLl;
    @BindView(R.id.commit_btn)
    Button commitBtn;
    @BindView(R.id.choose_ll)
    LinearLayout chooseLl;
    @BindView(R.id.education_tv)
    TextView educationTv;
    @BindView(R.id.job_year)
    TextView jobYear;
    @BindView(R.id.head_tip)
    TextView headTip;
    @BindView(R.id.apply_result)
    TextView unemployedTv;
    @BindView(R.id.unemployed_ll)
    LinearLayout unemployedLl;
    @BindView(R.id.idcard_et)
    EditText idcardEt;
    @BindView(R.id.residence_area_et)
    EditText residenceAreaEt;
    @BindView(R.id.residence_town_et)
    EditText residenceTownEt;
    @BindView(R.id.residence_street_et)
    EditText residenceStreetEt;
    @BindView(R.id.register_no_ll)
    LinearLayout registerNoLl;
    @BindView(R.id.register_no_et)
    EditText registerNoEt;
    @BindView(R.id.difficult_tv)
    TextView difficultTv;
    @BindView(R.id.difficult_ll)
    LinearLayout difficultLl;
    @BindView(R.id.difficult_no_ll)
    LinearLayout difficultNoLl;
    @BindView(R.id.difficult_no_et)
    EditText difficultNoEt;

    /**
     * CV id from the launch bundle. It is the query key for the detail request and the record id
     * sent on commit.
     */
    private String id;
    /**
     * 1 means male and 2 means female, set by setDetail and chooseSex and sent as "sex".
     * checkCommit declares a local String with the same name, but commitJobOffer reads this field.
     */
    private int sex;
    /**
     * Holds either a preset avatar code "1" to "4", the value loaded from the server, or the body
     * returned by uploadImg. checkCommit refuses to submit while it is empty.
     */
    private String headUrl;
    /**
     * These flags decide the "isJobless"/"isJobhard" values sent on commit. They also decide
     * whether the matching certificate-number field is sent.
     */
    private boolean isUnemployed = false;
    private boolean isDifficult = false;
    /**
     * Birth years as strings, filled with 1959 through 2003 in doBusiness and shown by the wheel
     * dialog.
     */
    private List<String> bornList = new ArrayList<>();//出生年份
    private List<SelectBean> educationList = new ArrayList<>();//学历
    private List<SelectBean> yearList = new ArrayList<>();//工作时长
    /**
     * Sent as "list" on commit. It is replaced by the server's typeList in setDetail, or rebuilt
     * from chooseDatas in onActivityResult.
     */
    private List<JobTypeBean> jobBean = new ArrayList<>();//选择的职位id和二级分类——提交用
    /**
     * Handed to ChooseJobAct1 as "bean" so the chooser can show the current picks. setDetail and
     * onActivityResult fill it.
     */
    private List<JobBean> paramBean = new ArrayList<>();//选择职位名称和id
    /**
     * Min/max bounds for salary and work years. commitJobOffer sends a bound of 0 as an empty
     * string.
     */
    private SelectBean moneyBean = new SelectBean();
    private SelectBean yearBean = new SelectBean();

    private String educationId;//最高学历
    private String salaryStr;//期望薪资
    private String yearStr;//工作时长
    private String bornStr;//出生年份
    private String eduStr;//最高学历
    private ApplyJobResultbean.ResultBean baseDetailBean;

    @Override
    public void initParms(Bundle parms) {
        // Reads the CV id. Every request in this screen depends on it.
        id = parms.getString("id");
    }

    @Override
    public int getLayout() {
        return R.layout.act_apply_job;
    }

    @Override
    public void initView(View view) {
        // Each listener set here routes taps to widgetClick, which dispatches on the view id.
        backIv.setOnClickListener(this);
        titleTv.setText(R.string.public_cv);
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText(R.string.commit);
        rightTv.setOnClickListener(this);
        rightTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff2422));
        commitBtn.setOnClickListener(this);
        sexLl.setOnClickListener(this);
        jobLl.setOnClickListener(this);
        salaryLl.setOnClickListener(this);
        headIv.setOnClickListener(this);
        jobLl.setOnClickListener(this);
        headTip.setText("点击修改头像");
        bornLl.setOnClickListener(this);
        eduLl.setOnClickListener(this);
        yearLl.setOnClickListener(this);
        unemployedLl.setOnClickListener(this);
        difficultLl.setOnClickListener(this);
        // Limits the name field to 10 characters and blocks the punctuation set defined in the
        // filter.
        setEditTextInhibitInputSpeChat(nameEt);
        initListener();
    }

    @Override
    public void doBusiness(Context mContext) {
        // The upper bound is exclusive, so the list holds 45 years, 1959 to 2003.
        for (int i = 1959; i < 2004; i++) {
            bornList.add(i + "");
        }
        // These requests and getApplyJobDetail run in parallel, and their responses may arrive in
        // any order. Until both the "23" and "24" lists arrive, showSelectDialog returns without
        // showing anything.
        getSelectData("23");//工作经验
        getSelectData("24");//学历
        getApplyJobDetail();
    }

    /**
     * 过滤非法字符
     *
     * @param editText
     */
    public static void setEditTextInhibitInputSpeChat(EditText editText) {
        // If the inserted text contains any listed character, the filter returns "" and the whole
        // insertion is dropped. Pasting "Ann!" inserts nothing at all. Returning null keeps the
        // input unchanged.
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start,
                                       int end, Spanned dest, int dstart, int dend) {
                // Covers ASCII punctuation and its full-width forms. The pattern is compiled on
                // every keystroke.
                String speChat = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“'。，、？]";
                Pattern pattern = Pattern.compile(speChat);
                Matcher matcher = pattern.matcher(source.toString());
                if (matcher.find()) return "";
                else return null;
            }
        };
        // setFilters replaces any filters the field already had. The length filter caps the name
        // at 10 characters.
        editText.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(10)});
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                // Clears the static selection shared with ChooseJobAct1 so the next time that
                // chooser opens it holds no leftover picks.
                finish();
                ChooseJobAct1.chooseDatas.clear();
                paramBean.clear();
                break;
            case R.id.sex_ll:
                //性别
                chooseSex();
                break;
            case R.id.head_iv:
                //头像
                showChooseHeadDialog(new ChooseHeadDialog.OnShareClickListener() {
                    @Override
                    public void onClick(int position) {
                        switch (position) {
                            case 0:
                                //默认头像男
                                headIv.setImageResource(R.drawable.old_man);
                                headUrl = "1";
                                break;
                            case 1:
                                //默认头像女
                                headIv.setImageResource(R.drawable.old_woman);
                                headUrl = "2";
                                break;
                            case 2:
                                //热门头像男
                                headIv.setImageResource(R.drawable.yong_man);
                                headUrl = "3";
                                break;
                            case 3:
                                //热门头像女
                                headIv.setImageResource(R.drawable.yong_woman);
                                headUrl = "4";
                                break;
                            case 4:
                                //拍照
                                Tools.takePhotoWithRoundCrop(EditApplyJobAct.this);
                                break;
                            case 5:
                                //从相册选择
                                Tools.choosePhotoWithRoundCorp(EditApplyJobAct.this);
                                break;
                        }
                    }
                });
                break;
            case R.id.job_ll:
                //选择职位
                Bundle bundle = new Bundle();
                // Request code 7 is set here, but onActivityResult rebuilds the job lists from
                // chooseDatas on any result, whatever its request code.
                bundle.putInt("flag", 2);
                bundle.putSerializable("bean", (Serializable) paramBean);
                startActivityForResult(ChooseJobAct1.class, bundle, 7);
                break;
            case R.id.salary_ll:
                //期望薪资
                getSelectData("25");
                break;
            case R.id.unemployed_ll:
                //是否失业
                chooseUnemployed();
                break;
            case R.id.difficult_ll:
                //是否就业困难
                chooseDifficult();
                break;
            case R.id.born_ll:
                //出生年份
                bornStr = bornTv.getText().toString();
                eduStr = educationTv.getText().toString();
                yearStr = jobYear.getText().toString();
                showSelectDialog(0);
                break;
            case R.id.edu_ll:
                //最高学历
                bornStr = bornTv.getText().toString();
                eduStr = educationTv.getText().toString();
                yearStr = jobYear.getText().toString();
                showSelectDialog(1);
                break;
            case R.id.year_ll:
                //工作时长
                bornStr = bornTv.getText().toString();
                eduStr = educationTv.getText().toString();
                yearStr = jobYear.getText().toString();
                showSelectDialog(2);
                break;
            case R.id.commit_btn:
            case R.id.right_tv:
                //提交
                checkCommit();
                break;
        }
    }

    private void showSelectDialog(int flag) {
        // Needs both label lists to have loaded. Until then the tap does nothing.
        if (educationList.size() == 0 || yearList.size() == 0) return;
        WheelViewJobDialog dialog = new WheelViewJobDialog(mContext, bornList, educationList, yearList, bornStr,
                eduStr, yearStr, flag);
        dialog.setOnSelectedListener(new WheelViewJobDialog.OnSelectedListener() {
            @Override
            public void getData(String born, String education, int edIndex, String year, int yearIndex) {
                bornTv.setText(born);
                educationTv.setText(education);
                if (edIndex != -1) {
                    educationId = educationList.get(edIndex).getSquareId();
                }
                if (yearIndex != -1) {
                    yearBean = yearList.get(yearIndex);
                }
                jobYear.setText(year);
                //颜色是否变——出生年份和最高学历和工作时长
                if (!TextUtils.equals("请选择", born)) {
                    bornTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_34aeff));
                } else {
                    bornTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_dadada));
                }
                if (!TextUtils.equals("请选择", education)) {
                    educationTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_34aeff));
                } else {
                    educationTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_dadada));
                }
                if (!TextUtils.equals("请选择", year)) {
                    jobYear.setTextColor(ContextCompat.getColor(mContext, R.color.color_34aeff));
                } else {
                    jobYear.setTextColor(ContextCompat.getColor(mContext, R.color.color_dadada));
                }
            }
        });
        dialog.show();
    }

    /**
     * 获取求职申请页面
     */
    private void getApplyJobDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        // Loads the saved CV. The loading indicator shown in start is hidden in end, whether the
        // request succeeds or fails.
        OkHttpUtils.getInstance().doPost("https://read.service.example/read_interface/cmd/", "readSquareSay",
                "appQueryCvDetail", params, new OkHttpListener() {
                    @Override
                    public void start() {
                        showLoading();
                    }

                    @Override
                    public void success(String resultJson) {
                        // A null bean or a null result leaves the form empty and shows no message.
                        ApplyJobResultbean bean = JSON.parseObject(resultJson, ApplyJobResultbean.class);
                        if (null != bean) {
                            ApplyJobResultbean.ResultBean resultBean = bean.getResult();
                            if (resultBean != null) {
                                setDetail(resultBean);
                            }
                        }
                    }

                    @Override
                    public void fail(String resultCode, String resultDesc) {
                        toast(resultDesc);
                    }

                    @Override
                    public void connectFail(String msg) {
                        toast(msg);
                    }

                    @Override
                    public void end() {
                        hideLoading();
                    }

                    @Override
                    public void logout() {

                    }
                });
    }

    /**
     * Copies the server CV into the state fields and views. Because commitJobOffer reads those
     * fields, a submit before this runs sends empty bounds and ids.
     */
    private void setDetail(ApplyJobResultbean.ResultBean detailBean) {
        baseDetailBean = detailBean;
        headUrl = detailBean.getHeadPortrait1();
        educationId = detailBean.getXlId();//最高学历id
        salaryStr = detailBean.getMoney();

        yearBean = new SelectBean();
        // Integer.valueOf throws NumberFormatException for non-numeric text, for example "3年".
        // Empty values leave the bound at its default.
        if (detailBean.getMinWorkyear() != null && !TextUtils.isEmpty(detailBean.getMinWorkyear())) {
            yearBean.setMinValue(Integer.valueOf(detailBean.getMinWorkyear()));
        }
        if (detailBean.getMaxWorkyear() != null && !TextUtils.isEmpty(detailBean.getMaxWorkyear())) {
            yearBean.setMaxValue(Integer.valueOf(detailBean.getMaxWorkyear()));
        }
        moneyBean = new SelectBean();
        // minPay and maxPay are checked for null and empty, like the work-year fields above.
        if (!TextUtils.isEmpty(detailBean.getMinPay())) {
            moneyBean.setMinValue(Integer.valueOf(detailBean.getMinPay()));
        } else {
            moneyBean.setMinValue(0);
        }
        if (!TextUtils.isEmpty(detailBean.getMaxPay())) {
            moneyBean.setMaxValue(Integer.valueOf(detailBean.getMaxPay()));
        } else {
            moneyBean.setMaxValue(0);
        }
        // Codes "1" to "4" show bundled avatars. Any other value is treated as an image address
        // and loaded as a rounded image.
        if (TextUtils.equals("1", detailBean.getHeadPortrait1())) {
            headIv.setImageResource(R.drawable.old_man);
        } else if (TextUtils.equals("2", detailBean.getHeadPortrait1())) {
            headIv.setImageResource(R.drawable.old_woman);
        } else if (TextUtils.equals("3", detailBean.getHeadPortrait1())) {
            headIv.setImageResource(R.drawable.yong_man);
        } else if (TextUtils.equals("4", detailBean.getHeadPortrait1())) {
            headIv.setImageResource(R.drawable.yong_woman);
        } else {
            Tools.loadRoundImg(mContext, detailBean.getHeadPortrait1(), headIv);
        }
        nameEt.setText(detailBean.getName());
        phoneEt.setText(detailBean.getPhone());
        // Any value other than "1", including null, is shown as female with sex = 2.
        if (detailBean.getSex1() != null && TextUtils.equals("1", detailBean.getSex1())) {
            sex = 1;
            sexTv.setText("男");
        } else {
            sex = 2;
            sexTv.setText("女");
        }
        sexTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));

        String name = detailBean.getTypeName();

        // The server joins job names with "、". The label shows them with "/", so "A、B" appears as
        // "A/B".
        if (!TextUtils.isEmpty(name) && name.contains("、")) {
            jobTv.setText(name.replace("、", "/"));
        } else {
            jobTv.setText(name);
        }
        // Black marks these as filled-in values rather than placeholder hints.
        jobTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));

        //期望薪资
        salaryTv.setText(detailBean.getMoney());
        //出生年份
        bornTv.setText(detailBean.getBirthYear());
        //最高学历
        educationTv.setText(detailBean.getXlName());
        jobYear.setText(detailBean.getWorkYear());
        companyNameEt.setText(detailBean.getDescription());
        //出生年份和最高学历和工作时长
        bornTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_34aeff));
        educationTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_34aeff));
        jobYear.setTextColor(ContextCompat.getColor(mContext, R.color.color_34aeff));

        //原来的第二分类id集合
        if (TextUtils.isEmpty(detailBean.getTypeId()) || TextUtils.isEmpty(detailBean.getTypeName())) {

        } else {
            List<String> typeIds = Arrays.asList(detailBean.getTypeId().split(","));
            List<String> typeNames = Arrays.asList(detailBean.getTypeName().split("、"));
            for (int i = 0; i < typeIds.size(); i++) {
                JobBean typeBean = new JobBean();
                typeBean.setSecondType(typeIds.get(i));
                typeBean.setSecondName(typeNames.get(i));
                paramBean.add(typeBean);
            }
        }
        // When the server gives no typeList, jobBean keeps its current contents.
        if (detailBean.getTypeList() != null) {
            jobBean = detailBean.getTypeList();
        }

        //设置原来的身份等信息
        idcardEt.setText(EmptyUtils.filterNull(detailBean.getIdCard()));
        residenceAreaEt.setText(EmptyUtils.filterNull(detailBean.getArea()));
        residenceTownEt.setText(EmptyUtils.filterNull(detailBean.getTown()));
        residenceStreetEt.setText(EmptyUtils.filterNull(detailBean.getStreet()));
        //是否失业：1是，其他否
        if (TextUtils.equals("1", detailBean.getIsJobless())) {
            isUnemployed = true;
            unemployedTv.setText("是");
            unemployedTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            //展示失业登记证号
            registerNoLl.setVisibility(View.VISIBLE);
            registerNoEt.setText(EmptyUtils.filterNull(detailBean.getJoblessNo()));
        } else if (!TextUtils.isEmpty(detailBean.getIsJobless())){
            isUnemployed = false;
            unemployedTv.setText("否");
            unemployedTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            registerNoLl.setVisibility(View.GONE);
        }
        //是否就业困难：1是，其他否
        if (TextUtils.equals("1", detailBean.getIsJobhard())) {
            isDifficult = true;
            difficultTv.setText("是");
            difficultTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            //展示就业困难证号
            difficultNoLl.setVisibility(View.VISIBLE);
            difficultNoEt.setText(EmptyUtils.filterNull(detailBean.getJobhardNo()));
        } else if (!TextUtils.isEmpty(detailBean.getIsJobhard())) {
            isDifficult = false;
            difficultTv.setText("否");
            difficultTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            difficultNoLl.setVisibility(View.GONE);
        }
    }

    /**
     * Asks for the label group named by type. "23" fills yearList, "24" fills educationList, and
     * "25" opens the salary picker. Only the first group's lbConList is used, and an empty result
     * returns without any message.
     */
    private void getSelectData(final String type) {
        Map<String, String> params = new HashMap<>();
        params.put("types", type);
        params.put("isSearch", "0");
        OkHttpUtils.getInstance().doPost("https://read.service.example/read_interface/cmd/", "readSquareSay",
                "querySquareLabel", params, new OkHttpListener() {

                    @Override
                    public void start() {
                    }

                    @Override
                    public void success(String resultJson) {
                        SelectResultBean resultBean = JSON.parseObject(resultJson, SelectResultBean.class);
                        if (resultBean.getResult() == null || resultBean.getResult().getList() == null
                                || resultBean.getResult().getList().size() == 0)
                            return;
                        List<SelectBean> list = resultBean.getResult().getList().get(0).getLbConList();
                        if (TextUtils.equals("25", type)) {
                            // salaryStr is passed as the current value so the dialog can mark it.
                            final ChooseJobDialog dialog = new ChooseJobDialog(mContext, R.style.myDialogTheme, 1,
                                    list, salaryStr, null, 1);
                            dialog.setOnItemCheckListener(new ChooseJobDialog.OnItemCheckListener() {
                                @Override
                                public void onCheck(SelectBean bean) {
                                    if (bean != null && TextUtils.equals("25", type)) {
                                        // Storing the bean makes commitJobOffer send its min/max.
                                        // salaryStr is kept for marking the choice the next time
                                        // the dialog opens.
                                        moneyBean = bean;
                                        salaryStr = bean.getLabelContent();
                                        salaryTv.setText(bean.getLabelContent());
                                        salaryTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                                    }
                                }
                            });
                            dialog.show();
                        } else if (TextUtils.equals("23", type)) {
                            yearList = list;
                        } else if (TextUtils.equals("24", type)) {
                            educationList = list;
                        }
                    }

                    @Override
                    public void fail(String resultCode, String resultDesc) {
                        toast(resultDesc);
                    }

                    @Override
                    public void connectFail(String msg) {
                        // Connection failures show a generic network message instead of msg.
                        toast(R.string.bad_network);
                    }

                    @Override
                    public void end() {

                    }

                    @Override
                    public void logout() {

                    }
                });
    }

    /**
     * 检查提交
     */
    private void checkCommit() {
        // Checks run in a fixed order. The first failure shows its message and stops, and only a
        // form that passes every check is submitted. Phone is optional, but if given it must have
        // at least 11 characters: "1381234" is rejected, while an empty field passes.
        String jop = jobTv.getText().toString();
        // Sex is judged from the label text, which is exactly "男" or "女" only after setDetail or
        // chooseSex.
        String sex = sexTv.getText().toString();
        String bone = bornTv.getText().toString();
        String edu = educationTv.getText().toString();
        String name = nameEt.getText().toString();
        String comp = companyNameEt.getText().toString();
        String year = jobYear.getText().toString();
        String mobile = phoneEt.getText().toString();
        if (TextUtils.isEmpty(headUrl)) {
            toast("请选择头像");
        } else if (TextUtils.isEmpty(name)) {
            toast("请输入姓名");
        } else if (TextUtils.isEmpty(idcardEt.getText().toString())) {
            toast("请输入身份证号码");
        } else if (!isValidIdCard(idcardEt.getText().toString())) {
            toast("请输入正确的身份证号码（15位或18位）");
        } else if (TextUtils.isEmpty(residenceAreaEt.getText().toString())) {
            toast("请输入常驻地区县");
        } else if (TextUtils.isEmpty(residenceTownEt.getText().toString())) {
            toast("请输入常驻地乡镇");
        } else if (TextUtils.isEmpty(residenceStreetEt.getText().toString())) {
            toast("请输入常驻地街道");
        } else if (!TextUtils.isEmpty(mobile) && mobile.length() < 11) {
            toast("请输入正确的手机号");
        } else if (!TextUtils.equals("男", sex) && !TextUtils.equals("女", sex)) {
            toast("请选择性别");
        } else if (TextUtils.equals("请选择职位", jop) || TextUtils.isEmpty(jop)) {
            toast("请选择职位");
        } else if (TextUtils.equals("请选择", bone)) {
            toast("请选择出生年份");
        } else if (TextUtils.equals("请选择", edu)) {
            toast("请选择最高学历");
        } else if (TextUtils.equals("请选择", year)) {
            toast("请选择工作时间");
        } else {
            // Passes the label and field texts read above. The other values come from the state
            // fields.
            commitJobOffer(name, mobile, bone, comp);
        }
    }

    private void commitJobOffer(String name, String mobile, String bone, String comp) {
        // The map mixes Strings, Integers and a list, which is why the request goes through
        // doPostWithObject.
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", "2");//1发布，2编辑
        params.put("id", id);
        params.put("userKey", ContactUtils.USERKEY);
        // A value of 0 is sent as an empty string, so an unset bound and a real zero reach the
        // server the same way. moneyBean and yearBean start as default beans, so submitting before
        // the detail has loaded sends empty values here.
        if (moneyBean.getMinValue() != 0) {
            params.put("minPay", moneyBean.getMinValue());
        } else {
            params.put("minPay", "");
        }
        if (moneyBean.getMaxValue() != 0) {
            params.put("maxPay", moneyBean.getMaxValue());
        } else {
            params.put("maxPay", "");
        }
        if (yearBean.getMinValue() != 0) {
            params.put("minWorkyear", yearBean.getMinValue());
        } else {
            params.put("minWorkyear", "");
        }
        if (yearBean.getMaxValue() != 0) {
            params.put("maxWorkyear", yearBean.getMaxValue());
        } else {
            params.put("maxWorkyear", "");
        }
        params.put("phone", mobile);
        params.put("eduId", educationId);
        params.put("headPortrait", headUrl);
        params.put("description", comp);
        params.put("name", name);
        params.put("sex", sex);
        params.put("birthYear", bone);
        params.put("list", jobBean);
        params.put("area", residenceAreaEt.getText().toString());
        params.put("town", residenceTownEt.getText().toString());
        params.put("street", residenceStreetEt.getText().toString());
        params.put("idCard", idcardEt.getText().toString());
        // The flags are sent as "1"/"0". A certificate number is sent only when its flag is set,
        // so text left in a hidden field is never sent.
        params.put("isJobless", isUnemployed ? "1" : "0");
        params.put("isJobhard", isDifficult ? "1" : "0");
        if (isUnemployed) {
            params.put("joblessNo", registerNoEt.getText().toString());
        } else {
            params.put("joblessNo", "");
        }
        if (isDifficult) {
            params.put("jobhardNo", difficultNoEt.getText().toString());
        } else {
            params.put("jobhardNo", "");
        }
        // No loading indicator is shown here, but both handler outcomes call hideLoading.
        OkHttpUtils.getInstance().doPostWithObject("https://write.service.example/write_interface/cmd/",
                "writeSquareSay", "addCvInfo", params, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        mHandler.sendEmptyMessage(COMMIT_JOB_FAIL);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body can be read only once, so it is parsed here and the bean
                        // travels to the UI thread as msg.obj.
                        if (response.isSuccessful()) {
                            String responseBody = response.body().string();
                            PublicResultBean bean = JSON.parseObject(responseBody, PublicResultBean.class);
                            Message msg = mHandler.obtainMessage();
                            msg.what = COMMIT_JOB_SUCCESS;
                            msg.obj = bean;
                            mHandler.sendMessage(msg);
                        } else {
                            mHandler.sendEmptyMessage(COMMIT_JOB_FAIL);
                        }
                    }
                });
    }


    public String getUriFromDrawableRes(int id) {
        Resources resources = getResources();
        String path = ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                resources.getResourcePackageName(id) + "/" +
                resources.getResourceTypeName(id) + "/" +
                resources.getResourceEntryName(id);
        return path;
    }

    /**
     * Bound to the main looper, so every branch here runs on the UI thread and can touch views.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case COMMIT_JOB_SUCCESS:
                    hideLoading();
                    PublicResultBean resultBean = (PublicResultBean) msg.obj;
                    // A result code of "0" means success. An audit flag of "1" leads to
                    // SubmitSuccessAct and closes this screen; otherwise the screen simply closes.
                    if ("0".equals(resultBean.getResultcode())) {
                        toast("编辑成功");
                        if (TextUtils.equals("1", resultBean.getResult().getIsSquaresayAudit())) {
                            startActivityFinishThis(SubmitSuccessAct.class);
                        } else {
                            finish();
                        }
                    } else {
                        toast(resultBean.getResultdesc());
                    }
                    break;
                case COMMIT_JOB_FAIL:
                    hideLoading();
                    toast(R.string.bad_network);
                    break;
                case UPLOAD_HEAD_SUCCESS:
                    hideLoading();
                    // The upload body is used as-is as the avatar address, for display and on
                    // commit.
                    headUrl = (String) msg.obj;
                    if (!TextUtils.isEmpty(headUrl)) {
                        Tools.loadRoundImg(EditApplyJobAct.this, headUrl, headIv);
                        headTip.setText("点击修改头像");
                    }
                    break;
                case UPLOAD_HEAD_FAIL:
                    hideLoading();
                    toast(R.string.upload_img_fail_str);
                    break;
            }
        }
    };

    private void chooseSex() {
        // Skips opening a dialog when the activity is already finishing.
        if (this.isFinishing()) return;
        showActionSheet("",
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // Sheet items are numbered from 1 in the order they are passed: 1 is "男"
                        // and 2 is "女".
                        switch (which) {
                            case 1:
                                sex = 1;
                                sexTv.setText("男");
                                sexTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                                break;
                            case 2:
                                sex = 2;
                                sexTv.setText("女");
                                sexTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                                break;
                        }
                    }
                }, new SheetItemBean("男"),
                new SheetItemBean("女"));
    }

    //是否失业
    private void chooseUnemployed() {
        if (this.isFinishing()) return;
        showActionSheet("",
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // "是" shows the certificate row. "否" hides it and clears its text, so an
                        // old number is not kept.
                        switch (which) {
                            case 1:
                                isUnemployed = true;
                                unemployedTv.setText("是");
                                unemployedTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                                //展示失业登记证号
                                registerNoLl.setVisibility(View.VISIBLE);
                                break;
                            case 2:
                                isUnemployed = false;
                                unemployedTv.setText("否");
                                unemployedTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                                //隐藏失业登记证号
                                registerNoLl.setVisibility(View.GONE);
                                registerNoEt.setText("");
                                break;
                        }
                    }
                }, new SheetItemBean("是"), new SheetItemBean("否"));
    }

    //是否就业困难
    private void chooseDifficult() {
        if (this.isFinishing()) return;
        showActionSheet("",
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // Same layout as chooseUnemployed, but for the employment-difficulty
                        // certificate row.
                        switch (which) {
                            case 1:
                                isDifficult = true;
                                difficultTv.setText("是");
                                difficultTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                                //展示就业困难证号
                                difficultNoLl.setVisibility(View.VISIBLE);
                                break;
                            case 2:
                                isDifficult = false;
                                difficultTv.setText("否");
                                difficultTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                                //隐藏就业困难证号
                                difficultNoLl.setVisibility(View.GONE);
                                difficultNoEt.setText("");
                                break;
                        }
                    }
                }, new SheetItemBean("是"), new SheetItemBean("否"));
    }

    /**
     * 验证身份证号码是否正确
     */
    private boolean isValidIdCard(String id) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        // 匹配15位或18位身份证号码
        return id.matches("^\\d{15}$|^\\d{17}[\\dXx]$");
    }

    private void uploadImg(String filePath) {
        // The indicator is hidden by mHandler on both success and failure.
        showLoading();
        OkHttpUtils.getInstance().doFile("https://comm.service.example/universal_interface/upload", filePath,
                new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(UPLOAD_HEAD_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String body = response.body().string();
                    // A successful but empty response is treated as a failed upload.
                    if (!TextUtils.isEmpty(body)) {
                        Message msg = mHandler.obtainMessage();
                        msg.what = UPLOAD_HEAD_SUCCESS;
                        msg.obj = body;
                        msg.sendToTarget();
                    } else {
                        mHandler.sendEmptyMessage(UPLOAD_HEAD_FAIL);
                    }
                } else {
                    mHandler.sendEmptyMessage(UPLOAD_HEAD_FAIL);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to UMShareAPI before handling it here.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //相册图片回调
                case PictureConfig.CHOOSE_REQUEST:
                //拍照图片回调
                case PictureConfig.REQUEST_CAMERA:
                    List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
                    // Only the first picked image is used, and only when it has a compressed path.
                    // An uncompressed pick is ignored.
                    LocalMedia media = medias.get(0);
                    if (media.isCompressed()) {
                        uploadImg(media.getCompressPath());
                    }
                    break;
            }
        }

        // Runs after every activity result, including photo results and cancellations. A non-empty
        // chooseDatas rebuilds jobBean and paramBean and the label; names A and B give "A/B/",
        // which is trimmed to "A/B".
        int num = ChooseJobAct1.chooseDatas.size();
        if (num != 0) {
            String names = "";
            jobBean.clear();
            paramBean.clear();
            for (int i = 0; i < ChooseJobAct1.chooseDatas.size(); i++) {
                names += ChooseJobAct1.chooseDatas.get(i).getSecondName() + "/";
                JobTypeBean bean = new JobTypeBean();
                bean.setFirstType(ChooseJobAct1.chooseDatas.get(i).getId());
                bean.setSecondType(ChooseJobAct1.chooseDatas.get(i).getSecondType());
                jobBean.add(bean);
                JobBean paramsBean = new JobBean();
                paramsBean.setId(ChooseJobAct1.chooseDatas.get(i).getId());
                paramsBean.setSecondType(ChooseJobAct1.chooseDatas.get(i).getSecondType());
                paramsBean.setSecondName(ChooseJobAct1.chooseDatas.get(i).getSecondName());
                paramBean.add(paramsBean);
            }
            jobTv.setText(names.substring(0, names.length() - 1));
            jobTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        } else {
            // With nothing chosen and nothing loaded, the label returns to its grey hint, which
            // checkCommit rejects because the text is empty.
            if (paramBean.size() == 0) {
                jobTv.setText("");
                jobTv.setHint(R.string.choose_job);
                jobTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_dadada));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to the inflated layout.
        ButterKnife.bind(this);
    }

    private void initListener() {

    }
}
