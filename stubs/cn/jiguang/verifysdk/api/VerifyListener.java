// Stand-in for JVerification one-tap sign-in (not served; sign-in needs the carrier and the maker's servers, so it fails as on a phone without a SIM): called members only, written from the app's callers.
package cn.jiguang.verifysdk.api;

import org.json.JSONObject;

public interface VerifyListener {
    void onResult(int code, String content, String operator, JSONObject response);
}
