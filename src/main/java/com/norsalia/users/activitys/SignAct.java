/*
 * Lets the user edit a signature text and save it to a remote account endpoint. initParms takes
 * the current signature from the launch bundle. initView pre-fills the editor and sets the save
 * button state, and doBusiness keeps the character counter and that button in step with each edit.
 * Tapping save runs setSign, which posts the text over OkHttp. Its callback runs on a background
 * thread and forwards the outcome as a message to mHandler, which runs on the main looper and can
 * therefore hide the loading indicator, show a toast and close the screen.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.ResultBean;
import com.norsalia.users.net.OkHttpUtils;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class SignAct extends BaseActivity {

    /**
     * Message codes sent from the network callback to mHandler; handleMessage switches on them to
     * pick the success or failure path.
     */
    private static final int CHANGE_USERINFO_SUCCESS = 0;
    private static final int CHANGE_USERINFO_FAIL = 1;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.title_fg)
    View titleFg;
    @BindView(R.id.say_content_et)
    EditText sayContentEt;
    @BindView(R.id.current_length_tv)
    TextView currentLengthTv;
    /**
     * Signature passed in at launch; null when the bundle has no "sign" key.
     */
    private String sign;
    /**
     * Text read from the editor at the moment save is tapped, sent as the "autograph" value.
     */
    private String sayStr;

    @Override
    public int getLayout() {
        return R.layout.act_sign;
    }

    @Override
    public void initParms(Bundle parms) {
        // Expects a non-null bundle; getString returns null for a missing key, which initView then
        // treats like an empty signature.
        sign = parms.getString("sign");
    }

    @Override
    public void initView(View view) {
        setTransBar();
        titleTv.setText(R.string.set_sign);
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText(R.string.save_str);
        rightTv.setOnClickListener(this);
        backIv.setOnClickListener(this);

        // The save button starts enabled only when there is existing text, the same rule the text
        // watcher applies later: for "hi" the counter shows 2 and the button is red and enabled,
        // while with no signature it is grey and disabled.
        if (!TextUtils.isEmpty(sign)) {
            sayContentEt.setText(sign);
            currentLengthTv.setText(String.valueOf(sign.length()));
            rightTv.setEnabled(true);
            rightTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_ff2422));
        } else {
            rightTv.setEnabled(false);
            rightTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_dadada));
        }
    }

    @Override
    public void doBusiness(final Context mContext) {
        // Re-evaluates the counter and button after every edit, so clearing all text (length 0)
        // disables saving and typing any character enables it again.
        sayContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                int length = charSequence.length();
                currentLengthTv.setText(String.valueOf(length));
                if (length > 0){
                    rightTv.setEnabled(true);
                    rightTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_ff2422));
                }else {
                    rightTv.setEnabled(false);
                    rightTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_dadada));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.right_tv:
                setSign();
                break;
            default:
                break;
        }
    }

    /**
     * Sends the editor text as "autograph" with type "4" to the account update command. The
     * showLoading here is matched by a hideLoading in both handler branches, one reached from
     * onFailure and the other from onResponse.
     */
    private void setSign() {
        sayStr = sayContentEt.getEditableText().toString();

        final HashMap<String, String> params = new HashMap<>();
        params.put("type", "4");
        params.put("autograph", sayStr);
        showLoading();

        OkHttpUtils.getInstance().doPost("https://write.shop-api.example/xtwl_write_interface/cmd/", "wuseraccount", "updateAccountByUserKey", params, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Runs off the main thread, so it only posts a code rather than touching views.
                mHandler.sendEmptyMessage(CHANGE_USERINFO_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // If body reading or parsing throws here, the failure message is posted so the
                // loading indicator is still hidden.
                ResultBean resultBean;
                try {
                    String resInfo = response.body().string();
                    resultBean = JSON.parseObject(resInfo, ResultBean.class);
                } catch (Exception e) {
                    mHandler.sendEmptyMessage(CHANGE_USERINFO_FAIL);
                    return;
                }

                // The parsed bean travels in message.obj so the main-thread handler can read its
                // result code and description.
                Message message = mHandler.obtainMessage();
                message.what = CHANGE_USERINFO_SUCCESS;
                message.obj = resultBean;
                message.sendToTarget();

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Bound to the main looper so that messages posted from OkHttp threads are handled on the
     * thread where views and toasts may be used.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);

            switch (message.what) {
                case CHANGE_USERINFO_SUCCESS:
                    hideLoading();
                    ResultBean obj = (ResultBean) message.obj;
                    // Parsing can yield null, so this falls back to the generic failure text
                    // instead of reading fields from a missing bean.
                    if (obj == null) {
                        toast(getString(R.string.change_userinfo_fail_str));
                        break;
                    }
                    // A result code of "0" counts as success and closes the screen after showing
                    // the server's description. Any other code keeps the screen open with that
                    // description so the user can try again.
                    if ("0".equals(obj.getResultcode())) {
                        toast(obj.getResultdesc());
                        finish();
                    } else {
                        toast(obj.getResultdesc());
                    }

                    break;
                case CHANGE_USERINFO_FAIL:
                    hideLoading();
                    toast(getString(R.string.change_userinfo_fail_str));

                    break;
                default:
                    break;

            }
        }
    };

}
