/*
 * Checks Validator's messages for phone numbers and SMS codes, where an empty string means the
 * input passed.
 */
package com.base.library.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The phone and code checks that binding a phone and the withdrawal's SMS step rest on. */
public class ValidatorTest {

    @Test
    public void checkPhoneTellsEmptyShortAndWrongNumbersApart() {
        assertEquals("请输入手机号码！", Validator.checkPhone("   "));
        assertEquals("请输入11位手机号码！", Validator.checkPhone("1380013"));
        // A number with eleven digits can still fail the format check, as the prefixes 154 and 12
        // do.
        assertEquals("请输入正确的手机号码！", Validator.checkPhone("15412345678"));
        assertEquals("请输入正确的手机号码！", Validator.checkPhone("12345678901"));
        // The empty string is the pass result, not an error message.
        assertEquals("", Validator.checkPhone("13800138000"));
    }

    @Test
    public void checkCodeWantsFourCharacters() {
        assertEquals("请输入验证码！", Validator.checkCode(" "));
        assertEquals("验证码请输入4位有效数字！", Validator.checkCode("123"));
        assertEquals("", Validator.checkCode("1234"));
    }
}
