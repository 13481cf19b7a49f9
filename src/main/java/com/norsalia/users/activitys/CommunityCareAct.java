/*
 * Home page for elderly home care in the current community. doBusiness shows the community name
 * and starts two requests, one for the elder archive card and one for the ongoing service order.
 * Both answer on an OkHttp thread and pass their parsed result to a show method that switches to
 * the UI thread. The archive reply also sets hasArchive, which decides whether the card and the
 * manage link open the archive or the registration form. Returning from the community chooser, and
 * any restart, reload both requests; category tiles open fixed screens.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.activitys.jiazheng.JiaZhengMainTabAct;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.CommunityGlobal;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.PropertyElderArchiveParser;
import com.norsalia.users.tools.PropertyElderHomeParser;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.ViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 居家养老首页：当前小区、老人档案卡片、进行中的服务订单和服务分类入口。
 */
public class CommunityCareAct extends BaseActivity {

    /**
     * Request code for ChooseCommunityAct; onActivityResult reacts only to this value.
     */
    private static final int REQUEST_CHOOSE_COMMUNITY = 7301;

    ImageView backIv;
    TextView communityTv;
    LinearLayout archiveCard;
    RoundedImageView archiveAvatarIv;
    TextView archiveNameTv;
    TextView archiveAgeTv;
    TextView archiveHealthTv;
    TextView manageArchiveTv;
    LinearLayout currentOrderCard;
    View searchLayout;
    TextView searchTv;
    TextView followTv;
    TextView currentOrderTitleTv;
    TextView currentOrderMetaTv;
    ImageView currentOrderIv;
    TextView allTv;
    RecyclerView categoryRv;

    /**
     * Service entries: name and the screen each one opens, in display order.
     */
    private final List<Object[]> categories = new ArrayList<>();
    /**
     * True only after a successful archive reply that contains an archive. It is false until then
     * and after any failed request.
     */
    private boolean hasArchive;

    @Override
    public int getLayout() {
        return R.layout.act_community_care;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView(View view) {
        setTransBar(true);
        backIv.setOnClickListener(this);
        communityTv.setOnClickListener(this);
        manageArchiveTv.setOnClickListener(this);
        archiveCard.setOnClickListener(this);
        searchLayout.setOnClickListener(this);
        allTv.setOnClickListener(this);
        searchTv.setText("搜索养老服务");

        categories.add(new Object[]{"助餐服务", PropertyTakeoutAct.class});
        categories.add(new Object[]{"家政保洁", JiaZhengMainTabAct.class});
        categories.add(new Object[]{"帮取快递", HelpPickUpAct.class});
        categories.add(new Object[]{"送水上门", PropertyWaterAct.class});
        categories.add(new Object[]{"报事报修", RepairSubmitAct.class});
        categories.add(new Object[]{"老人档案", OldManInfoAct.class});
        // Four tiles per row. Nested scrolling is off so the grid scrolls with the page instead of
        // on its own.
        categoryRv.setLayoutManager(new GridLayoutManager(this, 4));
        categoryRv.setNestedScrollingEnabled(false);
        categoryRv.setAdapter(new CommonAdapter<Object[]>(this, R.layout.item_community_care_category, categories) {
            @Override
            public void convert(ViewHolder holder, final Object[] category) {
                holder.setText(R.id.care_category_name_tv, (String) category[0]);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Element 1 of each entry is the Activity class added above; a non-Class
                        // value there would fail this cast.
                        startActivity((Class<?>) category[1]);
                    }
                });
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        bindCommunityName();
        queryArchive();
        queryCurrentOrder();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The archive may have been registered or edited meanwhile.
        queryArchive();
        queryCurrentOrder();
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.community_care_back_iv) {
            finish();
        } else if (v.getId() == R.id.community_care_community_tv) {
            Intent intent = new Intent(this, ChooseCommunityAct.class);
            intent.putExtra(ChooseCommunityAct.EXTRA_FROM_HOME, true);
            // Opened for a result so the page can reload once the user returns.
            startActivityForResult(intent, REQUEST_CHOOSE_COMMUNITY);
        } else if (v.getId() == R.id.community_care_manage_archive_tv || v.getId() == R.id.community_care_archive_card) {
            // Until the archive reply arrives hasArchive is false, so an early tap opens the
            // registration form.
            startActivity(hasArchive ? OldManInfoAct.class : AddOldManAct.class);
        } else if (v.getId() == R.id.community_care_search_ll) {
            startActivity(HomeSearchAct.class);
        } else if (v.getId() == R.id.community_care_all_tv) {
            startActivity(JiaZhengMainTabAct.class);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked: any return from the chooser, including back, refreshes
        // the name and both requests.
        if (requestCode == REQUEST_CHOOSE_COMMUNITY) {
            bindCommunityName();
            queryArchive();
            queryCurrentOrder();
        }
    }

    private void bindCommunityName() {
        String name = CommunityGlobal.getCurrentCommunityName();
        communityTv.setText(TextUtils.isEmpty(name) ? "选择小区" : name);
    }

    /**
     * Without a selected community the request goes out with no parameters.
     */
    private HashMap<String, String> communityParams() {
        HashMap<String, String> params = new HashMap<>();
        String communityId = CommunityGlobal.getCurrentCommunityId();
        if (!TextUtils.isEmpty(communityId)) {
            params.put("communityConfigId", communityId);
        }
        return params;
    }

    private void queryArchive() {
        OkHttpUtils.getInstance().doPost("https://read.example/read_interface/cmd/", "readProperty", "queryAppPropertyElderArchive", communityParams(), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure shows the empty-archive state, the same as a reply with no
                // archive.
                showArchive(null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx reply or a missing body yields null, which showArchive treats as no
                // archive. string() reads the body once.
                String body = response.isSuccessful() && response.body() != null ? response.body().string() : null;
                showArchive(body == null ? null : PropertyElderArchiveParser.parse(body));
            }
        });
    }

    private void showArchive(final PropertyElderArchiveParser.ParseResult result) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Callbacks can arrive after the user has left; a finishing screen is not updated.
                if (isFinishing()) {
                    return;
                }
                // Reassigned on every reply, so a later failure hides an archive shown earlier.
                hasArchive = result != null && result.success && result.hasArchive();
                if (!hasArchive) {
                    archiveNameTv.setText("暂无老人档案");
                    archiveAgeTv.setText("");
                    archiveHealthTv.setText("登记后可享受上门养老服务");
                    manageArchiveTv.setText("去登记");
                    return;
                }
                PropertyElderArchiveParser.Archive archive = result.archive;
                archiveNameTv.setText(archive.name);
                int age = ageOf(archive.birthDate);
                // An age of 0, from a missing or unparseable date, leaves only the gender text.
                archiveAgeTv.setText(archive.displayGender() + (age > 0 ? " " + age + "岁" : ""));
                archiveHealthTv.setText(TextUtils.isEmpty(archive.medicalHistory)
                        ? "暂无病史记录" : "病史：" + archive.medicalHistory);
                manageArchiveTv.setText("管理档案");
            }
        });
    }

    /**
     * Whole years from a "yyyy-MM-dd" birth date to today; 0 when the date does not parse.
     */
    private int ageOf(String birthDate) {
        // Example: a birth date with month 8 and day 20, checked in month 3 of the year 74 years
        // later, gives 74. One is subtracted for the birthday not yet reached, so the result is
        // 73. A birth date in the future ends negative and is clamped to 0.
        if (TextUtils.isEmpty(birthDate)) {
            return 0;
        }
        String[] parts = birthDate.split("-");
        // Anything not split into exactly three dash-separated parts, such as a single run of
        // digits, gives 0.
        if (parts.length != 3) {
            return 0;
        }
        try {
            int year = Integer.parseInt(parts[0]);
            int month = Integer.parseInt(parts[1]);
            int day = Integer.parseInt(parts[2]);
            Calendar now = Calendar.getInstance();
            int age = now.get(Calendar.YEAR) - year;
            int nowMonth = now.get(Calendar.MONTH) + 1;
            if (nowMonth < month || (nowMonth == month && now.get(Calendar.DAY_OF_MONTH) < day)) {
                age--;
            }
            return Math.max(age, 0);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void queryCurrentOrder() {
        OkHttpUtils.getInstance().doPost("https://read.example/read_interface/cmd/", "readProperty", "queryAppPropertyElderHome", communityParams(), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showOrder(null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Unlike the archive query, a failed reply passes an empty body to the parser
                // rather than null. showOrder hides the card unless the parse reports success with
                // an order.
                String body = response.isSuccessful() && response.body() != null ? response.body().string() : "";
                showOrder(PropertyElderHomeParser.parse(body));
            }
        });
    }

    private void showOrder(final PropertyElderHomeParser.ParseResult result) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                // Hiding the card covers a failed request, a failed parse and no ongoing order
                // alike.
                if (result == null || !result.success || result.order == null) {
                    currentOrderCard.setVisibility(View.GONE);
                    return;
                }
                PropertyElderHomeParser.Order order = result.order;
                currentOrderCard.setVisibility(View.VISIBLE);
                currentOrderTitleTv.setText(order.goodsName);
                currentOrderMetaTv.setText(TextUtils.isEmpty(order.selectTime) ? "" : "预约时间：" + order.selectTime);
                followTv.setText(order.orderStatusName);
                // Without a picture the image view keeps whatever it showed last.
                if (!TextUtils.isEmpty(order.picture)) {
                    Tools.loadImg(CommunityCareAct.this, order.picture, currentOrderIv);
                }
            }
        });
    }
}
