/*
 * Wires the nine views of the second-hand category screen into the fields of a
 * PropertySecondHandCategoryAct instance, and later clears them. unbind can succeed only once: it
 * nulls those fields and the stored target, so a second call throws.
 */
package com.norsalia.users.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsalia.users.R;
import com.norsalia.users.ui.DefineErrorLayout;

/**
 * 小区二手物品分类列表页视图绑定实现类
 *
 * @param <T> 绑定目标对象类型
 */
public class PropertySecondHandCategoryAct_ViewBinding<T extends PropertySecondHandCategoryAct> implements Unbinder {

    /**
     * 绑定目标对象
     */
    protected T target;

    /**
     * 构造小区二手物品分类列表页视图绑定实现类
     *
     * @param target 绑定目标对象
     * @param source 当前页面根视图
     */
    public PropertySecondHandCategoryAct_ViewBinding(T target, View source) {
        // The target is kept so unbind can reach the same fields later; it is set before any
        // lookup that might throw.
        this.target = target;

        // Each lookup throws, naming the quoted field, if the id is absent from the layout or the
        // view has another type. backIv and titleTv come from the shared back_iv and title_tv ids
        // that the activity's click handling and title code use.
        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.categoryRv = Utils.findRequiredViewAsType(source, R.id.property_second_hand_category_left_rv, "field 'categoryRv'", RecyclerView.class);
        target.searchEt = Utils.findRequiredViewAsType(source, R.id.property_second_hand_category_search_et, "field 'searchEt'", EditText.class);
        target.categoryNameTv = Utils.findRequiredViewAsType(source, R.id.property_second_hand_category_name_tv, "field 'categoryNameTv'", TextView.class);
        target.countTv = Utils.findRequiredViewAsType(source, R.id.property_second_hand_category_count_tv, "field 'countTv'", TextView.class);
        target.goodsRv = Utils.findRequiredViewAsType(source, R.id.property_second_hand_category_goods_rv, "field 'goodsRv'", RecyclerView.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.property_second_hand_category_error_layout, "field 'errorLayout'", DefineErrorLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.property_second_hand_category_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    /**
     * 清理视图绑定引用
     */
    @Override
    public void unbind() {
        // 校验绑定目标对象仍然存在
        T target = this.target;
        // A null target means the bindings were already cleared, so a repeated call fails here
        // instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // 释放顶部导航控件引用
        target.backIv = null;
        target.titleTv = null;
        // 释放分类列表控件引用
        target.categoryRv = null;
        target.searchEt = null;
        // 释放商品列表与状态刷新控件引用
        target.categoryNameTv = null;
        target.countTv = null;
        target.goodsRv = null;
        target.errorLayout = null;
        target.refreshLayout = null;

        // Clearing the target makes any later unbind call fail the check above and drops this
        // object's reference to the screen.
        this.target = null;
    }
}
