package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.fragments.TaoBaoFragment;

/**
 * 淘宝模块的入口页，内容是淘宝首页（分类标签与各分类商品）。
 */
public class TaoBaoAct extends BaseActivity {

    @Override
    public int getLayout() {
        return R.layout.act_taobao;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView(View view) {
        setTransBar();
    }

    @Override
    public void doBusiness(Context mContext) {
        loadRootFragment(R.id.taobao_content, new TaoBaoFragment());
    }

    @Override
    public void widgetClick(View v) {
    }
}
