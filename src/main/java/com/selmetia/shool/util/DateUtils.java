/*
 * Formats and parses times with a fresh SimpleDateFormat per call, in the device's default time
 * zone, so no formatter instance is shared between threads. Second-based values are multiplied by
 * 1000 before formatting, and SYMDHM2t divides the parsed milliseconds by 1000.
 */
package com.selmetia.shool.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式. 服务器的时间戳以秒为单位 (HomeworkActivity 查询时也发秒); 选择日期的控件给毫秒.
 */
public class DateUtils {

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * 日期控件的毫秒 -> yyyy-MM-dd
     */
    public static String getDateToString(long millis) {
        return format("yyyy-MM-dd", millis);
    }

    /**
     * 秒 -> MM-dd HH:mm
     */
    public static String t2sMDHM(long seconds) {
        return format("MM-dd HH:mm", seconds * 1000L);
    }

    /**
     * yyyy-MM-dd HH:mm -> 秒, 格式不对时为 0
     */
    public static long SYMDHM2t(String time) {
        try {
            // Integer division truncates to whole seconds; text that fails to parse returns 0.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(time).getTime() / 1000L;
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * 秒 (文本) -> yyyy-MM-dd HH:mm
     */
    public static String timedate(String seconds) {
        // Non-numeric text throws NumberFormatException.
        return format("yyyy-MM-dd HH:mm", Long.parseLong(seconds) * 1000L);
    }

    /**
     * 秒 -> yyyy-MM-dd HH:mm:ss
     */
    public static String timestamps2String(long seconds) {
        return format("yyyy-MM-dd HH:mm:ss", seconds * 1000L);
    }

    /**
     * 秒 -> yyyy-MM-dd HH:mm (聊天消息)
     */
    public static String getDateStr(long seconds) {
        return format("yyyy-MM-dd HH:mm", seconds * 1000L);
    }

    /**
     * 通话时长: 秒 -> mm:ss, 满一小时为 HH:mm:ss
     */
    public static String getTime(int seconds) {
        // E.g. 3725 s gives h=1, m=2, s=5 and "01:02:05"; 75 s gives "01:15".
        int h = seconds / 3600;
        int m = seconds % 3600 / 60;
        int s = seconds % 60;
        return h > 0 ? String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s)
                : String.format(Locale.CHINA, "%02d:%02d", m, s);
    }
}
