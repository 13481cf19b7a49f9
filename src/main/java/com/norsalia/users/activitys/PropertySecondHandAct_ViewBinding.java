/*
 * Wires the views of the second-hand goods list screen into the fields of a PropertySecondHandAct
 * instance, and later clears them. The constructor looks up each of the fourteen views by resource
 * id under the given root and assigns it to the matching field. unbind can succeed only once: it
 * nulls those same fields and drops the stored target, so a second call fails its first check.
 */
package com.norsalia.users.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsalia.users.R;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.PropertyRoundedBanner;

/**
 * 小区二手物品列表页视图绑定实现类
 *
 * @param <T> 绑定目标对象类型
 */
public class PropertySecondHandAct_ViewBinding<T extends PropertySecondHandAct> implements Unbinder {

    /**
     * 绑定目标对象
     */
    protected T target;

    /**
     * 构造小区二手物品列表页视图绑定实现类
     *
     * @param target 绑定目标对象
     * @param source 当前页面根视图
     */
    public PropertySecondHandAct_ViewBinding(T target, View source) {
        // The target is stored before any lookup, so unbind can later reach the same fields; it is
        // already set even if a lookup below throws.
        this.target = target;

        // Each lookup searches under source and throws, with the quoted field description in its
        // message, when the id is missing or the view has another type. A layout lacking any one
        // of these ids therefore cannot be bound at all.
        target.backIv = Utils.findRequiredViewAsType(source, R.id.property_business_back_iv, "field 'backIv'", ImageView.class);
        target.communityClickLl = Utils.findRequiredViewAsType(source, R.id.property_business_community_click_ll, "field 'communityClickLl'", LinearLayout.class);
        target.communityTv = Utils.findRequiredViewAsType(source, R.id.property_business_community_tv, "field 'communityTv'", TextView.class);
        target.searchEt = Utils.findRequiredViewAsType(source, R.id.property_second_hand_search_et, "field 'searchEt'", EditText.class);
        target.searchTv = Utils.findRequiredViewAsType(source, R.id.property_second_hand_search_tv, "field 'searchTv'", TextView.class);
        target.publishTv = Utils.findRequiredViewAsType(source, R.id.property_second_hand_publish_tv, "field 'publishTv'", TextView.class);
        target.latestTv = Utils.findRequiredViewAsType(source, R.id.property_second_hand_latest_tv, "field 'latestTv'", TextView.class);
        target.nearbyTv = Utils.findRequiredViewAsType(source, R.id.property_second_hand_nearby_tv, "field 'nearbyTv'", TextView.class);
        target.freeTv = Utils.findRequiredViewAsType(source, R.id.property_second_hand_free_tv, "field 'freeTv'", TextView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.property_second_hand_banner, "field 'banner'", PropertyRoundedBanner.class);
        target.categoryRv = Utils.findRequiredViewAsType(source, R.id.property_second_hand_category_rv, "field 'categoryRv'", RecyclerView.class);
        target.goodsRv = Utils.findRequiredViewAsType(source, R.id.property_second_hand_goods_rv, "field 'goodsRv'", RecyclerView.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.property_second_hand_error_layout, "field 'errorLayout'", DefineErrorLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.property_second_hand_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    /**
     * 清理视图绑定引用
     */
    @Override
    public void unbind() {
        // 校验绑定目标对象仍然存在
        T target = this.target;
        // A null target means unbind already ran, so a repeated call ends here with an exception
        // instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // 释放顶部导航控件引用
        target.backIv = null;
        // 释放小区选择控件引用
        target.communityClickLl = null;
        target.communityTv = null;
        // 释放顶部入口控件引用
        target.searchEt = null;
        target.searchTv = null;
        target.publishTv = null;
        // 释放排序标签引用
        target.latestTv = null;
        target.nearbyTv = null;
        target.freeTv = null;
        // 释放头部内容控件引用
        target.banner = null;
        target.categoryRv = null;
        target.goodsRv = null;
        // 释放状态和刷新控件引用
        target.errorLayout = null;
        target.refreshLayout = null;

        // Clearing the target is what makes the next unbind call fail the check above, and it
        // releases this object's hold on the screen object.
        this.target = null;
    }
}
