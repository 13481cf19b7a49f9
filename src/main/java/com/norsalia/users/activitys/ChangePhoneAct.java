/*
 * Shows the user's current mobile number with its middle digits masked and opens the phone-check
 * screen, passing on the unmasked number. The number arrives under the "phone" key in initParms
 * and is then read by initView and widgetClick. The view fields are filled by ButterKnife.bind,
 * and clicks on the back icon and the change button, registered with this, are handled in
 * widgetClick.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;

public class ChangePhoneAct extends BaseActivity {
    ImageView backIv;
    TextView backTv;
    TextView titleTv;
    ImageView rightIv;
    TextView rightTv;
    View titleFg;
    TextView phoneTv;
    Button changePhoneBtn;

    private String phoneStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initParms(Bundle parms) {
        // Bundle.getString gives null when the key is absent, and initView tolerates that.
        phoneStr = parms.getString("phone");
    }

    @Override
    public int getLayout() {
        return R.layout.act_change_phone;
    }

    @Override
    public void initView(View view) {
        addActivity();
        titleTv.setText(R.string.change_mobile);
        backIv.setOnClickListener(this);
        changePhoneBtn.setOnClickListener(this);

        // Only an 11-character number is masked, e.g. 13812345678 becomes 138 + **** + 5678 =
        // 138****5678; otherwise phoneTv keeps its layout text.
        if (!TextUtils.isEmpty(phoneStr) && phoneStr.length() == 11) {
            String temp = phoneStr.substring(0, 3);
            String temp2 = temp + "****" + phoneStr
                    .substring(7, phoneStr.length());
            phoneTv.setText(temp2);
        }
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.change_phone_btn:
                Bundle bundle = new Bundle();
                bundle.putString("phone", phoneStr);
                startActivity(CheckPhoneAct.class, bundle);
                break;
        }
    }
}
