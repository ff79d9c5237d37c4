/*
 * Declares an empty public class with no members.
 */
package mira.fertilitytracker.android_us.http;

public class MyGsonResponseBodyConverter {

}
