/*
 * Unit tests that give ValidatorUtil's mobile and email checks one accepted sample and some near
 * misses each.
 */
package com.ralvefen.spring.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ValidatorUtilTest {

    @Test
    public void mobileIsElevenDigitsStartingWith13To19() {
        assertTrue(ValidatorUtil.isMobile("13800138000"));
        // Second digit 2 lies outside 3 to 9.
        assertFalse(ValidatorUtil.isMobile("12800138000"));
        // Ten digits here and twelve below, so both miss eleven.
        assertFalse(ValidatorUtil.isMobile("1380013800"));
        assertFalse(ValidatorUtil.isMobile("138001380001"));
    }

    @Test
    public void emailNeedsNameAtDomainDotSuffix() {
        assertTrue(ValidatorUtil.isEmail("li.lei@mail.example.com"));
        // No dot after the domain.
        assertFalse(ValidatorUtil.isEmail("li.lei@example"));
        assertFalse(ValidatorUtil.isEmail("li.lei.example.com"));
    }
}
