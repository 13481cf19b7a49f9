/*
 * Lets the user edit an existing job posting: it loads the posting by id, fills the form, and then
 * submits the whole form again. The posting detail comes from the read endpoint, and setDetail
 * copies it into the views and into the salary, year and education SelectBeans, the benefit id
 * list and the map address. Label rows fetch their options from the server and show a
 * ChooseJobDialog whose callbacks update that same state. The job type lives in the static
 * ChooseJobAct1.chooseDatas, which the chooser screen and the submit both share. The submit
 * response arrives on an OkHttp thread and is passed to the main thread through mHandler.
 */
package com.norsalia.users.activitys;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.AddressItemBean;
import com.norsalia.users.beans.FuLiBean;
import com.norsalia.users.beans.GiveJobResultBean;
import com.norsalia.users.beans.JobBean;
import com.norsalia.users.beans.PublicResultBean;
import com.norsalia.users.beans.SelectBean;
import com.norsalia.users.beans.SelectParentBean;
import com.norsalia.users.beans.SelectResultBean;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.interfaces.PermissionListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.ToastUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.ChooseJobDialog;
import com.norsalia.users.ui.PermissionNoticeDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Each view that registers this activity as its click listener is handled in the switch inside
 * widgetClick.
 */
public class EditJobOfferAct extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;

    /**
     * Values for Message.what, passed from the OkHttp callback to mHandler to tell an accepted
     * response from a network or HTTP failure.
     */
    private static final int COMMIT_JOB_SUCCESS = 1;

    private static final int COMMIT_JOB_FAIL = 2;

    /**
     * Id of the posting being edited. It is sent both to the detail query and as "id" on submit,
     * so the server updates this posting rather than creating a new one.
     */
    private String id;
    /**
     * Read from the contact field only when submit is pressed.
     */
    private String phoneStr;
    /**
     * Salary choice. Its min and max values become minPay and maxPay, and a value of 0 is treated
     * as unset and sent as an empty string.
     */
    private SelectBean moneyBean = new SelectBean();
    private SelectBean yearBean = new SelectBean();
    private SelectBean educationBean = new SelectBean();
    /**
     * Benefit ids sent as the "list" parameter. They come first from the posting's comma-separated
     * ids and are rebuilt whenever the benefits dialog is confirmed.
     */
    private List<FuLiBean> fuliIds = new ArrayList<>();
    /**
     * The four display strings below are passed to ChooseJobDialog to preselect the current value.
     * Submit then refreshes them from the views.
     */
    private String salaryStr;
    private String yearStr;
    private String educationStr;
    private String serviceStr;
    private String numStr;
    @BindView(R.id.number_tip)
    TextView numberTip;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.job_tv)
    TextView jobTv;
    @BindView(R.id.provider_job_ll)
    LinearLayout providerJobLl;
    @BindView(R.id.salary_tv)
    TextView salaryTv;
    @BindView(R.id.salary_ll)
    LinearLayout salaryLl;
    @BindView(R.id.need_num_tv)
    EditText needNumTv;
    @BindView(R.id.need_num_ll)
    LinearLayout needNumLl;
    @BindView(R.id.educational_tv)
    TextView educationTv;
    @BindView(R.id.educational_ll)
    LinearLayout educationalLl;
    @BindView(R.id.job_year_tv)
    TextView jobYearTv;
    @BindView(R.id.job_year_ll)
    LinearLayout jobYearLl;
    @BindView(R.id.company_ll)
    LinearLayout companyLl;
    @BindView(R.id.service_tv)
    TextView serviceTv;
    @BindView(R.id.service_ll)
    LinearLayout serviceLl;
    @BindView(R.id.contact_phone_et)
    EditText contactPhoneEt;
    @BindView(R.id.contact_phone_ll)
    LinearLayout contactPhoneLl;
    @BindView(R.id.company_name_et)
    EditText companyNameEt;
    @BindView(R.id.job_desc_et)
    EditText jobDescEt;
    @BindView(R.id.commit_btn)
    Button commitBtn;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_detail_address)
    EditText detailAddressEt;
    /**
     * Stays null until an address is loaded with the posting or returned by the picker, and submit
     * refuses to continue while it is null.
     */
    private AddressItemBean mapAddressModel;


    @Override
    public void initParms(Bundle parms) {
        // Bundle.getString returns null when the key is absent, and that null is then sent as the
        // id of the detail query.
        id = parms.getString("id");
    }

    @Override
    public void initView(View view) {
        titleTv.setText("发布职位");
        backIv.setOnClickListener(this);
        rightTv.setVisibility(View.VISIBLE);
        // The right-hand title text works as a second submit button and shares the commit_btn case
        // in widgetClick.
        rightTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff2422));
        rightTv.setText(R.string.commit);
        rightTv.setOnClickListener(this);
        providerJobLl.setOnClickListener(this);
        salaryLl.setOnClickListener(this);
        serviceLl.setOnClickListener(this);
        commitBtn.setOnClickListener(this);
        educationalLl.setOnClickListener(this);
        jobYearLl.setOnClickListener(this);
        initEditListener();
    }

    private void initEditListener() {
        //输入人数监听
        needNumTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = s.toString();
                // matches() must match the whole string, so only a lone "0" is cleared, while "05"
                // stays. Clearing the text fires this callback again with empty text, which hides
                // both tips.
                if (needNumTv.getText().toString().matches("^0")) {

                    needNumTv.setText("");

                }

                // A count above 50 shows numberTip, and submit uses its visibility as the
                // out-of-range flag. For example, "51" shows it and "12" hides it and shows tv.
                // The over-50 branch leaves tv's visibility as it was.
                if (!TextUtils.isEmpty(str)) {
                    int num = Integer.parseInt(str);
                    if (num > 50) {
                        numberTip.setVisibility(View.VISIBLE);
                    } else {
                        numberTip.setVisibility(View.GONE);
                        tv.setVisibility(View.VISIBLE);
                    }
                } else {
                    numberTip.setVisibility(View.GONE);
                    tv.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void doBusiness(Context mContext) {
        // The posting detail is requested right away. Both the address row and the address text
        // open the same picker flow.
        getJobOfferDetail();
        llAddress.setOnClickListener(view -> toMap());
        tvAddress.setOnClickListener(view -> toMap());
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                // Clears the shared job selection so the next screen that reads
                // ChooseJobAct1.chooseDatas does not inherit this posting's type.
                ChooseJobAct1.chooseDatas.clear();
                break;
            case R.id.provider_job_ll:
                Bundle bundle = new Bundle();
                bundle.putInt("flag", 1);
                // Passes the current first and second type so the chooser can preselect them. The
                // result comes back to onActivityResult under request code 7.
                if (ChooseJobAct1.chooseDatas != null && ChooseJobAct1.chooseDatas.size() != 0) {
                    bundle.putString("jobTypeId", ChooseJobAct1.chooseDatas.get(0).getId());
                    bundle.putString("jobId", ChooseJobAct1.chooseDatas.get(0).getSecondType());
                }
                startActivityForResult(ChooseJobAct1.class, bundle, 7);

                break;
            case R.id.salary_ll:
                // Each label row sends its own type code to getSelectData, and that code also
                // selects the dialog mode and which field the pick updates.
                getSelectData("25");
                break;
            case R.id.service_ll:
                getSelectData("22");
                break;
            case R.id.educational_ll:
                getSelectData("24");
                break;
            case R.id.job_year_ll:
                getSelectData("23");
                break;
            case R.id.right_tv:
            case R.id.commit_btn:
                String jobStr = jobTv.getText().toString();
                salaryStr = salaryTv.getText().toString();
                String descStr = jobDescEt.getText().toString();
                educationStr = educationTv.getText().toString();
                yearStr = jobYearTv.getText().toString();
                String companyStr = companyNameEt.getText().toString();
                serviceStr = serviceTv.getText().toString();
                phoneStr = contactPhoneEt.getText().toString();
                numStr = needNumTv.getText().toString();
                // Setting the no-limit year text to empty only changes the preselection passed to
                // the next year dialog. Submit sends yearBean's min and max, not yearStr.
                if (TextUtils.equals("不限", yearStr)) {
                    yearStr = "";
                }
                // The checks run in order, and the first failure shows its toast and stops the
                // submit.
                if (TextUtils.isEmpty(jobStr)) {
                    toast("请选择招聘职位");
                    return;
                }
                if (TextUtils.isEmpty(descStr)) {
                    toast("请输入职位简介");
                    return;
                }
                // length() counts UTF-16 chars, so a 4-character description is rejected and a
                // 5-character one passes.
                if (descStr.length() < 5) {
                    toast("职位描述至少输入5个字");
                    return;
                }

                if (TextUtils.isEmpty(numStr)) {
                    toast("请输入招聘人数");
                    return;
                }
                if (TextUtils.isEmpty(companyStr)) {
                    toast("请输入公司名称或工作地名称");
                    return;
                }
                // The company name must be 3 to 15 characters long. A 2-character name stops here
                // and a 16-character name stops at the next check.
                if (!TextUtils.isEmpty(companyStr) && companyStr.length() < 3) {
                    toast("公司名称至少输入3个字");
                    return;
                }
                if (!TextUtils.isEmpty(companyStr) && companyStr.length() > 15) {
                    toast("公司名称最多可输入15个字");
                    return;
                }
                if (mapAddressModel == null) {
                    toast("请选择公司地址");
                    return;
                }
                // numberTip visibility comes from the text watcher, so a count such as 60 blocks
                // the submit here even though every field is filled.
                if (numberTip.getVisibility() == View.GONE) {
                    commitJobOffer(descStr, companyStr);
                } else {
                    toast("招聘人数在1-50之间");
                }
                break;
        }
    }

    /**
     * Posts the label type with isSearch "0". On success it builds a dialog of the returned labels
     * whose callbacks write into this activity's selection state.
     */
    private void getSelectData(final String type) {
        Map<String, String> params = new HashMap<>();
        params.put("types", type);
        params.put("isSearch", "0");
        OkHttpUtils.getInstance().doPost("https://read.jobboard.example/xtwl_read_interface/cmd/", "readSquareSay", "querySquareLabel", params, new OkHttpListener() {

            @Override
            public void start() {

            }

            @Override
            public void success(String result) {
                SelectResultBean selectResultBean = JSON.parseObject(result, SelectResultBean.class);
                if (selectResultBean == null) {
                    return;
                }
                // Uses only the first parent group of the result, and the benefits callback later
                // matches labels against that list.
                List<SelectParentBean> lbConListParents = selectResultBean.getResult().getList();
                final List<SelectBean> serviceBeans = lbConListParents.get(0).getLbConList();
                // Chooses the dialog mode from the type: 1 for salary, 3 for benefits, 2 for years
                // and 4 for education. Each dialog receives the current text for preselection, and
                // the benefits and education dialogs also receive the label list a second time.
                ChooseJobDialog jobDialog = null;
                if (TextUtils.equals("25", type)) {
                    //薪资
                    jobDialog = new ChooseJobDialog(mContext, R.style.myDialogTheme, 1, serviceBeans, salaryStr, null, 0);

                }
                if (TextUtils.equals("22", type)) {
                    //福利待遇
                    jobDialog = new ChooseJobDialog(mContext, R.style.myDialogTheme, 3, serviceBeans, serviceStr, serviceBeans, -1);

                }
                if (TextUtils.equals("23", type)) {
                    //工作年限
                    jobDialog = new ChooseJobDialog(mContext, R.style.myDialogTheme, 2, serviceBeans, yearStr, null, -1);

                }
                if (TextUtils.equals("24", type)) {
                    //学历
                    jobDialog = new ChooseJobDialog(mContext, R.style.myDialogTheme, 4, serviceBeans, educationStr, serviceBeans, -1);

                }

                // Single-pick callback for salary, years and education. It stores the picked bean
                // so submit sends its values, shows its text and switches the text to the filled
                // color. Benefits use the listener below instead.
                jobDialog.setOnItemCheckListener(new ChooseJobDialog.OnItemCheckListener() {
                    @Override
                    public void onCheck(SelectBean selectBean) {
                        if (selectBean == null) {
                            return;
                        }
                        if (TextUtils.equals("25", type)) {
                            moneyBean = selectBean;
                            salaryStr = selectBean.getLabelContent();
                            salaryTv.setText(selectBean.getLabelContent());
                            salaryTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                        }
                        if (TextUtils.equals("23", type)) {
                            yearBean = selectBean;
                            yearStr = selectBean.getLabelContent();
                            jobYearTv.setText(selectBean.getLabelContent());
                            jobYearTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                        }
                        if (TextUtils.equals("24", type)) {
                            educationBean = selectBean;
                            educationStr = selectBean.getLabelContent();
                            educationTv.setText(selectBean.getLabelContent());
                            educationTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                        }

                    }
                });

                jobDialog.setOnServiceGoodListener(new ChooseJobDialog.OnServiceGoodListener() {
                    @Override
                    public void onCheck(List<SelectBean> listBean, String s) {
                        // The combined text arrives with a trailing separator, so the last
                        // character is removed. For example, a 4-character "A/B/" becomes "A/B".
                        if (s.length() != 0) {
                            serviceStr = s.substring(0, s.length() - 1);
                        } else {
                            serviceStr = s;
                        }

                        // Rebuilds the id list by matching the picked labels to the fetched list
                        // by text and taking each match's squareId. Two fetched labels with the
                        // same text both add their ids.
                        fuliIds.clear();
                        for (int i = 0; i < listBean.size(); i++)
                            for (int j = 0; j < serviceBeans.size(); j++) {
                                if (TextUtils.equals(listBean.get(i).getLabelContent(), serviceBeans.get(j).getLabelContent())) {
                                    FuLiBean fuLiBean = new FuLiBean();
                                    fuLiBean.setFuliId(serviceBeans.get(j).getSquareId());
                                    fuliIds.add(fuLiBean);
                                }
                            }
                        serviceTv.setText(serviceStr);
                        serviceTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                        serviceTv.setTextSize(14f);
                    }
                });
                jobDialog.show();


            }

            @Override
            public void fail(String code, String msg) {
                toast(msg);
            }

            @Override
            public void connectFail(String str) {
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
     * 获取招聘详情
     */
    private void getJobOfferDetail() {
        // Loads the posting to edit. The loading indicator is shown in start() and hidden in
        // end().
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        OkHttpUtils.getInstance().doPost("https://read.jobboard.example/xtwl_read_interface/cmd/", "readSquareSay", "appQueryPostDetail", params, new OkHttpListener() {

            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String str) {
                // A null parse result or a null result body returns without filling anything,
                // which leaves the form empty.
                GiveJobResultBean giveJobBean = JSON.parseObject(str, GiveJobResultBean.class);
                if (giveJobBean == null) {
                    return;
                }
                GiveJobResultBean.ResultBean resultBean = giveJobBean.getResult();

                if (resultBean == null) {
                    return;
                }

                setDetail(resultBean);
            }

            @Override
            public void fail(String code, String msg) {
                toast(msg);
            }

            @Override
            public void connectFail(String str) {
                toast(str);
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
     * Copies the posting into the views and into the beans that submit reads, so pressing submit
     * without changes resends the same values.
     */
    private void setDetail(GiveJobResultBean.ResultBean resultBean) {
        salaryStr = resultBean.getMoney();
        yearStr = resultBean.getWorkYear();
        educationStr = resultBean.getXlName();
        educationBean.setSquareId(resultBean.getXlId());
        educationBean.setLabelContent(resultBean.getXlName());

        // A null bound leaves the bean's value at 0, which commitJobOffer sends as an empty
        // string.
        if (resultBean.getMinWorkyear() != null) {
            yearBean.setMinValue(Integer.valueOf(resultBean.getMinWorkyear()));
        }

        if (resultBean.getMaxWorkyear() != null) {
            yearBean.setMaxValue(Integer.valueOf(resultBean.getMaxWorkyear()));
        }
        if (resultBean.getMinPay() != null) {
            moneyBean.setMinValue(Integer.valueOf(resultBean.getMinPay()));
        }
        if (resultBean.getMaxPay() != null) {
            moneyBean.setMaxValue(Integer.valueOf(resultBean.getMaxPay()));
        }
        jobTv.setText(resultBean.getTypeName());
        contactPhoneEt.setText(resultBean.getPhone());
        //福利
        String flType = resultBean.getFlType();
        // The comma-separated benefit ids become FuLiBeans. For example, "3,7" adds ids "3" and
        // "7".
        if (!TextUtils.isEmpty(flType)) {
            List<String> temp2 = Arrays.asList(flType.split(","));
            for (int i = 0; i < temp2.size(); i++) {
                FuLiBean fuLiBean = new FuLiBean();
                fuLiBean.setFuliId(temp2.get(i));
                fuliIds.add(fuLiBean);
            }
        }
        String service = resultBean.getFlName();
        if (!TextUtils.isEmpty(service)) {
            // Displays the names with "/" in place of ",", so "A,B" shows as "A/B". That slash
            // form is also kept in serviceStr for the benefits dialog's preselection.
            if (service.contains(",")) {
                String str = service.replace(",", "/");
                serviceTv.setText(str);
                service = str;
            } else {
                serviceTv.setText(service);
            }
        } else {
            serviceTv.setText(service);
        }
        serviceStr = service;
        serviceTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        salaryTv.setText(resultBean.getMoney());
        needNumTv.setText(resultBean.getNum());
        educationTv.setText(resultBean.getXlName());
        companyNameEt.setText(resultBean.getName());
        jobDescEt.setText(resultBean.getDescription());
        jobYearTv.setText(resultBean.getWorkYear());
        detailAddressEt.setText(resultBean.getDetailAddress());
        setAddress(resultBean);
        // Seeds the shared chooser list with the posting's type, so the submit sends firstType and
        // secondType even if the chooser is never opened.
        JobBean jobBean = new JobBean();
        jobBean.setId(resultBean.getFirstType());
        jobBean.setSecondType(resultBean.getSecondType());
        ChooseJobAct1.chooseDatas.clear();
        ChooseJobAct1.chooseDatas.add(jobBean);
    }

    /**
     * An empty LBS address leaves mapAddressModel null, so the user must pick an address before
     * submitting. Both the name and the address are set from the same LBS string.
     */
    private void setAddress(GiveJobResultBean.ResultBean resultBean) {
        if (TextUtils.isEmpty(resultBean.getLbsAddress())) {
            return;
        }
        mapAddressModel = new AddressItemBean();
        mapAddressModel.setLbsName(resultBean.getLbsAddress());
        mapAddressModel.setAddress(resultBean.getLbsAddress());
        mapAddressModel.setLongitude(parseDouble(resultBean.getLongitude()));
        mapAddressModel.setLatitude(parseDouble(resultBean.getLatitude()));
        tvAddress.setText(resultBean.getLbsAddress());
        tvAddress.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
    }

    /**
     * Returns 0 for empty or unparseable text. For example, "12.5" gives 12.5 and "abc" gives 0.
     */
    private double parseDouble(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0D;
        }
        try {
            return Double.parseDouble(str);
        } catch (NumberFormatException e) {
            return 0D;
        }
    }

    /**
     * 发布信息
     */
    private void commitJobOffer(String jobDesc, String companyStr) {
        // Uses Object values because the map mixes strings, ints, a bean list and doubles, and it
        // is sent through doPostWithObject.
        Map<String, Object> params = new HashMap<>();
        // If no job type is held in the shared list, firstType and secondType are left out of the
        // request.
        if (ChooseJobAct1.chooseDatas != null && ChooseJobAct1.chooseDatas.size() != 0) {
            params.put("firstType", ChooseJobAct1.chooseDatas.get(0).getId());
            params.put("secondType", ChooseJobAct1.chooseDatas.get(0).getSecondType());
        }
        params.put("type", "2");
        params.put("id", id);
        params.put("phone", phoneStr);

        // A zero bound is sent as an empty string. For example, a min of 0 and a max of 8000 are
        // sent as minPay "" and maxPay 8000.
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
        // The education id comes either from the loaded posting or from the last pick in the
        // education dialog.
        params.put("eduId", educationBean.getSquareId());
        params.put("recruitNum", numStr);
        params.put("description", jobDesc);
        params.put("name", companyStr);
        params.put("list", fuliIds);
        String detailAddr = detailAddressEt.getText().toString().trim();
        // Joins the picked place name and the trimmed detail with no separator, so "Plaza" and
        // "Room 5" become "PlazaRoom 5". The key's spelling is used as it stands.
        params.put("lbsAdress", mapAddressModel.getLbsName() + detailAddr);
        params.put("detailAddress", detailAddr);
        params.put("longitude", mapAddressModel.getLongitude());
        params.put("latitude", mapAddressModel.getLatitude());


        // The loading indicator shown here is hidden by mHandler on both success and failure.
        showLoading();
        OkHttpUtils.getInstance().doPostWithObject("https://write.jobboard.example/xtwl_write_interface/cmd/", "writeSquareSay", "addPostInfo", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp callbacks run off the main thread, so UI work is posted to mHandler,
                // whose looper is the main one.
                mHandler.sendEmptyMessage(COMMIT_JOB_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // The body is read and parsed on the callback thread, and the resulting bean
                    // travels to mHandler as message.obj.
                    PublicResultBean resultBean = JSON.parseObject(response.body().string(), PublicResultBean.class);
                    Message message = mHandler.obtainMessage();
                    message.what = COMMIT_JOB_SUCCESS;
                    message.obj = resultBean;
                    mHandler.sendMessage(message);
                } else {
                    mHandler.sendEmptyMessage(COMMIT_JOB_FAIL);
                }
            }
        });
    }

    /**
     * Runs on the main looper, so hiding the loading indicator, showing toasts and navigating here
     * all happen on the UI thread.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case COMMIT_JOB_SUCCESS:
                    hideLoading();
                    PublicResultBean resultBean = (PublicResultBean) msg.obj;
                    // Only resultcode "0" counts as accepted. Any other code shows the server's
                    // description and keeps the form open.
                    if (!"0".equals(resultBean.getResultcode())) {
                        toast(resultBean.getResultdesc());
                        return;
                    }
                    toast("编辑成功");
                    // An audit flag of "1" replaces this screen with the submit-success screen.
                    // Any other value just closes this screen.
                    if (TextUtils.equals("1", resultBean.getResult().getIsSquaresayAudit())) {
                        //需要审核
                        startActivityFinishThis(SubmitSuccessAct.class);
                    } else {
                        finish();
                    }
                    break;
                case COMMIT_JOB_FAIL:
                    hideLoading();
                    toast(R.string.bad_network);
                    break;
            }
        }
    };

    /**
     * The branch depends on resultCode, not requestCode. Result 9 carries the picked address, and
     * any other result refreshes the job text from the shared chooser list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 9) {
            if (data == null || data.getExtras() == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            AddressItemBean addressItemBean = (AddressItemBean) bundle.getSerializable("addressItemBean");
            mapAddressModel = addressItemBean;
            // mapAddressModel takes whatever bean came back, even null, and a null makes submit
            // ask for an address again.
            if (addressItemBean != null) {
                tvAddress.setText(addressItemBean.getLbsName());
                tvAddress.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            }
        } else {
            if (ChooseJobAct1.chooseDatas != null && ChooseJobAct1.chooseDatas.size() != 0)
                jobTv.setText(ChooseJobAct1.chooseDatas.get(0).getSecondName());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views. Those fields stay null until this
        // call runs.
        ButterKnife.bind(this);

    }

    @Override
    public int getLayout() {
        return R.layout.act_job_offer;
    }

    /**
     * 去地图
     */
    private void toMap() {
        // Shows a permission notice and requests both location permissions. Whether they are
        // granted or denied, it opens the address picker under request code 9 and then closes the
        // notice. Any exception thrown here is shown as a toast.
        PermissionNoticeDialog nd;
        try {
            nd = showPermissionNoticeDialog("权限说明", "需要获取您的定位权限，以便您快速的选择当前位置或者附近地址");
            Tools.requestPermission(EditJobOfferAct.this, new PermissionListener() {
                @Override
                public void onGranted() {
                    Bundle bundle;
                    if (getIntent().getExtras() == null) {
                        bundle = new Bundle();
                    } else {
                        // Copies the launch extras, including "id", into the picker's bundle and
                        // adds the current address so the picker can start from it.
                        bundle = new Bundle(getIntent().getExtras());
                    }

                    if (mapAddressModel != null) {
                        bundle.putSerializable("addressItemBean", mapAddressModel);
                    }
                    startActivityForResult(ConfirmAddressAct.class, bundle, 9);
                    nd.dismiss();
                }

                @Override
                public void onDenied() {
                    Bundle bundle;
                    if (getIntent().getExtras() == null) {
                        bundle = new Bundle();
                    } else {
                        bundle = new Bundle(getIntent().getExtras());
                    }

                    if (mapAddressModel != null) {
                        bundle.putSerializable("addressItemBean", mapAddressModel);
                    }
                    startActivityForResult(ConfirmAddressAct.class, bundle, 9);
                    nd.dismiss();
                }
            }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        } catch (Exception e) {
            ToastUtils.getInstance(mContext).showMessage(e.getMessage());
        }
    }

}
