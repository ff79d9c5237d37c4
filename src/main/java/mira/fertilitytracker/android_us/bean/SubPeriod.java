/*
 * Wraps one sub-period record from the cycle-info response and answers per-day questions about it.
 * setSubPeriodArrayBean copies that record's dates and lists into fields. The date helpers work on
 * date strings and leave the arithmetic to MiraCache.differentDaysByMillisecond and
 * nextDateString, so every query needs setSubPeriodArrayBean to have filled startDate, endDate,
 * ovulationDate, testDays, packagedPeroidDays and fertilityScores first.
 */
package mira.fertilitytracker.android_us.bean;

import java.util.List;

import mira.fertilitytracker.android_us.base.MiraCache;

public class SubPeriod {
    List<String> packagedPeroidDays;
    String startDate;
    String endDate;
    String periodEndDate;
    String ovulationDate;
    String ovulationDateType;
    String periodType;
    List<String> testDays;
    List<CyclePeriodInfoResponseBean.DataBean.SubPeriodArrayBean.FertilityScoresBean> fertilityScores;
    double baseLH;
    private CyclePeriodInfoResponseBean.DataBean.SubPeriodArrayBean subPeriodArrayBean;

    public List<String> getTestDays() {
        return testDays;
    }

    public void setTestDays(List<String> testDays) {
        this.testDays = testDays;
    }

    public double getBaseLH() {
        return baseLH;
    }

    public void setBaseLH(double baseLH) {
        this.baseLH = baseLH;
    }

    public CyclePeriodInfoResponseBean.DataBean.SubPeriodArrayBean getSubPeriodArrayBean() {
        return subPeriodArrayBean;
    }

    /**
     * Copies each field out of the given bean in one pass, and a null argument throws
     * NullPointerException. Later calls to setTestDays or setBaseLH change only this object's
     * fields, not the wrapped subPeriodArrayBean.
     */
    public void setSubPeriodArrayBean(CyclePeriodInfoResponseBean.DataBean.SubPeriodArrayBean subPeriodArrayBean) {
        this.subPeriodArrayBean = subPeriodArrayBean;
        packagedPeroidDays = subPeriodArrayBean.getPackagedPeroidDays();
        startDate = subPeriodArrayBean.getStartDate();
        endDate = subPeriodArrayBean.getEndDate();
        periodEndDate = subPeriodArrayBean.getPeriodEndDate();
        ovulationDate = subPeriodArrayBean.getOvulationDate();
        ovulationDateType = subPeriodArrayBean.getOvulationDateType();
        periodType = subPeriodArrayBean.getPeriodType();
        testDays = subPeriodArrayBean.getTestDays();
        fertilityScores = subPeriodArrayBean.getFertilityScores();
        baseLH = subPeriodArrayBean.getBaseLH();
    }

    public void calculateTestDayNotification() {
    }

    //判断是否存在检测记录
    public boolean hasTestRecord(String date) {
        return false;
    }

    /**
     * Walks testDays in list order and counts entries whose difference from
     * nextDateString(ovulationDate, 2) is non-negative and that hasTestRecord accepts; the first
     * entry with a negative difference ends the walk. An empty testDays throws
     * IndexOutOfBoundsException at get(0).
     */
    public int testDaysBeforeEasyPregnent() {
        String startDay = testDays.get(0);

        int accumulate = 0;
        for (int i = 0; i < testDays.size(); i++) {
            String pindex = testDays.get(i);
            if (MiraCache.differentDaysByMillisecond(pindex, MiraCache.nextDateString(ovulationDate, 2)) >= 0 && hasTestRecord(pindex)) {
                accumulate++;
            } else if (MiraCache.differentDaysByMillisecond(pindex, MiraCache.nextDateString(ovulationDate, 2)) < 0) {
                return accumulate;
            }
        }

        return accumulate;
    }


    /**
     * Checks three dates: nextDateString(ovulationDate, 3) and the two reached by stepping it with
     * nextDateString. The count therefore falls between 0 and 3.
     */
    public int testDaysAfterEasyPregnent() {
        int count = 0;
        String startDate = MiraCache.nextDateString(ovulationDate, 3);
        for (int i = 0; i < 3; i++) {
            String dateString = startDate;
            if (hasTestRecord(dateString)) {
                count++;
            }
            startDate = MiraCache.nextDateString(startDate);
        }
        return count;
    }

    private void sendANotification() {
    }

    /**
     * Returns 100 when no test day gives a non-negative difference from today. With no test days,
     * 100 is returned.
     */
    public int testInNDays(String today) {
        // The loop stops one short of the end because it reads index i + 1, and the check after
        // the loop covers the last entry, including a single-entry list. The first entry in list
        // order with a non-negative difference from today wins: for differences -1 and 2 the
        // result is 2.
        for (int i = 0; i < testDays.size() - 1; i++) {
            if (MiraCache.differentDaysByMillisecond(today, testDays.get(i)) >= 0) {
                return MiraCache.differentDaysByMillisecond(today, testDays.get(i));
            } else if (MiraCache.differentDaysByMillisecond(today, testDays.get(i + 1)) >= 0) {
                return MiraCache.differentDaysByMillisecond(today, testDays.get(i + 1));
            }
        }
        if (!testDays.isEmpty() && MiraCache.differentDaysByMillisecond(today, testDays.get(testDays.size() - 1)) >= 0) {
            return MiraCache.differentDaysByMillisecond(today, testDays.get(testDays.size() - 1));
        }
        return 100;
    }

    /**
     * Period days score 0 before the list is searched. Otherwise the first score whose date
     * matches case-insensitively is returned, and an unmatched date gives 1.0.
     */
    public double getFertilityScoreByDate(String date) {
        if (isDateInPeriod(date)) {
            return 0;
        }
        for (int i = 0; i < fertilityScores.size(); i++) {
            if (fertilityScores.get(i).getDate().equalsIgnoreCase(date)) {
                return fertilityScores.get(i).getValue();
            }
        }
        return 1d;
    }

    public boolean isDateInPeriod(String day) {
        // Uses List.contains, so matching is exact and case-sensitive, unlike the equalsIgnoreCase
        // search in getFertilityScoreByDate.
        if(packagedPeroidDays.contains(day)) {
            return true;
        } else {
            return false;
        }
    }
    public int getCycleDays(String day) {
        // Adding 1 makes the count start at 1: a difference of 0 from startDate gives 1.
        return MiraCache.differentDaysByMillisecond(startDate, day) + 1;
    }

    public int getToNextCycleDays(String day) {
        return MiraCache.differentDaysByMillisecond(day, endDate) + 1;
    }

    public int getToEasyPregnantDay(String day) {
        if (day == null || ovulationDate == null || MiraCache.differentDaysByMillisecond(day, ovulationDate) < 0) {
            return -1;
        } else {
            // Takes the difference minus 4 and raises it to at least 1: a difference of 10 gives
            // 6, while 3 gives -1 and is lifted to 1.
            int _val = MiraCache.differentDaysByMillisecond(day, ovulationDate) - 4;
            return _val < 1 ? 1 : _val;
        }
    }
}
