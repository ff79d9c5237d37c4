package mira.fertilitytracker.android_us.base;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import mira.fertilitytracker.android_us.bean.MaxCompleteResponseBean;
import mira.fertilitytracker.android_us.utils.BluetoothUtil;
import mira.fertilitytracker.android_us.utils.BluetoothUtilInterface;

/**
 * In-memory state the old screens share for the life of the process, plus the date helpers that
 * work on its "yyyy-MM-dd" day strings.
 */
public class MiraCache {

    private static final String DAY_PATTERN = "yyyy-MM-dd";
    private static final String SECOND_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /**
     * Connection state of the analyzer, one of BluetoothUtil's MIRA_CONNECT_STATE_* values.
     */
    public static int miraConnectState = BluetoothUtil.MIRA_CONNECT_STATE_UNCONNECTED;

    /**
     * The main screen, which takes the analyzer callbacks again after a pairing screen closes.
     */
    public static BluetoothUtilInterface mainActivity;

    /**
     * Time of the newest test the server holds; the analyzer is asked for data after it.
     */
    public static MaxCompleteResponseBean maxCompleteResponseBean;

    public static CycleNextResponseBean cycleNextResponseBean = new CycleNextResponseBean();

    /**
     * Period days the user picked, as day strings.
     */
    public static List<String> userSelectedMenstrualDayList = new ArrayList<>();

    /**
     * Cycles of the chart: each entry holds the cycle start at 0 and its end at 2.
     */
    public static class CycleNextResponseBean {
        private List<List<String>> parameter;

        public List<List<String>> getParameter() {
            return parameter;
        }

        public void setParameter(List<List<String>> parameter) {
            this.parameter = parameter;
        }
    }

    public static void clearAllCacheData() {
        miraConnectState = BluetoothUtil.MIRA_CONNECT_STATE_UNCONNECTED;
        mainActivity = null;
        maxCompleteResponseBean = null;
        cycleNextResponseBean = new CycleNextResponseBean();
        userSelectedMenstrualDayList = new ArrayList<>();
    }

    /**
     * Whole days from date1 to date2 (negative when date2 is earlier), counted on calendar days.
     */
    public static int differentDaysByMillisecond(Date date1, Date date2) {
        // Rounded, so a day of a daylight-saving change still counts as one.
        return (int) Math.round((startOfDay(date2) - startOfDay(date1)) / (double) DAY_MILLIS);
    }

    /**
     * Same as the Date form for two "yyyy-MM-dd" strings; an unreadable string counts as 0 days.
     */
    public static int differentDaysByMillisecond(String date1, String date2) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(DAY_PATTERN, Locale.US);
            return differentDaysByMillisecond(format.parse(date1), format.parse(date2));
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    public static String nextDateString(String date) {
        return nextDateString(date, 1);
    }

    /**
     * The day string the given number of days after date; an unreadable date is returned as it is.
     */
    public static String nextDateString(String date, int days) {
        SimpleDateFormat format = new SimpleDateFormat(DAY_PATTERN, Locale.US);
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(date));
            calendar.add(Calendar.DAY_OF_MONTH, days);
            return format.format(calendar.getTime());
        } catch (ParseException | NullPointerException e) {
            return date;
        }
    }

    /**
     * Sets the calendar to the "yyyy-MM-dd" day and returns it; an unreadable string leaves it.
     */
    public static Calendar setCalendarByFormatString(Calendar calendar, String date) {
        return setCalendar(calendar, date, DAY_PATTERN);
    }

    /**
     * Sets the calendar to the "yyyy-MM-dd HH:mm:ss" time and returns it.
     */
    public static Calendar setCalendarByFormatStringToSencond(Calendar calendar, String date) {
        return setCalendar(calendar, date, SECOND_PATTERN);
    }

    private static Calendar setCalendar(Calendar calendar, String date, String pattern) {
        try {
            calendar.setTime(new SimpleDateFormat(pattern, Locale.US).parse(date));
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
        return calendar;
    }

    private static long startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
