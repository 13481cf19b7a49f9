/*
 * Shows one personal-information category: initParms reads the key stored under
 * EXTRA_CATEGORY_KEY. initView looks that key up in PersonalInformationCatalog and fills the
 * title, the collected-information text, the purpose and a bulleted list of scenes. The views are
 * found by id inside initView, so this screen does not rely on a separate binding step.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.tools.PersonalInformationCatalog;

public class PersonalInformationDetailAct extends BaseActivity {
    /**
     * Bundle key shared with PersonalInformationCollectionAct, which writes the category key under
     * it.
     */
    public static final String EXTRA_CATEGORY_KEY = "categoryKey";

    ImageView backIv;
    TextView titleTv;
    TextView collectedInformationTv;
    TextView purposeTv;
    LinearLayout scenesContainer;

    private String categoryKey;

    @Override
    public int getLayout() {
        return R.layout.act_personal_information_detail;
    }

    @Override
    public void initParms(Bundle parms) {
        categoryKey = parms.getString(EXTRA_CATEGORY_KEY);
    }

    @Override
    public void initView(View view) {
        // Views are looked up here, before anything reads them, so these ids must exist in
        // act_personal_information_detail or the listener call below fails on null.
        backIv = (ImageView) view.findViewById(R.id.back_iv);
        titleTv = (TextView) view.findViewById(R.id.title_tv);
        collectedInformationTv = (TextView) view.findViewById(R.id.collected_information_tv);
        purposeTv = (TextView) view.findViewById(R.id.purpose_tv);
        scenesContainer = (LinearLayout) view.findViewById(R.id.scenes_container);
        backIv.setOnClickListener(this);
        PersonalInformationCatalog.Category category = PersonalInformationCatalog.find(categoryKey);
        // An unknown or missing key closes the screen at once; the return keeps the text and scene
        // code from using the null category.
        if (category == null) {
            finish();
            return;
        }
        titleTv.setText(category.title);
        collectedInformationTv.setText(category.collectedInformation);
        purposeTv.setText(category.purpose);
        for (String scene : category.scenes) {
            TextView sceneView = (TextView) getLayoutInflater().inflate(R.layout.item_personal_information_scene, scenesContainer, false);
            // Each scene becomes its own row prefixed with a bullet; for example, scenes "login"
            // and "payment" give "• login" and "• payment".
            sceneView.setText("• " + scene);
            scenesContainer.addView(sceneView);
        }
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.back_iv) {
            finish();
        }
    }
}
