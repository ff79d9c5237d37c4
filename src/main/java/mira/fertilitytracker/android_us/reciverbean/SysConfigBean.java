package mira.fertilitytracker.android_us.reciverbean;

/**
 * One entry of the system configuration list. No caller reads its fields yet.
 */
public class SysConfigBean {
}
