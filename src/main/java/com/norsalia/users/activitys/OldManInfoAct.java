/*
 * Shows one elder's archive, taken either from the values the registration form passed in its
 * extras or, when no name extra is present, from a server query for the current community.
 * initParms picks the source once, and doBusiness then either fills the fields at once or calls
 * queryArchive. The query's background reply is moved to the UI thread by showResult before any
 * view is touched. The content block and the empty prompt are never shown together: showArchive
 * shows the fields and the edit link, while showEmpty shows only the prompt. Both the edit link
 * and the prompt go through openEdit to the registration screen, carrying the extras or the raw
 * server reply, and this screen then closes itself.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.CommunityGlobal;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.PropertyElderArchiveParser;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 老人档案。老人登记保存后带着填写的内容（extra_*）打开；从其他入口打开时向服务端查当前小区的档案。
 * “编辑”回到登记页改档案，没有档案时引导去登记。
 */
public class OldManInfoAct extends BaseActivity {

    ImageView backIv;
    TextView titleTv;
    LinearLayout contentLl;
    TextView emptyTv;
    TextView nameTv;
    TextView sexTv;
    TextView birthTv;
    TextView bloodTv;
    TextView medicalTv;
    TextView phoneTv;
    TextView idCardTv;
    TextView addressTv;
    TextView retireJobTv;
    TextView medicalHistoryTv;
    TextView allergyHistoryTv;
    TextView commonMedicineTv;
    TextView tagsTv;
    TextView relationTv;
    TextView editTv;

    /**
     * True when the screen was opened with the registration form's values.
     */
    private boolean fromExtras;
    /**
     * The raw archive response, handed to the registration screen for editing.
     */
    private String archiveResponse;
    /**
     * Set only after a successful query that returned an archive; together with archiveResponse it
     * decides what openEdit hands to the registration screen.
     */
    private boolean hasArchive;

    @Override
    public int getLayout() {
        return R.layout.act_old_man_info;
    }

    @Override
    public void initParms(Bundle parms) {
        // A non-empty name extra marks an opening from the registration form; a missing or empty
        // name sends the screen down the server-query path.
        fromExtras = !TextUtils.isEmpty(parms.getString("extra_name"));
    }

    @Override
    public void initView(View view) {
        setPropertyTitleBar();
        backIv = (ImageView) findViewById(R.id.back_iv);
        titleTv = (TextView) findViewById(R.id.title_tv);
        contentLl = (LinearLayout) findViewById(R.id.old_man_info_content_ll);
        emptyTv = (TextView) findViewById(R.id.old_man_info_empty_tv);
        nameTv = (TextView) findViewById(R.id.old_man_info_name_tv);
        sexTv = (TextView) findViewById(R.id.old_man_info_sex_tv);
        birthTv = (TextView) findViewById(R.id.old_man_info_birth_tv);
        bloodTv = (TextView) findViewById(R.id.old_man_info_blood_tv);
        medicalTv = (TextView) findViewById(R.id.old_man_info_medical_tv);
        phoneTv = (TextView) findViewById(R.id.old_man_info_phone_tv);
        idCardTv = (TextView) findViewById(R.id.old_man_info_id_card_tv);
        addressTv = (TextView) findViewById(R.id.old_man_info_address_tv);
        retireJobTv = (TextView) findViewById(R.id.old_man_info_retire_job_tv);
        medicalHistoryTv = (TextView) findViewById(R.id.old_man_info_medical_history_tv);
        allergyHistoryTv = (TextView) findViewById(R.id.old_man_info_allergy_history_tv);
        commonMedicineTv = (TextView) findViewById(R.id.old_man_info_common_medicine_tv);
        tagsTv = (TextView) findViewById(R.id.old_man_info_tags_tv);
        relationTv = (TextView) findViewById(R.id.old_man_info_relation_tv);
        editTv = (TextView) findViewById(R.id.old_man_info_edit_tv);
        titleTv.setText("老人档案");
        backIv.setOnClickListener(this);
        editTv.setOnClickListener(this);
        // The empty prompt shares the edit handler, so tapping "暂无老人档案" opens registration;
        // showResult may swap this listener for a one-shot retry after a network failure.
        emptyTv.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        if (fromExtras) {
            Intent intent = getIntent();
            // The extras path never touches the network, so hasArchive stays false and openEdit
            // relies on fromExtras instead.
            showArchive(intent.getStringExtra("extra_name"), intent.getStringExtra("extra_sex"),
                    intent.getStringExtra("extra_birth"), intent.getStringExtra("extra_blood"),
                    intent.getStringExtra("extra_medical"), intent.getStringExtra("extra_phone"),
                    intent.getStringExtra("extra_id_card"), intent.getStringExtra("extra_address"),
                    intent.getStringExtra("extra_retire_job"), intent.getStringExtra("extra_medical_history"),
                    intent.getStringExtra("extra_allergy_history"), intent.getStringExtra("extra_common_medicine"),
                    intent.getStringExtra("extra_tags"), intent.getStringExtra("extra_relation"));
        } else {
            queryArchive();
        }
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.back_iv) {
            finish();
        } else if (v.getId() == R.id.old_man_info_edit_tv || v.getId() == R.id.old_man_info_empty_tv) {
            openEdit();
        }
    }

    private void openEdit() {
        Intent intent = new Intent(this, AddOldManAct.class);
        // There are three cases: extras are forwarded as they are, a loaded archive is sent as its
        // raw reply, and with neither (no archive or a failed load) the registration screen opens
        // blank.
        if (fromExtras) {
            // The registration screen reads the same extras back into its form.
            intent.putExtras(getIntent());
        } else if (hasArchive) {
            intent.putExtra(AddOldManAct.EXTRA_ARCHIVE_RESPONSE, archiveResponse);
        }
        startActivity(intent);
        // Saving there opens a fresh archive screen, so this one is closed.
        finish();
    }

    private void queryArchive() {
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        // Without a current community the key is left out of the request.
        String communityId = CommunityGlobal.getCurrentCommunityId();
        if (!TextUtils.isEmpty(communityId)) {
            params.put("communityConfigId", communityId);
        }
        OkHttpUtils.getInstance().doPost("https://read.example/read_interface/cmd/", "readProperty", "queryAppPropertyElderArchive", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // An I/O failure is reported like an unreadable reply: a null result selects the
                // retry prompt.
                showResult(null, null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx status or a missing body also yields null, so it takes the same
                // failure branch; the body is read here on the callback thread, before the hop to
                // the UI thread.
                String body = response.isSuccessful() && response.body() != null ? response.body().string() : null;
                showResult(body, body == null ? null : PropertyElderArchiveParser.parse(body));
            }
        });
    }

    private void showResult(final String body, final PropertyElderArchiveParser.ParseResult result) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Loading is hidden before the finishing check, so the dialog is dismissed even
                // when the screen is closing.
                hideLoading();
                if (isFinishing()) {
                    return;
                }
                if (result == null) {
                    toast(R.string.bad_network);
                    showEmpty("档案加载失败，点击重试");
                    // The retry listener is one-shot: when tapped, it first puts back the
                    // activity's own handler and then queries, so a later "去登记" prompt leads to
                    // registration instead of retrying.
                    emptyTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            emptyTv.setOnClickListener(OldManInfoAct.this);
                            queryArchive();
                        }
                    });
                    return;
                }
                // A server-side failure is not retried; the toast falls back to a fixed text when
                // the server sent no message, and the prompt offers registration.
                if (!result.success) {
                    toast(TextUtils.isEmpty(result.message) ? "档案加载失败" : result.message);
                    showEmpty("暂无老人档案，点击去登记");
                    return;
                }
                if (!result.hasArchive()) {
                    showEmpty("暂无老人档案，点击去登记");
                    return;
                }
                // The raw body is stored rather than the parsed archive, because openEdit passes
                // the body itself under EXTRA_ARCHIVE_RESPONSE.
                archiveResponse = body;
                hasArchive = true;
                PropertyElderArchiveParser.Archive a = result.archive;
                // The server path always passes an empty relation, which value() shows as 未填写.
                showArchive(a.name, a.displayGender(), a.birthDate, a.bloodTypeName(), a.medicalTypeName,
                        a.contactPhone, a.idCard, a.familyAddress, a.retireJob, a.medicalHistory,
                        a.allergyHistory, a.commonMedicine, tagsOf(a), "");
            }
        });
    }

    /**
     * Joins the names of the set flags in fixed order with "、": livingAlone and subsistence set
     * gives "独居、低保", and no flag set gives "", which then shows as 未填写.
     */
    private String tagsOf(PropertyElderArchiveParser.Archive a) {
        StringBuilder tags = new StringBuilder();
        appendTag(tags, a.livingAlone, "独居");
        appendTag(tags, a.emptyNest, "空巢");
        appendTag(tags, a.subsistence, "低保");
        appendTag(tags, a.onlyChildLost, "失独");
        appendTag(tags, a.preferentialCare, "优抚");
        return tags.toString();
    }

    private void appendTag(StringBuilder tags, boolean selected, String name) {
        if (!selected) {
            return;
        }
        // The separator goes before every tag except the first, so the text never starts or ends
        // with "、".
        if (tags.length() > 0) {
            tags.append("、");
        }
        tags.append(name);
    }

    private void showEmpty(String text) {
        contentLl.setVisibility(View.GONE);
        editTv.setVisibility(View.GONE);
        emptyTv.setVisibility(View.VISIBLE);
        emptyTv.setText(text);
    }

    /**
     * Switches the screen to the filled state; every text goes through value(), so null and empty
     * fields read 未填写, and the ID number is masked first.
     */
    private void showArchive(String name, String sex, String birth, String blood, String medical, String phone,
                             String idCard, String address, String retireJob, String medicalHistory,
                             String allergyHistory, String commonMedicine, String tags, String relation) {
        emptyTv.setVisibility(View.GONE);
        contentLl.setVisibility(View.VISIBLE);
        editTv.setVisibility(View.VISIBLE);
        nameTv.setText(value(name));
        sexTv.setText(value(sex));
        birthTv.setText(value(birth));
        bloodTv.setText(value(blood));
        medicalTv.setText(value(medical));
        phoneTv.setText(value(phone));
        idCardTv.setText(maskIdCard(idCard));
        addressTv.setText(value(address));
        retireJobTv.setText(value(retireJob));
        medicalHistoryTv.setText(value(medicalHistory));
        allergyHistoryTv.setText(value(allergyHistory));
        commonMedicineTv.setText(value(commonMedicine));
        tagsTv.setText(value(tags));
        relationTv.setText(value(relation));
    }

    /**
     * Shows the first 6 and last 4 characters of an ID number: 530100195805040011 gives
     * 530100********0011.
     */
    private String maskIdCard(String idCard) {
        // Numbers of ten characters or fewer are shown whole, since 6 leading and 4 trailing
        // characters would leave nothing to hide; an 11-character "12345678901" becomes
        // "123456*8901", with one star.
        if (TextUtils.isEmpty(idCard) || idCard.length() <= 10) {
            return value(idCard);
        }
        StringBuilder masked = new StringBuilder(idCard.substring(0, 6));
        for (int i = 6; i < idCard.length() - 4; i++) {
            masked.append('*');
        }
        return masked.append(idCard.substring(idCard.length() - 4)).toString();
    }

    private String value(String s) {
        return TextUtils.isEmpty(s) ? "未填写" : s;
    }
}
