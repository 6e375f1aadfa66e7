// Stand-in for Alipay's PayTask (a billing service that can't be had here): every payment answers
// unpaid, resultStatus 6001 with a memo saying Alipay is not available. Only a test's own call to
// setResultForTest may set another answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static Map<String, String> resultForTest;

    public PayTask(Activity activity) {
    }

    /**
     * Test-only: the answer of the following payments (copied), or, given null, the unpaid answer
     * again. Never called by the app.
     */
    public static synchronized void setResultForTest(Map<String, String> result) {
        resultForTest = result == null ? null : new HashMap<>(result);
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        synchronized (PayTask.class) {
            if (resultForTest != null) {
                return new HashMap<>(resultForTest);
            }
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "Alipay is not available");
        return result;
    }
}
