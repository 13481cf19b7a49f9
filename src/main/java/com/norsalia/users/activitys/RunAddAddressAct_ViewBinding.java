/*
 * Attaches the views of the add-address activity's layout to its fields, then releases them. The
 * views are a contact name and phone entry, two checkboxes, address texts and layouts, a
 * door-number entry, a radio group with four toggle radio buttons, and several buttons. The
 * constructor looks up every id under source and stores the cast view in target. unbind nulls each
 * of those fields and then target itself, so it may run only once per binder.
 */
package com.norsalia.users.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;
import com.norsalia.users.ui.ToggleRadioButton;

public class RunAddAddressAct_ViewBinding<T extends RunAddAddressAct> implements Unbinder {
  /**
   * Holds the activity between construction and unbind; null afterwards, and unbind checks it to
   * reject a second call.
   */
  protected T target;

  /**
   * Every lookup is required and typed: a missing id or a view of the wrong class makes the
   * ButterKnife helper throw IllegalStateException naming the field. Fields bound before the
   * failing line stay assigned, and no binder is returned to undo them.
   */
  public RunAddAddressAct_ViewBinding(T target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.linkmanEt = Utils.findRequiredViewAsType(source, R.id.linkman_et, "field 'linkmanEt'", EditText.class);
    target.manCb = Utils.findRequiredViewAsType(source, R.id.man_cb, "field 'manCb'", CheckBox.class);
    target.womanCb = Utils.findRequiredViewAsType(source, R.id.woman_cb, "field 'womanCb'", CheckBox.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.addressNameTv = Utils.findRequiredViewAsType(source, R.id.address_name_tv, "field 'addressNameTv'", TextView.class);
    target.addressDescTv = Utils.findRequiredViewAsType(source, R.id.address_desc_tv, "field 'addressDescTv'", TextView.class);
    target.detailAddressLayout = Utils.findRequiredViewAsType(source, R.id.detail_address_layout, "field 'detailAddressLayout'", LinearLayout.class);
    target.goChooseAddressIv = Utils.findRequiredViewAsType(source, R.id.go_choose_address_iv, "field 'goChooseAddressIv'", ImageView.class);
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'addressLayout'", LinearLayout.class);
    target.doorNumberEt = Utils.findRequiredViewAsType(source, R.id.door_number_et, "field 'doorNumberEt'", EditText.class);
    target.sureBtn = Utils.findRequiredViewAsType(source, R.id.sure_btn, "field 'sureBtn'", Button.class);
    // The four radio buttons are bound one by one in addition to their group tagRg below. Code can
    // therefore reach each button directly as well as through the group. The cast is checked
    // against the app's own ToggleRadioButton class, not the platform RadioButton.
    target.changyongRb = Utils.findRequiredViewAsType(source, R.id.changyong_rb, "field 'changyongRb'", ToggleRadioButton.class);
    target.gongsiRb = Utils.findRequiredViewAsType(source, R.id.gongsi_rb, "field 'gongsiRb'", ToggleRadioButton.class);
    target.xuexiaoRb = Utils.findRequiredViewAsType(source, R.id.xuexiao_rb, "field 'xuexiaoRb'", ToggleRadioButton.class);
    target.jiaRb = Utils.findRequiredViewAsType(source, R.id.jia_rb, "field 'jiaRb'", ToggleRadioButton.class);
    target.tagRg = Utils.findRequiredViewAsType(source, R.id.tag_rg, "field 'tagRg'", RadioGroup.class);
    // The quoted description keeps the field's underscored name, because the error message has to
    // match the exact field it reports.
    target.door_no_tv = Utils.findRequiredViewAsType(source, R.id.door_no_tv, "field 'door_no_tv'", TextView.class);
    target.doorLayout = Utils.findRequiredViewAsType(source, R.id.door_layout, "field 'doorLayout'", LinearLayout.class);
    target.addressEt = Utils.findRequiredViewAsType(source, R.id.address_et, "field 'addressEt'", EditText.class);
    target.autoBtn = Utils.findRequiredViewAsType(source, R.id.auto_btn, "field 'autoBtn'", Button.class);
    target.autoLl = Utils.findRequiredViewAsType(source, R.id.auto_ll, "field 'autoLl'", LinearLayout.class);
    target.chooseMapTv = Utils.findRequiredViewAsType(source, R.id.choose_map_tv, "field 'chooseMapTv'", TextView.class);
    target.linkManIv = Utils.findRequiredViewAsType(source, R.id.link_man_iv, "field 'linkManIv'", ImageView.class);
  }

  /**
   * Mirrors the constructor: each field assigned there is set back to null here. A view bound
   * there but not cleared here would stay referenced by the activity after unbinding.
   */
  @Override public void unbind() {
    T target = this.target;
    // A second call finds this.target already null and throws instead of nulling fields on an
    // activity it no longer owns.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.backTv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.rightTv = null;
    target.linkmanEt = null;
    target.manCb = null;
    target.womanCb = null;
    target.phoneEt = null;
    target.addressTv = null;
    target.addressNameTv = null;
    target.addressDescTv = null;
    target.detailAddressLayout = null;
    target.goChooseAddressIv = null;
    target.addressLayout = null;
    target.doorNumberEt = null;
    target.sureBtn = null;
    target.changyongRb = null;
    target.gongsiRb = null;
    target.xuexiaoRb = null;
    target.jiaRb = null;
    target.tagRg = null;
    target.door_no_tv = null;
    target.doorLayout = null;
    target.addressEt = null;
    target.autoBtn = null;
    target.autoLl = null;
    target.chooseMapTv = null;
    target.linkManIv = null;

    // Cleared last, after all fields, so the binder counts as spent only once a complete unbind
    // has run.
    this.target = null;
  }
}
