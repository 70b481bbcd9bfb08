/*
 * Stateless helpers that parse API timestamps and numbers, format dates and money, build query
 * strings and read device identifiers. Each method catches its own failures and falls back to a
 * default instead of throwing: the current time, 0, an empty string or a simpler format.
 */
package com.telbetro.smartchargepile.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import alnolin.lib.onecode.utils.Clog;
import alnolin.lib.onecode.utils.StringUtils;

import com.telbetro.smartchargepile.App;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * 常用方法封装类
 */
public class CommUtil {

    /**
     * 接口时间字符串转毫秒
     *
     * @param time 字符串时间
     */
    public static long apiDate(String time) {
        if (StringUtils.isNotEmpty(time)) {
            try {
                // A trailing Z is rewritten as " UTC" because the Z pattern letter parses an
                // offset such as +0000 or a general zone name, not the literal Z. A value such as
                // ...T08:30:00.000Z is therefore read as UTC.
                time = time.replace("Z", " UTC");
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS Z");
                Date date = format.parse(time);
                return date.getTime();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Empty or unparseable input yields the current time, so callers cannot tell a bad value
        // from now.
        return System.currentTimeMillis();
    }

    /**
     * 接口时间字符串转具体时间
     *
     * @param time 字符串时间
     */
    public static String getTimeStr(String time) {
        return StringUtils.getTimeStr(apiDate(time), "yyyy-MM-dd HH:mm");
    }

    /**
     * 把Http参数添加到请求链接后
     *
     * @param params 参数
     */
    public static String urlParams(String baseUrl, Map<String, String> params) {
        // Only values are URL-encoded, and pairs with an empty key or value are skipped. The query
        // is appended straight to baseUrl with no ? added, so baseUrl must end in its own
        // separator. For example, {a=1, b=""} gives baseUrl + "a=1".
        if (params != null && params.size() > 0) {
            StringBuilder ret = new StringBuilder();
            for (String key : params.keySet()) {
                String value = params.get(key);
                if (StringUtils.isNotEmpty(key) && StringUtils.isNotEmpty(value)) {
                    ret.append("&").append(key).append("=").append(StringUtils.encodeUTF(value));
                }
            }
            // substring(1) drops the leading &. If every pair was skipped, baseUrl comes back
            // unchanged.
            return ret.length() > 0 ? baseUrl + ret.toString().substring(1) : baseUrl;
        } else {
            return baseUrl;
        }
    }

    /**
     * String转double，防止原因崩溃
     */
    public static double parseDouble(String s) {
        // Returns 0 for null, empty or non-numeric text.
        double ret = 0;
        if (StringUtils.isNotEmpty(s)) {
            try {
                ret = Double.parseDouble(s);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * 金额字符串保留两位小数
     */
    public static String parseMoney(String s) {
        return parseMoney(parseDouble(s));
    }

    /**
     * 金额保留两位小数
     */
    public static String parseMoney(double money) {
        try {
            // valueOf takes the double's shortest decimal form, so HALF_UP acts on the value as
            // written. For example, 1.005 becomes "1.01".
            BigDecimal bigDecimal = BigDecimal.valueOf(money);
            BigDecimal setScale = bigDecimal.setScale(2, RoundingMode.HALF_UP);
            return setScale.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // BigDecimal.valueOf throws for NaN or infinity, so those come back as "NaN" or
            // "Infinity".
            return String.valueOf(money);
        }
    }

    /**
     * 是否当天
     */
    public static boolean isToday(long time) {
        // A non-positive time becomes "", which never equals today's yyyyMMdd string, so it is
        // never reported as today.
        String last = time > 0 ? StringUtils.getTimeStr(time, "yyyyMMdd") : "";
        String cur = StringUtils.getTimeStr(System.currentTimeMillis(), "yyyyMMdd");
        return StringUtils.equals(last, cur);
    }

    /**
     * 获取充电时间
     */
    public static String getDailyRecordTime(long time) {
        try {
            // Uses English month names and a 12-hour clock with AM/PM whatever the device locale.
            SimpleDateFormat format = new SimpleDateFormat("MMM. dd   hh:mma", Locale.ENGLISH);
            return format.format(new Date(time));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return StringUtils.getTimeStr(time, "MM-dd HH:mm");
    }

    /**
     * 获取预约时间
     */
    public static String getScheduleTime(long time) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("E,MMM dd,yyyy hh:mm a", Locale.ENGLISH);
            return format.format(new Date(time));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return StringUtils.getTimeStr(time, "yyyy-MM-dd HH:mm");
    }


    /**
     * 获取唯一ID
     */
    public static String getOnlyId() {
        String id = UUID.randomUUID().toString();
        // Each generated id is passed to Clog.h before it is returned.
        Clog.h(id);
        return id;
    }

    /**
     * 返回序列号
     */
    public static String getSerial() {
        try {
            return Build.SERIAL;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 返回系统ID
     */
    public static String getAndroidId() {
        try {
            return Settings.Secure.getString(App.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 返回手机IMEI
     */
    public static String getDeviceId() {
        // Returns "" instead of throwing when the lookup fails, for example when phone-state
        // permission is missing.
        try {
            TelephonyManager manager = (TelephonyManager) App.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
            return manager.getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 查看MAC值
     */
    public static String getMac() {
        String macSerial = "";
        try {
            String str = "";
            // Reads the wlan0 MAC from sysfs through a shell cat. The first line read, trimmed, is
            // the result, and "" is returned when there is no output or reading fails.
            Process pp = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address ");
            InputStreamReader ir = new InputStreamReader(pp.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);

            for (; null != str; ) {
                str = input.readLine();
                if (str != null) {
                    macSerial = str.trim();// 去空格
                    break;
                }
            }
            input.close();
            pp.destroy();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return macSerial;
    }

}
