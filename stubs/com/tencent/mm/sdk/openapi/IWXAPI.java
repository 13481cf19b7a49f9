// Stand-in for the old WeChat SDK package com.tencent.mm.sdk (not served; billing: WeChat is never there, so nothing is ever paid): called members only, written from the app's callers.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
