// Stand-in for the old WeChat SDK package com.tencent.mm.sdk (not served; billing: WeChat is never there, so nothing is ever paid): called members only, written from the app's callers.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class WXAPIFactory {
    private WXAPIFactory() {
    }

    /**
     * Context and appId are ignored here; the SDK's factory binds the returned API to them.
     */
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new NoWeChat();
    }

    /** The API as on a phone without WeChat: nothing registers, no request leaves. */
    private static final class NoWeChat implements IWXAPI {
        @Override
        public boolean registerApp(String appId) {
            return false;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            return false;
        }

        /** Hands on only a response that the intent really carries (BaseResp.toBundle). */
        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            Bundle extras = intent == null ? null : intent.getExtras();
            if (extras == null || !extras.containsKey("_wxapi_baseresp_errcode") || handler == null) {
                return false;
            }
            BaseResp resp = new BaseResp();
            resp.fromBundle(extras);
            handler.onResp(resp);
            return true;
        }
    }
}
