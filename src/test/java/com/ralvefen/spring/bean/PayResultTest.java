/*
 * Checks that PayResult takes resultStatus from the string map a pay call returns, with an empty
 * memo alongside.
 */
package com.ralvefen.spring.bean;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class PayResultTest {

    @Test
    public void readsTheStatusOfThePayV2Map() {
        Map<String, String> raw = new HashMap<>();
        raw.put("resultStatus", "9000");
        raw.put("memo", "");
        assertEquals("9000", new PayResult(raw).getResultStatus());
    }
}
