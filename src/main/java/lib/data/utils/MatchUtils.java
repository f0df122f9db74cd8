package lib.data.utils;

/**
 * 正则校验
 */
public class MatchUtils {

    /**
     * 手机号: 11 digits, 1 then 3 to 9.
     */
    public static boolean isMobile(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * 纯数字, at least one digit.
     */
    public static boolean isNum(String text) {
        return text != null && text.matches("\\d+");
    }

    /**
     * Drops symbols and emoji, keeping letters, digits, punctuation and white space.
     */
    public static String filterCharToNormal(String text) {
        return text.replaceAll("[^\\p{L}\\p{N}\\p{P}\\s]", "");
    }
}
