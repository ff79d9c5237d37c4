/*
 * Holds no state or logic for the error fragment.
 */
package mira.fertilitytracker.android_us.fargment;

import androidx.lifecycle.ViewModel;

public class DeveiceAndTestWandViewModel extends ViewModel {
}
