package com.syteto.commonlib.dialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * DialogFragment whose show() still works after the host saved its state (it is shown from
 * delayed handler messages): the transaction is then committed allowing state loss.
 */
public class MyDialogFragment extends DialogFragment {

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        if (!manager.isStateSaved()) {
            super.show(manager, tag);
            return;
        }
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }
}
