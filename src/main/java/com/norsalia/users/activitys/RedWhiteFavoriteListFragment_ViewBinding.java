/*
 * Binds the four views that the favorite list fragment uses in initData (the recycler, the
 * SpringView, the error layout and the content container) from the fragment's root view, and
 * clears them in unbind. A lookup throws if its id is missing or the view has the wrong class.
 */
package com.norsalia.users.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.norsalia.users.R;
import com.norsalia.users.ui.DefineErrorLayout;

public class RedWhiteFavoriteListFragment_ViewBinding<T extends RedWhiteFavoriteListFragment> implements Unbinder {
    protected T target;

    public RedWhiteFavoriteListFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.springView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'springView'", SpringView.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", DefineErrorLayout.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.recyclerView = null;
        target.springView = null;
        target.errorLayout = null;
        target.contentLayout = null;
        // Nulling the target last makes any second unbind throw at the check above.
        this.target = null;
    }
}
