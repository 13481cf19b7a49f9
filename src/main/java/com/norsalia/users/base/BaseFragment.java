/*
 * Abstract base for the app's fragments, built on Fragmentation's SupportFragment. The lifecycle
 * runs in a fixed order: onAttach caches the context, the activity and an optional
 * FragemtsClickListener; onCreate resets the visibility flags; onCreateView inflates
 * getLayoutId(), binds ButterKnife, then calls initView and initParms. onViewCreated and
 * setUserVisibleHint together call initData once per view, the first time the fragment is both
 * created and visible. Subclasses also get click routing to widgetClick, launch helpers that carry
 * PropertyOrderContext, a login gate, toasts, a loading dialog, notice dialogs that mostly share
 * one cached instance, permission requests and dp/px conversion.
 */
package com.norsalia.users.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.norsalia.users.R;
import com.norsalia.users.activitys.LoginByCodeAct;
import com.norsalia.users.beans.SheetItemBean;
import com.norsalia.users.interfaces.FragemtsClickListener;
import com.norsalia.users.interfaces.PermissionListener;
import com.norsalia.users.tools.PropertyOrderContext;
import com.norsalia.users.tools.ToastUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.ActionSheetDialog;
import com.norsalia.users.ui.LoadingUtils;
import com.norsalia.users.ui.NoticeDialog;
import com.norsalia.users.ui.PermissionNoticeDialog;
import com.norsalia.users.ui.PhoneNoticeDialog;
import com.norsalia.users.ui.PublicSayDialog;
import com.norsalia.users.ui.SharePopupWindow;

import io.reactivex.functions.Consumer;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class BaseFragment extends SupportFragment implements View.OnClickListener{
    private static final String TAG = BaseFragment.class.getSimpleName();
    public Context mContext;
    public Activity mActivity;
    public LayoutInflater mInflater;

    protected boolean isVisible;
    private Dialog loadingDialog;
    private NoticeDialog noticeDialog;
    /**
     * Stays true from onCreate until initData has run for the current view. initVariable resets
     * it, so a recreated view loads its data again.
     */
    private boolean isFirstVisible;
    /**
     * Records whether onFragmentVisibleChange(true) was the last change reported, so a hide is
     * reported only after a show.
     */
    private boolean isFragmentVisible;
    private boolean isReuseView;
    /**
     * Non-null only from onViewCreated until onDestroyView; while it is null, setUserVisibleHint
     * only passes the hint to super.
     */
    public View rootView;
    /**
     * Set only when the host activity implements FragemtsClickListener; otherwise sendClick does
     * nothing.
     */
    public FragemtsClickListener fragemtsClickListener;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = getContext();
        mActivity = getActivity();
        if (mActivity instanceof FragemtsClickListener){
            fragemtsClickListener = (FragemtsClickListener) mActivity;
        }

    }

    Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVariable();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates against container without attaching, because the fragment manager adds the
        // returned view. ButterKnife binds before initView, so subclasses can use bound fields
        // inside initView.
        View view = LayoutInflater.from(mActivity).inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        mInflater=LayoutInflater.from(mContext);
        initView(view, savedInstanceState);
        // initParms runs after initView and prefers saved state over arguments. When both are
        // null, it is not called at all.
        if (savedInstanceState != null){
            initParms(savedInstanceState);
        }else if(getArguments() != null){
            initParms(getArguments());
        }
        return view;
    }
    protected abstract void initView(View view, Bundle savedInstanceState);

    public abstract void initParms(Bundle parms);
    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 监听点击事件
     *
     * @param view
     */
    public abstract void widgetClick(View view);

    protected abstract int getLayoutId();

    /**
     * 黑色背景+白色文字
     */
    public void setDarkBar(){
        // _mActivity is the host activity held by SupportFragment; each of these bar methods
        // configures the status bar again and applies it with init().
        ImmersionBar.with(_mActivity).statusBarColor(R.color.color_000000).fitsSystemWindows(true).statusBarDarkFont(false).init();
    }

    /**
     * 白色背景+黑色文字
     */
    public void setWhiteBar(){
        ImmersionBar.with(_mActivity).statusBarColor(R.color.color_ffffff).fitsSystemWindows(true).statusBarDarkFont(true).init();
    }

    /**
     * 透明背景
     */
    public void setTransBar(){
        ImmersionBar.with(_mActivity).transparentStatusBar().init();
    }

    /**
     * 白色背景
     */
    public void setNewWhiteBar(){
        ImmersionBar.with(_mActivity).statusBarColor(R.color.color_ffffff).statusBarDarkFont(true).init();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Handles a fragment that is already visible when its view appears. An earlier
        // setUserVisibleHint call returned early because rootView was null, so the first-visible
        // and show callbacks are made here instead. If rootView is already set, the view passed in
        // is not checked again.
        if (rootView ==null){
            rootView = view;
            if (getUserVisibleHint()){
                if (isFirstVisible){
                    onFragmentFirstVisible();
                    isFirstVisible = false;
                }
                onFragmentVisibleChange(true);
                isFragmentVisible = true;
            }
        }
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Called from both onCreate and onDestroyView, so every new view starts with isFirstVisible
     * true, no visibility reported and reuse set to true.
     */
    private void initVariable() {
        isFirstVisible = true;
        isFragmentVisible = false;
        rootView = null;
        isReuseView = true;
    }


    /**
     * 是否重用rootView
     *
     * @param isReuse isReuse
     */
    protected void reuseView(boolean isReuse) {
        // Only stores the flag; initVariable sets it back to true.
        isReuseView = isReuse;
    }

    /**
     * 首次可见时调用
     */
    protected void onFragmentFirstVisible() {
        // A subclass that overrides this without calling super never gets initData.
        initData();
    }

    protected boolean isFragmentVisible() {
        return isFragmentVisible;
    }

    /**
     * 可见状态变化时调用
     */
    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    /**
     * A worked sequence with a view present: the first true hint runs initData and reports
     * visible; another true hint reports visible again without initData; a false hint then reports
     * hidden once; a further false hint reports nothing.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);
        if (rootView == null) {
            return;
        }
        if (isFirstVisible && isVisibleToUser) {
            onFragmentFirstVisible();
            isFirstVisible = false;
        }
        if (isVisibleToUser) {
            onFragmentVisibleChange(true);
            isFragmentVisible = true;
        } else if (isFragmentVisible) {
            //从可见到不可见
            isFragmentVisible = false;
            onFragmentVisibleChange(false);
        }
    }

    protected void onVisible() {//对用户可见时调用
    }

    protected void onHidden() {
        //隐藏时调用
    }
    @Override
    public void onClick(View view) {
        // widgetClick runs only when Tools.fastClick() returns true; all other taps are dropped.
        if (Tools.fastClick()){
            widgetClick(view);
        }
    }
    /**
     * Passes the click type and extras to the host activity's listener, when the activity provides
     * one.
     */
    public void sendClick(int clickType ,Bundle extraParams){
        if (null != fragemtsClickListener){
            fragemtsClickListener.sendOnClick(clickType,extraParams);
        }
    }

    /**
     * Copies PropertyOrderContext state from the host activity into the intent before launch. The
     * Class-based helpers below all end up here or in the result variant, so every launch from
     * this fragment carries that state.
     */
    @Override
    public void startActivity(Intent intent) {
        PropertyOrderContext.inherit(mActivity, intent);
        super.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        PropertyOrderContext.inherit(mActivity, intent);
        super.startActivityForResult(intent, requestCode);
    }

    //不带任何参数的跳转
    public void startActivity(Class<?> cls){
        startActivity(cls,null);
    }
    //只带参数的跳转
    public void startActivity(Class<?> cls, Bundle param){
        Intent intent=new Intent();
        intent.setClass(mActivity,cls);
        if (null!=param){
            intent.putExtras(param);
        }
        startActivity(intent);

    }
    //只作回调，不带参数
    public void startActivityForResult(Class<?> cls, int requestCode){
        Intent intent=new Intent();
        intent.setClass(mActivity,cls);
        startActivityForResult(intent,requestCode);
    }

    //作了回调，并且有参数
    public void startActivityForResult(Class<?> cls,Bundle param, int requestCode){
        Intent intent=new Intent();
        intent.setClass(mActivity, cls);
        if (null != param) {
            intent.putExtras(param);
        }
        startActivityForResult(intent,requestCode);
    }

    /**
     * The user counts as logged in when ContactUtils.USERKEY is neither empty nor "0". Otherwise
     * LoginByCodeAct opens with request code 6 and cls is not opened, so the caller must react in
     * onActivityResult.
     */
    public void startActivityIfLogined(Class<?> cls) {
        if (!TextUtils.isEmpty(ContactUtils.USERKEY) && !ContactUtils.USERKEY.equals("0")) {
            startActivity(cls);
        } else {
            startActivityForResult(LoginByCodeAct.class, 6);
        }
    }

    /**
     * Same login gate as above; param is delivered only when the user is logged in.
     */
    public void startActivityIfLogined(Class<?> cls,Bundle param) {
        if (!TextUtils.isEmpty(ContactUtils.USERKEY) && !ContactUtils.USERKEY.equals("0")) {
            startActivity(cls,param);
        } else {
            startActivityForResult(LoginByCodeAct.class, 6);
        }
    }
    //toast显示提示文本
    public void toast(String toast){
        ToastUtils.getInstance(mContext).showMessage(toast);
    }

    //toast显示提示信息 显示string中的字符串
    public void toast(int toastId) {
        ToastUtils.getInstance(mContext).showMessage(toastId);
    }

    /**
     * 显示加载对话框
     */
    public void showLoading() {
        // The dialog is created once and reused. show is skipped while the activity is finishing
        // or the dialog is already showing, which avoids a second show and a show on a closing
        // window.
        if (null == loadingDialog && null != mActivity) {
            loadingDialog = LoadingUtils.LoadingDialog(mActivity);
        }
        if (null != loadingDialog && null != mActivity) {
            if (!mActivity.isFinishing() && !loadingDialog.isShowing())
                loadingDialog.show();
        }
    }

    /**
     * The given activity is used only to build the dialog when none is cached yet; the finishing
     * check still uses mActivity.
     */
    public void showLoading(Activity activity) {
        if (null == loadingDialog) {
            loadingDialog = LoadingUtils.LoadingDialog(activity);
        }
        if (null != mActivity && !mActivity.isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * 关闭加载对话框
     */
    public void hideLoading() {
        // Dismisses only when the activity is alive and the dialog is showing, so calling it when
        // nothing was shown does nothing.
        if (null != mActivity && !mActivity.isFinishing()) {
            if (null != loadingDialog && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }
    /**
     * 显示ActionSheet选择器
     *
     * @param title               标题
     * @param OnSheetItemClickListener 点击监听
     * @param items               选项
     */
    public void showActionSheet(String title, ActionSheetDialog.OnSheetItemClickListener OnSheetItemClickListener, SheetItemBean... items) {
        Tools.showActionSheet(mActivity, title, OnSheetItemClickListener, items);
    }



    /**
     * 显示信息提示对话框 显示string中的字符串
     *
     * @param dialogTitle
     * @param txtStringTip
     * @param noticeListener
     */
    public void showNoticeDialog(int btnCancel, int cancelColor, int btnSure, int sureColor, String dialogTitle, int dialogTitleColor, String txtStringTip, int tipColor, NoticeDialog.DialogBtnClickListener noticeListener) {
        // This and most later notice overloads share the one noticeDialog field. Whichever
        // overload creates it fixes its style and any button colours set at construction. Later
        // calls overwrite only the parts they set, so values from an earlier call can remain on
        // the reused dialog.
        if (null == noticeDialog) {
            noticeDialog = new NoticeDialog(mActivity,
                    R.style.ActionSheetDialogStyle);
        }
        noticeDialog.setBtnTv(btnCancel, cancelColor, btnSure, sureColor);
        noticeDialog.setTitleContent(dialogTitle, dialogTitleColor, txtStringTip, tipColor);
        noticeDialog.setDialogBtnClick(noticeListener);
        noticeDialog.show();
    }

    /**
     * 显示信息提示对话框显示string中的字符串
     *
     * @param title
     * @param txtStringTip
     * @param noticeListener
     */
    public void showNoticeDialog(String title, String txtStringTip, int sureRes, int sureColor, int cancelRes, int cancelColor, NoticeDialog.DialogBtnClickListener noticeListener) {
        // Builds a new left-aligned dialog on every call, so nothing carries over from
        // noticeDialog.
        NoticeDialog dialog = new NoticeDialog(mActivity,
                R.style.CommonDialogStyle).setCancelTxtColor(cancelRes, cancelColor).setSureTxtColor(sureRes, sureColor);
        dialog.setTitleContent(title, 0, txtStringTip, 0);
        dialog.setGravity(Gravity.LEFT);
        dialog.setDialogBtnClick(noticeListener);
        dialog.show();
    }

    /**
     * 显示信息提示对话框显示string中的字符串
     *
     * @param title
     * @param txtStringTip
     * @param noticeListener
     */
    public void showNoticeDialog(String title, String txtStringTip, boolean cancelVisibility, boolean sureVisibility, NoticeDialog.DialogBtnClickListener noticeListener) {

        if (null == noticeDialog) {
            noticeDialog = new NoticeDialog(mActivity,
                    R.style.CommonDialogStyle);
        }
        noticeDialog.setTitleStr(title, 0);
        noticeDialog.setContentStr(txtStringTip);
        noticeDialog.setBtnVisiable(cancelVisibility, sureVisibility);
        noticeDialog.setDialogBtnClick(noticeListener);
        noticeDialog.show();
    }

    /**
     * 显示信息提示对话框显示string中的字符串
     *
     * @param noticeListener
     */
    public void showNoticeDialog(String txtStringTip, NoticeDialog.DialogBtnClickListener noticeListener) {
        // The cancel and sure labels and colours are applied only when this call is the one that
        // creates noticeDialog.
        if (null == noticeDialog) {
            noticeDialog = new NoticeDialog(mActivity,
                    R.style.ActionSheetDialogStyle).setCancelTxtColor(R.string.cancel_str, R.color.color_34AEFF)
                    .setSureTxtColor(R.string.sure_str, R.color.color_34AEFF);
        }

        noticeDialog.setTitleContent("", 0, txtStringTip, 0);
        noticeDialog.setDialogBtnClick(noticeListener);
        noticeDialog.show();
    }


    /**
     * 显示信息提示对话框 显示string中的字符串
     *
     * @param btnTextSureRes
     * @param txtStringTip
     * @param noticeListener
     */
    public void showPhoneNoticeDialog(int btnTextSureRes, String txtStringTip, PhoneNoticeDialog.DialogBtnClickListener noticeListener) {
        // Creates a new PhoneNoticeDialog on every call. setSureTxt runs after setSureTxtColor, so
        // btnTextSureRes is the last label applied to the sure button.
        PhoneNoticeDialog dialog = new PhoneNoticeDialog(mActivity,
                R.style.ActionSheetDialogStyle).setCancelTxtColor(R.string.cancel_str, R.color.color_34AEFF)
                .setSureTxtColor(R.string.sure_str, R.color.color_34AEFF);
        dialog.setTitleContent("", 0, txtStringTip, 0);
        dialog.setDialogBtnClick(noticeListener);
        dialog.setSureTxt(btnTextSureRes);
        dialog.show();
    }

    /**
     * 显示信息提示对话框显示string中的字符串
     *
     * @param noticeListener
     */
    public void showPhoneNoticeDialog(String txtStringTip, NoticeDialog.DialogBtnClickListener noticeListener) {
        // MyDialogStyle and the call label apply only if this call creates noticeDialog. An
        // instance made by another overload is reused, with only its text and listener replaced.
        if (null == noticeDialog) {
            noticeDialog = new NoticeDialog(mActivity,
                    R.style.MyDialogStyle).setCancelTxtColor(R.string.cancel_str, R.color.color_34AEFF)
                    .setSureTxtColor(R.string.call, R.color.color_34AEFF);
        }

        noticeDialog.setTitleContent("", 0, txtStringTip, 0);
        noticeDialog.setDialogBtnClick(noticeListener);
        noticeDialog.show();
    }

    /**
     * 显示信息提示对话框显示string中的字符串
     *
     * @param noticeListener
     */
    public void showNoticeDialog(String txtStringTip, boolean cancelVisibility, boolean sureVisibility, NoticeDialog.DialogBtnClickListener noticeListener) {
        if (null == noticeDialog) {
            noticeDialog = new NoticeDialog(mActivity,
                    R.style.ActionSheetDialogStyle);
        }
        // Only the content, button visibility and listener are set; every other part of a reused
        // noticeDialog stays as it was last set.
        noticeDialog.setContentStr(txtStringTip);
        noticeDialog.setBtnVisiable(cancelVisibility, sureVisibility);
        noticeDialog.setDialogBtnClick(noticeListener);
        noticeDialog.show();
    }


    PermissionNoticeDialog permissionNoticeDialog;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resets the flags and rootView, so visibility hints between views are ignored and the
        // next view loads its data again. It then releases the ButterKnife bindings made in
        // onCreateView.
        initVariable();
        unbinder.unbind();

    }


    /**
     * 权限请求
     *
     * @param permissionListener
     * @param permissions
     */
    public void requestPermissions(final PermissionListener permissionListener, String... permissions) {
        // Does nothing while detached, so neither callback fires. RxPermissions emits a single
        // true only when every requested permission is granted, and false otherwise, which picks
        // onGranted or onDenied.
        if (getActivity() != null) {
            new RxPermissions(getActivity())
                    .request(permissions)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (aBoolean) {
                                permissionListener.onGranted();
                            } else {
                                permissionListener.onDenied();
                            }
                        }
                    });
        }
    }


    /**
     * 显示信息提示对话框 显示string中的字符串
     *
     * @param dialogTitle
     * @param txtStringTip
     * @param gravity
     * @param noticeListener
     */
    public void showNoticeDialog(int btnCancel, int cancelColor, int btnSure, int sureColor, String dialogTitle, int dialogTitleColor, String txtStringTip, int tipColor, int gravity, NoticeDialog.DialogBtnClickListener noticeListener) {
        if (null == noticeDialog) {
            noticeDialog = new NoticeDialog(mActivity,
                    R.style.CommonDialogStyle);
        }
        // The gravity is set before the buttons and text are filled in.
        noticeDialog.setGravity(gravity);
        noticeDialog.setBtnTv(btnCancel, cancelColor, btnSure, sureColor);
        noticeDialog.setTitleContent(dialogTitle, dialogTitleColor, txtStringTip, tipColor);
        noticeDialog.setDialogBtnClick(noticeListener);
        noticeDialog.show();
    }


    /**
     * 显示吐槽框
     *
     * @param content
     */
    public void showPublicSayDialog(String content, PublicSayDialog.OnShareClickListener onShareClickListener) {
        // Creates a new dialog on every call; nothing is cached.
        PublicSayDialog publicSayDialog = new PublicSayDialog(mActivity, content);
        publicSayDialog.setOnShareClickListener(onShareClickListener);
        publicSayDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On resume, onVisible runs only for a fragment that is added and shown; a hidden fragment
        // gets onVisible from onHiddenChanged when it is shown.
        if (isAdded() && !isHidden()) {
            onVisible();
        }
    }

    @Override
    public void onPause() {
        // isVisible() is the framework check (added, not hidden, view attached and shown), so a
        // fragment that is already hidden does not get onHidden again.
        if (isVisible()) {
            onHidden();
        }
        super.onPause();
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Maps show and hide transactions to onVisible and onHidden.
        super.onHiddenChanged(hidden);
        if (!hidden) {
            onVisible();
        } else {
            onHidden();
        }
    }
    public void showShareActionSheetWithQQ(Activity activity, boolean isBBS, SharePopupWindow.OnShareClickListener listener) {
        // Opens the share sheet on getActivity() with both flags true.
        Tools.showActionSheet(getActivity(), true, true, listener);
    }

    public void showShareActionSheetWithBBS(Activity activity, boolean isShare, SharePopupWindow.OnShareClickListener listener) {
        // The first flag is always true, and isShare is passed as the second.
        Tools.showActionSheet(getActivity(), true, isShare, listener);
    }

    /**
     * Recursively clears background drawable callbacks so the drawables stop referring to their
     * views, then empties each ViewGroup after its children are handled. AdapterView is skipped
     * because its removeAllViews throws UnsupportedOperationException; its own background is still
     * cleared.
     */
    public void unbindDrawables(View view) {

        if(view.getBackground() != null)
        {
            view.getBackground().setCallback(null);
        }
        if(view instanceof ViewGroup && !(view instanceof AdapterView))
        {

            for(int i = 0; i < ((ViewGroup)view).getChildCount(); i++)
            {
                unbindDrawables(((ViewGroup)view).getChildAt(i));
            }
            ((ViewGroup)view).removeAllViews();
        }
    }

    /**
     * Created once and reused. Each call replaces the title and tip, shows the dialog and returns
     * it so the caller can adjust or dismiss it.
     */
    public PermissionNoticeDialog showPermissionNoticeDialog(String permissionStr,String permissionTip){
        if(permissionNoticeDialog == null){
            permissionNoticeDialog = new PermissionNoticeDialog(mActivity,R.style.CommonDialogStyle);
        }
        permissionNoticeDialog.setTitleContent(permissionStr,permissionTip);
        permissionNoticeDialog.show();
        return permissionNoticeDialog;
    }

    //根据分辨率从dp转成px
    public int dip2px(float dip) {
        // Adding 0.5 before truncating rounds to the nearest pixel. At density 3.0, 4dp gives
        // 12.5, which becomes 12; 4.2dp gives 13.1, which becomes 13.
        float scale = getResources().getDisplayMetrics().density;
        return (int) (dip * scale + 0.5f);
    }

    //根据分辨率从px转成dp
    public int px2dip(float px) {
        // Uses the same rounding in reverse: 13px at density 2.0 gives 6.5, plus 0.5 makes 7.0, so
        // the result is 7dp.
        float scale = getResources().getDisplayMetrics().density;
        return (int) (px / scale + 0.5f);
    }

}
