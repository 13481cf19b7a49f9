/*
 * Binds MyHouseListAct's four view fields from the layout root, failing on any missing or mistyped
 * id, and clears them on unbind. A second unbind throws because target is already null.
 */
package com.norsalia.users.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class MyHouseListAct_ViewBinding<T extends MyHouseListAct> implements Unbinder {
    protected T target;

    public MyHouseListAct_ViewBinding(T target, View source) {
        this.target = target;

        // back_iv and title_tv are shared title-bar ids rather than ids named for this screen.
        // They must still match the @BindView ids on the activity.
        target.myHouseBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'myHouseBackIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.myHouseRv = Utils.findRequiredViewAsType(source, R.id.my_house_rv, "field 'myHouseRv'", RecyclerView.class);
        target.myHouseAddTv = Utils.findRequiredViewAsType(source, R.id.my_house_add_tv, "field 'myHouseAddTv'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.myHouseBackIv = null;
        target.titleTv = null;
        target.myHouseRv = null;
        target.myHouseAddTv = null;

        this.target = null;
    }
}
