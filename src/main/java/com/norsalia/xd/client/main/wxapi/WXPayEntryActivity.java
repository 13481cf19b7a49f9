/*
 * Receives the WeChat SDK's result for a payment and passes it to the rest of the app as a
 * WxPayEvent on the default EventBus. Both onCreate and onNewIntent hand the launching intent to
 * the IWXAPI, which then calls back onReq or onResp on this activity. onResp maps the response
 * code to an event and finishes the activity, so each delivered response closes the screen.
 */
package com.norsalia.xd.client.main.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.norsalia.users.beans.WxPayEvent;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	/**
	 * Created in onCreate and reused by onNewIntent, so onNewIntent depends on onCreate having run
	 * first.
	 */
	private IWXAPI api;

    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before any content view is set, which is why it sits
		// right after super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
    	api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
    	api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent keeps getIntent() in line with the latest intent delivered
		// to this instance.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

    /**
     * Requests from WeChat get no handling here; only responses are acted on.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        switch (resp.errCode) {
            case 0://成功
                EventBus.getDefault().post(new WxPayEvent(0));
                finish();
                break;
            case -2://取消
                EventBus.getDefault().post(new WxPayEvent(-2));
                finish();
                break;
            case -4://失败
                EventBus.getDefault().post(new WxPayEvent(-4));
                finish();
                break;
            // Any other code is reported as -4, so subscribers only ever see 0, -2 or -4.
            default:
                EventBus.getDefault().post(new WxPayEvent(-4));
                finish();
                break;
        }
    }
}
