package lib.data.utils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 数字与时间格式化
 */
public class FormartUtils {

    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm";

    /**
     * 一位小数: 12.34 gives "12.3".
     */
    public static String m1(double value) {
        return new DecimalFormat("0.0").format(value);
    }

    /**
     * 两位小数: 12.5 gives "12.50".
     */
    public static String m2(double value) {
        return new DecimalFormat("0.00").format(value);
    }

    /**
     * 向上取整: 12.1 gives "13".
     */
    public static String ceil(float value) {
        return String.valueOf((int) Math.ceil(value));
    }

    /**
     * Metres as text: below 1000 whole metres with "m" (850 gives "850m"), else km with two
     * decimals (1500 gives "1.50km").
     */
    public static String formatDistanceKm(float metres) {
        return metres < 1000 ? (int) metres + "m" : m2(metres / 1000) + "km";
    }

    /**
     * "HH:mm"
     */
    public static String formatHm(long millis) {
        return timeFormat(millis, "HH:mm");
    }

    /**
     * "yyyy-MM-dd HH:mm"
     */
    public static String formatTime(long millis) {
        return timeFormat(millis, DATE_TIME);
    }

    public static String timeFormat(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    /**
     * "yyyy-MM-dd", null when it does not parse.
     */
    public static Date dateFromFormatDateStr(String date) {
        return parse(date, DATE);
    }

    /**
     * "yyyy-MM-dd HH:mm", seconds after it are ignored; null when it does not parse.
     */
    public static Date dateFromFormatTimeStr(String time) {
        return parse(time, DATE_TIME);
    }

    private static Date parse(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(text);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /**
     * 隐藏手机号中间四位: "13812345678" gives "138****5678". Shorter text is returned as it is.
     */
    public static String pwdPhone(String phone) {
        if (phone == null || phone.length() < 7) return phone;
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }
}
