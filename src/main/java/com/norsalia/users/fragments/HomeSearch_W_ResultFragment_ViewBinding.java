/*
 * Binds the fragment's result list and clears it again: the constructor finds the RecyclerView by
 * id inside the given root view and stores it in the fragment's resultRv field, and unbind nulls
 * that field and drops the target. The root view must already hold the inflated layout, and each
 * binding can be unbound only once.
 */
package com.norsalia.users.fragments;

// Generated from the @BindView/@OnClick annotations of HomeSearch_W_ResultFragment: the binding class that ButterKnife
// looks up by name (HomeSearch_W_ResultFragment_ViewBinding), which no annotation processor writes in this build.

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norsalia.users.R;
import com.norsalia.users.activitys.SeeAllWaimaiSearchAct;
import com.norsalia.users.activitys.TShopDetailAct;
import com.norsalia.users.activitys.WShopAct;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.adapters.HomeSearchResultMultiAdapter;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.GeneralResultBean;
import com.norsalia.users.beans.GroupListBean;
import com.norsalia.users.beans.HomeSearchResult;
import com.norsalia.users.beans.HomeSearchType;
import com.norsalia.users.beans.RankType;
import com.norsalia.users.beans.ShopListBean;
import com.norsalia.users.beans.ShopTypeBean;
import com.norsalia.users.beans.multipleitem.HomeSearchMultiItem;
import com.norsalia.users.net.GeneralOnSubscribe;
import com.norsalia.users.ui.ExpandLinearLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import butterknife.BindView;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norsalia.users.R;

/**
 * Generic over subclasses of the fragment, so one binding class also serves them; the target is
 * held only until unbind.
 */
public class HomeSearch_W_ResultFragment_ViewBinding<T extends HomeSearch_W_ResultFragment> implements Unbinder {
  protected T target;

  public HomeSearch_W_ResultFragment_ViewBinding(final T target, View source) {
    this.target = target;
    // findRequiredViewAsType throws if source has no view with this id or the view is not a
    // RecyclerView; the quoted description names the field in that error.
    target.resultRv = Utils.findRequiredViewAsType(source, R.id.result_rv, "field 'resultRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails loudly instead of doing nothing, so each
    // binding is released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the field lets the fragment outlive its view without keeping the old view hierarchy
    // reachable.
    target.resultRv = null;

    this.target = null;
  }
}
