/*
 * Binds the views of a JiaZhengMainTabAct. The constructor looks up six views by id in the source
 * view and stores them in the activity's fields, and unbind clears those fields and drops the
 * target. unbind can run only once after construction. The fields are assigned directly from this
 * same package, so on the activity they must stay non-private and keep these exact names and
 * types.
 */
package com.norsalia.users.activitys.jiazheng;

// Generated from the @BindView/@OnClick annotations of JiaZhengMainTabAct: the binding class that ButterKnife
// looks up by name (JiaZhengMainTabAct_ViewBinding), which no annotation processor writes in this build.

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import butterknife.BindView;
import com.norsalia.users.R;
import com.norsalia.users.activitys.LoginByCodeAct;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.FinishActEvent;
import com.norsalia.users.beans.IsShowTransEvent;
import com.norsalia.users.fragments.OrdersFragment;
import com.norsalia.users.fragments.jiazheng.JiazhengClassifyFragment;
import com.norsalia.users.fragments.jiazheng.JiazhengMainFragment;
import com.norsalia.users.tools.Tools;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norsalia.users.R;

/**
 * T lets subclasses of JiaZhengMainTabAct use the same binding.
 */
public class JiaZhengMainTabAct_ViewBinding<T extends JiaZhengMainTabAct> implements Unbinder {
  protected T target;

  public JiaZhengMainTabAct_ViewBinding(final T target, View source) {
    this.target = target;
    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // and the quoted description names the field in the message.
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.navFl = Utils.findRequiredViewAsType(source, R.id.navFl, "field 'navFl'", FrameLayout.class);
    target.radio_main = Utils.findRequiredViewAsType(source, R.id.radio_main, "field 'radio_main'", RadioButton.class);
    target.radio_category = Utils.findRequiredViewAsType(source, R.id.radio_category, "field 'radio_category'", RadioButton.class);
    target.radio_order = Utils.findRequiredViewAsType(source, R.id.radio_order, "field 'radio_order'", RadioButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentLl = null;
    target.rg = null;
    target.navFl = null;
    target.radio_main = null;
    target.radio_category = null;
    target.radio_order = null;

    // Nulling target marks the binding as cleared for the check above.
    this.target = null;
  }
}
