/*
 * Shows and edits the signed-in user's profile: avatar, nickname, sex, birthday, phone, password,
 * WeChat binding, signature, Tbk authorization and delivery address. Each time the screen resumes,
 * getUserInfo posts the user key and routes the parsed reply through mHandler onto the main
 * thread, where initUserInfo redraws the rows from userInfoBean. An edit first changes
 * userInfoBean and the row text; changeUserInfo then posts the whole bean, and a reply with result
 * code "0" starts another fetch. WeChat binding runs through an RxJava chain tracked in
 * disposables, and Tbk authorization codes arrive as EventBus events that addPermit posts to the
 * server.
 */
package com.norsalia.users.activitys;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.TimePickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.AuthLogin;
import com.norsalia.users.beans.GeneralResultBean;
import com.norsalia.users.beans.ResultBean;
import com.norsalia.users.beans.SheetItemBean;
import com.norsalia.users.beans.UserInfoResultBean;
import com.norsalia.users.db.SPreUtils;
import com.norsalia.users.event.GetTbkCodeEvent;
import com.norsalia.users.exception.InterfaceFailException;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.interfaces.PermissionListener;
import com.norsalia.users.net.GeneralOnSubscribe;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.ToastUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.ActionSheetDialog;
import com.norsalia.users.ui.NoticeDialog;
import com.norsalia.users.ui.NoticeWithEditDialog;
import com.norsalia.users.ui.PermissionNoticeDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Fills the BaseActivity hooks for layout, intent extras, view setup and listener setup, and
 * widgetClick switches on the id of each clicked view registered in doBusiness.
 */
public class UserInfoAct extends BaseActivity {

    @BindView(R.id.title_fg)
    View titleFg;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.lin_title)
    LinearLayout linTitle;
    @BindView(R.id.user_head_iv)
    RoundedImageView userHeadIv;
    @BindView(R.id.opr_phone_title)
    TextView textView8;
    @BindView(R.id.opr_phone_tv)
    TextView oprPhoneTv;
    @BindView(R.id.opr_wecat_tv)
    TextView oprWecatTv;
    @BindView(R.id.account_layout)
    LinearLayout accountLayout;
    @BindView(R.id.wechat_layout)
    LinearLayout wechatLayout;
    @BindView(R.id.opr_wecat_btn)
    TextView oprWecatBtn;
    @BindView(R.id.opr_nickname_tv)
    TextView oprNicknameTv;
    @BindView(R.id.opr_sex_tv)
    TextView oprSexTv;
    @BindView(R.id.opr_birthday_tv)
    TextView oprBirthdayTv;
    @BindView(R.id.opr_pass_tv)
    TextView oprPassTv;
    @BindView(R.id.shouquan_tv)
    TextView shouquanTv;
    @BindView(R.id.tb_shouquan_btn)
    TextView shouquanBtn;
    @BindView(R.id.sign_tv)
    TextView signTv;
    @BindView(R.id.shouquan_ll)
    LinearLayout taoShouquan;
    @BindView(R.id.weichat_arrow)
    ImageView weichatArrow;
    @BindView(R.id.tb_arrow)
    ImageView tbkArrow;
    @BindView(R.id.sign_ll)
    LinearLayout signLl;
    @BindView(R.id.pass_ll)
    LinearLayout passLl;
    @BindView(R.id.phono_number_tv)
    TextView phoneNumberTv;
    @BindView(R.id.address_ll)
    LinearLayout addressLl;

    /**
     * Starts as the bean passed in the intent extras and is replaced after each successful fetch.
     * Edit handlers change it in place before changeUserInfo sends every field, so it must hold
     * the latest server values for fields the user did not touch.
     */
    UserInfoResultBean.ResultInfoBean userInfoBean;
    /**
     * The next four constants are what.what values that the network callbacks send to mHandler,
     * and mHandler picks its branch by them.
     */
    private final int GET_USER_INFO_SUCCESS = 5;
    private final int GET_USER_INFO_FAIL = 2;
    private static final int UPLOAD_HEADPORT_SUCCESS = 1;
    private static final int UPLOAD_HEADPORT_FAIL = 2;
    private static final int CHANGE_USERINFO_SUCCESS = 3;
    private static final int CHANGE_USERINFO_FAIL = 4;
    private String code;
    /**
     * Empty until initUserInfo finds a bound account. It is the unmasked number handed to
     * ChangePhoneAct, while the screen shows only a masked copy.
     */
    private String phone = "";
    /**
     * Raw password value from the last fetch, handed to ChangePassAct. It is stored even when it
     * is empty or "0000", which initUserInfo shows as not set.
     */
    private String pass = "";
    private List<String> path = new ArrayList<String>();

    @Override
    public int getLayout() {
        return R.layout.act_user_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initParms(Bundle parms) {
        // The caller must put a serializable ResultInfoBean under "userInfoBean". The rows are not
        // filled from it here: they are drawn only after the first fetch in onResume, but the
        // click handlers read this bean before that fetch returns.
        this.userInfoBean = (UserInfoResultBean.ResultInfoBean) parms.getSerializable("userInfoBean");
    }

    @Override
    public void initView(View view) {
        // Registers so that onEventMainThread receives Tbk authorization codes. onDestroy undoes
        // this, which keeps the destroyed screen from receiving events.
        EventBus.getDefault().register(this);
        setTransBar();
        /*---------------------审核模式下不显示送货地址-----------------*/
        checkModel();
    }
    /*---------------------送货地址-----------------*/
    private void checkModel() {
        // The address row is hidden while Tools.isChecking() is true and shown otherwise. Here
        // checkModel is called only from initView, so the choice is made once when the views are
        // set up.
        if (Tools.isChecking()) {
            addressLl.setVisibility(View.GONE);
        } else {
            addressLl.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void doBusiness(Context mContext) {
        titleTv.setText(R.string.user_info);
        // Each view registered here reports back to this activity. Several rows register both the
        // outer layout and the inner text, and widgetClick gives both ids the same case, so a tap
        // on either does the same thing.
        backIv.setOnClickListener(this);
        userHeadIv.setOnClickListener(this);
        oprNicknameTv.setOnClickListener(this);
        oprSexTv.setOnClickListener(this);
        oprBirthdayTv.setOnClickListener(this);
        oprPhoneTv.setOnClickListener(this);
        oprWecatTv.setOnClickListener(this);
        accountLayout.setOnClickListener(this);
        wechatLayout.setOnClickListener(this);
        signLl.setOnClickListener(this);
        oprPassTv.setOnClickListener(this);
        passLl.setOnClickListener(this);
        oprPhoneTv.setOnClickListener(this);
        shouquanTv.setOnClickListener(this);
        shouquanBtn.setOnClickListener(this);
        addressLl.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume, not only on create, redraws the screen after the user comes
        // back from ChangePhoneAct, ChangePassAct, SignAct or the address list, where the data may
        // have changed.
        getUserInfo();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before destruction, balancing the register in initView.
        EventBus.getDefault().unregister(this);
        // Disposes any pending updateThirdAccount subscription, so its callbacks cannot show
        // dialogs or toasts on this activity after it is gone.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.user_head_iv://改头像
                // Anything thrown while setting up the dialog or the permission request is caught
                // and shown as a toast with the exception message.
                try {
                    // The explanation dialog stays up while the system permission prompt runs, and
                    // both the granted and denied callbacks dismiss it.
                    PermissionNoticeDialog nd = showPermissionNoticeDialog("权限说明", "为了方便您选择相册中已有的图片，我们需要获取您手机的访问相册的权限");
                    Tools.requestPermission(this, new PermissionListener() {
                        @Override
                        public void onGranted() {
                            // Opens the gallery for one image, cropped to a 1:1 circle and
                            // compressed. The result returns to onActivityResult under
                            // PictureConfig.CHOOSE_REQUEST, and only the compressed path is
                            // uploaded there.
                            PictureSelector.create(UserInfoAct.this)
                                    .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                    .rotateEnabled(true) // 裁剪是否可旋转图片
                                    .enableCrop(true)// 是否裁剪
                                    .selectionMode(1)//单选
                                    .isCamera(false)
                                    .compress(true)// 是否压缩
                                    .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                                    .compressMode(1)// 压缩方式
                                    .compressGrade(4)// 压缩档次
                                    .circleDimmedLayer(true)
                                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code

                            nd.dismiss();
                        }

                        @Override
                        public void onDenied() {
                            ToastUtils.getInstance(UserInfoAct.this).showMessage(getString(R.string.permission_notice_str));
                            nd.dismiss();
                        }
                    }, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
                } catch (Exception ex) {
                    ToastUtils.getInstance(mContext).showMessage(ex.getMessage());
                }
                break;
            case R.id.opr_nickname_tv:
                showChangeNickNameDialog();
                break;
            case R.id.opr_sex_tv:
                chooseSex();
                break;
            case R.id.opr_birthday_tv:
                chooseBirthday();
                break;
            case R.id.account_layout:
            case R.id.opr_phone_tv:
                // phone is still "" if no account was bound when the profile was last drawn, so
                // ChangePhoneAct then receives an empty string.
                Bundle bundle = new Bundle();
                bundle.putString("phone", phone);
                startActivity(ChangePhoneAct.class, bundle);
                break;
            case R.id.opr_wecat_tv://微信绑定/解绑
            case R.id.wechat_layout:
                // Taps are ignored until a bean exists, because binding versus unbinding depends
                // on its wechatId.
                if (userInfoBean == null) return;
                // An empty wechatId means there is nothing to unbind, so the tap starts binding. A
                // non-empty one leads to the unbind confirmation instead.
                if (TextUtils.isEmpty(userInfoBean.getWechatId())) {
                    // Authorization is attempted only when the app's package is found. Otherwise
                    // the browser opens the download page.
                    if (isWechatInstalled()) {
                        UMShareAPI.get(this).getPlatformInfo(UserInfoAct.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                                // The "uid" value from the returned map becomes the wechatId sent
                                // to the server. onError and onCancel do nothing, so a failed or
                                // cancelled authorization leaves the screen unchanged without a
                                // message.
                                updateThirdAccount(AuthLogin.WECHAT.getWay(), map.get("uid"), true);
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media, int i) {

                            }
                        });
                    } else {//跳到官网地址下载
                        // An ACTION_VIEW intent with an http URI is handled by whatever browser
                        // the device offers.
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse("http://weixin.qq.com"));
                        startActivity(intent);
                    }

                } else {
                    // Asks for confirmation before unbinding. Confirming sends the id currently
                    // stored on the bean with isBind false, which also clears the locally saved
                    // WeChat id.
                    NoticeDialog nd = new NoticeDialog(UserInfoAct.this, R.style.myDialogTheme);
                    nd.setTitleContent("", 0, "确定要解除账号与微信的关联吗？解绑后将无法使用微信登录此账号", 0);
                    nd.setBtnTv(R.string.cancel_str, 0, R.string.unbind, 0);
                    nd.setDialogBtnClick(new NoticeDialog.DialogBtnClickListener() {
                        @Override
                        public void sureBtn() {
                            updateThirdAccount(AuthLogin.WECHAT.getWay(), userInfoBean.getWechatId(), false);
                        }

                        @Override
                        public void cancelBtn() {

                        }
                    });
                    nd.show();
                }
                break;
            case R.id.sign_ll:
                Bundle b = new Bundle();
                // Passes the current signature so SignAct can start from it. The new value shows
                // after the resume fetch.
                b.putString("sign", userInfoBean.getAutograph());
                startActivity(SignAct.class, b);
                break;
            case R.id.shouquan_tv://解除授权
                // Asks for confirmation first. cancelPermit runs only on the sure button, and
                // cancel just closes the dialog.
                NoticeDialog dialog = new NoticeDialog(UserInfoAct.this, R.style.myDialogTheme);
                dialog.setTitleContent("", 0, "确认取消授权吗？", 0);
                dialog.setBtnTv(R.string.cancel_str, 0, R.string.sure_str, 0);
                dialog.setDialogBtnClick(new NoticeDialog.DialogBtnClickListener() {
                    @Override
                    public void sureBtn() {
                        cancelPermit();
                    }

                    @Override
                    public void cancelBtn() {

                    }
                });
                dialog.show();
                break;
            case R.id.pass_ll:
            case R.id.opr_pass_tv://密码修改
                // With a bound account the user goes to ChangePassAct. Without one, RegisterAct
                // opens in bind-account mode under request code BIND_ACCOUNT, and onActivityResult
                // refetches the profile when it returns RESULT_OK.
                if (!TextUtils.isEmpty(userInfoBean.getAccount())) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("pass", pass);
                    startActivity(ChangePassAct.class, bundle2);
                } else {
                    Bundle bundle3 = new Bundle();
                    bundle3.putInt("jumpType", RegisterAct.BIND_ACCOUNT_FLAG);//密码修改
                    startActivityForResult(RegisterAct.class, bundle3, BIND_ACCOUNT);
                }
                break;
            case R.id.address_ll:
                //跳转收货地址列表
                Bundle arg = new Bundle();
                arg.putInt("type", 2);//管理地址
                // startActivityIfLogined is the BaseActivity helper used for the address list,
                // which opens with type 2.
                startActivityIfLogined(AddressListAct.class, arg);
                break;
        }
    }

    /**
     * Sends the authorization code from the event. Only result code "0" switches the rows to the
     * authorized state: other codes pass silently, transport failures toast the message, and end
     * hides the loading view in every case.
     */
    private void addPermit(String code) {
        HashMap<String, String> params = new HashMap<>();
        params.put("code", code);
        showLoading();
        // The last two arguments before params name the service and method on the write endpoint,
        // and the same pattern recurs in the other posts.
        OkHttpUtils.getInstance().doPost("https://write.example/write_interface/cmd/", "writeTbk"
                , "keepOnRecord", params, new OkHttpListener() {
            @Override
            public void success(String r) {
                ResultBean rb = JSON.parseObject(r, ResultBean.class);
                if ("0".equals(rb.getResultcode())) {
                    toast("授权成功");
                    shouquanTv.setVisibility(View.VISIBLE);
                    shouquanBtn.setVisibility(View.GONE);
                    tbkArrow.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void fail(String code, String message) {
                toast(message);
            }

            @Override
            public void end() {
                hideLoading();
            }

            @Override
            public void logout() {

            }

            @Override
            public void connectFail(String err) {

            }

            @Override
            public void start() {

            }
        });
    }

    /**
     * Revokes Tbk authorization for the current user key. When the server answers "0", the rows go
     * back to the unauthorized state and its description is toasted. Failures show nothing beyond
     * the loading view being hidden in end.
     */
    private void cancelPermit() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userKey", ContactUtils.USERKEY);
        showLoading();
        OkHttpUtils.getInstance().doPost("https://write.example/write_interface/cmd/", "wuseraccount"
                , "deleteTbk", params, new OkHttpListener() {
            @Override
            public void success(String r) {
                ResultBean rb = JSON.parseObject(r, ResultBean.class);
                if ("0".equals(rb.getResultcode())) {
                    toast(rb.getResultdesc());
                    shouquanTv.setVisibility(View.GONE);
                    shouquanBtn.setVisibility(View.VISIBLE);
                    tbkArrow.setVisibility(View.GONE);
                }
            }

            @Override
            public void fail(String code, String message) {

            }

            @Override
            public void end() {
                hideLoading();
            }

            @Override
            public void logout() {

            }

            @Override
            public void connectFail(String err) {

            }

            @Override
            public void start() {

            }
        });
    }

    /**
     * Copies userInfoBean into every row and into the phone and pass fields. It needs a non-null
     * bean and is called only from the GET_USER_INFO_SUCCESS handler branch after the server
     * answers "0".
     */
    private void initUserInfo() {
        // With an empty portrait value the image view keeps whatever it showed before.
        if (!TextUtils.isEmpty(userInfoBean.getHeadPortrait())) {
            Tools.loadRoundImg(mContext, userInfoBean.getHeadPortrait(), userHeadIv);
        }
        oprNicknameTv.setText(userInfoBean.getName());
        if (!TextUtils.isEmpty(userInfoBean.getSex())) {
            // Sex "1" shows 男, and any other non-empty value shows 女. For example, "2", as
            // chooseSex sets it, gives 女.
            oprSexTv.setText(TextUtils.equals("1", userInfoBean.getSex()) ? "男" : "女");
        } else {
            oprSexTv.setText(getString(R.string.nosetting_str));
        }
        if (!TextUtils.isEmpty(userInfoBean.getBirthday()))
            oprBirthdayTv.setText(userInfoBean.getBirthday());
        else oprBirthdayTv.setText(getString(R.string.nosetting_str));
        // A password counts as set only when it is non-empty and not "0000". Then the row invites
        // a change. Otherwise it reads not set, but the tap still opens the change or bind flow
        // according to the account.
        if (!TextUtils.isEmpty(userInfoBean.getPassword()) && !TextUtils.equals("0000", userInfoBean.getPassword())) {
            oprPassTv.setVisibility(View.VISIBLE);
            oprPassTv.setText(getString(R.string.change_password));
        } else {
            oprPassTv.setText(getString(R.string.nosetting_str));
        }
        pass = userInfoBean.getPassword();

        if (!TextUtils.isEmpty(userInfoBean.getAccount())) {
            phoneNumberTv.setVisibility(View.VISIBLE);
            oprPhoneTv.setText(getString(R.string.go_change));
            phone = userInfoBean.getAccount();
            // Masks the middle of the number: "13812345678" becomes "138" + "****" + "5678" =
            // "138****5678". For seven characters or fewer the label keeps its earlier text, and
            // substring(7) never runs on a string that short.
            if (phone.length() > 7) {
                String first = phone.substring(0, 3);
                String last = phone.substring(7, phone.length());
                String p = first + "****" + last;
                phoneNumberTv.setText(p);
            }
        } else {
            phoneNumberTv.setVisibility(View.INVISIBLE);
            oprPhoneTv.setText(getString(R.string.nobind_str));
        }

        // A bound WeChat id shows the status text and arrow. Otherwise the bind button shows
        // instead.
        if (!TextUtils.isEmpty(userInfoBean.getWechatId())) {
            oprWecatTv.setVisibility(View.VISIBLE);
            oprWecatBtn.setVisibility(View.GONE);
            weichatArrow.setVisibility(View.VISIBLE);
        } else {
            oprWecatTv.setVisibility(View.GONE);
            oprWecatBtn.setVisibility(View.VISIBLE);
            weichatArrow.setVisibility(View.GONE);
        }

        // Only an isOpenTbk of exactly "1" counts as authorized. Empty or any other value shows
        // the authorize button. addPermit and cancelPermit toggle the same three views.
        if (!TextUtils.isEmpty(userInfoBean.getIsOpenTbk()) && userInfoBean.getIsOpenTbk().equals("1")) {
            shouquanTv.setVisibility(View.VISIBLE);
            shouquanBtn.setVisibility(View.GONE);
            tbkArrow.setVisibility(View.VISIBLE);
        } else {
            shouquanTv.setVisibility(View.GONE);
            shouquanBtn.setVisibility(View.VISIBLE);
            tbkArrow.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(userInfoBean.getAutograph())) {
            signTv.setText(userInfoBean.getAutograph());
        } else {
            signTv.setText(getString(R.string.nosetting_str));
        }
    }

    /**
     * Offers camera or gallery in an action sheet whose items are numbered from 1 in the order
     * given, so 1 is the camera and 2 the gallery. Each choice first shows an explanation dialog
     * and starts the Tools picker only on its sure button.
     */
    private void chooseHeadPhoto() {
        showActionSheet("",
                which -> {
                    switch (which) {
                        case 1://拍照
                            showNoticeDialog("为了方便您拍照，我们需要获取您手机的摄像头使用权限", new NoticeDialog.DialogBtnClickListener() {
                                @Override
                                public void sureBtn() {
                                    Tools.takePhotoWithRoundCrop(UserInfoAct.this);
                                }

                                @Override
                                public void cancelBtn() {

                                }
                            });
                            break;
                        case 2://相册
                            showNoticeDialog("为了方便您选择相册中已有的图片，我们需要获取您手机的访问相册的权限", new NoticeDialog.DialogBtnClickListener() {
                                @Override
                                public void sureBtn() {
                                    Tools.choosePhotoWithRoundCorp(UserInfoAct.this);
                                }

                                @Override
                                public void cancelBtn() {

                                }
                            });
                            break;
                    }
                },
                new SheetItemBean("拍照"),
                new SheetItemBean("从相册选取"));
    }

    private void chooseSex() {
        // No sheet is shown while the activity is finishing, since a dialog cannot attach to a
        // window that is going away.
        if (!isFinishing()) {
            showActionSheet("", new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    // The which value follows the order of the sheet items from 1: 男 is 1 and 女 is
                    // 2. Any other value changes nothing, yet the save below still runs.
                    switch (which) {
                        case 1:
                            userInfoBean.setSex("1");
                            oprSexTv.setText("男");
                            break;
                        case 2:
                            userInfoBean.setSex("2");
                            oprSexTv.setText("女");
                            break;
                    }
                    // Sends the whole bean, so the new sex goes to the server with all the other
                    // current fields.
                    changeUserInfo(CHANGE_USERINFO_FAIL);
                }
            }, new SheetItemBean("男"), new SheetItemBean("女"));
        }
    }

    private void chooseBirthday() {
        Tools.showChooseDateDialog(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen date is formatted by Tools, and that same text is shown and sent as
                // the birthday.
                String dateText = Tools.getDateFormatText(date);
                userInfoBean.setBirthday(dateText);
                oprBirthdayTv.setText(userInfoBean.getBirthday());
                changeUserInfo(CHANGE_USERINFO_FAIL);
            }
        });
    }

    private void showChangeNickNameDialog() {
        NoticeWithEditDialog dialog = new NoticeWithEditDialog(this, R.style.ActionSheetDialogStyle);
        dialog.setDialogTitleTv(R.string.nickname_dialog_str);
        // The edit dialog starts from the current name. Whatever text comes back, even empty,
        // becomes the name and is saved.
        dialog.setDialogContentTv(userInfoBean.getName());
        dialog.setDialogBtnClick(new NoticeWithEditDialog.DialogBtnClickListener() {
            @Override
            public void sureBtn(String str) {
                userInfoBean.setName(str);
                oprNicknameTv.setText(str);
                changeUserInfo(CHANGE_USERINFO_FAIL);
            }

            @Override
            public void cancelBtn() {

            }
        });
        dialog.show();
    }

    /**
     * Request code for the RegisterAct bind flow, checked in onActivityResult.
     */
    private final int BIND_ACCOUNT = 1;
    /**
     * Fetches the profile for the current user key. OkHttp calls back on its own thread, so both
     * outcomes are forwarded as messages to mHandler, which touches views on the main thread.
     */
    private void getUserInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userKey", ContactUtils.USERKEY);
        showLoading();
        OkHttpUtils.getInstance().doPost("https://read.example/read_interface/cmd/", "useraccount", "queryUserInfo",
                params, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        mHandler.sendEmptyMessage(GET_USER_INFO_FAIL);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body can be read only once, and it is parsed straight away from this
                        // string.
                        String responseData = response.body().string();
                        UserInfoResultBean res = JSON.parseObject(responseData, UserInfoResultBean.class);
                        Message message = mHandler.obtainMessage();
                        message.what = GET_USER_INFO_SUCCESS;
                        message.obj = res;
                        // The parsed bean travels as message.obj. The handler checks its result
                        // code before replacing userInfoBean.
                        message.sendToTarget();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result to UMShareAPI first, since its authorization listener in widgetClick
        // completes only through this call.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled picker or registration, is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:// 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Selection mode is single, so index 0 is the chosen image. If it is not
                    // marked compressed nothing is uploaded and the avatar stays as it was.
                    LocalMedia media = selectList.get(0);
                    if (media.isCompressed()) {
                        uploadImg(media.getCompressPath());
                    }
                    break;
                case BIND_ACCOUNT:
                    getUserInfo();
                    break;
            }
        }
    }

    private void uploadImg(String path) {
        showLoading();
        // Uploads the file at path. A successful, non-empty body is taken as the new portrait
        // value, and both failure routes end in UPLOAD_HEADPORT_FAIL.
        OkHttpUtils.getInstance().doFile("https://comm.example/universal_interface/upload", path, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(UPLOAD_HEADPORT_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String res = response.body().string();
                    // An empty body on an HTTP success is still treated as a failed upload,
                    // because there would be no portrait value to save.
                    if (!TextUtils.isEmpty(res)) {
                        Message message = mHandler.obtainMessage();
                        message.what = UPLOAD_HEADPORT_SUCCESS;
                        message.obj = res;
                        message.sendToTarget();
                    } else {
                        mHandler.sendEmptyMessage(UPLOAD_HEADPORT_FAIL);
                    }
                } else {
                    mHandler.sendEmptyMessage(UPLOAD_HEADPORT_FAIL);
                }
            }
        });
    }

    /**
     * Bound to the main looper, so every message from the network threads is handled where views
     * may be changed.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UPLOAD_HEADPORT_SUCCESS:
                    hideLoading();
                    // The upload reply text is used as-is both to load the image and as the head
                    // portrait value. changeUserInfo then saves it to the account.
                    String path = (String) msg.obj;
                    Tools.loadRoundImg(UserInfoAct.this, path, userHeadIv);
                    userInfoBean.setHeadPortrait(path);
                    changeUserInfo(CHANGE_USERINFO_FAIL);
                    break;
                case UPLOAD_HEADPORT_FAIL:
                    hideLoading();
                    toast(R.string.upload_img_fail_str);
                    break;
                case CHANGE_USERINFO_SUCCESS:
                    hideLoading();
                    ResultBean res = (ResultBean) msg.obj;
                    // Result code "0" triggers a refetch so the screen shows what the server
                    // stored. Any other code toasts the server's description and leaves the local
                    // edits on screen.
                    if (res.getResultcode().equals("0")) {
                        getUserInfo();
                    } else {
                        toast(res.getResultdesc());
                    }
                    break;
                case CHANGE_USERINFO_FAIL:
                    hideLoading();
                    toast(getString(R.string.change_userinfo_fail_str));
                    break;
                case GET_USER_INFO_SUCCESS:
                    hideLoading();
                    UserInfoResultBean bean = (UserInfoResultBean) msg.obj;
                    // Only a "0" reply replaces userInfoBean and redraws. Otherwise the old bean
                    // and rows stay and the description is toasted.
                    if ("0".equals(bean.getResultcode())) {
                        userInfoBean = bean.getResult();
                        initUserInfo();
                    } else {
                        toast(bean.getResultdesc());
                    }
                    break;
            }
        }
    };

    /**
     * Posts the account, name, head portrait, birthday, sex, WeChat id and QQ id from userInfoBean
     * together, with the caller's type. A transport failure or non-2xx status reaches
     * CHANGE_USERINFO_FAIL, and a 2xx reply is parsed and judged by the handler.
     */
    public void changeUserInfo(int type) {
        showLoading();
        Map<String, String> param = new HashMap<>();
        param.put("type", String.valueOf(type));
        param.put("account", userInfoBean.getAccount());
        param.put("name", userInfoBean.getName());
        param.put("headPortrait", userInfoBean.getHeadPortrait());
        param.put("birthday", userInfoBean.getBirthday());
        param.put("sex", userInfoBean.getSex());
        param.put("wechatId", userInfoBean.getWechatId());
        param.put("qqId", userInfoBean.getQqId());
        OkHttpUtils.getInstance().doPost("https://write.example/write_interface/cmd/", "wuseraccount",
                "updateAccountByUserKey", param, new Callback() {

                    @Override
                    public void onFailure(Call arg0, IOException arg1) {
                        mHandler.sendEmptyMessage(CHANGE_USERINFO_FAIL);
                    }

                    @Override
                    public void onResponse(Call arg0, Response response) throws IOException {
                        // Only a 2xx status is parsed. The handler then decides from its result
                        // code.
                        if (response.isSuccessful()) {
                            Message message = mHandler.obtainMessage();
                            String result = response.body().string();
                            ResultBean reg = JSON.parseObject(result, ResultBean.class);
                            message.what = CHANGE_USERINFO_SUCCESS;
                            message.obj = reg;
                            message.sendToTarget();
                        } else {
                            mHandler.sendEmptyMessage(CHANGE_USERINFO_FAIL);
                        }
                    }
                });
    }

    /**
     * 更新用户第三方账号
     *
     * @param way  第三方登录方式
     * @param isBind  true：绑定  false：解绑
     */
    private void updateThirdAccount(int way, String code, boolean isBind) {
        // Binds or unbinds one third-party id. The id goes under the key that matches way, and a
        // way that is neither QQ nor WeChat sends only the type.
        HashMap<String, String> params = new HashMap<>(10);
        params.put("type", String.valueOf(way));
        if (way == AuthLogin.QQ.getWay()) {
            params.put("qqId", code);
        } else if (way == AuthLogin.WECHAT.getWay()) {
            params.put("wechatId", code);
        }

        // GeneralOnSubscribe performs the post on the io scheduler and results are observed on the
        // main thread. onError's handling of InterfaceFailException and its error code suggests
        // that failures arrive there as exceptions.
        Observable.create(new GeneralOnSubscribe<>("https://write.example/write_interface/cmd/", "wuseraccount",
                "updateAccountByUserKey", params, Object.class))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GeneralResultBean<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the subscription here lets onDestroy dispose it before any later
                        // callback can reach the views.
                        disposables.add(d);
                        showLoading();
                    }

                    @Override
                    public void onNext(GeneralResultBean<Object> o) {
                        // Refetches so the WeChat row redraws, then stores the bound id in
                        // SPreUtils on binding or removes it on unbinding, keeping the local copy
                        // in step with the server.
                        getUserInfo();
                        toast(o.getResultdesc());
                        if (isBind) {
                            if (way == AuthLogin.QQ.getWay()) {
                                SPreUtils.setParam(UserInfoAct.this.getApplicationContext(), SPreUtils.QQ_WAY, code);
                            } else if (way == AuthLogin.WECHAT.getWay()) {
                                SPreUtils.setParam(UserInfoAct.this.getApplicationContext(), SPreUtils.WECHAT_WAY, code);
                            }
                        } else {
                            if (way == AuthLogin.QQ.getWay()) {
                                SPreUtils.clearDataByKey(UserInfoAct.this.getApplicationContext(), SPreUtils.QQ_WAY);
                            } else if (way == AuthLogin.WECHAT.getWay()) {
                                SPreUtils.clearDataByKey(UserInfoAct.this.getApplicationContext(), SPreUtils.WECHAT_WAY);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        // Network errors get a generic toast, and interface error code "2002" gets
                        // a dialog with the server message. Other interface errors are toasted,
                        // and any other kind of throwable only hides the loading view.
                        if (e instanceof IOException) {
                            toast(R.string.bad_network);
                        } else if (e instanceof InterfaceFailException) {
                            if ("2002".equals(((InterfaceFailException) e).getErrorCode())) {
                                NoticeDialog dialog = new NoticeDialog(UserInfoAct.this, R.style.myDialogTheme);
                                dialog.setTitleContent("", 0, e.getMessage(), 0);
                                dialog.setBtnTv(0, 0, R.string.sure, 0);
                                dialog.show();
                            } else toast(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    /**
     * Scans every installed package for an exact name match and returns false when the list is
     * null or has no match. Flag 0 asks for no extra package details.
     */
    private boolean isWechatInstalled() {
        PackageManager pm = getPackageManager();
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        if (packages != null) {
            for (PackageInfo pi : packages) {
                String packagename = pi.packageName;
                if ("com.tencent.mm".equals(packagename)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same exact-name scan as isWechatInstalled, against a different package name.
     */
    private boolean isQQInstalled() {
        PackageManager pm = getPackageManager();
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        if (packages != null) {
            for (PackageInfo pi : packages) {
                String packagename = pi.packageName;
                if ("com.tencent.mobileqq".equals(packagename)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Holds the updateThirdAccount subscriptions until onDestroy clears them.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Taking Object makes this subscriber receive every event posted on the default bus, so the
     * type check below filters them.
     */
    @Subscribe
    public void onEventMainThread(Object obj) {
        Log.e("授权", "onEventMainThread userinfoact");
        if (obj instanceof GetTbkCodeEvent) {
            GetTbkCodeEvent event = (GetTbkCodeEvent) obj;
            // Events addressed to other screens carry a different act value and are ignored. For
            // this screen the event words are the authorization code to post.
            if (event.getAct().equals("UserInfoAct")) {
                addPermit(event.getWords());
            }
        }
    }

}
