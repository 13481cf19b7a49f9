/*
 * Provides the base screen that app activities extend. In its normal path onCreate runs a fixed
 * sequence: white status bar, intent extras into initParms, inflate getLayout, bind views, lock
 * orientation, then initView and doBusiness. It also registers the activity with
 * CommonApplication, and onDestroy removes it. Every Intent launched through startActivity or
 * startActivityForResult first passes through PropertyOrderContext.inherit, and successful results
 * pass a community id to PropertyOrderContext.update. Most dialog helpers reuse one lazily built
 * NoticeDialog per activity, so settings from one call carry into the next unless overwritten; a
 * few build a fresh dialog each time.
 */
package com.norsalia.users.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.norsalia.users.R;
import com.norsalia.users.activitys.LoginByCodeAct;
import com.norsalia.users.activitys.WelcomeAct;
import com.norsalia.users.beans.SheetItemBean;
import com.norsalia.users.interfaces.PermissionListener;
import com.norsalia.users.receivers.NetBroadcastReceiver;
import com.norsalia.users.tools.PropertyOrderContext;
import com.norsalia.users.tools.ToastUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.ActionSheetDialog;
import com.norsalia.users.ui.ChooseHeadDialog;
import com.norsalia.users.ui.LoadingUtils;
import com.norsalia.users.ui.NoticeDialog;
import com.norsalia.users.ui.NoticeDialog.DialogBtnClickListener;
import com.norsalia.users.ui.PermissionNoticeDialog;
import com.norsalia.users.ui.PhoneNoticeDialog;
import com.norsalia.users.ui.SharePopupWindow;
import com.norsalia.users.ui.ShareTcPopupWindow;

import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

import qiu.niorgai.StatusBarCompat;

/**
 * Subclasses implement the five abstract hooks. Because the class is its own click listener, views
 * wired to it reach widgetClick through onClick; network callbacks arrive in onNetChange, which
 * does nothing here.
 */
public abstract class BaseActivity extends SupportActivity implements View.OnClickListener, NetBroadcastReceiver.NetEvent {
    /**
     * Static, so the two-press window in exit() is shared by every activity instance rather than
     * kept per screen.
     */
    private static long lastClickTime;
    /**
     * Set from getApplication() only in onCreate's normal path; it stays null when onCreate
     * restarts the app instead, which is why onDestroy checks it.
     */
    public CommonApplication application;
    public LayoutInflater mInflater;
    private Toast toast;
    public Context mContext;
    /**
     * Root view inflated from getLayout() with no parent, so a parent does not apply the root's
     * own layout_ attributes; it is handed to initView.
     */
    private View mContextView;

    /**
     * true selects portrait and false selects landscape in onCreate; the default keeps screens
     * portrait.
     */
    private boolean isAllowScreenRoate = true;

    /**
     * Static and overwritten by each activity created through the normal path, so it refers to the
     * most recently created one.
     */
    public static NetBroadcastReceiver.NetEvent event;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied before the recreation check, so both paths below get the white bar.
        setWhiteBar();
        // A non-null bundle means the system is recreating this activity. The app is then
        // restarted from WelcomeAct and none of the setup below runs, leaving mContext, mInflater
        // and application unset.
        if (savedInstanceState != null) {
            // 被系统回收后重建时，重新从欢迎页启动
            Intent intent = new Intent(this, WelcomeAct.class);
            // NEW_TASK together with CLEAR_TASK clears the existing task, this activity included,
            // so the welcome screen becomes the root of a fresh task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // Calling super skips this class's startActivity override, so
            // PropertyOrderContext.inherit is not applied to the restart intent.
            super.startActivity(intent);
        } else {
            mContext = this;
            mInflater = LayoutInflater.from(mContext);
            event = this;
            if (savedInstanceState != null) {
                initParms(savedInstanceState);
            } else if (getIntent() != null && getIntent().getExtras() != null) {
                initParms(getIntent().getExtras());
            }

            if (application == null) {
                application = (CommonApplication) getApplication();
            }

            // Pairs with removeOneActivity in onDestroy; this container is what the removeALL
            // helpers below act on.
            application.addOneActivity(this);
            mContextView = LayoutInflater.from(this).inflate(getLayout(), null);
            setContentView(mContextView);
            // Binding must follow setContentView, because the views are looked up in the content
            // just set; initView below can then use the bound fields.
            ButterKnife.bind(this);

            // The flag is read after initParms, so setScreenRoate must run in initParms or before
            // super.onCreate to affect this screen.
            if (!isAllowScreenRoate) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

            // initView gets the inflated root first, then doBusiness runs with mContext, which is
            // this activity.
            this.initView(mContextView);
            this.doBusiness(mContext);
        }

    }

    /**
     * Runs only on API 23 and above, where SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists, and gives dark
     * status icons on the white bar; older devices keep their current bar.
     */
    public void setSheetStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(mContext,R.color.color_ffffff));
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // setSystemUiVisibility replaces the whole flag set, so layout flags set earlier, for
            // example by steepStatusBar, are cleared here.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Same as the no-argument version, but bgColor is a color resource id resolved through
     * ContextCompat, not an ARGB value.
     */
    public void setSheetStatusBar(int bgColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(mContext,bgColor));
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Same API 23 guard; StatusBarCompat colors the bar white while following the collapsing
     * toolbar inside appBarLayout.
     */
    public void setCollapsingStatusBar(AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbarLayout, Toolbar toolbar) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarCompat.setStatusBarColorForCollapsingToolbar(this,appBarLayout,collapsingToolbarLayout,toolbar,ContextCompat.getColor(mContext,R.color.color_ffffff));
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

    }

    /**
     * Black bar with light text; fitsSystemWindows keeps content below the status bar instead of
     * under it.
     */
    public void setDarkBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_000000)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false)
                .init();
    }

    public void setWhiteBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_ffffff)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)   //原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上半透明的黑色，不影响状态栏图标的显示
                .init();
    }

    /**
     * 沉浸并且状态栏字体变黑
     */
    public void setPropertyTitleBar() {
        // Transparent bar with dark text, then the strip with id lin_title is tinted; screens
        // without that view get only the transparent bar.
        setTransBar(true);
        View linTitle = findViewById(R.id.lin_title);
        if(linTitle!=null)
            linTitle.setBackgroundColor(Color.parseColor("#F5FFF9"));
    }

    /**
     * colorId is a color resource. This overload always asks for light status-bar text and does
     * not set fitsSystemWindows.
     */
    public void setBarColor(int colorId){
        ImmersionBar.with(this)
                .statusBarColor(colorId)
                .statusBarDarkFont(false)
                .init();
    }

    public void setBarColor(int colorId,boolean isDark){
        ImmersionBar.with(this)
                .statusBarColor(colorId)
                .statusBarDarkFont(isDark)   //原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上半透明的黑色，不影响状态栏图标的显示
                .init();
    }

    public void setBarColor(int colorId,boolean isDark,boolean isFit){
        ImmersionBar.with(this)
                .statusBarColor(colorId)
                .fitsSystemWindows(isFit)
                .statusBarDarkFont(isDark)   //原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上半透明的黑色，不影响状态栏图标的显示
                .init();
    }

    /**
     * Content draws under a transparent status bar; the text color is not set by this overload.
     */
    public void setTransBar(){
        ImmersionBar.with(this)
                .transparentStatusBar()
                .init();
    }

    public void setTransBar(boolean isDarkFont){
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(isDarkFont)
                .init();
    }

    /***
     * 设置横屏竖屏
     *
     * @param isAllow true:竖屏，false:横屏
     */
    public void setScreenRoate(boolean isAllow) {
        // The field is read only in onCreate, so calling this after creation does not change the
        // current orientation.
        isAllowScreenRoate = isAllow;
    }

    /**
     * Receives the root inflated from getLayout, after view binding.
     */
    public abstract void initView(View mContextView);

    /**
     * Runs last in onCreate, after initView.
     */
    public abstract void doBusiness(Context context);

    /**
     * Layout resource id inflated in onCreate.
     */
    public abstract int getLayout();

    /**
     * Receives the launching intent's extras before the layout is inflated.
     */
    public abstract void initParms(Bundle parms);

    /**
     * Called from onClick only when Tools.fastClick() returns true.
     */
    public abstract void widgetClick(View v);

    /**
     * 页面跳转,inherit community
     */
    @Override
    public void startActivity(Intent intent) {
        // Every Intent launched here, including those built by the Class-based helpers below, is
        // first passed with this activity to PropertyOrderContext.inherit.
        PropertyOrderContext.inherit(this, intent);
        super.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Same step for result launches, so both launch routes carry the same context to the next
        // screen.
        PropertyOrderContext.inherit(this, intent);
        super.startActivityForResult(intent, requestCode);
    }

    /**
     * 页面返回结果,update community
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results that carry an Intent are considered. communityId is null when
        // the extra is absent, and it is still passed to update before super handles the result.
        if (resultCode == Activity.RESULT_OK && data != null) {
            String communityId = data.getStringExtra("extra_community_id");
            PropertyOrderContext.update(this, communityId);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // Clicks reach subclasses only when Tools.fastClick() returns true; any other click is
        // dropped.
        if (Tools.fastClick()) {
            widgetClick(v);
        }
    }

    public void startActivity(Class<?> cls) {
        // Goes through startActivity(Intent), so PropertyOrderContext.inherit still applies.
        startActivity(cls, null);
    }

    public void startActivityFinishThis(Class<?> cls) {
        startActivity(cls, null);
        // finish() follows the launch request, so this screen leaves the back stack and Back skips
        // past it.
        finish();
    }

    public void startActivityFinishThis(Class<?> cls, Bundle bundle) {
        startActivity(cls, bundle);
        finish();
    }

    /**
     * Builds an explicit Intent for cls; a null bundle adds no extras.
     */
    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * No extras are attached; use the Bundle overload to pass data.
     */
    public void startActivityForResult(Class<?> cls, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        startActivityForResult(intent, requestCode);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void startActivityIfLogined(Class<?> cls, Bundle b) {
        // The user counts as logged out when ContactUtils.USERKEY is empty or equals "0". The
        // login screen is then started with request code 6, and cls and b are not used on that
        // path, so this method does not open the target after login.
        if (TextUtils.isEmpty(ContactUtils.USERKEY) || ContactUtils.USERKEY.equals("0")) {
            startActivityForResult(LoginByCodeAct.class,6);
        } else {
            startActivity(cls, b);
        }
    }

    public void removeFragment() {
        // With two or more back-stack entries the top fragment is popped; with one or none the
        // activity finishes, so the last fragment is never popped to leave an empty screen.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            this.finish();
        }
    }


    /**
     * On API 21 and above both branches run: translucent status and navigation are added, then
     * translucent status is cleared again. Only the navigation bar stays translucent, and the
     * status bar becomes a transparent drawn background.
     */
    public void steepStatusBar() {

        // 4.4版本及以上独有的 半透明状态栏 效果
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Layout-fullscreen and stable let content draw under the status bar, so the layout
            // must leave room for it.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    public void exit() {
        // Two presses within 2000 ms finish the screen. For example, a press at 10,000 ms shows
        // the notice and stores 10,000. A press at 11,500 gives 1,500, not over 2000, so finish
        // runs; a press at 12,500 instead gives 2,500 and shows the notice again. A gap of exactly
        // 2000 also finishes.
        if (System.currentTimeMillis() - lastClickTime > 2000) {
            // The notice is the exit string followed by the app name.
            toast(getString(R.string.exit_notice_str) + getResources().getString(R.string.app_name));
            lastClickTime = System.currentTimeMillis();
        } else {
            this.finish();
        }
    }

    /**
     * debug日志输出
     *
     * @param log
     */
    public void TLog(String log) {
        // Logs only when CommonApplication.isDebug is set, tagged with CommonApplication.APP_NAME.
        if (CommonApplication.isDebug) {
            Log.d(CommonApplication.APP_NAME, log);
        }
    }

    /**
     * 添加Activity到容器中
     */
    public void addActivity() {
        // onCreate's normal path already registers the activity, so this is only needed for
        // instances that skipped it.
        application.addOneActivity(this);
    }

    /**
     * 移除Activity从容器中
     */
    public void removeActivity() {
        application.removeOneActivity(this);
    }

    public void removeActivity(Class<?> cls) {
        // These helpers delegate to CommonApplication, whose container holds the activities
        // registered in onCreate.
        application.finishSingleActivityByClass(cls);
    }

    public void removeALLActivity() {
        application.removeALLActivity();
    }

    public void removeALLActivityWithoutMain() {
        application.removeALLActivityWithOutMain();
    }

    public void removeALLActivityWithoutWeb(){
        application.removeALLActivityWithWebView();
    }

/*
* 判断指定的Activity是否在栈内存在
* */
    public boolean isClassExist(Class clazz){
        return  application.isClassExist(clazz);
    }

    public void removeALLActivityWithOutSpecial(Class<?> ...classList) {
        application.removeALLActivityWithOutSpecial(classList);
    }

    public void toast(String str) {
        ToastUtils.getInstance(this).showMessage(str);
    }

    public void toast(int strid) {
        ToastUtils.getInstance(this).showMessage(strid);
    }

    /**
     * Built on the first showLoading() call and reused for the life of the activity.
     */
    private Dialog loadingDialog;
    /**
     * Built on the first showLoading(String) call with that call's text; later calls reuse it
     * without passing their string to it.
     */
    private Dialog txtLoadingDialog;
    /**
     * Shared NoticeDialog reused by most dialog helpers and created by whichever one runs first.
     * Button labels set in a creation chain apply only if that helper is the one that created it.
     * Gravity, button visibility and listeners persist until a later call overwrites them.
     */
    private NoticeDialog nd;

    public void showLoading() {
        if(loadingDialog==null){
            loadingDialog=LoadingUtils.LoadingDialog(this);
        }
        // Not shown while the activity is finishing, so no dialog opens on a window that is going
        // away, and a dialog already visible is not shown again.
        if (!isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void showLoading(String str) {
        if (txtLoadingDialog == null) {
            txtLoadingDialog = LoadingUtils.LoadingDialog(this, str);
        }

        if (!isFinishing() && !txtLoadingDialog.isShowing()) {
            txtLoadingDialog.show();
        }
    }

    public void hideLoading() {
        // Either dialog may be null if its show method was never called, hence the separate null
        // checks.
        if (!isFinishing() && loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (!isFinishing() && txtLoadingDialog != null && txtLoadingDialog.isShowing()) {
            txtLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Loading dialogs are dismissed and the Tools countdown cancelled on every destroy;
        // unregistering is skipped when application was never set.
        hideLoading();
        Tools.cancelCountDown();
        if (application != null) {
            application.removeOneActivity(this);
        }
    }

    @Override
    public void onNetChange(int netMobile) {

    }

    // 使用默认配置，不跟随系统字体大小
    @Override
    public Resources getResources() {
        // Runs on every getResources call, including the one in exit(), and reapplies a default
        // Configuration each time, so the system font scale is not applied to this activity's
        // resources.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            Bundle extras = intent.getExtras();
            System.out.println("1");
        }
        return;
    }


    public void showActionSheet(String title, ActionSheetDialog.OnSheetItemClickListener itemClickListener, SheetItemBean... items) {
        // Both overloads hand this activity, the title, the listener and the items to
        // Tools.showActionSheet.
        Tools.showActionSheet(this, title, itemClickListener, items);
    }

    public void showActionSheet(String title, ActionSheetDialog.OnSheetItemClickListener itemClickListener, List<SheetItemBean> items) {
        Tools.showActionSheet(this, title, itemClickListener, items);
    }


    public void showShareActionSheet(Activity activity, boolean hasQQ, boolean hasWechat, SharePopupWindow.OnShareClickListener onShareClickListener) {
        // Shares through Tools with this activity as host, passing on hasQQ and hasWechat.
        Tools.showActionSheet(this, hasQQ, hasWechat, onShareClickListener);
    }

    public void showShareActionSheetWithQQ(Activity activity, SharePopupWindow.OnShareClickListener onShareClickListener) {
        // Turns both the QQ and WeChat options on.
        Tools.showActionSheet(this, true, true, onShareClickListener);
    }

    public void showShareActionSheetWithQQ(Activity activity, boolean hasWechat, SharePopupWindow.OnShareClickListener onShareClickListener) {
        Tools.showActionSheet(this, true, hasWechat, onShareClickListener);
    }


    public void showTcShareActionSheetWithQQ(Activity activity, boolean hasWechat, ShareTcPopupWindow.OnShareClickListener onShareClickListener) {
        // The third argument to Tools.showTcActionSheet is always false here.
        Tools.showTcActionSheet(this,hasWechat,false,onShareClickListener);
    }

    public void showShareXiaochegnxuWithBBS(Activity activity, SharePopupWindow.OnShareClickListener onShareClickListener) {
        Tools.showActionSheet(this, onShareClickListener);
    }



    /**
     * 通知dialog
     *
     * @param cancelIndex 取消按钮文字
     * @param cancelColor 取消按钮文字颜色
     * @param sureIndex   确定按钮文字
     * @param sureColor   确定按钮文字颜色
     */
    public void showNoticeDialog(int cancelIndex, int cancelColor, int sureIndex, int sureColor, String title, int titleColor, String content, int contentColor, DialogBtnClickListener onDialogBtnClick) {
        // This overload and the two that follow do nothing while the activity is finishing; the
        // other helpers show the dialog without that check.
        if (!isFinishing()) {
            if (nd == null) {
                nd = new NoticeDialog(this, R.style.CommonDialogStyle);
            }
            nd.setBtnTv(cancelIndex, cancelColor, sureIndex, sureColor);
            nd.setTitleContent(title, titleColor, content, contentColor);
            nd.setDialogBtnClick(onDialogBtnClick);
            nd.show();
        }

    }

    public void showNoticeDialog(int cancelIndex, int cancelColor, int sureIndex, int sureColor, String title, int titleColor, String content, int contentColor, int gravity, DialogBtnClickListener onDialogBtnClick) {
        if (!isFinishing()) {
            if (nd == null) {
                nd = new NoticeDialog(this, R.style.CommonDialogStyle);
            }
            // The gravity set here stays on the shared dialog for later helpers that do not set
            // their own.
            nd.setGravity(gravity);
            nd.setBtnTv(cancelIndex, cancelColor, sureIndex, sureColor);
            nd.setTitleContent(title, titleColor, content, contentColor);
            nd.setDialogBtnClick(onDialogBtnClick);
            nd.show();
        }

    }

    /**
     * Same as the previous overload, with gravity as the first parameter.
     */
    public void showNoticeDialog(int gravity,int cancelIndex, int cancelColor, int sureIndex, int sureColor, String title, int titleColor, String content, int contentColor, DialogBtnClickListener onDialogBtnClick) {
        if (!isFinishing()) {
            if (nd == null) {
                nd = new NoticeDialog(this, R.style.CommonDialogStyle);
            }
            nd.setGravity(gravity);
            nd.setBtnTv(cancelIndex, cancelColor, sureIndex, sureColor);
            nd.setTitleContent(title, titleColor, content, contentColor);
            nd.setDialogBtnClick(onDialogBtnClick);
            nd.show();
        }

    }

    public void showNoticeDialog(String content, boolean cancelVisibility,boolean surecancelVisibility, DialogBtnClickListener onDialogBtnClick) {
        if (nd == null) {
            nd = new NoticeDialog(this, R.style.CommonDialogStyle);
        }
        nd.setContentStr(content);

        nd.setBtnVisiable(cancelVisibility,surecancelVisibility);
        // A null listener keeps whatever listener the shared dialog had from an earlier call.
        if(onDialogBtnClick!=null)
            nd.setDialogBtnClick(onDialogBtnClick);
        nd.show();

    }

    public void showNoticeDialog(String title,String content, boolean cancelVisibility,boolean surecancelVisibility,  DialogBtnClickListener onDialogBtnClick) {
        if (nd == null) {
            nd = new NoticeDialog(this, R.style.CommonDialogStyle);
        }
        // The title is set with color 0.
        nd.setTitleStr(title,0);
        nd.setContentStr(content);
        nd.setBtnVisiable(cancelVisibility,surecancelVisibility);
        nd.setDialogBtnClick(onDialogBtnClick);
        nd.show();

    }

    public void showNoticeDialog(String title,String content, boolean cancelVisibility,boolean surecancelVisibility,String cancel, DialogBtnClickListener onDialogBtnClick) {
        if (nd == null) {
            nd = new NoticeDialog(this, R.style.CommonDialogStyle);
        }
        nd.setTitleStr(title,0);
        nd.setContentStr(content);
        nd.setBtnVisiable(cancelVisibility,surecancelVisibility);
        // This cancel label stays on the shared dialog for later calls that do not set their own.
        nd.setCancelTxt(cancel);
        nd.setDialogBtnClick(onDialogBtnClick);
        nd.show();

    }

    public void showEditNoticeDialog(String content,DialogBtnClickListener onDialogBtnClick){
        if (nd == null) {
            // Labels are applied only when this call creates the dialog. For example, after
            // showNoticeDialog(String, listener) has run first, this shows the cancel_str and
            // sure_str labels, not cancel_edit and go_edit.
            nd = new NoticeDialog(this, R.style.CommonDialogStyle).setCancelTxtColor(R.string.cancel_edit,R.color.color_34AEFF)
                    .setSureTxtColor(R.string.go_edit, R.color.color_34AEFF);
        }
        nd.setContentStr(content);
        nd.setDialogBtnClick(onDialogBtnClick);
        nd.show();
    }

    public void showAddressOutNoticeDialog(String content,DialogBtnClickListener onDialogBtnClick){
        if (nd == null) {
            // As above, the go_save and go_choose labels apply only if this call creates the
            // shared dialog.
            nd = new NoticeDialog(this, R.style.CommonDialogStyle).setCancelTxtColor(R.string.go_save,R.color.color_34AEFF)
                    .setSureTxtColor(R.string.go_choose, R.color.color_34AEFF);
        }
        nd.setContentStr(content);
        nd.setDialogBtnClick(onDialogBtnClick);
        nd.show();
    }

    public void showChooseHeadDialog(ChooseHeadDialog.OnShareClickListener onShareClick){
        ChooseHeadDialog shareDialog=new ChooseHeadDialog(this);
        shareDialog.setOnShareClickListener(onShareClick);
        shareDialog.show();
    }

    public void showAddressOutNumDialog(String content,DialogBtnClickListener onDialogBtnClick){
        // A fresh local dialog on each call hides the field, so its labels always apply and the
        // shared dialog is left untouched.
        NoticeDialog nd = new NoticeDialog(this, R.style.CommonDialogStyle).setCancelTxtColor(R.string.not_deal,R.color.color_34AEFF)
                .setSureTxtColor(R.string.go_manage_address, R.color.color_34AEFF);
        nd.setContentStr(content);
        nd.setDialogBtnClick(onDialogBtnClick);
        nd.show();
    }

    public void showNoticeDialog(String title, String content, int titleColor, int contentColor,  boolean cancelVisibility,boolean surecancelVisibility, DialogBtnClickListener onDialogBtnClick) {
        if (nd == null) {
            nd = new NoticeDialog(this, R.style.CommonDialogStyle);
        }
        // The cancel button uses the empty string resource and the confirm button uses good, both
        // in the same blue.
        nd.setBtnTv(R.string.empty, R.color.color_34AEFF, R.string.good, R.color.color_34AEFF);
        nd.setContentStr(content);
        nd.setTitleContent(title, titleColor, content, contentColor);
        nd.setBtnVisiable(cancelVisibility, surecancelVisibility);
        nd.setDialogBtnClick(onDialogBtnClick);
        nd.show();

    }

    public void showNoticeDialog(String content,  int sureTxt,int sureColor, DialogBtnClickListener onDialogBtnClick) {
        if (nd == null) {
            nd = new NoticeDialog(this, R.style.CommonDialogStyle);
        }
        nd.setContentStr(content);
        // Only the confirm button is visible, with the caller's text and color.
        nd.setBtnVisiable(false, true);
        nd.setSureTxtColor(sureTxt,sureColor);
        nd.setDialogBtnClick(onDialogBtnClick);
        nd.show();

    }
    public void showNoticeDialog(SpannableString content,  int sureTxt, int sureColor, DialogBtnClickListener onDialogBtnClick) {
        if (nd == null) {
            nd = new NoticeDialog(this, R.style.CommonDialogStyle);
        }
        // Same as the String version, but content is a SpannableString so styled spans are kept.
        nd.setSpanContentStr(content);
        nd.setBtnVisiable(false, true);
        nd.setSureTxtColor(sureTxt,sureColor);
        nd.setDialogBtnClick(onDialogBtnClick);
        nd.show();

    }

    /**
     * Returns the shared dialog so the caller can adjust or dismiss it.
     */
    public NoticeDialog showNoticeDialog(String content, DialogBtnClickListener onDialogBtnClick) {
        if (nd == null) {
            nd = new NoticeDialog(this, R.style.CommonDialogStyle).setCancelTxtColor(R.string.cancel_str,R.color.color_34AEFF)
                    .setSureTxtColor(R.string.sure_str, R.color.color_34AEFF);
        }
        // Empty title with color 0; the content is also set with color 0.
        nd.setTitleContent("", 0, content, 0);
        nd.setDialogBtnClick(onDialogBtnClick);
        nd.show();
        return nd;
    }

    public void showNoticeDialog(SpannableString content, DialogBtnClickListener onDialogBtnClick) {
        if (nd == null) {
            nd = new NoticeDialog(this, R.style.CommonDialogStyle).setCancelTxtColor(R.string.cancel_str,R.color.color_34AEFF)
                    .setSureTxtColor(R.string.sure_str, R.color.color_34AEFF);
        }
        nd.setTitleContent("", 0, content, 0);
        nd.setDialogBtnClick(onDialogBtnClick);
        nd.show();
    }

    public void showNoticeDialog(String content, String sureTxt, String cancelTxt,
                                 DialogBtnClickListener onDialogBtnClick) {
        if (nd == null) {
            nd = new NoticeDialog(this, R.style.CommonDialogStyle).setCancelTxtColor(R.string.cancel_str,R.color.color_34AEFF)
                    .setSureTxtColor(R.string.sure_str, R.color.color_34AEFF);
        }
        nd.setTitleContent("", 0, content, 0);
        // Both buttons are made visible, so a cancel button hidden by an earlier call shows again.
        nd.setBtnVisiable(true,true);
        nd.setSureTxt(sureTxt);
        nd.setCancelTxt(cancelTxt);
        nd.setDialogBtnClick(onDialogBtnClick);
        nd.show();
    }
    private PermissionNoticeDialog permissionNoticeDialog;
    /**
     * Has its own lazily built dialog, separate from nd; title and content are replaced on each
     * call, and the dialog is returned to the caller.
     */
    public PermissionNoticeDialog showPermissionNoticeDialog(String title,String content){
        if(permissionNoticeDialog==null){
            permissionNoticeDialog=new PermissionNoticeDialog(this, R.style.CommonDialogStyle);
        }
        permissionNoticeDialog.setTitleContent(title,content);
        permissionNoticeDialog.show();
        return permissionNoticeDialog;
    }

    public void showCommitDialog(String content,  DialogBtnClickListener onDialogBtnClick) {
        if (nd == null) {
            nd = new NoticeDialog(this, R.style.CommonDialogStyle).setCancelTxtColor(R.string.cancel_str,R.color.color_34AEFF)
                    .setSureTxtColor(R.string.ok, R.color.color_34AEFF);
        }
        // Only the confirm button shows; the ok label applies only when this call creates the
        // dialog.
        nd.setBtnVisiable(false,true);
        nd.setTitleContent("", 0, content, 0);
        nd.setDialogBtnClick(onDialogBtnClick);
        nd.show();
    }

    public void showNoticeDialog(int title, int content, int sureTxt, DialogBtnClickListener onDialogBtnClick) {
        if (nd == null) {
            nd = new NoticeDialog(this, R.style.CommonDialogStyle);
        }
        // Title and content are string resource ids with color 0; the confirm button uses sureTxt
        // in blue.
        nd.setContentStr(content,0);
        nd.setBtnVisiable(false,true);
        nd.setTitleStr(title,0);
        nd.setSureTxtColor(sureTxt,R.color.color_34AEFF);
        nd.setDialogBtnClick(onDialogBtnClick);
        nd.show();
    }

    public void showNoticeDialog(String title, String content, DialogBtnClickListener onDialogBtnClick) {
        // Built fresh on each call, so the cancel_str and sure_str labels always apply.
        NoticeDialog nd = new NoticeDialog(this, R.style.CommonDialogStyle).setCancelTxtColor(R.string.cancel_str,R.color.color_34AEFF)
                .setSureTxtColor(R.string.sure_str,R.color.color_34AEFF);

        nd.setTitleContent(title, 0, content, 0);
        nd.setDialogBtnClick(onDialogBtnClick);
        nd.show();
    }

    public void showNoticeDialog(String title, String content, int sureTxt,int sureColor,int cancelTxt,int cancelColor, DialogBtnClickListener onDialogBtnClick) {
        // Built fresh with the caller's labels and colors, and left-aligned.
        NoticeDialog nd = new NoticeDialog(this, R.style.CommonDialogStyle).setCancelTxtColor(cancelTxt,cancelColor)
                .setSureTxtColor(sureTxt,sureColor);

        nd.setTitleContent(title, 0, content, 0);
        nd.setGravity(Gravity.LEFT);
        nd.setDialogBtnClick(onDialogBtnClick);
        nd.show();
    }

    public void showAgreeNoticeDialog(String title, String content, DialogBtnClickListener onDialogBtnClick) {
        if (nd == null) {
            nd = new NoticeDialog(this, R.style.CommonDialogStyle).setCancelTxtColor(R.string.cancel_str,R.color.color_34AEFF)
                    .setSureTxtColor(R.string.agree_cancel, R.color.color_34AEFF);
        }
        nd.setTitleContent(title, 0, content, 0);
        nd.setDialogBtnClick(onDialogBtnClick);
        nd.show();
    }

    public void showXieyiDialog(String title, SpannableString content, DialogBtnClickListener onDialogBtnClick) {
        if (nd == null) {
            nd = new NoticeDialog(this, R.style.CommonDialogStyle).setCancelTxtColor(R.string.see_str,R.color.color_606060)
                    .setSureTxtColor(R.string.agree, R.color.color_34AEFF);
        }
        // Left gravity persists on the shared dialog for later helpers that do not set gravity.
        nd.setGravity(Gravity.LEFT);
        nd.setTitleContent(title, 0, content, 0);
        nd.setDialogBtnClick(onDialogBtnClick);
        nd.show();
    }

    public void showTimeNoticeDialog(String title, String content, DialogBtnClickListener onDialogBtnClick) {
        if (nd == null) {
            nd = new NoticeDialog(this, R.style.CommonDialogStyle).setCancelTxtColor(R.string.cancel_str,R.color.color_34AEFF)
                    .setSureTxtColor(R.string.sure_str, R.color.color_34AEFF);
        }
        nd.setTitleContent(title, 0, content, 0);
        // The cancel button stays hidden for later helpers that do not reset visibility.
        nd.setBtnVisiable(false,true);
        nd.setDialogBtnClick(onDialogBtnClick);
        nd.show();
    }


    public void showPhoneNoticeDialog(int sureStr, String content, PhoneNoticeDialog.DialogBtnClickListener onDialogBtnClick) {
        // A separate PhoneNoticeDialog in ActionSheetDialogStyle, built fresh on each call.
        // sureStr replaces the sure_str label from the chain because setSureTxt runs after it.
        PhoneNoticeDialog nd = new PhoneNoticeDialog(this, R.style.ActionSheetDialogStyle).setCancelTxtColor(R.string.cancel_str,R.color.color_34AEFF)
                .setSureTxtColor(R.string.sure_str, R.color.color_34AEFF);
        nd.setTitleContent("", 0, content, 0);
        nd.setDialogBtnClick(onDialogBtnClick);
        nd.setSureTxt(sureStr);
        nd.show();

    }
    public void requestPermissions(PermissionListener permissionListener,String ...permissions){
        // Passes this activity, the listener and the permissions to Tools.requestPermission.
        Tools.requestPermission(this,permissionListener,permissions);
    }
    public boolean isPermissionGraned(String permission){
        // Builds a new RxPermissions for each check and returns its isGranted result for the one
        // permission; nothing is requested.
        RxPermissions rxPermissions = new RxPermissions(this);
        if(!rxPermissions.isGranted(permission)){
            return false;
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void clearClipboard() {
        ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            try {
                ClipData clipData = clipboardManager.getPrimaryClip(); //get primaryclip
                clipboardManager.setPrimaryClip(clipData);//rewrite clip
                clipboardManager.setText(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }



}
