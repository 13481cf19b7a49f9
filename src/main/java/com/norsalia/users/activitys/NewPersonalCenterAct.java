package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.fragments.NewPersonalCenterFragment;

/**
 * The personal centre on a screen of its own (from the route list): the same page as the mine
 * tab, NewPersonalCenterFragment, with a back button.
 */
public class NewPersonalCenterAct extends BaseActivity {

    ImageView backIv;
    ImageView settingIv;
    RoundedImageView avatarIv;
    TextView nameTv;
    TextView elderBadgeTv;
    TextView levelTv;
    TextView memberDescTv;
    View levelView;
    View memberView;
    RecyclerView sectionRv;

    private NewPersonalCenterFragment.Controller controller;

    @Override
    public int getLayout() {
        return R.layout.act_new_personal_center;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView(View view) {
        backIv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(this);
        // The fragment's controller fills this screen's own views, so both pages share one set of
        // page logic.
        controller = new NewPersonalCenterFragment.Controller(this, settingIv, avatarIv, nameTv, elderBadgeTv,
                levelTv, memberDescTv, levelView, memberView, sectionRv);
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    /** Read each time the screen shows, so a login or a profile edit shows at once. */
    @Override
    protected void onResume() {
        super.onResume();
        // controller is created in initView, so that must have run before the first onResume.
        controller.load();
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.personal_back_iv) {
            finish();
        }
    }
}
