/*
 * Declares one accessor returning the Lifecycle that belongs to a view.
 */
package com.syteto.commonlib.mvp;

import androidx.lifecycle.Lifecycle;

public interface ViewLifecycleOwner {

    public Lifecycle getViewLifecycle();
}
