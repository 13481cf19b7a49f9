/*
 * Binds the user-info screen's 28 views to UserInfoAct's fields by id when constructed, and sets
 * all of them back to null in unbind. Each lookup goes through Utils, which fails with the quoted
 * field description when the id is absent under source or the view has the wrong class. Several
 * field names differ from their ids, so a layout change must keep the ids as written here.
 */
package com.norsalia.users.activitys;

// Generated from the @BindView/@OnClick annotations of UserInfoAct: the binding class that ButterKnife
// looks up by name (UserInfoAct_ViewBinding), which no annotation processor writes in this build.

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
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norsalia.users.R;

/**
 * The type parameter lets the same binding serve any subclass of UserInfoAct.
 */
public class UserInfoAct_ViewBinding<T extends UserInfoAct> implements Unbinder {
  /**
   * Holds the bound activity until unbind; null marks the bindings as cleared.
   */
  protected T target;

  /**
   * Lookups run in order, so a missing id throws after the earlier fields are already set.
   */
  public UserInfoAct_ViewBinding(final T target, View source) {
    this.target = target;
    // Bound as View.class, so any view class under this id is accepted.
    target.titleFg = Utils.findRequiredViewAsType(source, R.id.title_fg, "field 'titleFg'", View.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.linTitle = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'linTitle'", LinearLayout.class);
    target.userHeadIv = Utils.findRequiredViewAsType(source, R.id.user_head_iv, "field 'userHeadIv'", RoundedImageView.class);
    // The field textView8 is bound to the phone title view opr_phone_title.
    target.textView8 = Utils.findRequiredViewAsType(source, R.id.opr_phone_title, "field 'textView8'", TextView.class);
    target.oprPhoneTv = Utils.findRequiredViewAsType(source, R.id.opr_phone_tv, "field 'oprPhoneTv'", TextView.class);
    target.oprWecatTv = Utils.findRequiredViewAsType(source, R.id.opr_wecat_tv, "field 'oprWecatTv'", TextView.class);
    target.accountLayout = Utils.findRequiredViewAsType(source, R.id.account_layout, "field 'accountLayout'", LinearLayout.class);
    target.wechatLayout = Utils.findRequiredViewAsType(source, R.id.wechat_layout, "field 'wechatLayout'", LinearLayout.class);
    target.oprWecatBtn = Utils.findRequiredViewAsType(source, R.id.opr_wecat_btn, "field 'oprWecatBtn'", TextView.class);
    target.oprNicknameTv = Utils.findRequiredViewAsType(source, R.id.opr_nickname_tv, "field 'oprNicknameTv'", TextView.class);
    target.oprSexTv = Utils.findRequiredViewAsType(source, R.id.opr_sex_tv, "field 'oprSexTv'", TextView.class);
    target.oprBirthdayTv = Utils.findRequiredViewAsType(source, R.id.opr_birthday_tv, "field 'oprBirthdayTv'", TextView.class);
    target.oprPassTv = Utils.findRequiredViewAsType(source, R.id.opr_pass_tv, "field 'oprPassTv'", TextView.class);
    target.shouquanTv = Utils.findRequiredViewAsType(source, R.id.shouquan_tv, "field 'shouquanTv'", TextView.class);
    // shouquanBtn comes from the id tb_shouquan_btn.
    target.shouquanBtn = Utils.findRequiredViewAsType(source, R.id.tb_shouquan_btn, "field 'shouquanBtn'", TextView.class);
    target.signTv = Utils.findRequiredViewAsType(source, R.id.sign_tv, "field 'signTv'", TextView.class);
    // taoShouquan comes from the row id shouquan_ll.
    target.taoShouquan = Utils.findRequiredViewAsType(source, R.id.shouquan_ll, "field 'taoShouquan'", LinearLayout.class);
    // weichatArrow comes from the id weichat_arrow.
    target.weichatArrow = Utils.findRequiredViewAsType(source, R.id.weichat_arrow, "field 'weichatArrow'", ImageView.class);
    // tbkArrow comes from the id tb_arrow.
    target.tbkArrow = Utils.findRequiredViewAsType(source, R.id.tb_arrow, "field 'tbkArrow'", ImageView.class);
    target.signLl = Utils.findRequiredViewAsType(source, R.id.sign_ll, "field 'signLl'", LinearLayout.class);
    target.passLl = Utils.findRequiredViewAsType(source, R.id.pass_ll, "field 'passLl'", LinearLayout.class);
    // phoneNumberTv comes from the id phono_number_tv, which is spelled this way in the layout
    // reference and must stay matched.
    target.phoneNumberTv = Utils.findRequiredViewAsType(source, R.id.phono_number_tv, "field 'phoneNumberTv'", TextView.class);
    // The last of the 28 lookups; unbind clears the same 28 fields.
    target.addressLl = Utils.findRequiredViewAsType(source, R.id.address_ll, "field 'addressLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field bound above is nulled here in the same order, so the activity drops its
    // references to the views.
    target.titleFg = null;
    target.backIv = null;
    target.backTv = null;
    target.titleTv = null;
    target.rightTv = null;
    target.rightIv = null;
    target.linTitle = null;
    target.userHeadIv = null;
    target.textView8 = null;
    target.oprPhoneTv = null;
    target.oprWecatTv = null;
    target.accountLayout = null;
    target.wechatLayout = null;
    target.oprWecatBtn = null;
    target.oprNicknameTv = null;
    target.oprSexTv = null;
    target.oprBirthdayTv = null;
    target.oprPassTv = null;
    target.shouquanTv = null;
    target.shouquanBtn = null;
    target.signTv = null;
    target.taoShouquan = null;
    target.weichatArrow = null;
    target.tbkArrow = null;
    target.signLl = null;
    target.passLl = null;
    target.phoneNumberTv = null;
    target.addressLl = null;

    // The target is cleared only after every field has been nulled.
    this.target = null;
  }
}
