// Stand-in for JVerification one-tap sign-in (not served; sign-in needs the carrier and the maker's servers, so it fails as on a phone without a SIM): called members only, written from the app's callers.
package cn.jiguang.verifysdk.api;

/**
 * loginAuth here never reads these settings, so they change nothing.
 */
public class LoginSettings {
    private boolean autoFinish = true;
    private int timeout = 10000;
    private AuthPageEventListener authPageEventListener;

    public void setAutoFinish(boolean autoFinish) {
        this.autoFinish = autoFinish;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setAuthPageEventListener(AuthPageEventListener listener) {
        this.authPageEventListener = listener;
    }
}
