/*
 * Binds the elder-profile form's views to fields of a target activity and clears them again. The
 * constructor finds each view by resource id under the source view, checks its type and assigns it
 * to the target. unbind() later nulls each of those fields and releases the target. The two
 * methods must list the same fields, or a field left out of unbind() keeps its view referenced
 * from the activity.
 */
package com.norsalia.users.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

/**
 * T lets a subclass of AddOldManAct use this binding; because the fields are assigned directly on
 * the target, they cannot be private to it.
 */
public class AddOldManAct_ViewBinding<T extends AddOldManAct> implements Unbinder {
  /**
   * Non-null from construction until unbind(); null afterwards marks the bindings as cleared.
   */
  protected T target;

  public AddOldManAct_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the requested
    // class, so the layout must contain all 30 views.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // Free-text inputs are bound as EditText, so the activity can read what the user typed from
    // these fields.
    target.oldManNameEt = Utils.findRequiredViewAsType(source, R.id.old_man_name_et, "field 'oldManNameEt'", EditText.class);
    target.oldManMaleTv = Utils.findRequiredViewAsType(source, R.id.old_man_male_tv, "field 'oldManMaleTv'", TextView.class);
    target.oldManFemaleTv = Utils.findRequiredViewAsType(source, R.id.old_man_female_tv, "field 'oldManFemaleTv'", TextView.class);
    // Birth date, blood type and medical items each bind a LinearLayout and a TextView as two
    // separate fields.
    target.oldManBirthLl = Utils.findRequiredViewAsType(source, R.id.old_man_birth_ll, "field 'oldManBirthLl'", LinearLayout.class);
    target.oldManBirthTv = Utils.findRequiredViewAsType(source, R.id.old_man_birth_tv, "field 'oldManBirthTv'", TextView.class);
    target.oldManBloodLl = Utils.findRequiredViewAsType(source, R.id.old_man_blood_ll, "field 'oldManBloodLl'", LinearLayout.class);
    target.oldManBloodTv = Utils.findRequiredViewAsType(source, R.id.old_man_blood_tv, "field 'oldManBloodTv'", TextView.class);
    target.oldManMedicalLl = Utils.findRequiredViewAsType(source, R.id.old_man_medical_ll, "field 'oldManMedicalLl'", LinearLayout.class);
    target.oldManMedicalTv = Utils.findRequiredViewAsType(source, R.id.old_man_medical_tv, "field 'oldManMedicalTv'", TextView.class);
    target.oldManPhoneEt = Utils.findRequiredViewAsType(source, R.id.old_man_phone_et, "field 'oldManPhoneEt'", EditText.class);
    target.oldManIdCardEt = Utils.findRequiredViewAsType(source, R.id.old_man_id_card_et, "field 'oldManIdCardEt'", EditText.class);
    target.oldManAddressEt = Utils.findRequiredViewAsType(source, R.id.old_man_address_et, "field 'oldManAddressEt'", EditText.class);
    target.oldManRetireJobEt = Utils.findRequiredViewAsType(source, R.id.old_man_retire_job_et, "field 'oldManRetireJobEt'", EditText.class);
    target.oldManMedicalHistoryEt = Utils.findRequiredViewAsType(source, R.id.old_man_medical_history_et, "field 'oldManMedicalHistoryEt'", EditText.class);
    target.oldManAllergyHistoryEt = Utils.findRequiredViewAsType(source, R.id.old_man_allergy_history_et, "field 'oldManAllergyHistoryEt'", EditText.class);
    target.oldManCommonMedicineEt = Utils.findRequiredViewAsType(source, R.id.old_man_common_medicine_et, "field 'oldManCommonMedicineEt'", EditText.class);
    // The status and relation options are typed only as TextView, so the activity sees them
    // through the TextView API whatever subclass the layout uses.
    target.oldManLivingAloneTv = Utils.findRequiredViewAsType(source, R.id.old_man_living_alone_tv, "field 'oldManLivingAloneTv'", TextView.class);
    target.oldManEmptyNestTv = Utils.findRequiredViewAsType(source, R.id.old_man_empty_nest_tv, "field 'oldManEmptyNestTv'", TextView.class);
    target.oldManSubsistenceTv = Utils.findRequiredViewAsType(source, R.id.old_man_subsistence_tv, "field 'oldManSubsistenceTv'", TextView.class);
    target.oldManOnlyChildLostTv = Utils.findRequiredViewAsType(source, R.id.old_man_only_child_lost_tv, "field 'oldManOnlyChildLostTv'", TextView.class);
    target.oldManPreferentialCareTv = Utils.findRequiredViewAsType(source, R.id.old_man_preferential_care_tv, "field 'oldManPreferentialCareTv'", TextView.class);
    target.oldManRelationSelfTv = Utils.findRequiredViewAsType(source, R.id.old_man_relation_self_tv, "field 'oldManRelationSelfTv'", TextView.class);
    target.oldManRelationFriendTv = Utils.findRequiredViewAsType(source, R.id.old_man_relation_friend_tv, "field 'oldManRelationFriendTv'", TextView.class);
    target.oldManRelationParentTv = Utils.findRequiredViewAsType(source, R.id.old_man_relation_parent_tv, "field 'oldManRelationParentTv'", TextView.class);
    target.oldManRelationOtherTv = Utils.findRequiredViewAsType(source, R.id.old_man_relation_other_tv, "field 'oldManRelationOtherTv'", TextView.class);
    target.oldManRelationElderTv = Utils.findRequiredViewAsType(source, R.id.old_man_relation_elder_tv, "field 'oldManRelationElderTv'", TextView.class);
    target.oldManRelationSpouseTv = Utils.findRequiredViewAsType(source, R.id.old_man_relation_spouse_tv, "field 'oldManRelationSpouseTv'", TextView.class);
    // The submit view is the last lookup; if any earlier one throws, the fields already assigned
    // stay set on the target and this binding is never returned.
    target.oldManSubmitTv = Utils.findRequiredViewAsType(source, R.id.old_man_submit_tv, "field 'oldManSubmitTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call, or any call after the target was released, throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each view field means the activity no longer references its views.
    target.backIv = null;
    target.titleTv = null;
    target.oldManNameEt = null;
    target.oldManMaleTv = null;
    target.oldManFemaleTv = null;
    target.oldManBirthLl = null;
    target.oldManBirthTv = null;
    target.oldManBloodLl = null;
    target.oldManBloodTv = null;
    target.oldManMedicalLl = null;
    target.oldManMedicalTv = null;
    target.oldManPhoneEt = null;
    target.oldManIdCardEt = null;
    target.oldManAddressEt = null;
    target.oldManRetireJobEt = null;
    target.oldManMedicalHistoryEt = null;
    target.oldManAllergyHistoryEt = null;
    target.oldManCommonMedicineEt = null;
    target.oldManLivingAloneTv = null;
    target.oldManEmptyNestTv = null;
    target.oldManSubsistenceTv = null;
    target.oldManOnlyChildLostTv = null;
    target.oldManPreferentialCareTv = null;
    target.oldManRelationSelfTv = null;
    target.oldManRelationFriendTv = null;
    target.oldManRelationParentTv = null;
    target.oldManRelationOtherTv = null;
    target.oldManRelationElderTv = null;
    target.oldManRelationSpouseTv = null;
    target.oldManSubmitTv = null;

    // Cleared last, after the fields, so the guard above fails on any later call.
    this.target = null;
  }
}
