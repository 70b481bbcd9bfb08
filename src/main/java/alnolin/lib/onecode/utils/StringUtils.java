package alnolin.lib.onecode.utils;

import java.net.URLEncoder;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * Null, or text that is blank once trimmed (any object, by its toString()).
     */
    public static boolean isEmpty(Object o) {
        // Whitespace-only text counts as empty, e.g. "  " gives true, as does any object whose
        // toString is blank.
        return o == null || o.toString().trim().length() == 0;
    }

    public static boolean isNotEmpty(Object o) {
        return !isEmpty(o);
    }

    public static boolean equals(String a, String b) {
        // Two nulls are equal.
        return a == null ? b == null : a.equals(b);
    }

    public static boolean startWithTag(String s, String tag) {
        return s != null && tag != null && s.startsWith(tag);
    }

    public static boolean startWithHttp(String url) {
        return url != null && (url.toLowerCase(Locale.ENGLISH).startsWith("http://")
                || url.toLowerCase(Locale.ENGLISH).startsWith("https://"));
    }

    /**
     * 毫秒时间按格式输出, e.g. (0, "yyyy") in UTC gives "1970".
     */
    public static String getTimeStr(long millis, String pattern) {
        // Formatted in the device's default time zone.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Text to int; null or not a number gives 0.
     */
    public static int toInt(String s) {
        try {
            // trim lets " 42 " give 42; decimals such as "3.5" and values beyond int range give 0.
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Text to float; null or not a number gives 0.
     */
    public static float toFloat(String s) {
        try {
            return Float.parseFloat(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * URL-encodes the text as UTF-8.
     */
    public static String encodeUTF(String s) {
        try {
            // A null text throws inside encode and comes back as null.
            return URLEncoder.encode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /**
     * Lower-case hex MD5 of the text's UTF-8 bytes; "" for null.
     */
    public static String MD5(String s) {
        if (s == null) {
            return "";
        }
        try {
            StringBuilder ret = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))) {
                // b & 0xff keeps each byte 0–255 so it prints as two hex digits, 32 characters in
                // all.
                ret.append(String.format("%02x", b & 0xff));
            }
            return ret.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
