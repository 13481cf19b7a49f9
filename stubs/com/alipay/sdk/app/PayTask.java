// Stand-in for Alipay's PayTask (billing: served as alipaysdk-android 15.8.12, but it waits on a payment screen; here it always answers unpaid): called members only, written from the app's callers.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * payV2 answers as Alipay does when the user leaves the payment screen: resultStatus "6001"
 * (user cancelled), an empty result and a memo; it never answers paid ("9000"). Only a test may
 * set the next answer, through {@link #setNextResultForTest(Map)}; nothing in the app calls it.
 */
public class PayTask {
    private static Map<String, String> nextResultForTest;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> forTest = takeNextResultForTest();
        if (forTest != null) {
            return forTest;
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }

    /** Test-only: the answer of the next payV2 call (once); null clears it. */
    public static synchronized void setNextResultForTest(Map<String, String> result) {
        nextResultForTest = result == null ? null : new HashMap<>(result);
    }

    private static synchronized Map<String, String> takeNextResultForTest() {
        Map<String, String> result = nextResultForTest;
        nextResultForTest = null;
        return result;
    }
}
