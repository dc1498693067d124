/*
 * Pins the two format checks in RegexUtil: passwords of 8 to 16 ASCII letters and digits, and
 * names limited to letters, digits and underscore.
 */
package com.mireza.yuefu.novel_sixty_seven_k.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J18/J19: the format checks that sign-up, password changes and nick names rest on. */
@RunWith(RobolectricTestRunner.class)
public class RegexUtilTest {

    @Test
    public void passwordIsEightToSixteenLettersAndDigits() {
        assertTrue(RegexUtil.isPassword("abc12345"));
        assertTrue(RegexUtil.isPassword("Abcdefgh12345678"));
        // Seven characters, one under the minimum; the next line has 17, one over the maximum.
        assertFalse(RegexUtil.isPassword("abc1234"));
        assertFalse(RegexUtil.isPassword("Abcdefgh123456789"));
        assertFalse(RegexUtil.isPassword("abc 12345"));
        assertFalse(RegexUtil.isPassword("abc12345!"));
        // CJK characters are not accepted in a password, although the nick name check below
        // accepts them.
        assertFalse(RegexUtil.isPassword("密码abc12345"));
    }

    @Test
    public void nickNameWithASpecialCharacterIsRefused() {
        // CJK, Latin letters, digits and underscore pass; punctuation, a space or angle brackets
        // make the check return false.
        assertTrue(RegexUtil.isConSpeCharacters("读者_Reader01"));
        assertFalse(RegexUtil.isConSpeCharacters("读者!"));
        assertFalse(RegexUtil.isConSpeCharacters("a b"));
        assertFalse(RegexUtil.isConSpeCharacters("<b>"));
    }
}
