/*
 * Index of personal-information categories: initView inflates one row per entry from
 * PersonalInformationCatalog.categories() into categoryContainer, and a tap on a row opens that
 * category. The "device" key goes to DeviceInformationAuditAct. Every other key is passed in a
 * bundle under EXTRA_CATEGORY_KEY to PersonalInformationDetailAct, which reads it back in
 * initParms.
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

public class PersonalInformationCollectionAct extends BaseActivity {
    ImageView backIv;
    TextView titleTv;
    LinearLayout categoryContainer;

    @Override
    public int getLayout() {
        return R.layout.act_personal_information_collection;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView(View view) {
        titleTv.setText(R.string.personal_information_collection);
        backIv.setOnClickListener(this);
        for (PersonalInformationCatalog.Category category : PersonalInformationCatalog.categories()) {
            // Inflated with attachToRoot false so the row gets the container's layout params but
            // is added explicitly below, once per category.
            View item = getLayoutInflater().inflate(R.layout.item_personal_information_category, categoryContainer, false);
            ((TextView) item.findViewById(R.id.category_name_tv)).setText(category.title);
            // The lambda captures this iteration's category, so each row opens its own key.
            item.setOnClickListener(v -> openDetail(category.key));
            categoryContainer.addView(item);
        }
    }

    private void openDetail(String key) {
        if ("device".equals(key)) {
            startActivity(DeviceInformationAuditAct.class);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(PersonalInformationDetailAct.EXTRA_CATEGORY_KEY, key);
        startActivity(PersonalInformationDetailAct.class, bundle);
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
