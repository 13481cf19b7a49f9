/*
 * Builds the request body for paying one property-fee bill: a map whose "billIds" entry is a
 * one-element list holding the given id.
 */
package com.norsalia.users.tools;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class PropertyFeePayRequestParams {

    private PropertyFeePayRequestParams() {
    }

    public static Map<String, Object> singleBill(String billId) {
        Map<String, Object> params = new HashMap<>();
        params.put("billIds", Collections.singletonList(billId));
        return params;
    }
}
