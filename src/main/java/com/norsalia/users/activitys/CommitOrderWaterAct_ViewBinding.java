/*
 * Connects CommitOrderWaterAct's view fields to the views of its inflated layout and later
 * releases them. The constructor looks up each view by resource id under the given root, checks
 * its type and writes it straight into the matching field of the activity, so the activity can use
 * those fields only after this object has been built. unbind() reverses this by setting every
 * bound field back to null and then dropping its own reference to the activity. The two steps must
 * run in that order, and unbind() only once, since a second call finds no target and throws.
 */
package com.norsalia.users.activitys;

// Generated from the @BindView/@OnClick annotations of CommitOrderWaterAct: the binding class that ButterKnife
// looks up by name (CommitOrderWaterAct_ViewBinding), which no annotation processor writes in this build.

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.alibaba.fastjson.JSON;
import com.nex3z.flowlayout.FlowLayout;
import com.norsalia.users.R;
import com.norsalia.users.activitys.songshui.bean.BucketBean;
import com.norsalia.users.activitys.songshui.bean.FloorBean;
import com.norsalia.users.activitys.songshui.bean.FreightBean;
import com.norsalia.users.activitys.songshui.bean.ShopCouponBean;
import com.norsalia.users.activitys.songshui.bean.WaterGoodsDetailBean;
import com.norsalia.users.activitys.songshui.bean.WaterOrderResultBean;
import com.norsalia.users.activitys.songshui.bean.WaterQuickRemarkBean;
import com.norsalia.users.activitys.songshui.bean.WaterShopDetailBean;
import com.norsalia.users.activitys.songshui.bean.WaterTicketBean;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.AddressItemBean;
import com.norsalia.users.beans.PageBean;
import com.norsalia.users.beans.SendTimeListResult;
import com.norsalia.users.net.HttpRequestUtils;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.EmptyUtils;
import com.norsalia.users.tools.PropertyFeePointRule;
import com.norsalia.users.tools.PropertyOrderContext;
import com.norsalia.users.tools.PropertyPointParser;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.tools.WaterQuickRemarkUtils;
import com.norsalia.users.ui.NoticeDialog;
import com.norsalia.users.ui.OrderPointDeductionController;
import com.norsalia.users.ui.SendTimeListDialog;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norsalia.users.R;

/**
 * The type parameter accepts CommitOrderWaterAct or any subclass, so one binding serves both;
 * because it assigns the fields directly from the same package, those fields cannot be private on
 * the activity.
 */
public class CommitOrderWaterAct_ViewBinding<T extends CommitOrderWaterAct> implements Unbinder {
  /**
   * Holds the activity between construction and unbind(); it is null after unbind() and serves as
   * the marker that the bindings are already cleared.
   */
  protected T target;

  /**
   * Binds in field order, one lookup per line; findRequiredViewAsType throws
   * IllegalStateException, naming the field from its description string, when the id is absent
   * under source or the view has another type, so a layout missing one of these ids fails here and
   * leaves the later fields unassigned.
   */
  public CommitOrderWaterAct_ViewBinding(final T target, View source) {
    this.target = target;
    // Every id below has to exist in the layout that source belongs to; adding a field means
    // adding a line here and a matching null in unbind().
    target.llGoodsContainer = Utils.findRequiredViewAsType(source, R.id.ll_goods_container, "field 'llGoodsContainer'", LinearLayout.class);
    target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tvGoodsCount'", TextView.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.llcAddress = Utils.findRequiredViewAsType(source, R.id.llc_address, "field 'llcAddress'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llcChooseAddress = Utils.findRequiredViewAsType(source, R.id.llc_choose_address, "field 'llcChooseAddress'", LinearLayout.class);
    target.llcImmediately = Utils.findRequiredViewAsType(source, R.id.llc_immediately, "field 'llcImmediately'", LinearLayout.class);
    target.tvImmediatelyTitle = Utils.findRequiredViewAsType(source, R.id.tv_immediately_title, "field 'tvImmediatelyTitle'", TextView.class);
    target.tvArriveTime = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'tvArriveTime'", TextView.class);
    target.llcAppointment = Utils.findRequiredViewAsType(source, R.id.llc_appointment, "field 'llcAppointment'", LinearLayout.class);
    target.tvAppointmentTitle = Utils.findRequiredViewAsType(source, R.id.tv_appointment_title, "field 'tvAppointmentTitle'", TextView.class);
    target.tvAppointmentTime = Utils.findRequiredViewAsType(source, R.id.tv_appointment_time, "field 'tvAppointmentTime'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    // Field and id names differ here, so a rename must keep the id tv_expected_point and the field
    // expectedPointTv matched as written.
    target.expectedPointTv = Utils.findRequiredViewAsType(source, R.id.tv_expected_point, "field 'expectedPointTv'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    // Checked as the FlowLayout widget from the nex3z library, so the layout element for this id
    // must be that class or a subclass.
    target.waterQuickRemarkFlow = Utils.findRequiredViewAsType(source, R.id.water_quick_remark_flow, "field 'waterQuickRemarkFlow'", FlowLayout.class);
    target.waterQuickRemarkSection = Utils.findRequiredViewAsType(source, R.id.water_quick_remark_section, "field 'waterQuickRemarkSection'", LinearLayout.class);
    target.llcSend = Utils.findRequiredViewAsType(source, R.id.llc_send, "field 'llcSend'", LinearLayout.class);
    target.tvDispatchFee = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_fee, "field 'tvDispatchFee'", TextView.class);
    target.tvFloorFee = Utils.findRequiredViewAsType(source, R.id.tv_floor_fee, "field 'tvFloorFee'", TextView.class);
    target.llCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    target.tvCouponFee = Utils.findRequiredViewAsType(source, R.id.tv_coupon_fee, "field 'tvCouponFee'", TextView.class);
    target.llcBucket = Utils.findRequiredViewAsType(source, R.id.llc_bucket, "field 'llcBucket'", LinearLayout.class);
    target.tvBucketTip = Utils.findRequiredViewAsType(source, R.id.tv_bucket_tip, "field 'tvBucketTip'", TextView.class);
    target.tvReturnBucketFee = Utils.findRequiredViewAsType(source, R.id.tv_return_bucket_fee, "field 'tvReturnBucketFee'", TextView.class);
    target.llcWaterTicket = Utils.findRequiredViewAsType(source, R.id.llc_water_ticket, "field 'llcWaterTicket'", LinearLayout.class);
    target.tvWaterTicketTip = Utils.findRequiredViewAsType(source, R.id.tv_water_ticket_tip, "field 'tvWaterTicketTip'", TextView.class);
    target.tvTicketFee = Utils.findRequiredViewAsType(source, R.id.tv_ticket_fee, "field 'tvTicketFee'", TextView.class);
    // Checked as a TextView, so any view for btn_submit_order that is a TextView or extends it
    // (Button does) passes the type check.
    target.btnSubmitOrder = Utils.findRequiredViewAsType(source, R.id.btn_submit_order, "field 'btnSubmitOrder'", TextView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  /**
   * Releases the view references so the activity no longer holds them; the fields read as null
   * afterwards, so code touching them after this call must guard against that.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind(): the first call leaves target null, so a repeat fails
    // loudly here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the same fields the constructor set, in the same order, so the two lists must be
    // changed together.
    target.llGoodsContainer = null;
    target.tvGoodsCount = null;
    target.tvOrderAmount = null;
    target.tvShopName = null;
    target.llcAddress = null;
    target.tvName = null;
    target.tvTel = null;
    target.tvAddress = null;
    target.llcChooseAddress = null;
    target.llcImmediately = null;
    target.tvImmediatelyTitle = null;
    target.tvArriveTime = null;
    target.llcAppointment = null;
    target.tvAppointmentTitle = null;
    target.tvAppointmentTime = null;
    target.tvTotalPrice = null;
    target.expectedPointTv = null;
    target.etRemark = null;
    target.waterQuickRemarkFlow = null;
    target.waterQuickRemarkSection = null;
    target.llcSend = null;
    target.tvDispatchFee = null;
    target.tvFloorFee = null;
    target.llCoupon = null;
    target.tvCouponFee = null;
    target.llcBucket = null;
    target.tvBucketTip = null;
    target.tvReturnBucketFee = null;
    target.llcWaterTicket = null;
    target.tvWaterTicketTip = null;
    target.tvTicketFee = null;
    target.btnSubmitOrder = null;
    target.backIv = null;
    target.titleTv = null;

    // Setting target to null is what makes the guard above reject any later unbind() call.
    this.target = null;
  }
}
