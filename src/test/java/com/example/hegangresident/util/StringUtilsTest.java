/*
 * Pins the rules of three StringUtils checks with examples. A mobile number must have 11 digits
 * and no letters, and its second digit matters: 3 and 9 pass, 2 fails. A password must mix letters
 * and digits, and an underscore fails. An ID must have 18 characters, and the last one may be a
 * digit or X; another letter there fails, and an X elsewhere fails.
 */
package com.example.hegangresident.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringUtilsTest {

    @Test
    public void phonePasswordAndIdRules() {
        assertTrue(StringUtils.isMobileNO("13912345678"));
        assertTrue(StringUtils.isMobileNO("19912345678"));
        assertFalse(StringUtils.isMobileNO("12912345678"));
        assertFalse(StringUtils.isMobileNO("1391234567"));
        assertFalse(StringUtils.isMobileNO("139123456789"));
        assertFalse(StringUtils.isMobileNO("1391234567a"));

        assertTrue(StringUtils.isLetterDigit("abc12345"));
        assertFalse(StringUtils.isLetterDigit("abcdefgh"));
        assertFalse(StringUtils.isLetterDigit("12345678"));
        assertFalse(StringUtils.isLetterDigit("abc_1234"));

        assertTrue(StringUtils.isLegalId("23040219900101123X"));
        assertTrue(StringUtils.isLegalId("230402199001011234"));
        assertFalse(StringUtils.isLegalId("2304021990010112"));
        assertFalse(StringUtils.isLegalId("23040219900101123Y"));
        assertFalse(StringUtils.isLegalId("2304021990010112X4"));
    }
}
