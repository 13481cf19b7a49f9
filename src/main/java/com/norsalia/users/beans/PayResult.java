package com.norsalia.users.beans;

import java.util.Map;

/**
 * The outcome of an Alipay payment, read from the map that PayTask.payV2 returns.
 * resultStatus "9000" means paid; result is the signed order text.
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves both fields null, and so does a missing key. Compare with
        // "9000".equals(resultStatus) to stay null-safe.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
