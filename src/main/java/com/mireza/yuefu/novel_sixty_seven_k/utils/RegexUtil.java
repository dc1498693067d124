package com.mireza.yuefu.novel_sixty_seven_k.utils;

import java.util.regex.Pattern;

/**
 * Format checks of what a user types: passwords and nick names.
 */
public class RegexUtil {

    /** 8 to 16 letters and digits. */
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{8,16}$");

    /** Letters, digits, underscores and Chinese characters only. */
    private static final Pattern NO_SPECIAL = Pattern.compile("^[A-Za-z0-9_\\u4e00-\\u9fa5]+$");

    public static boolean isPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    /**
     * @return true when the name holds no special character, false when it does
     */
    public static boolean isConSpeCharacters(String name) {
        return name != null && NO_SPECIAL.matcher(name).matches();
    }
}
