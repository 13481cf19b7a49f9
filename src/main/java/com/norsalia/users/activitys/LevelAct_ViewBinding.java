/*
 * Connects LevelAct's annotated fields to views. The constructor looks up each id in the given
 * source view and stores the result on the target, typed to match the field. unbind sets all those
 * fields back to null and drops the target. The two methods are meant to be called once each and
 * in that order.
 */
package com.norsalia.users.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;

public class LevelAct_ViewBinding<T extends LevelAct> implements Unbinder {
  protected T target;

  /**
   * Assigns every field before returning, using ButterKnife's required lookups. These throw if an
   * id is missing from source or, for typed lookups, if the view has another class. The message
   * strings name the field that failed.
   */
  public LevelAct_ViewBinding(T target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.userHeadIv = Utils.findRequiredViewAsType(source, R.id.user_head_iv, "field 'userHeadIv'", RoundedImageView.class);
    target.rate_tv = Utils.findRequiredViewAsType(source, R.id.rate_tv, "field 'rate_tv'", TextView.class);
    target.img_level_1 = Utils.findRequiredViewAsType(source, R.id.img_level_1, "field 'img_level_1'", ImageView.class);
    target.img_level_2 = Utils.findRequiredViewAsType(source, R.id.img_level_2, "field 'img_level_2'", ImageView.class);
    target.img_level_3 = Utils.findRequiredViewAsType(source, R.id.img_level_3, "field 'img_level_3'", ImageView.class);
    target.img_level_4 = Utils.findRequiredViewAsType(source, R.id.img_level_4, "field 'img_level_4'", ImageView.class);
    target.level_num1 = Utils.findRequiredViewAsType(source, R.id.level_num1, "field 'level_num1'", TextView.class);
    target.level_num2 = Utils.findRequiredViewAsType(source, R.id.level_num2, "field 'level_num2'", TextView.class);
    target.level_num3 = Utils.findRequiredViewAsType(source, R.id.level_num3, "field 'level_num3'", TextView.class);
    target.level_num4 = Utils.findRequiredViewAsType(source, R.id.level_num4, "field 'level_num4'", TextView.class);
    target.progress_bar1 = Utils.findRequiredViewAsType(source, R.id.progress_bar1, "field 'progress_bar1'", ProgressBar.class);
    target.progress_bar2 = Utils.findRequiredViewAsType(source, R.id.progress_bar2, "field 'progress_bar2'", ProgressBar.class);
    target.progress_bar3 = Utils.findRequiredViewAsType(source, R.id.progress_bar3, "field 'progress_bar3'", ProgressBar.class);
    target.level_name1 = Utils.findRequiredViewAsType(source, R.id.level_name1, "field 'level_name1'", TextView.class);
    target.level_name2 = Utils.findRequiredViewAsType(source, R.id.level_name2, "field 'level_name2'", TextView.class);
    target.level_name3 = Utils.findRequiredViewAsType(source, R.id.level_name3, "field 'level_name3'", TextView.class);
    target.level_name4 = Utils.findRequiredViewAsType(source, R.id.level_name4, "field 'level_name4'", TextView.class);
    // The three connector views are stored as plain View, so they need no type check.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.descLl = Utils.findRequiredViewAsType(source, R.id.desc_ll, "field 'descLl'", LinearLayout.class);
    target.yaoqingTv = Utils.findRequiredViewAsType(source, R.id.yaoqing_tv, "field 'yaoqingTv'", TextView.class);
    target.tableLayout = Utils.findRequiredViewAsType(source, R.id.tableLayout, "field 'tableLayout'", TableLayout.class);
  }

  /**
   * Releases the activity's view references so they are not kept after the screen is torn down. A
   * second call finds target null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.titleTv = null;
    target.userHeadIv = null;
    target.rate_tv = null;
    target.img_level_1 = null;
    target.img_level_2 = null;
    target.img_level_3 = null;
    target.img_level_4 = null;
    target.level_num1 = null;
    target.level_num2 = null;
    target.level_num3 = null;
    target.level_num4 = null;
    target.progress_bar1 = null;
    target.progress_bar2 = null;
    target.progress_bar3 = null;
    target.level_name1 = null;
    target.level_name2 = null;
    target.level_name3 = null;
    target.level_name4 = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.descLl = null;
    target.yaoqingTv = null;
    target.tableLayout = null;

    // Clearing the stored target is what makes any later unbind fail the check above instead of
    // running again.
    this.target = null;
  }
}
