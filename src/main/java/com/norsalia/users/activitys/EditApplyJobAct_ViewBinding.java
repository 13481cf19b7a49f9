/*
 * Copies views out of a root view into the fields of an EditApplyJobAct, and later clears those
 * same fields. The constructor finds each view by resource id and assigns it to the target's
 * field. Every lookup uses a "required" helper, so an id that is absent from the supplied view
 * tree fails at construction instead of leaving a null field. unbind() undoes the constructor
 * field by field and can succeed only once per instance, because it drops its own reference to the
 * target first.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;

/**
 * The type parameter lets the binding serve EditApplyJobAct or a subclass of it, writing straight
 * into fields that must be visible from this package.
 */
public class EditApplyJobAct_ViewBinding<T extends EditApplyJobAct> implements Unbinder {
  /**
   * Holds the target between construction and unbind(); null afterwards, which is how a repeated
   * unbind() is detected.
   */
  protected T target;

  /**
   * Source must already contain the screen's layout, with every id below present, for example
   * after the activity has set its content view.
   */
  public EditApplyJobAct_ViewBinding(T target, View source) {
    this.target = target;

    // In ButterKnife the quoted description is used only in the error message when the view is
    // missing or has the wrong class. The lookup then throws instead of returning null.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    // No class is given here, so titleFg is taken as a plain View with no cast check.
    target.titleFg = Utils.findRequiredView(source, R.id.title_fg, "field 'titleFg'");
    target.linTitle = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'linTitle'", LinearLayout.class);
    // The head image must be a RoundedImageView in the layout. A plain ImageView with this id
    // would fail the type check.
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", RoundedImageView.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'sexTv'", TextView.class);
    target.sexLl = Utils.findRequiredViewAsType(source, R.id.sex_ll, "field 'sexLl'", LinearLayout.class);
    target.jobTv = Utils.findRequiredViewAsType(source, R.id.job_tv, "field 'jobTv'", TextView.class);
    target.jobLl = Utils.findRequiredViewAsType(source, R.id.job_ll, "field 'jobLl'", LinearLayout.class);
    target.salaryTv = Utils.findRequiredViewAsType(source, R.id.salary_tv, "field 'salaryTv'", TextView.class);
    target.salaryLl = Utils.findRequiredViewAsType(source, R.id.salary_ll, "field 'salaryLl'", LinearLayout.class);
    target.bornTv = Utils.findRequiredViewAsType(source, R.id.born_tv, "field 'bornTv'", TextView.class);
    target.educationTv = Utils.findRequiredViewAsType(source, R.id.education_tv, "field 'educationTv'", TextView.class);
    target.jobYear = Utils.findRequiredViewAsType(source, R.id.job_year, "field 'jobYear'", TextView.class);
    target.chooseLl = Utils.findRequiredViewAsType(source, R.id.choose_ll, "field 'chooseLl'", LinearLayout.class);
    target.companyNameEt = Utils.findRequiredViewAsType(source, R.id.company_name_et, "field 'companyNameEt'", EditText.class);
    target.commitBtn = Utils.findRequiredViewAsType(source, R.id.commit_btn, "field 'commitBtn'", Button.class);
    target.headTip = Utils.findRequiredViewAsType(source, R.id.head_tip, "field 'headTip'", TextView.class);
    target.bornLl = Utils.findRequiredViewAsType(source, R.id.born_ll, "field 'bornLl'", LinearLayout.class);
    target.eduLl = Utils.findRequiredViewAsType(source, R.id.edu_ll, "field 'eduLl'", LinearLayout.class);
    target.yearLl = Utils.findRequiredViewAsType(source, R.id.year_ll, "field 'yearLl'", LinearLayout.class);
    // The id-card and residence inputs are EditTexts, so callers read their text directly rather
    // than through a picker row.
    target.idcardEt = Utils.findRequiredViewAsType(source, R.id.idcard_et, "field 'idcardEt'", EditText.class);
    target.residenceAreaEt = Utils.findRequiredViewAsType(source, R.id.residence_area_et, "field 'residenceAreaEt'", EditText.class);
    target.residenceTownEt = Utils.findRequiredViewAsType(source, R.id.residence_town_et, "field 'residenceTownEt'", EditText.class);
    target.residenceStreetEt = Utils.findRequiredViewAsType(source, R.id.residence_street_et, "field 'residenceStreetEt'", EditText.class);
    // Each option row pairs a LinearLayout with the TextView or EditText inside it. For example,
    // unemployedLl and unemployedTv, or registerNoLl and registerNoEt.
    target.unemployedLl = Utils.findRequiredViewAsType(source, R.id.unemployed_ll, "field 'unemployedLl'", LinearLayout.class);
    target.unemployedTv = Utils.findRequiredViewAsType(source, R.id.unemployed_tv, "field 'unemployedTv'", TextView.class);
    target.registerNoLl = Utils.findRequiredViewAsType(source, R.id.register_no_ll, "field 'registerNoLl'", LinearLayout.class);
    target.registerNoEt = Utils.findRequiredViewAsType(source, R.id.register_no_et, "field 'registerNoEt'", EditText.class);
    target.difficultLl = Utils.findRequiredViewAsType(source, R.id.difficult_ll, "field 'difficultLl'", LinearLayout.class);
    target.difficultTv = Utils.findRequiredViewAsType(source, R.id.difficult_tv, "field 'difficultTv'", TextView.class);
    target.difficultNoLl = Utils.findRequiredViewAsType(source, R.id.difficult_no_ll, "field 'difficultNoLl'", LinearLayout.class);
    target.difficultNoEt = Utils.findRequiredViewAsType(source, R.id.difficult_no_et, "field 'difficultNoEt'", EditText.class);
  }

  /**
   * Releases the view references so the activity stops pointing at views from a layout that is
   * being torn down.
   */
  @Override
  public void unbind() {
    // The local copy keeps the fields reachable for clearing after the instance field is nulled
    // below.
    T target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a later call is rejected even if this one is interrupted.
    this.target = null;

    // Each field set in the constructor is reset here. A field added to one list must also be
    // added to the other, or its view stays referenced.
    target.backIv = null;
    target.backTv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.rightTv = null;
    target.titleFg = null;
    target.linTitle = null;
    target.headIv = null;
    target.nameEt = null;
    target.phoneEt = null;
    target.sexTv = null;
    target.sexLl = null;
    target.jobTv = null;
    target.jobLl = null;
    target.salaryTv = null;
    target.salaryLl = null;
    target.bornTv = null;
    target.educationTv = null;
    target.jobYear = null;
    target.chooseLl = null;
    target.companyNameEt = null;
    target.commitBtn = null;
    target.headTip = null;
    target.bornLl = null;
    target.eduLl = null;
    target.yearLl = null;
    target.idcardEt = null;
    target.residenceAreaEt = null;
    target.residenceTownEt = null;
    target.residenceStreetEt = null;
    target.unemployedLl = null;
    target.unemployedTv = null;
    target.registerNoLl = null;
    target.registerNoEt = null;
    target.difficultLl = null;
    target.difficultTv = null;
    target.difficultNoLl = null;
    target.difficultNoEt = null;
  }
}
