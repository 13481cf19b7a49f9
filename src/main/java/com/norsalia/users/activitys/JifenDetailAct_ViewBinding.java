/*
 * Fills the thirteen view fields of JifenDetailAct from the layout and empties them again. The
 * constructor finds each id under source and casts it to the field's type, so the layout must
 * contain all thirteen ids with matching view types. unbind nulls the same fields and drops
 * target, and it may run only once.
 */
package com.norsalia.users.activitys;

// Generated from the @BindView/@OnClick annotations of JifenDetailAct: the binding class that ButterKnife
// looks up by name (JifenDetailAct_ViewBinding), which no annotation processor writes in this build.

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.alibaba.fastjson.JSON;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.norsalia.users.R;
import com.norsalia.users.adapters.JifenListAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.JifenBean;
import com.norsalia.users.beans.JifenResultBean;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.ui.DefineErrorLayout;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norsalia.users.R;

/**
 * Generic in T, so the same binding serves any subclass of JifenDetailAct. The fields are assigned
 * directly, so none of them can be private.
 */
public class JifenDetailAct_ViewBinding<T extends JifenDetailAct> implements Unbinder {
  protected T target;

  /**
   * The quoted text names the field in the error raised when an id is not found under source.
   */
  public JifenDetailAct_ViewBinding(final T target, View source) {
    this.target = target;
    target.allIv = Utils.findRequiredViewAsType(source, R.id.all_iv, "field 'allIv'", ImageView.class);
    target.loseIv = Utils.findRequiredViewAsType(source, R.id.lose_iv, "field 'loseIv'", ImageView.class);
    target.getIv = Utils.findRequiredViewAsType(source, R.id.get_iv, "field 'getIv'", ImageView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.all = Utils.findRequiredViewAsType(source, R.id.all, "field 'all'", TextView.class);
    target.get = Utils.findRequiredViewAsType(source, R.id.get, "field 'get'", TextView.class);
    target.lose = Utils.findRequiredViewAsType(source, R.id.lose, "field 'lose'", TextView.class);
    target.chooseLl = Utils.findRequiredViewAsType(source, R.id.choose_ll, "field 'chooseLl'", LinearLayout.class);
    target.arrowIv = Utils.findRequiredViewAsType(source, R.id.arrow_iv, "field 'arrowIv'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // springView is bound as the SpringView widget, so both the field and the layout element must
    // be of that type.
    target.springView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'springView'", SpringView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", DefineErrorLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each bound field leaves the activity holding no references to its views after
    // unbind.
    target.allIv = null;
    target.loseIv = null;
    target.getIv = null;
    target.backIv = null;
    target.titleTv = null;
    target.all = null;
    target.get = null;
    target.lose = null;
    target.chooseLl = null;
    target.arrowIv = null;
    target.recyclerView = null;
    target.springView = null;
    target.errorLayout = null;

    // target is cleared last, which is what lets the check above reject any later call.
    this.target = null;
  }
}
