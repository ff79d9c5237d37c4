/*
 * Holds a birth date as three plain int fields, each with its own getter and setter. Nothing
 * checks that the values form a real date, and unset fields stay 0.
 */
package mira.fertilitytracker.android_us.requestbean;

/**
 * Birth date request body; month counts from 1.
 */
public class RBirthdayBeen {
    private int year;
    private int month;
    private int day;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }
}
