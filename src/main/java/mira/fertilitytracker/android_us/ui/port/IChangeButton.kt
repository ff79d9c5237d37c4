/*
 * Declares a single callback to switch a button on or off.
 */
package mira.fertilitytracker.android_us.ui.port

interface IChangeButton {
    fun changeButton(isEnabled: Boolean)
}
