/*
 * Pattern.matches needs the whole input to match. Null or empty input is always false, e.g. "\\d*"
 * against "" gives false.
 */
package com.mireza.yuefu.novel_sixty_seven_k.utils.util;

import java.util.regex.Pattern;

/**
 * Whole-string regular expression matching.
 */
public class RegexUtils {

    public static boolean isMatch(String regex, CharSequence input) {
        return input != null && input.length() > 0 && Pattern.matches(regex, input);
    }
}
