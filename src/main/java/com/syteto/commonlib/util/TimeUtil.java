/*
 * Converts between epoch milliseconds, date strings in fixed patterns and localized display text,
 * and works out calendar facts such as day of year, days in a month, age and whether a date is
 * today. Every method is static and builds its own SimpleDateFormat or Calendar on each call, so
 * calls share no state and need no order. Unless a method sets a zone or locale, parsing and
 * formatting use the device's default time zone and locale. Most string parsers catch failures and
 * return the input unchanged, 0, null or false, while TimeToStamp lets the exception reach the
 * caller.
 */
package com.syteto.commonlib.util;

import android.text.format.DateUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 获取时间帮助类
 * <p/>
 * 获取时间
 */
public class TimeUtil {

    public static String getFileTimeSuffix() {
        long time = System.currentTimeMillis();
        // Gives a 14-digit stamp of the current moment, so within one time zone these suffixes
        // sort as strings in time order.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        String format = formatter.format(time);
        return format;
    }

    /*
    * 将时间戳转换为时间
    */
    public static String StampToTime(long times) {
        long time = System.currentTimeMillis();
        Date date = new Date(times);
        // Formats the given epoch milliseconds in the default zone with a 24-hour clock.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String retStrFormatNowDate = format.format(date);
        return retStrFormatNowDate;
    }

    /**
     * 时区转换
     */
    public static String timeZoneToTime(String time) {
        try {
            // SimpleDateFormat parsing is lenient and reads only as much of the string as the
            // pattern needs, so trailing text is ignored; a string that cannot be parsed reaches
            // the catch and is returned unchanged.
            Date date = new SimpleDateFormat("yyyy-MM-dd").parse(time);
            DateFormat fmt = DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault());
            // Formatting in the same default zone that the parse used keeps the calendar day
            // unchanged.
            fmt.setTimeZone(TimeZone.getDefault());
            String retStrFormatNowDate = fmt.format(date);
            return retStrFormatNowDate;
        } catch (Exception e) {
            e.printStackTrace();
            return time;
        }

    }

    /**
     * 获取今天是一年中的第几天
     */
    public static final int getHomeDay() {
        Calendar calendar = Calendar.getInstance();
        Date old = new Date();
        calendar.setTime(old);
        // The result is 1-based: 1 on the first day of the year and up to 366 in a leap year.
        return calendar.get(Calendar.DAY_OF_YEAR);
    }

    public static String timeZoneToTime2(String time) {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time);
            DateFormat fmt = DateFormat.getDateInstance(DateFormat.LONG);
            DateFormat fmt2 = new SimpleDateFormat(" HH:mm");
            // A LONG-style localized date followed by a 24-hour " HH:mm", whose leading space
            // separates the two parts.
            String retStrFormatNowDate = fmt.format(date) + fmt2.format(date);
            return retStrFormatNowDate;
        } catch (Exception e) {
            e.printStackTrace();
            return time;
        }
    }

    public static String timeZoneToTime3(String stime) {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(stime);
            StringBuilder sb = new StringBuilder(32);
            sb.append(DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).format(date.getTime()));
            // The separator appended here is empty, so the MEDIUM date and the SHORT time are
            // joined with nothing between them.
            sb.append("");
            sb.append(DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault()).format(date.getTime()));
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return stime;
        }
    }

    public static String formatTimestampToday(String time) {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time);
            long timestamp = date.getTime();
            // The string is read as local time and passed on as epoch milliseconds; on a parse
            // failure the input is returned as given.
            return formatTimestampToday(timestamp);
        } catch (Exception e) {
            e.printStackTrace();
            return time;
        }
    }

    public static String formatTimestampToday(long timestamp) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timestamp);

        // DateUtils.isToday compares the timestamp with the current calendar day in the device's
        // zone.
        boolean itsToday = DateUtils.isToday(timestamp);
        SimpleDateFormat fmt;
        if (itsToday) {
            // Locale.US fixes the English wording and the AM/PM marker, so 15:05 today gives
            // "Today at 3:05 PM".
            fmt = new SimpleDateFormat("'Today at' h:mm a", Locale.US);
        } else {
            // For any other day, "dd" pads the day, so the fifth of March at 15:05 gives "Mar 05
            // at 3:05 PM".
            fmt = new SimpleDateFormat("MMM dd 'at' h:mm a", Locale.US);
        }
        return fmt.format(cal.getTime());
    }

    public static String timeZoneToTime1(String time) {
        try {
            // The same conversion as timeZoneToTime, but for slash-separated input.
            Date date = new SimpleDateFormat("yyyy/MM/dd").parse(time);
            DateFormat fmt = DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault());
            fmt.setTimeZone(TimeZone.getDefault());
            String retStrFormatNowDate = fmt.format(date);
            return retStrFormatNowDate;
        } catch (Exception e) {
            e.printStackTrace();
            return time;
        }

    }

    //获取时间
    public static String StampToTimeYMD(long times) {
        String retStrFormatNowDate = "";
        {
            Date date = new Date(times);
            // Keeps only the date part of the timestamp, read in the default zone.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            retStrFormatNowDate = format.format(date);
        }
        return retStrFormatNowDate;
    }

    //获取时间
    public static String StampToTimes(long times) {
        long time = System.currentTimeMillis();
        String retStrFormatNowDate = "";
        {
            Date date = new Date(times);
            // M and d are not padded, so the fifth of March gives month 3 and day 5 with no
            // leading zeros.
            SimpleDateFormat format = new SimpleDateFormat("yyyy年M月d日");
            retStrFormatNowDate = format.format(date);
            format.format(time);
        }
        return retStrFormatNowDate;
    }

    public static String StampToTimeEN(long times) {
        long time = System.currentTimeMillis();
        Date date = new Date(times);
        // Gives an English month abbreviation, and the trailing space in the pattern is kept in
        // the result.
        SimpleDateFormat format = new SimpleDateFormat("MMM d, yyyy ", Locale.ENGLISH);
        String retStrFormatNowDate = format.format(date);
        format.format(time);
        return retStrFormatNowDate;
    }

    //获取当前年份
    public static String getYear() {
        long time = System.currentTimeMillis();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        String format = formatter.format(time);
        return format;
    }

    //获取当前月份
    public static String getMonth() {
        long time = System.currentTimeMillis();
        // "MM" pads the month, so March gives "03".
        SimpleDateFormat formatter = new SimpleDateFormat("MM");
        String format = formatter.format(time);
        return format;
    }

    //获取当前日期
    public static String getDay() {
        long time = System.currentTimeMillis();
        // "dd" pads the day, so the fifth gives "05".
        SimpleDateFormat formatter = new SimpleDateFormat("dd");
        String format = formatter.format(time);
        return format;
    }

    /*
    * 将时间转换为时间戳
    */
    public static long TimeToStamp(String mydate) throws Exception {
        String stime = mydate;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // A ParseException is not caught here and reaches the caller; the log line then records
        // the input and the parsed milliseconds side by side.
        Date date = format.parse(stime);
        long times = date.getTime();
        MiraLog.e(stime + "" + times);
        return times;
    }

    public static long TimeToStamp2(String mydate) {
        String stime = mydate;
        // Stays 0 when parsing fails, so 0 is returned for bad input.
        long times = 0;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date date = format.parse(stime);
            times = date.getTime();
            MiraLog.e("TimeToStamp2 > " + stime + "" + times);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return times;
    }

    /*
    * 将时间字符串转换为 Date 对象
    */
    public static Date TimeToDate(String mydate) {
        String stime = mydate;
        // Stays null when parsing fails, and the empty catch returns that null without logging.
        Date date = null;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            date = format.parse(stime);
        } catch (Exception e) {
        }

        return date;
    }

    public static String getWeek(long dates) {
        Date times = new Date(dates);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String date = formatter.format(times);


        String Week = "";

        // Formatting and then re-parsing "yyyy-MM-dd" drops the time of day, so cd holds local
        // midnight of the same calendar day.
        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cd = Calendar.getInstance();
        try {
            cd.setTime(s.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Calendar numbers the days from 1 for Sunday to 7 for Saturday.
        int Num = cd.get(Calendar.DAY_OF_WEEK);

        if (Num == 1) {
            Week += "";
        }
        if (Num == 2) {
            Week += "";
        }
        if (Num == 3) {
            Week += "";
        }
        if (Num == 4) {
            Week += "";
        }
        if (Num == 5) {
            Week += "";
        }
        if (Num == 6) {
            Week += "";
        }
        if (Num == 7) {
            Week += "";
        }
        return Week;
    }

    public static String StampToTimeHour(long times) {
        Date date = new Date(times);
        // Shows only the time of day, on a 24-hour clock, in the default zone.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        String retStrFormatNowDate = format.format(date);
        return retStrFormatNowDate;
    }

    //获取当前时间--指定时间: today's 20:20:00 (GMT+8), as the app's TimeUtil.nowToTime gives
    public static long nowToTime(long times) {
        long time = System.currentTimeMillis();
        String retStrFormatNowDate = "";
        // The trailing space in the pattern lets the appended clock time complete a "yyyy-MM-dd
        // HH:mm:ss" string.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd ");
        //用于格式化日期,作用是按自己设定的格式（format）将日期（Data）输出

        retStrFormatNowDate = format.format(time);
        retStrFormatNowDate = retStrFormatNowDate + "20:20:00";
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
        // The calendar day comes from the device's default zone, but the combined string is read
        // as GMT+8, so the returned instant is 12:20 UTC on that calendar day.
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        Date strtodate = null;
        try {
            strtodate = formatter.parse(retStrFormatNowDate);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        return strtodate.getTime();
    }


    /**
     * 获取指定年月共有多少天
     *
     * @param year
     * @param month
     * @return
     */
    public static int GetDaysCount(int year, int month) {
        // A char array serves as a small table of day counts; month is used as month - 1, so it
        // must be 1 to 12 or the lookup throws ArrayIndexOutOfBoundsException.
        char daysArray[] = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

        if (month == 2) {
            // Gregorian leap rule: 2024 and 2000 give February 29 days, while 1900, divisible by
            // 100 but not by 400, gives 28.
            if ((0 == year % 4 && 0 != year % 100) || (0 == year % 400)) {
                daysArray[1] = 29;
            }
        }

        return daysArray[month - 1];
    }

    public static boolean isSameDay(Date day1, Date day2) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            Calendar calDateA = Calendar.getInstance();
            Calendar calDateB = Calendar.getInstance();
            calDateA.setTime(day1);

            // Both dates are read in the default zone, and the same year plus the same day of year
            // means the same calendar date.
            int yearA = calDateA.get(Calendar.YEAR);
            int dayOfYearA = calDateA.get(Calendar.DAY_OF_YEAR);

            calDateB.setTime(day2);

            int yearB = calDateB.get(Calendar.YEAR);
            int dayOfYearB = calDateB.get(Calendar.DAY_OF_YEAR);

            if (yearA == yearB && dayOfYearA == dayOfYearB) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            // Any exception gives false instead of reaching the caller.
            return false;
        }
    }


    public static String timeFormatISO(String time) {
        try {
            // The quoted T matches the literal separator; parsing stops after the seconds, so any
            // fraction or zone suffix is ignored and the value is read in the device's zone.
            Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(time);
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return fmt.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return time;
        }
    }

    /**
     * 获取当前日期时间（年月日时分秒）
     *
     * @return
     */
    public static String getCurrentDateTime() {
        try {
            long time = System.currentTimeMillis();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Returns the current local date and time with a 24-hour clock; the empty string is
            // returned only if formatting throws.
            return formatter.format(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * 获取当前日期时间（年月日）
     *
     * @return
     */
    public static String getCurrentDate() {
        try {
            long time = System.currentTimeMillis();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            // Returns the current local date; the empty string is returned only if formatting
            // throws.
            return formatter.format(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getCurrentWeekAndDateForEN() {
        try {
            long time = System.currentTimeMillis();
            SimpleDateFormat formatter = new SimpleDateFormat("EEEE, MMMM d", Locale.ENGLISH);
            // Gives the full English weekday and month names with an unpadded day, such as
            // "Tuesday, March 5".
            return formatter.format(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    public static boolean isAtLeast35YearsOld(int year, int month, int day) {
        // A year of 0 is treated as no birth year and gives false.
        if (year == 0) {
            return false;
        }
        // A month of 0 or less is raised to 1, but day is not checked; the lenient Calendar turns
        // day 0 into the last day of the month before.
        if (month <= 0) {
            month = 1;
        }
        Calendar calNow = Calendar.getInstance();
        Calendar calOld = Calendar.getInstance();
        // set changes only year, month and day, and the comparison below reads only those fields,
        // so the time of day does not matter.
        calOld.set(year, month - 1, day);
        // Born in month 6 on day 15, and checked 35 years later in month 6 on day 14: the
        // difference is 35, the months match, 14 is less than 15, so age becomes 34 and the result
        // is false.
        int age = calNow.get(Calendar.YEAR) - calOld.get(Calendar.YEAR);

        if (calNow.get(Calendar.MONTH) < calOld.get(Calendar.MONTH)) {
            age--;
        } else if (calNow.get(Calendar.MONTH) == calOld.get(Calendar.MONTH)) {
            if (calNow.get(Calendar.DATE) < calOld.get(Calendar.DATE)) {
                age--;
            }
        }
        if (age >= 35) {
            return true;
        } else {
            return false;
        }
    }

    public static int getAge(int year, int month, int day) {
        // Uses the same age arithmetic as isAtLeast35YearsOld but has no year-0 check, and a birth
        // date in the future gives a negative age.
        if (month <= 0) {
            month = 1;
        }
        Calendar calNow = Calendar.getInstance();
        Calendar calOld = Calendar.getInstance();
        calOld.set(year, month - 1, day);
        int age = calNow.get(Calendar.YEAR) - calOld.get(Calendar.YEAR);

        if (calNow.get(Calendar.MONTH) < calOld.get(Calendar.MONTH)) {
            age--;
        } else if (calNow.get(Calendar.MONTH) == calOld.get(Calendar.MONTH)) {
            if (calNow.get(Calendar.DATE) < calOld.get(Calendar.DATE)) {
                age--;
            }
        }

        return age;
    }

    public static String formatDate(String time) {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd").parse(time);
            // Rewrites year-month-day as month.day.year with a two-digit month and day; unparsable
            // input is returned as given.
            return new SimpleDateFormat("MM.dd.yyyy").format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    public static String formatToday(String time) {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd").parse(time);
            // Gives the English month abbreviation and an unpadded day, and leaves out the year.
            return new SimpleDateFormat("MMM d", Locale.US).format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * "yyyy-MM-dd" as shown in a sentence, e.g. "2024-03-05" gives "Mar 5, 2024"; an unparsable
     * date is returned as given, null as "".
     */
    public static String formatDateString(String time) {
        if (time == null) {
            return "";
        }
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd").parse(time);
            return new SimpleDateFormat("MMM d, yyyy", Locale.US).format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    public static boolean isTodayGreaterThanOrEqualToDate(String specifiedDate) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date = sdf.parse(specifiedDate); // 将字符串日期转换为 Date 对象
            // 获取当前日期（零点）
            Calendar cal = Calendar.getInstance();
            // Clearing the hour, minute, second and millisecond gives local midnight of today,
            // which matches the midnight value that a "yyyy-MM-dd" parse produces.
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);
            // A result of zero or more means the given date is today or earlier; a future date
            // gives false, and so does any exception, including a failed parse.
            return cal.getTime().compareTo(date) >= 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isToday(String specifiedDate) {
        // Uses the default "yyyy-MM-dd" pattern, so the string must start with a full date.
        return isToday(specifiedDate, "yyyy-MM-dd");
    }

    public static boolean isToday(String specifiedDate, String pattern) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            Date date = sdf.parse(specifiedDate); // 将字符串日期转换为 Date 对象
            // 获取当前日期（零点）
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);
            // Only exact equality with today's local midnight counts, so if the pattern includes a
            // time, only 00:00:00 today matches.
            return cal.getTime().compareTo(date) == 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
