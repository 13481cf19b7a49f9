// Stand-in for the old WeChat SDK package com.tencent.mm.sdk (not served; billing: WeChat is never there, so nothing is ever paid): called members only, written from the app's callers.
package com.tencent.mm.sdk.modelbase;

import android.os.Bundle;

/**
 * A response as WeChat hands it back in an intent's extras (toBundle/fromBundle, the SDK's keys).
 * The stand-in never makes one: a test may put one into the intent that it hands to the app.
 */
public class BaseResp {
    public int errCode;
    public String errStr;

    public void toBundle(Bundle bundle) {
        bundle.putInt("_wxapi_baseresp_errcode", errCode);
        bundle.putString("_wxapi_baseresp_errstr", errStr);
    }

    public void fromBundle(Bundle bundle) {
        errCode = bundle.getInt("_wxapi_baseresp_errcode");
        errStr = bundle.getString("_wxapi_baseresp_errstr");
    }
}
