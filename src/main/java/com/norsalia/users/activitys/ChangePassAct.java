/*
 * Password change screen with an old and a new password field, each with its own show/hide and
 * clear icons. A text watcher on each field enables the confirm button only while both fields are
 * non-empty. On confirm, changeUserInfo checks the input, hashes it with Tools.md5 and posts it;
 * the HTTP callback turns every outcome into a message for mHandler, which does all UI work after
 * the request. Whether the user already has a password changes the hints, the empty-field error
 * and the oldPassword value that is sent. That choice is made by testing the launch value pass for
 * empty or "0000".
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.ResultBean;
import com.norsalia.users.db.SPreUtils;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 更换密码Act
 */
public class ChangePassAct extends BaseActivity {
    ImageView backIv;
    TextView backTv;
    TextView titleTv;
    ImageView rightIv;
    TextView rightTv;
    EditText newPasswordEt;
    Button sureBtn;
    ImageView clearPasswordIv;
    ImageView showPasswordIv;
    EditText oldPasswordEt;
    ImageView clearOldIv;
    ImageView showOldIv;

    /**
     * Message codes passed from the HTTP callback to mHandler.
     */
    private static final int CHANGE_USERINFO_SUCCESS = 1;
    private static final int CHANGE_USERINFO_FAIL = 2;
    /**
     * Kept so the handler can store its hash once the server accepts the change.
     */
    private String newPassword;
    /**
     * Launch-bundle value; it is only tested for being empty or equal to "0000".
     */
    private String pass;

    /**
     * Set in initView; it picks the empty-old-field error text and whether oldPassword is hashed
     * input or the fixed "0000".
     */
    private boolean havePass = true;



    @Override
    public void initParms(Bundle parms) {
        pass = parms.getString("pass");
    }

    @Override
    public int getLayout() {
        return R.layout.act_change_password;
    }

    @Override
    public void initView(View view) {
        setTransBar();
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(getString(R.string.change_password));
        backIv.setOnClickListener(this);
        sureBtn.setOnClickListener(this);
        clearOldIv.setOnClickListener(this);
        showOldIv.setOnClickListener(this);
        clearPasswordIv.setOnClickListener(this);
        showPasswordIv.setOnClickListener(this);

        // The old field always starts masked; the eye icon toggles it from here.
        oldPasswordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());

        // With no existing password, both hints change to the set-a-password wording.
        if (TextUtils.isEmpty(pass) || TextUtils.equals("0000", pass)) {
            oldPasswordEt.setHint(R.string.pass_tip2);
            newPasswordEt.setHint(R.string.pass_tip3);
            havePass = false;
        } else {
            havePass = true;
        }

    }

    @Override
    public void doBusiness(Context mContext) {
        // Each field has its own watcher class because each toggles a different pair of icons;
        // both call setSureBtnStatus.
        oldPasswordEt.addTextChangedListener(new EditChangedListener());
        newPasswordEt.addTextChangedListener(new EditChangedListener1());
    }

    private void showAndHidePassword() {
        // On an empty field the toggle does nothing and the icon keeps its state.
        if (newPasswordEt.getText().length() == 0) {
            return;
        }
        // The current state is read from the transformation method itself, not from a flag;
        // HideReturnsTransformationMethod shows the text in plain form.
        if (newPasswordEt.getTransformationMethod() instanceof PasswordTransformationMethod) {
            //现在是不可见，需要切换为可见的状态
            //切换显示状态
            newPasswordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            //切换图片
            showPasswordIv.setImageResource(R.drawable.ic_show_password);
        } else {
            //现在是可见的状态，需要切换为不可见的状态
            //设置编辑框转换成不可见的 转换方式（加密方法）
            newPasswordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
            //切换图片
            showPasswordIv.setImageResource(R.drawable.ic_show_password_grey);
        }
    }

    private void showAndHidePassword1() {
        // Same toggle as showAndHidePassword, applied to the old-password field and its icon.
        if (oldPasswordEt.getText().length() == 0) {
            return;
        }
        if (oldPasswordEt.getTransformationMethod() instanceof PasswordTransformationMethod) {
            //现在是不可见，需要切换为可见的状态
            //切换显示状态
            oldPasswordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            //切换图片
            showOldIv.setImageResource(R.drawable.ic_show_password);
        } else {
            //现在是可见的状态，需要切换为不可见的状态
            //设置编辑框转换成不可见的 转换方式（加密方法）
            oldPasswordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
            //切换图片
            showOldIv.setImageResource(R.drawable.ic_show_password_grey);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    //单击事件
    @Override
    public void widgetClick(View v) {

        switch (v.getId()) {
            //返回
            case R.id.back_iv:
                finish();
                break;
            //确定
            case R.id.sure_btn:
                // Type 1 is sent as the "type" request parameter.
                changeUserInfo(1);
                break;
            case R.id.show_password_iv:
                showAndHidePassword();
                break;
            case R.id.clear_old_iv:
                // Clearing fires the watcher, which hides that field's icons and disables the
                // confirm button.
                oldPasswordEt.setText("");
                break;
            case R.id.clear_password_iv:
                newPasswordEt.setText("");
                break;
            case R.id.show_old_iv:
                showAndHidePassword1();
                break;
        }
    }

    //修改密码
    public void changeUserInfo(int type) {//1:密码
        // Checks run in order (old empty, new empty, new shorter than 6), and the first failure
        // toasts and returns before loading is shown; e.g. a new password "abc12" has length 5 and
        // is rejected.
        if (TextUtils.isEmpty(oldPasswordEt.getText().toString())) {
            if (!havePass) {
                toast(getString(R.string.pass_tip2));
            } else {
                toast(getString(R.string.change_pass_error1));
            }
            return;
        }
        if (TextUtils.isEmpty(newPasswordEt.getText().toString())) {
            toast(getString(R.string.change_pass_error2));
            return;
        }
        if (newPasswordEt.getText().toString().length() < 6) {
            toast(getString(R.string.change_pass_error3));
            return;
        }
        newPassword = newPasswordEt.getText().toString();
        // Loading is hidden only in mHandler, which does so for both message codes.
        showLoading();
        final Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("type", String.valueOf(type));
        paramsMap.put("password", Tools.md5(newPasswordEt.getText().toString()));
        if (havePass) {
            paramsMap.put("oldPassword", Tools.md5(oldPasswordEt.getText().toString()));
        } else {
            // Without an existing password the literal "0000" is sent instead of a hash, so the
            // old field only has to be non-empty to pass the check.
            paramsMap.put("oldPassword", "0000");
        }

        OkHttpUtils.getInstance().doPost("https://write.example/interface/cmd/", "wuseraccount", "updateAccountByUserKey",
                paramsMap, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        mHandler.sendEmptyMessage(CHANGE_USERINFO_FAIL);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (response.isSuccessful()) {
                            Message msg = mHandler.obtainMessage();
                            ResultBean resultBean = null;
                            try {
                                // Any exception while reading or parsing the body maps to null, so
                                // it is reported as a failure.
                                resultBean = JSON.parseObject(response.body().string(), ResultBean.class);
                            } catch (Exception e) {
                                resultBean = null;
                            }
                            if (resultBean == null) {
                                mHandler.sendEmptyMessage(CHANGE_USERINFO_FAIL);
                                return;
                            }
                            // The parsed bean travels in msg.obj so the handler can read the
                            // result code and description.
                            msg.what = CHANGE_USERINFO_SUCCESS;
                            msg.obj = resultBean;
                            msg.sendToTarget();
                        } else {
                            mHandler.sendEmptyMessage(CHANGE_USERINFO_FAIL);
                        }
                    }
                }
        );
    }

    /**
     * Built without an explicit Looper during field setup, so it is bound to the looper of the
     * thread that created the activity, and handleMessage can touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case CHANGE_USERINFO_FAIL:
                    hideLoading();
                    toast(getString(R.string.bad_network));
                    break;
                case CHANGE_USERINFO_SUCCESS:
                    hideLoading();
                    ResultBean resultBean = (ResultBean) msg.obj;
                    // On "0", the md5 of newPassword is stored under "password" in preferences and
                    // the screen closes; otherwise the server's resultdesc is shown.
                    if ("0".equals(resultBean.getResultcode())) {
                        SPreUtils.setParam(getApplicationContext(), "password", Tools.md5(newPassword));
                        toast("修改成功");
                        finish();
                    } else {
                        toast(resultBean.getResultdesc());
                    }
                    break;
            }
        }
    };

    private class EditChangedListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Icons use INVISIBLE, not GONE, so the row keeps its layout space while the field is
            // empty.
            if (charSequence.length() > 0) {
                showOldIv.setVisibility(View.VISIBLE);
                clearOldIv.setVisibility(View.VISIBLE);
            } else {
                showOldIv.setVisibility(View.INVISIBLE);
                clearOldIv.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Re-checks the button on every edit of either field.
            setSureBtnStatus();
        }
    }

    private class EditChangedListener1 implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            if (charSequence.length() > 0) {
                showPasswordIv.setVisibility(View.VISIBLE);
                clearPasswordIv.setVisibility(View.VISIBLE);
            } else {
                showPasswordIv.setVisibility(View.INVISIBLE);
                clearPasswordIv.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            setSureBtnStatus();
        }
    }

    private void setSureBtnStatus() {
        // Tests both fields each time, since either watcher can fire this; a disabled button gets
        // no clicks, so changeUserInfo runs only after both fields have text.
        if (TextUtils.isEmpty(oldPasswordEt.getText().toString()) || TextUtils.isEmpty(newPasswordEt.getText().toString())) {
            sureBtn.setBackgroundResource(R.drawable.shape_btn_noclick_bg);
            sureBtn.setTextColor(getResources().getColor(R.color.color_999999));
            sureBtn.setEnabled(false);
        } else {
            // The enabled state swaps in the focus background and darker text.
            sureBtn.setEnabled(true);
            sureBtn.setBackgroundResource(R.drawable.shape_btn_focus_bg);
            sureBtn.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        }
    }
}
