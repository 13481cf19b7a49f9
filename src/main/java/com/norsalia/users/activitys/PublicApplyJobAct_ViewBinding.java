/*
 * Connects the views of a form layout to fields on an activity, then releases them. The
 * constructor looks up each view by resource id inside `source`. It checks the view's class and
 * stores it straight into the matching field of `target`. `unbind` sets every one of those fields
 * back to null and drops `target`. The calls must come in order: construct once after the layout
 * exists, then unbind once, because a second `unbind` throws.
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
 * The bound type is `T` rather than the activity itself, so a subclass of `PublicApplyJobAct` can
 * be bound too. Every field written here is assigned directly, so none of them may be private in
 * the target class.
 */
public class PublicApplyJobAct_ViewBinding<T extends PublicApplyJobAct> implements Unbinder {
  /**
   * This holds the activity from construction until `unbind`. Once it is null, that null is the
   * marker that the bindings were already cleared.
   */
  protected T target;

  /**
   * Every listed id must exist in `source`. ButterKnife's `findRequiredViewAsType` throws if a
   * view is missing or has a different class, and its message names the field from the quoted
   * description. One bad id therefore stops the whole binding, and no field after it gets
   * assigned.
   */
  public PublicApplyJobAct_ViewBinding(T target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    // This uses `findRequiredView` with no class argument, so any `View` is accepted for `titleFg`
    // and no type check is made.
    target.titleFg = Utils.findRequiredView(source, R.id.title_fg, "field 'titleFg'");
    target.linTitle = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'linTitle'", LinearLayout.class);
    // The layout must place a `RoundedImageView`, or a subclass of it, at `head_iv`. A plain
    // `ImageView` at that id fails the type check.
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
    // The remaining lookups follow the same rule. Each id and widget class has to match the layout
    // exactly, and removing a view from the layout means removing its line here and in `unbind`.
    target.idcardEt = Utils.findRequiredViewAsType(source, R.id.idcard_et, "field 'idcardEt'", EditText.class);
    target.residenceAreaEt = Utils.findRequiredViewAsType(source, R.id.residence_area_et, "field 'residenceAreaEt'", EditText.class);
    target.residenceTownEt = Utils.findRequiredViewAsType(source, R.id.residence_town_et, "field 'residenceTownEt'", EditText.class);
    target.residenceStreetEt = Utils.findRequiredViewAsType(source, R.id.residence_street_et, "field 'residenceStreetEt'", EditText.class);
    target.unemployedLl = Utils.findRequiredViewAsType(source, R.id.unemployed_ll, "field 'unemployedLl'", LinearLayout.class);
    target.unemployedTv = Utils.findRequiredViewAsType(source, R.id.unemployed_tv, "field 'unemployedTv'", TextView.class);
    target.registerNoLl = Utils.findRequiredViewAsType(source, R.id.register_no_ll, "field 'registerNoLl'", LinearLayout.class);
    target.registerNoEt = Utils.findRequiredViewAsType(source, R.id.register_no_et, "field 'registerNoEt'", EditText.class);
    target.difficultLl = Utils.findRequiredViewAsType(source, R.id.difficult_ll, "field 'difficultLl'", LinearLayout.class);
    target.difficultTv = Utils.findRequiredViewAsType(source, R.id.difficult_tv, "field 'difficultTv'", TextView.class);
    target.difficultNoLl = Utils.findRequiredViewAsType(source, R.id.difficult_no_ll, "field 'difficultNoLl'", LinearLayout.class);
    target.difficultNoEt = Utils.findRequiredViewAsType(source, R.id.difficult_no_et, "field 'difficultNoEt'", EditText.class);
  }

  @Override
  public void unbind() {
    // The code reads the field into a local once, so the null check and all the clears act on the
    // same reference.
    T target = this.target;
    // This guard makes a second `unbind` call fail loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments the activity no longer refers to its views. Any later code in the
    // activity that reads one of these fields gets null.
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

    // Clearing `target` last arms the guard above for any repeat call. It also means this binding
    // object cannot be reused.
    this.target = null;
  }
}
