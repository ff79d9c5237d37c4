/*
 * Answers calendar questions about one cycle made of date-range sub-periods. Most queries find the
 * sub-period that contains a date by a linear scan of subPeriodArray and hand the work to that
 * SubPeriod's own method. The scan reads MiraCache.differentDaysByMillisecond(a, b) as positive
 * when a comes before b, the same reading testInNDays uses for past dates. When no sub-period
 * matches, callers get a fallback value instead: false, 1.0, -1 or 100, depending on the method.
 * Sub-period types are told apart by their periodType strings.
 */
package mira.fertilitytracker.android_us.bean;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import mira.fertilitytracker.android_us.base.MiraCache;

public class Period {
    int predictCycleLength;
    ArrayList<String> rawPeroidDays;
    ArrayList<String> packagedPeroidDays;
    /**
     * List order matters: getSubPeriodByDate and getPreSubPeriod both return the first match, so
     * with overlapping ranges the earlier entry wins.
     */
    ArrayList<SubPeriod> subPeriodArray;

    public ArrayList<SubPeriod> getSubPeriodArray() {
        return subPeriodArray;
    }

    public void setSubPeriodArray(ArrayList<SubPeriod> subPeriodArray) {
        this.subPeriodArray = subPeriodArray;
    }

    /**
     * The date has to lie inside a sub-period range and also inside its period days, and only
     * "predictPeriod2" and "predictPeriod3" count; a date in a "predictPeriod1" range gives false
     * here.
     */
    public boolean isDateInPredictPeriod(String date) {
        SubPeriod subPeriod = getSubPeriodByDate(date);
        if (subPeriod == null) {
            return false;
        }
        return subPeriod.isDateInPeriod(date) && (subPeriod.periodType.equals("predictPeriod2") ||
                subPeriod.periodType.equals("predictPeriod3"));
    }

    /**
     * "predictPeriod1" is grouped with "historyPeriod" here, so between this method and
     * isDateInPredictPeriod each of the four types falls on exactly one side.
     */
    public boolean isDateInHistoryPeriod(String date) {
        SubPeriod subPeriod = getSubPeriodByDate(date);
        if (subPeriod == null) {
            return false;
        }
        return subPeriod.isDateInPeriod(date) && (subPeriod.periodType.equals("predictPeriod1") ||
                subPeriod.periodType.equals("historyPeriod"));
    }


    /**
     * Past dates and dates outside every sub-period get 100 from testInNDays, so those never count
     * as test days.
     */
    public boolean isInTestDay(String date) {
        return testInNDays(date) == 0;
    }

    /**
     * Joins the test days of every sub-period in list order; repeated dates are kept, and
     * sub-periods with null or empty lists are skipped.
     */
    public List<String> getTestDays() {
        List<String> testDays = new LinkedList<>();
        for (int i = 0; i < subPeriodArray.size(); i++) {
            if (subPeriodArray.get(i).getTestDays() != null
                    && subPeriodArray.get(i).getTestDays().size() > 0) {
                testDays.addAll(subPeriodArray.get(i).getTestDays());
            }
        }
        return testDays;

    }

    /**
     * @param date
     * @return 距离测试日的天数，0 表示测试日；日期早于今天或不在任何周期内时返回 100
     */
    public int testInNDays(String date) {
        SubPeriod subPeriod = getSubPeriodByDate(date);
        Date nowDate = new Date();
        // Today is formatted with Constants.sdf so that both arguments reach
        // differentDaysByMillisecond in the same form. For example, a date one day before today
        // gives exceedDays 1, so the method returns 100.
        int exceedDays = MiraCache.differentDaysByMillisecond(date, Constants.sdf.format(nowDate));


        if (exceedDays > 0) {//早于当前日期的测试日不处理
            return 100;
        }
        // This check runs after the past-date check, so a past date returns 100 even when it lies
        // inside a sub-period.
        if (subPeriod == null) {
            return 100;
        }
        return subPeriod.testInNDays(date);
    }


    /**
     * A day counts as fertile when its score is strictly above 1.0 and its range is
     * "historyPeriod".
     */
    public boolean isEasyPregnantDay(String date) {
        SubPeriod subPeriod = getSubPeriodByDate(date);
        // 易孕期天数
        return getFertilityScoreByDate(date) > 1.0 && subPeriod.periodType.equals("historyPeriod");
    }

    /**
     * contains("predict") matches "predictPeriod1" as well as 2 and 3, so this set is wider than
     * the one isDateInPredictPeriod uses.
     */
    public boolean isPredictEasyPregnantDay(String date) {
        SubPeriod subPeriod = getSubPeriodByDate(date);
        // 易孕期天数
        return getFertilityScoreByDate(date) > 1.0 && subPeriod.periodType.contains("predict");
    }

    /**
     * 1.0 is the fallback outside any range; since the fertile test needs a score strictly above
     * 1.0, such dates never count as fertile.
     */
    public double getFertilityScoreByDate(String date) {
        SubPeriod subPeriod = getSubPeriodByDate(date);
        if (subPeriod == null) {
            return 1.0;
        }
        return subPeriod.getFertilityScoreByDate(date);
    }

    /**
     * Both ends are inclusive: a range from day 10 to day 37 contains day 10 and day 37. The
     * endDate test keeps dates on or before the end, and the startDate test keeps dates on or
     * after the start.
     */
    public SubPeriod getSubPeriodByDate(String date) {
        for (int i = 0; i < subPeriodArray.size(); i++) {
            SubPeriod subPeriod = subPeriodArray.get(i);
            if (MiraCache.differentDaysByMillisecond(subPeriod.endDate, date) <= 0
                    && MiraCache.differentDaysByMillisecond(subPeriod.startDate, date) >= 0) {
                return subPeriod;
            }
        }
        return null;
    }

    /**
     * Meant for stepping backward through ranges that touch end to start; a gap of even one day
     * between two ranges, or a current range that comes first, gives null.
     */
    public SubPeriod getPreSubPeriod(SubPeriod current) {
        for (int i = 0; i < subPeriodArray.size(); i++) {
            SubPeriod subPeriod = subPeriodArray.get(i);
            // Returns the first sub-period whose nextDateString(endDate) lands on the same day as
            // current.startDate, or null.
            if (MiraCache.differentDaysByMillisecond(MiraCache.nextDateString(subPeriod.endDate), current.startDate) == 0) {
                return subPeriod;
            }
        }
        return null;
    }

    /**
     * -1 stands for a date outside every range; otherwise the count comes from the matching
     * SubPeriod.
     */
    public int getCycleDaysInCurrentPeriod(String date) {
        SubPeriod subPeriod = getSubPeriodByDate(date);
        if (subPeriod == null) {
            return -1;
        }
        return subPeriod.getCycleDays(date);
    }

    /**
     * Uses the same -1 convention for a date outside every range.
     */
    public int getToNextCycleDays(String date) {
        SubPeriod subPeriod = getSubPeriodByDate(date);
        if (subPeriod == null) {
            return -1;
        }
        return subPeriod.getToNextCycleDays(date);
    }

    /**
     * Uses the same -1 convention; the day count itself is worked out by
     * SubPeriod.getToEasyPregnantDay.
     */
    public int getToEasyPregnantDay(String date) {
        SubPeriod subPeriod = getSubPeriodByDate(date);
        if (subPeriod == null) {
            return -1;
        }
        return subPeriod.getToEasyPregnantDay(date);
    }

}
