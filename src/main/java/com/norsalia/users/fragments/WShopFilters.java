package com.norsalia.users.fragments;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.beans.enumbeens.ActivityServiceType;
import com.norsalia.users.ui.ViewHolder;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The sort and filters of a takeout shop list, alike on the takeout home (WaimaiMainFragment) and
 * on a category's list (WListByTypeFragment): their names, the chips of the filter panel, how a
 * chosen one is shown, and how they are sent to home/queryWShopListApp.
 */
public final class WShopFilters {

    /** Sort orders sent as "sortType": 0 comprehensive, 1 rating, 2 starting price, 3 delivery fee, 4 sales, 5 distance. */
    static final String[] SORT_NAMES = {"综合排序", "评分最高", "起送价最低", "配送费最低"};
    /** Shop services of the filter panel: request key and name; a checked one is sent as key=1. */
    static final String[][] SERVICES = {{"isBrand", "品牌商家"}, {"isNew", "新店"}, {"isInvoicing", "可开发票"}, {"isDineIn", "可堂食"}};
    /** Activities of the filter panel, ActivityServiceType's id and name; the checked ones are sent joined as "activityTypes". */
    public static final String[][] ACTIVITIES = new String[ActivityServiceType.values().length][];

    static {
        // Ids are stored as String.valueOf(getId()), the same form putFilterParams uses for the
        // quick chips. A quick chip that is also checked in the panel is therefore sent only once.
        ActivityServiceType[] types = ActivityServiceType.values();
        for (int i = 0; i < types.length; i++) {
            ACTIVITIES[i] = new String[]{String.valueOf(types[i].getId()), types[i].getName()};
        }
    }

    private WShopFilters() {
    }

    /**
     * The chips of one group of the filter panel; a tap checks or unchecks one in pending, which
     * the panel's complete button takes over.
     */
    static CommonAdapter<String[]> filterAdapter(final Context context, final String[][] options, final Set<String> pending) {
        List<String[]> list = new ArrayList<>();
        for (String[] option : options) {
            list.add(option);
        }
        return new CommonAdapter<String[]>(context, R.layout.item_waimai_filter, list) {
            @Override
            public void convert(ViewHolder holder, final String[] option) {
                TextView nameTv = holder.getView(R.id.filter_name_tv);
                nameTv.setText(option[1]);
                chip(context, nameTv, pending.contains(option[0]));
                nameTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // remove() returns false when the key is absent, so this one lookup
                        // toggles the chip. The rebind then recolours every chip from pending.
                        if (!pending.remove(option[0])) {
                            pending.add(option[0]);
                        }
                        notifyDataSetChanged();
                    }
                });
            }
        };
    }

    /**
     * The title shows the chosen one of sorts 0-3 (the first while sorting by sales or distance);
     * the view of each sort, given in sortType order, is highlighted while chosen. Returns the
     * title's name.
     */
    static String showSort(Context context, int sortType, TextView titleTv, TextView... sortTvs) {
        // Expects sortType 0-5. For 4 or 5 the title falls back to the first name and is left
        // unhighlighted.
        String sortName = sortType <= 3 ? SORT_NAMES[sortType] : SORT_NAMES[0];
        titleTv.setText(sortName);
        highlight(context, titleTv, sortType <= 3);
        for (int i = 0; i < sortTvs.length; i++) {
            highlight(context, sortTvs[i], sortType == i);
        }
        return sortName;
    }

    /**
     * The services and activities of the filter panel: the chosen ones, sent with the list, and
     * the ones being picked in the open panel, which its complete button takes over.
     */
    static final class Panel {
        /**
         * Insertion order is kept, so "activityTypes" lists the panel's picks in the order they
         * were made, followed by the quick chips.
         */
        final Set<String> chosenServices = new LinkedHashSet<>();
        final Set<String> chosenActivities = new LinkedHashSet<>();
        private final Set<String> pendingServices = new LinkedHashSet<>();
        private final Set<String> pendingActivities = new LinkedHashSet<>();
        private RecyclerView shopserviceRv;
        private RecyclerView activityRv;

        /**
         * Shows the services and the activities as chips, three a row.
         */
        void bind(Context context, RecyclerView shopserviceRv, RecyclerView activityRv) {
            // This must run before open() or clearPending(), which call these views' adapters.
            this.shopserviceRv = shopserviceRv;
            this.activityRv = activityRv;
            shopserviceRv.setLayoutManager(new GridLayoutManager(context, 3));
            activityRv.setLayoutManager(new GridLayoutManager(context, 3));
            shopserviceRv.setAdapter(filterAdapter(context, SERVICES, pendingServices));
            activityRv.setAdapter(filterAdapter(context, ACTIVITIES, pendingActivities));
        }

        /**
         * The opened panel starts from the chosen ones.
         */
        void open() {
            pendingServices.clear();
            pendingServices.addAll(chosenServices);
            pendingActivities.clear();
            pendingActivities.addAll(chosenActivities);
            shopserviceRv.getAdapter().notifyDataSetChanged();
            activityRv.getAdapter().notifyDataSetChanged();
        }

        /**
         * Only the pending choices are cleared. The applied ones stay until complete().
         */
        void clearPending() {
            pendingServices.clear();
            pendingActivities.clear();
            shopserviceRv.getAdapter().notifyDataSetChanged();
            activityRv.getAdapter().notifyDataSetChanged();
        }

        /**
         * No views are refreshed here. The caller redraws the badge and reloads the list.
         */
        void complete() {
            chosenServices.clear();
            chosenServices.addAll(pendingServices);
            chosenActivities.clear();
            chosenActivities.addAll(pendingActivities);
        }

        int checkedNum() {
            return chosenServices.size() + chosenActivities.size();
        }
    }

    /**
     * chip() sets both background and text colour, while highlight() sets only the text colour.
     */
    static void chip(Context context, TextView tv, boolean checked) {
        tv.setBackgroundResource(checked ? R.drawable.shape_round3_fef4f4_bg : R.drawable.shape_round3_ededed_bg);
        tv.setTextColor(ContextCompat.getColor(context, checked ? R.color.color_ff314a : R.color.color_606060));
    }

    static void highlight(Context context, TextView tv, boolean checked) {
        tv.setTextColor(ContextCompat.getColor(context, checked ? R.color.color_ff314a : R.color.color_606060));
    }

    /**
     * The sort, the quick chips (优惠商家, 满减优惠 and 进店领券 join the chosen activities as their
     * ActivityServiceType ids) and the chosen services and activities, as queryWShopListApp takes them.
     */
    static void putFilterParams(Map<String, String> map, int sortType, boolean yhsjCheck, boolean pickUp,
                                boolean mjyhCheck, boolean jdlqCheck, Set<String> chosenActivities, Set<String> chosenServices) {
        map.put("sortType", String.valueOf(sortType));
        if (pickUp) {
            map.put("isPickUp", "1");
        }
        // This works on a copy, so the quick chips never enter chosenActivities. They stay out of
        // checkedNum and out of the panel's checked chips.
        Set<String> activities = new LinkedHashSet<>(chosenActivities);
        if (yhsjCheck) {
            activities.add(String.valueOf(ActivityServiceType.YOUHUISHANGJIA.getId()));
        }
        if (mjyhCheck) {
            activities.add(String.valueOf(ActivityServiceType.MANJIANYOUHUI.getId()));
        }
        if (jdlqCheck) {
            activities.add(String.valueOf(ActivityServiceType.JINDIANLINGQUAN.getId()));
        }
        // With no activities the key is left out altogether rather than sent empty.
        if (!activities.isEmpty()) {
            map.put("activityTypes", TextUtils.join(",", activities));
        }
        // Only checked services are sent. An unchecked one is absent, not "0".
        for (String service : chosenServices) {
            map.put(service, "1");
        }
    }
}
