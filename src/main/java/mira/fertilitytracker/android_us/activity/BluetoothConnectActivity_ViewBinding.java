/*
 * Binds BluetoothConnectActivity's webView to the eb_content view, found in the window's decor
 * view unless another root is given. unbind nulls the field and drops the target, and a second
 * call throws IllegalStateException.
 */
package mira.fertilitytracker.android_us.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mira.fertilitytracker.android_us.R;

public class BluetoothConnectActivity_ViewBinding implements Unbinder {
    private BluetoothConnectActivity target;

    public BluetoothConnectActivity_ViewBinding(BluetoothConnectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BluetoothConnectActivity_ViewBinding(BluetoothConnectActivity target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.eb_content, "field 'idWed'", WebView.class);
    }

    @Override
    public void unbind() {
        BluetoothConnectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
    }
}
