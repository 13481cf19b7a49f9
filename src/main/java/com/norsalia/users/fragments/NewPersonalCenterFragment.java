/*
 * Shows the signed-in user's personal page and keeps its data in a nested Controller, so the tab
 * and NewPersonalCenterAct can share one implementation. The fragment only hides the back arrow,
 * handles the share poster and calls Controller.load, first from initData and again each time the
 * tab becomes visible after that. load either clears all cached values for a signed-out user or
 * sends five independent POST requests. The user-info, house, elder and wallet replies each update
 * one field and redraw the page through showUser, so they may arrive in any order. The level reply
 * writes the level text directly. Every section row and header view opens its screen through open,
 * which sends signed-out users to the code-login screen when the target needs a login.
 */
package com.norsalia.users.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.activitys.AddOldManAct;
import com.norsalia.users.activitys.AddressListAct;
import com.norsalia.users.activitys.InviteShareAct;
import com.norsalia.users.activitys.LevelAct;
import com.norsalia.users.activitys.LoginByCodeAct;
import com.norsalia.users.activitys.MyActivitySignListAct;
import com.norsalia.users.activitys.MyCollectAct;
import com.norsalia.users.activitys.MyHouseListAct;
import com.norsalia.users.activitys.MyJifenAct;
import com.norsalia.users.activitys.MyMessageAct;
import com.norsalia.users.activitys.MyParkingApplyListAct;
import com.norsalia.users.activitys.OldManInfoAct;
import com.norsalia.users.activitys.PickupOrderListAct;
import com.norsalia.users.activitys.PropertyOrderListAct;
import com.norsalia.users.activitys.SettingAct;
import com.norsalia.users.activitys.SketchRouteAct;
import com.norsalia.users.activitys.UserInfoAct;
import com.norsalia.users.activitys.purses.WalletAct;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.base.CommunityGlobal;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.base.RoteUtils;
import com.norsalia.users.beans.LevelResult;
import com.norsalia.users.beans.UserInfoResultBean;
import com.norsalia.users.interfaces.SimpleListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.PersonalAssetCountParser;
import com.norsalia.users.tools.PersonalIdentityFormatter;
import com.norsalia.users.tools.PurseDetailTypeResolver;
import com.norsalia.users.tools.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The mine tab: the user's head picture, name, identity in the community (owner, tenant, elder
 * account...), level and membership, and the user's sections: houses, elder account, orders,
 * wallet, points, activities, addresses, messages, collections. NewPersonalCenterAct shows the same page on
 * its own screen.
 */
public class NewPersonalCenterFragment extends BaseFragment {

    /**
     * These views are passed to the Controller constructor in initView, which sets listeners on
     * most of them, so they must be non-null by then.
     */
    ImageView backIv;
    ImageView settingIv;
    RoundedImageView avatarIv;
    TextView nameTv;
    TextView elderBadgeTv;
    ImageView sharePosterIv;
    TextView levelTv;
    TextView memberDescTv;
    View levelView;
    View memberView;
    RecyclerView sectionRv;

    /**
     * Created in initView and null before it, which is why onVisible and refreshUserInfo check it.
     */
    private Controller controller;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_personal_center;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The back arrow is hidden on the tab. The share poster is the only view whose click this
        // fragment handles itself; Controller wires the others.
        backIv.setVisibility(View.GONE);
        sharePosterIv.setOnClickListener(this);
        controller = new Controller(mActivity, settingIv, avatarIv, nameTv, elderBadgeTv, levelTv,
                memberDescTv, levelView, memberView, sectionRv);
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    protected void initData() {
        // The first load also sets Controller.loaded, which is what later lets onVisible reload
        // the page.
        controller.load();
    }

    /** Back on the tab (after logging in, or editing the profile): the page is read again. */
    @Override
    protected void onVisible() {
        super.onVisible();
        // Both checks stop onVisible from loading before initView has built the controller or
        // before initData has run the first load.
        if (controller != null && controller.loaded) {
            controller.load();
        }
    }

    /** Reads the user's info again (after a login), which fills ContactUtils for other screens. */
    public void refreshUserInfo() {
        if (controller != null) {
            // Only the user-info request is repeated here, not the level, house, elder or wallet
            // reads.
            controller.queryUserInfo();
        }
    }

    @Override
    public void widgetClick(View view) {
        // The poster opens InviteShareAct through startActivityIfLogined rather than through
        // Controller.open.
        if (view.getId() == R.id.personal_share_poster_iv) {
            startActivityIfLogined(InviteShareAct.class);
        }
    }

    /**
     * The personal centre's views and data, for the tab and for NewPersonalCenterAct.
     */
    public static class Controller implements View.OnClickListener {

        /**
         * Base address for the user-info, level and elder-account reads; the house count and
         * wallet detail use their own addresses.
         */
        private static final String READ_URL = "https://read.example/read_interface/cmd/";

        private final Activity activity;
        private final RoundedImageView avatarIv;
        private final TextView nameTv;
        private final TextView elderBadgeTv;
        private final TextView levelTv;
        private final TextView memberDescTv;
        private final SectionAdapter adapter = new SectionAdapter();

        /**
         * Null while signed out or before the first user-info reply; showUser and the click
         * handlers fall back to defaults in that case.
         */
        private UserInfoResultBean.ResultInfoBean userInfo;
        private int houseCount;
        private boolean hasElderAccount;
        private String latestPurseName = "";
        /**
         * Package-private so the fragment's onVisible can read it; set on the first load and never
         * cleared.
         */
        boolean loaded;

        public Controller(Activity activity, View settingIv, RoundedImageView avatarIv, TextView nameTv,
                          TextView elderBadgeTv, TextView levelTv, TextView memberDescTv,
                          View levelView, View memberView, RecyclerView sectionRv) {
            this.activity = activity;
            this.avatarIv = avatarIv;
            this.nameTv = nameTv;
            this.elderBadgeTv = elderBadgeTv;
            this.levelTv = levelTv;
            this.memberDescTv = memberDescTv;
            // Only these five header views get this listener; the section rows get their own
            // listeners in SectionAdapter.
            settingIv.setOnClickListener(this);
            avatarIv.setOnClickListener(this);
            nameTv.setOnClickListener(this);
            levelView.setOnClickListener(this);
            memberView.setOnClickListener(this);
            sectionRv.setLayoutManager(new LinearLayoutManager(activity));
            // The list does not take part in nested scrolling, and all its rows are laid out by
            // one LinearLayoutManager.
            sectionRv.setNestedScrollingEnabled(false);
            sectionRv.setAdapter(adapter);
        }

        /** Shows the page for the signed-in user (or the signed-out page) and reads its data. */
        public void load() {
            // Set even for a signed-out user, so a later onVisible still reloads, for example
            // after a login.
            loaded = true;
            // Signed out: every cached value is cleared so the previous user's houses, elder
            // status or wallet line cannot show, and no request is sent.
            if (!Tools.isUserLogined()) {
                userInfo = null;
                houseCount = 0;
                hasElderAccount = false;
                latestPurseName = "";
                showUser();
                return;
            }
            // The page is drawn from cached values first. Each request then redraws its own part
            // when its reply comes.
            showUser();
            queryUserInfo();
            queryLevel();
            queryHouseCount();
            queryElderAccount();
            queryLatestPurseDetail();
        }

        /**
         * Builds the parameters every request starts from. communityConfigId is added only when a
         * community id is set; with an empty id, only userKey is sent.
         */
        private HashMap<String, String> userParams() {
            HashMap<String, String> params = new HashMap<>();
            params.put("userKey", ContactUtils.USERKEY);
            String communityId = CommunityGlobal.getCurrentCommunityId();
            if (!TextUtils.isEmpty(communityId)) {
                params.put("communityConfigId", communityId);
            }
            return params;
        }

        /**
         * On a usable reply, stores the user in ContactUtils for other screens. showUser runs even
         * when the reply is empty, redrawing with the previous userInfo.
         */
        private void queryUserInfo() {
            OkHttpUtils.getInstance().doPost(READ_URL, "useraccount", "queryUserInfo", userParams(), new SimpleListener() {
                @Override
                public void success(String body) {
                    UserInfoResultBean result = JSON.parseObject(body, UserInfoResultBean.class);
                    if (result != null && result.getResult() != null) {
                        userInfo = result.getResult();
                        ContactUtils.baseUserInfoBean = userInfo;
                        ContactUtils.NICKNAME = userInfo.getName();
                    }
                    showUser();
                }
            });
        }

        /**
         * The level goes straight into levelTv without showUser. For example, grade 3 named "Gold"
         * shows "V3 Gold", and a grade with an empty name shows just "V3". A signed-in redraw
         * leaves this text untouched; only the signed-out branch resets it to V0.
         */
        private void queryLevel() {
            OkHttpUtils.getInstance().doPost(READ_URL, "useraccount", "queryUserFansGrade", userParams(), new SimpleListener() {
                @Override
                public void success(String body) {
                    LevelResult result = JSON.parseObject(body, LevelResult.class);
                    if (result != null && result.getResult() != null) {
                        LevelResult.ResultBean level = result.getResult();
                        String name = level.getNowGradeName();
                        levelTv.setText("V" + level.getNowGrade() + (TextUtils.isEmpty(name) ? "" : " " + name));
                    }
                }
            });
        }

        /**
         * One item per page is requested; the house number comes from PersonalAssetCountParser,
         * and an unsuccessful parse counts as 0 houses.
         */
        private void queryHouseCount() {
            HashMap<String, String> params = userParams();
            params.put("page", "1");
            params.put("size", "1");
            OkHttpUtils.getInstance().doPost("https://read.example/app_read_interface/cmd/", "readProperty", "queryMyPropertyHouseList", params, new SimpleListener() {
                @Override
                public void success(String body) {
                    PersonalAssetCountParser.CountResult count = PersonalAssetCountParser.parseHouseCount(body);
                    houseCount = count.success ? count.count : 0;
                    showUser();
                }
            });
        }

        /**
         * The elder flag is true only when the parsed count is above zero.
         */
        private void queryElderAccount() {
            OkHttpUtils.getInstance().doPost(READ_URL, "readProperty", "queryAppPropertyElderArchive", userParams(), new SimpleListener() {
                @Override
                public void success(String body) {
                    hasElderAccount = PersonalAssetCountParser.parseElderCount(body).count > 0;
                    showUser();
                }
            });
        }

        /**
         * Asks for one wallet record and takes the first item in the list. An empty or missing
         * list clears latestPurseName; otherwise the wallet row's subtitle is "最近：" plus the name
         * from PurseDetailTypeResolver.
         */
        private void queryLatestPurseDetail() {
            HashMap<String, String> params = userParams();
            params.put("page", "1");
            params.put("size", "1");
            OkHttpUtils.getInstance().doPost("https://read.shop.example/read_interface/cmd/", "purse", "queryPurseDetailList", params, new SimpleListener() {
                @Override
                public void success(String body) {
                    JSONObject root = JSON.parseObject(body);
                    JSONObject result = root == null ? null : root.getJSONObject("result");
                    JSONArray list = result == null ? null : result.getJSONArray("list");
                    JSONObject latest = list == null || list.isEmpty() ? null : list.getJSONObject(0);
                    latestPurseName = latest == null ? ""
                            : "最近：" + PurseDetailTypeResolver.displayName(latest.getString("type"), latest.getString("typeName"));
                    showUser();
                }
            });
        }

        /** The identity label: from the community's home data, with the elder account. */
        private String identity() {
            CommunityGlobal.PropertyHomeData homeData = CommunityGlobal.getPropertyHomeData();
            if (homeData == null) {
                return PersonalIdentityFormatter.format("", hasElderAccount);
            }
            // Prefers authIdentityNameList and falls back to the single authIdentityName when the
            // list string is empty.
            String raw = TextUtils.isEmpty(homeData.authIdentityNameList) ? homeData.authIdentityName : homeData.authIdentityNameList;
            return PersonalIdentityFormatter.format(raw, hasElderAccount, homeData.authStatus, homeData.authStatusName);
        }

        /**
         * Redraws the header views and rebuilds every section row from the current fields; each
         * reply handler and load call this.
         */
        private void showUser() {
            boolean logined = Tools.isUserLogined();
            if (!logined) {
                nameTv.setText("登录/注册");
                avatarIv.setImageResource(R.drawable.app_logo);
                elderBadgeTv.setVisibility(View.GONE);
                levelTv.setText("V0");
                memberDescTv.setText("登录后查看会员权益");
            } else {
                // The name falls back from the user's name to the account, then to "未设置昵称" when
                // both are empty or the user is still unknown.
                String name = userInfo == null ? "" : userInfo.getName();
                if (TextUtils.isEmpty(name) && userInfo != null) {
                    name = userInfo.getAccount();
                }
                nameTv.setText(TextUtils.isEmpty(name) ? "未设置昵称" : name);
                if (userInfo != null && !TextUtils.isEmpty(userInfo.getHeadPortrait())) {
                    Tools.loadRoundImg(activity, userInfo.getHeadPortrait(), avatarIv);
                } else {
                    avatarIv.setImageResource(R.drawable.app_logo);
                }
                // While signed in, the identity badge always shows, even before any reply, using
                // whatever identity() returns at that moment.
                elderBadgeTv.setVisibility(View.VISIBLE);
                elderBadgeTv.setText(identity());
                // Membership counts only when isMember is exactly "1". A null end time shows the
                // prefix with nothing after it.
                if (userInfo != null && "1".equals(userInfo.getIsMember())) {
                    memberDescTv.setText("会员有效期至" + (userInfo.getMemberEndTime() == null ? "" : userInfo.getMemberEndTime()));
                } else {
                    memberDescTv.setText("开通会员享更多优惠");
                }
            }
            // Rows are rebuilt in both states, so subtitles follow the latest houseCount,
            // hasElderAccount and latestPurseName.
            adapter.setRows(buildRows(logined));
        }

        /**
         * Three headers and twelve entries. Only "全部服务" opens without a login, and only the house,
         * elder and wallet entries get subtitles, all empty when signed out.
         */
        private List<Row> buildRows(boolean logined) {
            List<Row> rows = new ArrayList<>();
            rows.add(Row.header("我的房产"));
            // For example, houseCount 2 shows "2套".
            rows.add(Row.entry("我的房产", logined ? houseCount + "套" : "", MyHouseListAct.class, true));
            // The elder row also picks its screen: a registered account opens OldManInfoAct,
            // otherwise AddOldManAct opens to add one.
            rows.add(Row.entry("老人账号", logined ? (hasElderAccount ? "已登记" : "未登记") : "",
                    hasElderAccount ? OldManInfoAct.class : AddOldManAct.class, true));
            rows.add(Row.entry("我的车位申请", "", MyParkingApplyListAct.class, true));
            rows.add(Row.header("订单与钱包"));
            rows.add(Row.entry("物业费订单", "", PropertyOrderListAct.class, true));
            rows.add(Row.entry("帮取快递订单", "", PickupOrderListAct.class, true));
            rows.add(Row.entry("我的钱包", logined ? latestPurseName : "", WalletAct.class, true));
            rows.add(Row.entry("我的积分", "", MyJifenAct.class, true));
            rows.add(Row.header("更多服务"));
            rows.add(Row.entry("我的活动报名", "", MyActivitySignListAct.class, true));
            Row addresses = Row.entry("收货地址", "", AddressListAct.class, true);
            // This is the only row given extras; every other row passes null, so open adds nothing
            // to its intent.
            addresses.extras = new Bundle();
            addresses.extras.putInt("type", 2); // 管理地址, as the user-info screen opens it
            rows.add(addresses);
            rows.add(Row.entry("消息中心", "", MyMessageAct.class, true));
            rows.add(Row.entry("我的收藏", "", MyCollectAct.class, true));
            rows.add(Row.entry("全部服务", "", SketchRouteAct.class, false));
            return rows;
        }

        /**
         * When a login is needed and the user is signed out, LoginByCodeAct is started for result
         * with request code 6 on the activity. The reply therefore reaches the host activity, and
         * the requested screen is not opened.
         */
        private void open(Class<?> cls, Bundle bundle, boolean needLogin) {
            if (needLogin && !Tools.isUserLogined()) {
                activity.startActivityForResult(new Intent(activity, LoginByCodeAct.class), 6);
                return;
            }
            Intent intent = new Intent(activity, cls);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            activity.startActivity(intent);
        }

        @Override
        public void onClick(View v) {
            // A click goes ahead only when Tools.fastClick returns true; otherwise it is dropped.
            if (!Tools.fastClick()) {
                return;
            }
            switch (v.getId()) {
                case R.id.personal_setting_iv: {
                    Bundle bundle = new Bundle();
                    // Settings open without a login. The user bean is passed only while signed in,
                    // otherwise null.
                    bundle.putSerializable("userInfoBean", Tools.isUserLogined() ? userInfo : null);
                    open(SettingAct.class, bundle, false);
                    break;
                }
                case R.id.personal_avatar_iv:
                case R.id.personal_name_tv: {
                    Bundle bundle = new Bundle();
                    // The bean may still be null here if the user-info reply has not arrived yet.
                    bundle.putSerializable("userInfoBean", userInfo);
                    open(UserInfoAct.class, bundle, true);
                    break;
                }
                case R.id.personal_level_ll:
                    open(LevelAct.class, null, true);
                    break;
                case R.id.personal_member_ll:
                    if (Tools.isUserLogined()) {
                        // Signed-in users go through RoteUtils.menuClick with these fixed
                        // arguments. Signed-out users get LoginByCodeAct through a plain
                        // startActivity, not for result, unlike open's login redirect.
                        RoteUtils.menuClick(activity, "36", "", "", "", "", "");
                    } else {
                        open(LoginByCodeAct.class, null, false);
                    }
                    break;
                default:
                    break;
            }
        }

        /** A section title, or an entry with its subtitle, screen and the extras it opens with (or none). */
        static class Row {
            /**
             * Headers have a null screen and are never given a click listener. extras is the only
             * mutable field and is set after construction.
             */
            final boolean header;
            final String title;
            final String subtitle;
            final Class<?> screen;
            final boolean needLogin;
            Bundle extras;

            private Row(boolean header, String title, String subtitle, Class<?> screen, boolean needLogin) {
                this.header = header;
                this.title = title;
                this.subtitle = subtitle;
                this.screen = screen;
                this.needLogin = needLogin;
            }

            static Row header(String title) {
                return new Row(true, title, "", null, false);
            }

            static Row entry(String title, String subtitle, Class<?> screen, boolean needLogin) {
                return new Row(false, title, subtitle, screen, needLogin);
            }
        }

        /**
         * Builds its row views in code: view type 0 is a grey section title, type 1 is a white
         * entry with a subtitle on the right.
         */
        private class SectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
            private final List<Row> rows = new ArrayList<>();

            /**
             * Copies the given rows into its own list and redraws everything on each call.
             */
            void setRows(List<Row> newRows) {
                rows.clear();
                rows.addAll(newRows);
                notifyDataSetChanged();
            }

            @Override
            public int getItemViewType(int position) {
                return rows.get(position).header ? 0 : 1;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // One dp in pixels; paddings multiply it, so if it comes back as 3, a padding of
                // 16 becomes 48 px.
                int dp = Tools.dip2px(parent.getContext(), 1);
                LinearLayout row = new LinearLayout(parent.getContext());
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                TextView titleTv = new TextView(parent.getContext());
                TextView subtitleTv = new TextView(parent.getContext());
                if (viewType == 0) {
                    row.setPadding(16 * dp, 16 * dp, 16 * dp, 6 * dp);
                    titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                    titleTv.setTextColor(Color.parseColor("#999999"));
                } else {
                    row.setPadding(16 * dp, 14 * dp, 16 * dp, 14 * dp);
                    row.setBackgroundColor(Color.WHITE);
                    titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    titleTv.setTextColor(Color.parseColor("#333333"));
                    titleTv.setTypeface(Typeface.DEFAULT);
                    subtitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                    subtitleTv.setTextColor(Color.parseColor("#999999"));
                }
                // The title gets zero width and weight 1, so it takes the leftover space and
                // pushes the subtitle to the right edge.
                row.addView(titleTv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                row.addView(subtitleTv);
                return new RowHolder(row, titleTv, subtitleTv);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final Row row = rows.get(position);
                RowHolder rowHolder = (RowHolder) holder;
                rowHolder.titleTv.setText(row.title);
                // Headers show no subtitle. Entries show "›" alone or after their subtitle, for
                // example "2套 ›".
                rowHolder.subtitleTv.setText(row.header ? "" : (TextUtils.isEmpty(row.subtitle) ? "›" : row.subtitle + " ›"));
                if (row.header) {
                    // Header rows are not clickable.
                    holder.itemView.setOnClickListener(null);
                } else {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Tools.fastClick()) {
                                // The row bound at this position is captured, and a click goes
                                // through the same fastClick check and open as the header views.
                                open(row.screen, row.extras, row.needLogin);
                            }
                        }
                    });
                }
            }

            @Override
            public int getItemCount() {
                return rows.size();
            }
        }

        /**
         * Keeps the two text views created in onCreateViewHolder so binding does not look them up.
         */
        private static class RowHolder extends RecyclerView.ViewHolder {
            final TextView titleTv;
            final TextView subtitleTv;

            RowHolder(View itemView, TextView titleTv, TextView subtitleTv) {
                super(itemView);
                this.titleTv = titleTv;
                this.subtitleTv = subtitleTv;
            }
        }
    }
}
