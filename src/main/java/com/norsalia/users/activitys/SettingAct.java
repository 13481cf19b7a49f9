/*
 * Settings screen whose taps all go through widgetClick, which dispatches on the view id to open
 * the profile, agreement, privacy and other pages, clear the cache, switch recommendation push,
 * log out, cancel the account or revoke authorization. Login state arrives as the serialized
 * userInfoBean in the start bundle, and setUserLoginStatus shows or hides the logout and
 * cancel-account entries from it. Persistent flags live in SPreUtils. Process-wide login state
 * lives in ContactUtils.USERKEY and ContactUtils.baseUserInfoBean, and both logout and revocation
 * reset them. The view fields are filled by ButterKnife.bind in onCreate, through
 * SettingAct_ViewBinding.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.SheetItemBean;
import com.norsalia.users.beans.UserInfoResultBean;
import com.norsalia.users.db.SPreUtils;
import com.norsalia.users.event.OpenRecommendEvent;
import com.norsalia.users.tools.DataCleanManager;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.ActionSheetDialog;
import com.norsalia.users.ui.NoticeDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置页面
 */
public class SettingAct extends BaseActivity {

    ImageView backIv, rightIv;
    TextView titleTv,backTv,rightTv;
    TextView myinfoTv, xieyiTv,ysszTv, cacheTv, logoutTv, versionTv, otherXieyiTv,cancelAccountTv,
            tuisongStatusTv;
    TextView personalInformationCollectionTv; // 个人信息收集清单
    TextView authorizationRevokeTv; // 授权撤回
    LinearLayout linTitle,tuisongLl;
    View titleFg, userFg;
    LinearLayout lin_Top;
    /**
     * Null means no logged-in user. It is set from the start bundle, cleared on logout, and read
     * by setUserLoginStatus and the profile entry.
     */
    UserInfoResultBean.ResultInfoBean userInfoBean;


    @Override
    public void initParms(Bundle parms) {
        // Bundle.getSerializable returns null when the key is absent, so a caller that passes no
        // userInfoBean gets the logged-out layout.
        userInfoBean = (UserInfoResultBean.ResultInfoBean) parms.getSerializable("userInfoBean");
    }

    @Override
    public void initView(View view) {
        setWhiteBar();
        backIv.setOnClickListener(this);
        titleTv.setText(R.string.setting_str);
        setUserLoginStatus();
        lin_Top.setOnClickListener(this);
        // The default of true means a user who has never chosen sees the push option as on. The
        // null check covers a stored value that comes back null.
        Boolean isOpenTuijian = (Boolean) SPreUtils.getParam(mContext, "isOpenTuijian", true);
        if(isOpenTuijian != null && isOpenTuijian){
            tuisongStatusTv.setText("打开");
        } else {
            tuisongStatusTv.setText("关闭");
        }
    }

    /**
     * The profile entry and its divider are visible in both branches; only the logout and
     * cancel-account entries depend on login. Right after logout userInfoBean is null, so both
     * become GONE while the screen stays open.
     */
    private void setUserLoginStatus() {
        if (userInfoBean != null) {
            myinfoTv.setVisibility(View.VISIBLE);
            userFg.setVisibility(View.VISIBLE);
            logoutTv.setVisibility(View.VISIBLE);
            cancelAccountTv.setVisibility(View.VISIBLE);
        } else { //未登录时，对一个界面按钮可见性进行更改
            myinfoTv.setVisibility(View.VISIBLE);
            userFg.setVisibility(View.VISIBLE);
            logoutTv.setVisibility(View.GONE);
            cancelAccountTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void doBusiness(Context mContext) {
        // The version label is "V" followed by whatever Tools.getVersion returns for this
        // activity.
        versionTv.setText("V" + Tools.getVersion(SettingAct.this));
        backIv.setOnClickListener(this);
        myinfoTv.setOnClickListener(this);
        xieyiTv.setOnClickListener(this);
        cacheTv.setOnClickListener(this);
        logoutTv.setOnClickListener(this);
        ysszTv.setOnClickListener(this);
        personalInformationCollectionTv.setOnClickListener(this);
        authorizationRevokeTv.setOnClickListener(this);
        otherXieyiTv.setOnClickListener(this);
        cancelAccountTv.setOnClickListener(this);
        // Each listener is this activity, so every tap ends up in widgetClick.
        tuisongLl.setOnClickListener(this);
    }

    @Override
    public int getLayout() {
        return R.layout.act_setting;
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.authorization_revoke_tv:
                // 权限收回
                showAuthorizationRevokeDialog();
                break;
            case R.id.back_iv:
                finish();
                break;
            case R.id.cache_tv:
                // The sheet has a single item, which arrives as index 1. Any other index leaves
                // the cache untouched.
                showActionSheet("清除缓存后，图片等信息需要重新下载后查看，确定清除？", new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        switch (which) {
                            case 1: // 清除缓存
                                DataCleanManager.clearAllCache(SettingAct.this);
                                toast(R.string.clear_success);
                                break;
                        }
                    }
                }, new SheetItemBean(getString(R.string.clear_cache)));
                break;
            case R.id.cancel_account_tv:
                startActivity(CancelAccountAct.class);
                break;
            case R.id.logout_tv:
                showActionSheet("确定要退出吗？", new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        switch (which) {
                            // Globals, the local bean and the stored user data are reset before
                            // setUserLoginStatus runs, so the logout and cancel-account entries
                            // hide at once without leaving this screen.
                            case 1: // 退出登录
                                ContactUtils.USERKEY = "0";
                                ContactUtils.baseUserInfoBean = null;
                                userInfoBean = null;
                                SPreUtils.clearUserData(SettingAct.this);
                                setUserLoginStatus();
                                //注销极光推送别名
                                JPushInterface.setAlias(SettingAct.this,1,"");
                                //清除所有通知
                                JPushInterface.clearAllNotifications(SettingAct.this);
                                break;
                        }
                    }
                }, new SheetItemBean(getString(R.string.logout)));
                break;
            case R.id.myinfo_tv:
                // userInfoBean may be null here. Whether UserInfoAct actually opens is left to
                // startActivityIfLogined.
                Bundle bundle = new Bundle();
                bundle.putSerializable("userInfoBean", userInfoBean);
                startActivityIfLogined(UserInfoAct.class, bundle);
                break;
            case R.id.other_xieyi_tv:
                startActivity(OtherXieyiAct.class);
                break;
            case R.id.personal_information_collection_tv:
                startActivity(PersonalInformationCollectionAct.class);
                break;
            case R.id.tuisong_ll:
                showChooseTuisong();
                break;
            case R.id.xieyi_tv:
                // WebViewAct reads the keys title, sharePic, url and isShowShare. Sharing is
                // switched off and the share picture is empty.
                Bundle bundle1 = new Bundle();
                bundle1.putString("title", getString(R.string.user_xieyi));
                bundle1.putString("sharePic", "");
                bundle1.putString("url", ContactUtils.getProtocolWapUrl());
                bundle1.putBoolean("isShowShare", false);
                startActivity(WebViewAct.class, bundle1);
                break;
            case R.id.yssz_tv:
                // Same keys as the agreement page. The title here is a literal string, not a
                // resource.
                Bundle yhYszBundle = new Bundle();
                yhYszBundle.putString("title", "隐私政策");
                yhYszBundle.putString("sharePic", "");
                yhYszBundle.putString("url", ContactUtils.getYszcUrl());
                yhYszBundle.putBoolean("isShowShare", false);
                startActivity(WebViewAct.class, yhYszBundle);
                break;
        }
    }

    // 权限收回
    private void showAuthorizationRevokeDialog(){
        // Revocation runs only from the confirm button; cancel only closes the dialog.
        showAgreeNoticeDialog("撤回授权", "撤回后将停止定位、设备信息及第三方服务相关的信息收集，并退出当前账号。确定继续吗？", new NoticeDialog.DialogBtnClickListener() {
            @Override
            public void sureBtn() {
                revokeAuthorization();
            }

            @Override
            public void cancelBtn() {
            }
        });
    }

    // 权限收回操作
    private void revokeAuthorization(){
        //调用撤回授权接口
        JCollectionAuth.setAuth(getApplicationContext(), false);
        //表示第一次登陆
        SPreUtils.setParam(SettingAct.this, "isfirst_login", true);
        //表示不同意弹窗授权
        SPreUtils.setParam(SettingAct.this, "isAgreePermissionWaiMaiMain", 0);
        // Both permission-agreement keys are set to 0 next to isfirst_login=true, so the stored
        // agreement state is reset as well as the login.
        SPreUtils.setParam(SettingAct.this, "IS_AGREE_PERMISSION_WAIMAI_TYPE_MAIN", 0);
        //清除登录状态数据
        SPreUtils.clearUserData(SettingAct.this);
        //清除本地账号
        SPreUtils.clearDataByKey(SettingAct.this, "account");
        // The stored device number is removed together with the account, after clearUserData has
        // run.
        SPreUtils.clearDataByKey(SettingAct.this, "device_no");
        // The same global reset as logout, so nothing in memory still reports a logged-in user.
        ContactUtils.USERKEY = "0";
        ContactUtils.baseUserInfoBean = null;
        // This comes last so WelcomeAct starts only after every stored and in-memory value has
        // been reset, and this screen is finished.
        startActivityFinishThis(WelcomeAct.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate fills every view field through SettingAct_ViewBinding.
        ButterKnife.bind(this);
    }

    //选择是否打开推荐推送
    private void showChooseTuisong() {
        // Skips the sheet when the activity is already finishing, so no dialog is attached to a
        // closing window.
        if (!isFinishing()) {
            // The title is empty. Item 1 is "打开" (on) and item 2 is "关闭" (off).
            showActionSheet("", new ActionSheetDialog.OnSheetItemClickListener() { //第一个是title
                @Override
                public void onClick(int which) {
                    if (which == 1) {
                        tuisongStatusTv.setText("打开");
                        SPreUtils.setParam(SettingAct.this, "isOpenTuijian", true);
                    } else if (which == 2) {
                        tuisongStatusTv.setText("关闭");
                        SPreUtils.setParam(SettingAct.this, "isOpenTuijian", false);
                    }
                    // The event is posted on every callback, including indices other than 1 or 2.
                    // Subscribers should re-read isOpenTuijian rather than assume it changed.
                    EventBus.getDefault().post(new OpenRecommendEvent());
                }
            }, new SheetItemBean("打开", R.color.color_666666),
                    new SheetItemBean("关闭", R.color.color_666666));
        }
    }


}
