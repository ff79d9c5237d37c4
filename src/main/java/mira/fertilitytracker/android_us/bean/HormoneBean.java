/*
 * Empty type with no fields or methods; it carries no data.
 */
package mira.fertilitytracker.android_us.bean;

public class HormoneBean {
}
