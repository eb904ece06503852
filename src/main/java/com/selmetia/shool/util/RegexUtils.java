/*
 * Validates passwords; lookaheads reject all-digit or all-letter strings, and null fails.
 */
package com.selmetia.shool.util;

public class RegexUtils {

    /**
     * 8-16 位, 字母和数字的组合 (两者都要有)
     */
    public static boolean checkPwd(String pwd) {
        return pwd != null && pwd.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}$");
    }
}
