/*
 * Created by ButterKnife.bind for a FetchDataDialog to fill its view fields and route four clicks
 * to onViewClicked. The constructor looks up each required view in the inflated source and casts
 * it. It keeps each clickable view in a private field and attaches a debouncing listener. unbind
 * reverses this once, clearing the target's fields and detaching the listeners.
 */
package com.norsalia.users.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class FetchDataDialog_ViewBinding<T extends FetchDataDialog> implements Unbinder {
  /**
   * Null after unbind, so a second unbind call sees null and throws.
   */
  protected T target;

  /**
   * Kept so unbind can still remove the click listeners after the target's fields are cleared.
   */
  private View linTopView;
  private View relSubmitView;
  private View totalLlView;
  private View priceRuleView;

  public FetchDataDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this field when the layout lacks the
    // id, so every listed id must exist in the inflated layout.
    view = Utils.findRequiredView(source, R.id.lin_top, "field 'lin_top' and method 'onViewClicked'");
    target.lin_top = Utils.castView(view, R.id.lin_top, "field 'lin_top'", LinearLayout.class);
    linTopView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous debounced click
    // has been delivered, which stops a double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_submit, "field 'rel_submit' and method 'onViewClicked'");
    target.rel_submit = Utils.castView(view, R.id.rel_submit, "field 'rel_submit'", RelativeLayout.class);
    relSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.total_ll, "field 'totalLl' and method 'onViewClicked'");
    target.totalLl = Utils.castView(view, R.id.total_ll, "field 'totalLl'", LinearLayout.class);
    totalLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.price_rule, "field 'priceRule' and method 'onViewClicked'");
    target.priceRule = Utils.castView(view, R.id.price_rule, "field 'priceRule'", TextView.class);
    priceRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvDistance1 is bound without a click listener, so unbind only nulls the field.
    target.tvDistance1 = Utils.findRequiredViewAsType(source, R.id.tv_distance1, "field 'tvDistance1'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lin_top = null;
    target.rel_submit = null;
    target.totalLl = null;
    target.priceRule = null;
    target.tvDistance1 = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // target.
    linTopView.setOnClickListener(null);
    linTopView = null;
    relSubmitView.setOnClickListener(null);
    relSubmitView = null;
    totalLlView.setOnClickListener(null);
    totalLlView = null;
    priceRuleView.setOnClickListener(null);
    priceRuleView = null;

    this.target = null;
  }
}
