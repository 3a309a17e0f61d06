package com.ralvefen.spring.bean;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class PayResultTest {

    @Test
    public void readsThePayV2Map() {
        Map<String, String> raw = new HashMap<>();
        raw.put("resultStatus", "9000");
        raw.put("result", "{\"alipay_trade_app_pay_response\":{}}");
        raw.put("memo", "");
        PayResult result = new PayResult(raw);
        assertEquals("9000", result.getResultStatus());
        assertEquals("{\"alipay_trade_app_pay_response\":{}}", result.getResult());
        assertEquals("", result.getMemo());
    }
}
