/*
 * Empty lifecycle-aware ViewModel that SampleErrorFragment obtains; it holds no state.
 */
package mira.fertilitytracker.android_us.fargment;

import androidx.lifecycle.ViewModel;

public class SampleErrorViewModel extends ViewModel {
}
