package com.norsalia.users.activitys;

import android.app.Activity;

import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.ResultBean;
import com.norsalia.users.net.HttpRequestUtils;

/**
 * The answer to a publish or an edit of the publish screens (posts, second-hand goods, houses,
 * rides): loading shows while it runs; on success the screen says so and closes with RESULT_OK;
 * a refusal or a network error is shown.
 */
class PublishCallback implements HttpRequestUtils.HttpCallback<ResultBean> {
    /**
     * Held strongly, so the activity stays reachable until the request answers.
     */
    private final BaseActivity activity;
    private final String success;

    PublishCallback(BaseActivity activity, String success) {
        this.activity = activity;
        this.success = success;
    }

    @Override
    public void onStart() {
        activity.showLoading();
    }

    @Override
    public void onEnd() {
        activity.hideLoading();
    }

    @Override
    public void onSuccess(ResultBean data) {
        // setResult comes before finish so the caller receives RESULT_OK.
        activity.toast(success);
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onFail(String code, String msg) {
        activity.toast(msg);
    }

    @Override
    public void onError(String msg) {
        activity.toast(msg);
    }
}
