/*
 * Turns millisecond timestamps into text using several fixed patterns, parses one pattern back to
 * milliseconds, names the weekday in Chinese and computes a fixed evening time for today. Each
 * method builds its own SimpleDateFormat, so no formatter is shared between calls or threads.
 * Unless a method sets them itself, the device's default time zone and locale decide the output.
 */
package mira.fertilitytracker.android_us.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtil {
    //格式化时间戳毫秒，转换为"yyyy-MM-dd HH:mm:ss"
    public static String StampToTime(long timestamp) {
        long currentTime = System.currentTimeMillis();
        Date date = new Date(timestamp);
        // HH is the 24-hour field, so 8 PM is written as 20.
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String s = sdf1.format(date);
        String s1 = sdf1.format(currentTime);
        return s;
    }

    //格式化时间戳毫秒，转换为"yyyy-MM-dd"

    public static String StampToTimeYMD(long timestamp) {
        long currentTime = System.currentTimeMillis();
        Date date = new Date(timestamp);
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        String s = sdf1.format(date);
        return s;
    }

    //格式化时间戳毫秒，转换为"yyyy年M月d日"
    public static String StampToTimes(long timestamp) {
        long currentTime = System.currentTimeMillis();
        Date date = new Date(timestamp);
        // M and d are not zero-padded, so month 3 day 5 prints as 3月5日 rather than 03月05日.
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy年M月d日");
        String s = sdf1.format(date);
        String s1 = sdf1.format(currentTime);
        return s;
    }


    /**
     * 时间戳转换成英文格式的时间
     */

    public static String StampToTimeEN(long timestamp) {
        long currentTime = System.currentTimeMillis();
        Date date = new Date(timestamp);
        // Locale.ENGLISH keeps the month abbreviations in English on any device, and the trailing
        // space in the pattern stays in the returned string.
        SimpleDateFormat sdf1 = new SimpleDateFormat("MMM d, yyyy ", Locale.ENGLISH);
        String s = sdf1.format(date);
        String s1 = sdf1.format(currentTime);
        return s;
    }

    //获取当前年份，格式为"yyyy"
    public static String getYear() {
        long currentTime = System.currentTimeMillis();
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy");
        String s1 = sdf1.format(currentTime);
        return s1;
    }


    // 将时间（格式为"yyyy-MM-dd HH:mm:ss"）转换成毫秒

    public static long TimeToStamp(String timeString) throws Exception {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Parsing uses the default zone and is lenient, so an out-of-range field such as month 13
        // rolls into the next year instead of failing. Text that does not match the pattern throws
        // ParseException to the caller.
        Date date = formatter.parse(timeString);
        long millionSeconds = date.getTime();//毫秒
        System.out.println(timeString + "转换后是：" + millionSeconds);
        return millionSeconds;
    }

    /**
     * 返回星期
     */
    public static String getWeek(long timestamp) {
        Date date1 = new Date(timestamp);
        SimpleDateFormat dd = new SimpleDateFormat("yyyy-MM-dd");
        String s1 = dd.format(date1);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        Calendar cal = Calendar.getInstance();
        try {
            // Formatting to a date and parsing it back moves the time to midnight of the same day,
            // which leaves the weekday unchanged. If parsing ever threw, cal would keep the
            // current time.
            date = formatter.parse(s1);
            cal.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String week = "";

        // Calendar numbers Sunday as 1 through Saturday as 7, so exactly one of the branches below
        // appends a name.
        int dayWeek = cal.get(Calendar.DAY_OF_WEEK);// 1-7
        if (1 == dayWeek) {
            week += "" + "星期日";
        }
        if (2 == dayWeek) {
            week += "星期一";
        }
        if (3 == dayWeek) {
            week += "星期二";
        }
        if (4 == dayWeek) {
            week += "星期三";
        }
        if (5 == dayWeek) {
            week += "星期四";
        }
        if (6 == dayWeek) {
            week += "星期五";
        }
        if (7 == dayWeek) {
            week += "星期六";
        }
        return week;
    }


    //格式化时间戳毫秒，转换为"HH:mm:ss"
    public static String StampToTimeHour(long timestamp) {

        Date date = new Date(timestamp);
        SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm:ss");
        String s1 = sdf1.format(date);
        return s1;
    }


    /**
     * 返回今天 20:20:00（GMT+8）的毫秒时间戳
     */
    public static long nowToTime(long timestamp) {
        long currentTime = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd ");
        String date = sdf.format(currentTime);
        String d = date + " 20:20:00";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
        // The day comes from the device's default zone, but 20:20:00 is read in GMT+8. On a device
        // at GMT+0, for example, the result is 12:20 UTC of that day.
        format.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        Date f = null;
        try {
            f = format.parse(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return f.getTime();
    }
}
