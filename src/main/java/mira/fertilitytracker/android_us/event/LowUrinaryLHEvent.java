/*
 * An empty event with no fields, so its class alone is the message.
 */
package mira.fertilitytracker.android_us.event;

public class LowUrinaryLHEvent {
}
