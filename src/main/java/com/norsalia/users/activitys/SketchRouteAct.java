/*
 * Shows a scrollable list of screens that the user can jump straight into. doBusiness gives the
 * RecyclerView a vertical list layout and a OneAdapter with two templates. One template draws
 * group headings and the other draws route rows, told apart by each SketchRouteItem's group flag.
 * The items come from SketchRouteRegistry.create. Tapping a route row toasts its activity name and
 * starts the activity class held in the item's target field.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.SketchRouteItem;
import com.norsalia.users.ui.OneAdapter;
import com.norsalia.users.ui.OneTemplate;
import com.norsalia.users.ui.OneViewHolder;

import java.util.List;

public class SketchRouteAct extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.sketch_route_rv)
    RecyclerView routeRv;

    /**
     * Kept as a field so the adapter built in doBusiness outlives that call.
     */
    private OneAdapter adapter;

    @Override
    public int getLayout() {
        return R.layout.act_sketch_route;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        // The title text is fixed in code rather than read from string resources.
        setPropertyTitleBar();
        titleTv.setText("页面临时路由");
        backIv.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {

        routeRv.setLayoutManager(new LinearLayoutManager(mContext));

        // register returns the adapter, so both templates are chained onto one instance, and each
        // item is drawn by whichever template's isMatch accepts it.
        adapter = new OneAdapter()
                .register(createGroupTemplate())
                .register(createRouteTemplate());

        List<SketchRouteItem> list = SketchRouteRegistry.create();
        adapter.setData(list);

        routeRv.setAdapter(adapter);
    }

    private OneTemplate createGroupTemplate() {
        return new OneTemplate() {
            @Override
            public boolean isMatch(int position, Object data) {
                // The two isMatch checks are exact opposites on group, so each SketchRouteItem
                // matches exactly one template; objects of any other type match neither.
                return data instanceof SketchRouteItem && ((SketchRouteItem) data).group;
            }

            @Override
            public OneViewHolder<SketchRouteItem> getViewHolder(ViewGroup parent) {
                // Heading rows show only the item's title, using the group layout and its single
                // TextView.
                return new OneViewHolder<SketchRouteItem>(parent, R.layout.item_sketch_route_group) {

                    private TextView title;

                    @Override
                    protected void init() {
                        title = (TextView) itemView.findViewById(R.id.sketch_route_group_tv);
                    }

                    @Override
                    protected void bindViewCasted(int position, SketchRouteItem data) {
                        title.setText(data.title);
                    }
                };
            }
        };
    }

    /**
     * Builds the template for ordinary route rows, which show the title, activity name and source
     * text and open the target when tapped.
     */
    private OneTemplate createRouteTemplate() {
        return new OneTemplate() {
            @Override
            public boolean isMatch(int position, Object data) {
                return data instanceof SketchRouteItem && !((SketchRouteItem) data).group;
            }

            @Override
            public OneViewHolder<SketchRouteItem> getViewHolder(ViewGroup parent) {
                return new OneViewHolder<SketchRouteItem>(parent, R.layout.item_sketch_route_page) {

                    private TextView title;
                    private TextView activity;
                    private TextView source;

                    @Override
                    protected void init() {
                        title = (TextView) itemView.findViewById(R.id.sketch_route_title_tv);
                        activity = (TextView) itemView.findViewById(R.id.sketch_route_activity_tv);
                        source = (TextView) itemView.findViewById(R.id.sketch_route_source_tv);
                    }

                    @Override
                    protected void bindViewCasted(int position, final SketchRouteItem item) {
                        title.setText(item.title);
                        activity.setText(item.activityName);
                        source.setText(item.source);

                        // A new listener is set on every bind, so a recycled row always opens the
                        // item it currently shows rather than the item it was first created for.
                        itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                toast(item.activityName);
                                // 直接跳转
                                Intent intent = new Intent(SketchRouteAct.this, item.target);
                                startActivity(intent);

                            }
                        });


                    }
                };
            }
        };
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            default:
                break;
        }
    }

}
