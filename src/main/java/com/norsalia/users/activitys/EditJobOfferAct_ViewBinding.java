/*
 * Connects an EditJobOfferAct instance to the views of its layout and later disconnects it. The
 * constructor finds each required view by resource id under a given root view and stores it in the
 * activity field of the same name. unbind nulls those same fields and then drops the stored
 * target. The target reference also serves as state: the constructor sets it and unbind clears it,
 * so each binding object can be unbound only once.
 */
package com.norsalia.users.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class EditJobOfferAct_ViewBinding<T extends EditJobOfferAct> implements Unbinder {
  /**
   * The activity whose view fields this binding fills; it is non-null from construction until
   * unbind finishes, and then null, which makes a second unbind fail.
   */
  protected T target;

  /**
   * Every lookup searches under source, so source must be the root that holds all twenty-eight ids
   * below. The fields are assigned in order, so if one lookup throws, the fields before it are
   * already set and the rest stay unassigned.
   */
  public EditJobOfferAct_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing under source or the view is not of the requested
    // class, and the quoted field description appears in that message.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.providerJobLl = Utils.findRequiredViewAsType(source, R.id.provider_job_ll, "field 'providerJobLl'", LinearLayout.class);
    target.salaryTv = Utils.findRequiredViewAsType(source, R.id.salary_tv, "field 'salaryTv'", TextView.class);
    target.salaryLl = Utils.findRequiredViewAsType(source, R.id.salary_ll, "field 'salaryLl'", LinearLayout.class);
    target.serviceTv = Utils.findRequiredViewAsType(source, R.id.service_tv, "field 'serviceTv'", TextView.class);
    target.serviceLl = Utils.findRequiredViewAsType(source, R.id.service_ll, "field 'serviceLl'", LinearLayout.class);
    target.jobDescEt = Utils.findRequiredViewAsType(source, R.id.job_desc_et, "field 'jobDescEt'", EditText.class);
    target.educationTv = Utils.findRequiredViewAsType(source, R.id.education_tv, "field 'educationTv'", TextView.class);
    target.jobYearTv = Utils.findRequiredViewAsType(source, R.id.job_year_tv, "field 'jobYearTv'", TextView.class);
    // needNumTv is fetched as an EditText, so the layout view with this id must be an EditText or
    // a subclass of it.
    target.needNumTv = Utils.findRequiredViewAsType(source, R.id.need_num_tv, "field 'needNumTv'", EditText.class);
    target.companyNameEt = Utils.findRequiredViewAsType(source, R.id.company_name_et, "field 'companyNameEt'", EditText.class);
    target.contactPhoneEt = Utils.findRequiredViewAsType(source, R.id.contact_phone_et, "field 'contactPhoneEt'", EditText.class);
    target.commitBtn = Utils.findRequiredViewAsType(source, R.id.commit_btn, "field 'commitBtn'", Button.class);
    target.educationalLl = Utils.findRequiredViewAsType(source, R.id.educational_ll, "field 'educationalLl'", LinearLayout.class);
    target.jobYearLl = Utils.findRequiredViewAsType(source, R.id.job_year_ll, "field 'jobYearLl'", LinearLayout.class);
    target.needNumLl = Utils.findRequiredViewAsType(source, R.id.need_num_ll, "field 'needNumLl'", LinearLayout.class);
    target.companyLl = Utils.findRequiredViewAsType(source, R.id.company_ll, "field 'companyLl'", LinearLayout.class);
    target.contactPhoneLl = Utils.findRequiredViewAsType(source, R.id.contact_phone_ll, "field 'contactPhoneLl'", LinearLayout.class);
    target.jobTv = Utils.findRequiredViewAsType(source, R.id.job_tv, "field 'jobTv'", TextView.class);
    target.numberTip = Utils.findRequiredViewAsType(source, R.id.number_tip, "field 'numberTip'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.llAddress, "field 'llAddress'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.detailAddressEt = Utils.findRequiredViewAsType(source, R.id.detail_address_et, "field 'detailAddressEt'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Stops a repeated unbind: target is nulled at the end, so a call after a completed unbind
    // reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the same fields the constructor set, in the same order, so the activity no longer
    // references the layout's views. A view added to the constructor needs a matching line here.
    target.backIv = null;
    target.backTv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.rightTv = null;
    target.providerJobLl = null;
    target.salaryTv = null;
    target.salaryLl = null;
    target.serviceTv = null;
    target.serviceLl = null;
    target.jobDescEt = null;
    target.educationTv = null;
    target.jobYearTv = null;
    target.needNumTv = null;
    target.companyNameEt = null;
    target.contactPhoneEt = null;
    target.commitBtn = null;
    target.educationalLl = null;
    target.jobYearLl = null;
    target.needNumLl = null;
    target.companyLl = null;
    target.contactPhoneLl = null;
    target.jobTv = null;
    target.numberTip = null;
    target.tv = null;
    target.llAddress = null;
    target.tvAddress = null;
    target.detailAddressEt = null;

    // This is done last, so the guard above fires on any later unbind call.
    this.target = null;
  }
}
