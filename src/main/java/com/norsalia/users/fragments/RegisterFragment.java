/*
 * First step shared by registration, password recovery and phone binding: it collects a phone
 * number and hands it, with the flow type, to the host activity. initParms picks the flow from the
 * arguments, and initData sets the title to match and shows the agreement row only for
 * registration. widgetClick checks the input and reports through sendClick codes: 5 for back, and
 * 1 with the phone and flow type for next.
 */
package com.norsalia.users.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.activitys.RegisterAct;
import com.norsalia.users.activitys.WebViewAct;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.base.ContactUtils;

/**
 * 注册/找回密码/绑定手机的第一步：输入手机号。注册时须勾选用户协议。下一步交给宿主（sendClick 1）。
 */
public class RegisterFragment extends BaseFragment {

    ImageView backIv;
    TextView titleTv;
    EditText phoneEt;
    View agreeLl;
    CheckBox agreeCb;
    TextView xieyiTv;
    Button nextBtn;

    /**
     * Registration is the default when the arguments carry no flow type.
     */
    private int jumpType = RegisterAct.REGISTER_ACCOUT_FLAG;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register_phone;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        backIv = (ImageView) view.findViewById(R.id.back_iv);
        titleTv = (TextView) view.findViewById(R.id.title_tv);
        phoneEt = (EditText) view.findViewById(R.id.phone_et);
        agreeLl = view.findViewById(R.id.agree_ll);
        agreeCb = (CheckBox) view.findViewById(R.id.agree_cb);
        xieyiTv = (TextView) view.findViewById(R.id.xieyi_tv);
        nextBtn = (Button) view.findViewById(R.id.next_btn);
        backIv.setOnClickListener(this);
        xieyiTv.setOnClickListener(this);
        nextBtn.setOnClickListener(this);
    }

    @Override
    public void initParms(Bundle parms) {
        jumpType = parms.getInt(RegisterAct.JUMP_TYPE, RegisterAct.REGISTER_ACCOUT_FLAG);
    }

    @Override
    protected void initData() {
        // Any flag other than the two named ones, the default included, gets the registration
        // title.
        switch (jumpType) {
            case RegisterAct.FORGET_PASSWORD_FLAG:
                titleTv.setText("找回密码");
                break;
            case RegisterAct.BIND_ACCOUNT_FLAG:
                titleTv.setText("绑定手机号");
                break;
            default:
                titleTv.setText("注册");
                break;
        }
        // Only a new account has to accept the user agreement.
        agreeLl.setVisibility(jumpType == RegisterAct.REGISTER_ACCOUT_FLAG ? View.VISIBLE : View.GONE);
    }

    @Override
    public void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                sendClick(5, null);
                break;
            case R.id.xieyi_tv:
                // Opens the user agreement in a web page, with sharing turned off and an empty
                // share picture.
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.user_xieyi));
                bundle.putString("sharePic", "");
                bundle.putString("url", ContactUtils.getProtocolWapUrl());
                bundle.putBoolean("isShowShare", false);
                startActivity(WebViewAct.class, bundle);
                break;
            case R.id.next_btn:
                String phone = phoneEt.getText().toString().trim();
                // Only the length is tested, after trimming the ends: an 11-character entry
                // passes, while 10 or 12 characters, or inner spaces that push it to 13, are
                // rejected.
                if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                    toast(R.string.input_correct_phone);
                    return;
                }
                // The checkbox is only consulted for registration, which matches initData hiding
                // the row in the other flows.
                if (jumpType == RegisterAct.REGISTER_ACCOUT_FLAG && !agreeCb.isChecked()) {
                    toast("请勾选用户协议");
                    return;
                }
                Bundle data = new Bundle();
                // The flow type travels on with the phone so the later steps keep the same branch.
                data.putInt(RegisterAct.JUMP_TYPE, jumpType);
                data.putString("phone", phone);
                sendClick(1, data);
                break;
        }
    }
}
