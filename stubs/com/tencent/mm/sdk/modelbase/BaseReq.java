// Stand-in for the old WeChat SDK package com.tencent.mm.sdk (not served; billing: WeChat is never there, so nothing is ever paid): called members only, written from the app's callers.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public String transaction;
}
