// Stand-in for JVerification one-tap sign-in (not served; sign-in needs the carrier and the maker's servers, so it fails as on a phone without a SIM): called members only, written from the app's callers.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

/**
 * Never initialised; preLogin and loginAuth answer their listener on the main looper with code
 * 2016 ("network type not supported"), as on a phone with no SIM or cellular data. The auth page
 * never opens, so no AuthPageEventListener event is sent.
 */
public class JVerificationInterface {
    private static final int CODE_NETWORK_NOT_SUPPORTED = 2016;
    private static final String MESSAGE_NETWORK_NOT_SUPPORTED = "当前网络环境不支持认证";

    private JVerificationInterface() {
    }

    public static boolean isInitSuccess() {
        return false;
    }

    public static void preLogin(Context context, int timeout, final PreLoginListener listener) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(CODE_NETWORK_NOT_SUPPORTED, MESSAGE_NETWORK_NOT_SUPPORTED, new JSONObject());
            }
        });
    }

    public static void loginAuth(Context context, LoginSettings settings, final VerifyListener listener) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(CODE_NETWORK_NOT_SUPPORTED, MESSAGE_NETWORK_NOT_SUPPORTED, "", new JSONObject());
            }
        });
    }
}
