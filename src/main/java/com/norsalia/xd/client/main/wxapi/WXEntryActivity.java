/*
 * Lets the Umeng WXCallbackActivity receive WeChat callbacks for this package.
 */
package com.norsalia.xd.client.main.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}
