/*
 * Empty marker class with no fields or methods; only its type carries meaning.
 */
package com.syteto.personal_centerlibrary.event;

public class HormalBirthControlEvent {
}
