/*
 * Shows the signed-in user's invite code and lets them copy it, share an invite web page to
 * WeChat, or open InviteShareAct. doBusiness posts queryUserInfo with the stored user key, and a
 * non-null reply fills inviteCode, nickName and headPic. The click handlers read those fields
 * later. Until that reply arrives, copying only toasts that there is no code and sharing builds
 * its link with an empty code, so the actions depend on the request having finished.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.MyInfoBean;
import com.norsalia.users.net.HttpRequestUtils;
import com.norsalia.users.tools.ShareUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.SharePopupWindow;

import java.util.HashMap;
import java.util.Map;

/**
 * 邀请新用户：显示我的邀请码，可复制或通过微信分享邀请链接，并可查看邀请记录。
 */
public class YaoQingNewAct extends BaseActivity {

    ImageView backIv;
    TextView titleTv;
    TextView inviteCodeTv;
    TextView copyTv;
    TextView shareTv;
    TextView recordTv;

    /**
     * Starts as an empty string rather than null, so the copy check and the share strings work
     * before a successful reply, or without one.
     */
    private String inviteCode = "";
    private String nickName = "";
    private String headPic = "";

    @Override
    public int getLayout() {
        return R.layout.act_yaoqing_new;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView(View view) {
        backIv = findViewById(R.id.back_iv);
        titleTv = findViewById(R.id.title_tv);
        inviteCodeTv = findViewById(R.id.invite_code_tv);
        copyTv = findViewById(R.id.copy_tv);
        shareTv = findViewById(R.id.share_tv);
        recordTv = findViewById(R.id.record_tv);
        setWhiteBar();
        titleTv.setText("邀请好友");
        backIv.setOnClickListener(this);
        copyTv.setOnClickListener(this);
        shareTv.setOnClickListener(this);
        recordTv.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        Map<String, String> params = new HashMap<>();
        params.put("userKey", ContactUtils.USERKEY);
        HttpRequestUtils.getInstance().post("https://read.example/read_interface/cmd/", "useraccount", "queryUserInfo", params,
                new HttpRequestUtils.HttpCallback<MyInfoBean.UserBean>() {
                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onEnd() {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(MyInfoBean.UserBean info) {
                        // A null body leaves the invite code text and the stored fields as they
                        // were.
                        if (info == null) {
                            return;
                        }
                        // A null invite code is stored as an empty string, so the emptiness check
                        // in widgetClick and the string building in share never see null. The name
                        // and picture are kept exactly as returned.
                        inviteCode = info.getInviteCode() == null ? "" : info.getInviteCode();
                        nickName = info.getName();
                        headPic = info.getHeadPortrait();
                        inviteCodeTv.setText(inviteCode);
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
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.copy_tv:
                // TextUtils.isEmpty covers both the empty default and a code the server left out,
                // so nothing is copied until a real code has arrived.
                if (TextUtils.isEmpty(inviteCode)) {
                    toast("暂无邀请码");
                    return;
                }
                Tools.copyText(this, inviteCode);
                toast("邀请码已复制");
                break;
            case R.id.share_tv:
                share();
                break;
            case R.id.record_tv:
                // The record screen receives the avatar and nickname captured from queryUserInfo.
                // Before that reply both are empty strings, and after it either may be null if the
                // reply lacked it.
                Bundle bundle = new Bundle();
                bundle.putString("headPic", headPic);
                bundle.putString("nickName", nickName);
                startActivity(InviteShareAct.class, bundle);
                break;
            default:
                break;
        }
    }

    private void share() {
        showShareActionSheet(this, false, true, new SharePopupWindow.OnShareClickListener() {
            @Override
            public void onClick(int type) {
                // The link, title and description are rebuilt on each tap, so they use whatever
                // inviteCode holds at that moment. For example, code AB12 gives the path
                // /invite?inviteCode=AB12 and a description containing AB12.
                String url = ContactUtils.getWebViewWapUrl("/invite?inviteCode=" + inviteCode);
                String title = getString(R.string.app_name) + "邀请你加入";
                String desc = "注册时填写邀请码" + inviteCode + "，一起享优惠";
                // Popup type 1 shares to a WeChat chat and type 2 to WeChat Moments; any other
                // value does nothing.
                if (type == 1) {
                    ShareUtils.shareWeb(YaoQingNewAct.this, url, title, desc, "", R.drawable.share_app_logo, SHARE_MEDIA.WEIXIN);
                } else if (type == 2) {
                    ShareUtils.shareWeb(YaoQingNewAct.this, url, title, desc, "", R.drawable.share_app_logo, SHARE_MEDIA.WEIXIN_CIRCLE);
                }
            }
        });
    }
}
