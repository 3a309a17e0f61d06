package com.ralvefen.spring.bean;

import java.util.Map;

/**
 * The result map of Alipay's PayTask.payV2: its resultStatus, "9000" when paid.
 */
public class PayResult {
    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
