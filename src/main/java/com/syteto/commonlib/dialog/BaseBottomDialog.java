/*
 * Base for bottom-sheet dialog fragments whose content comes from a ViewBinding made by the
 * subclass. The binding is created in onCreateView, initView runs once the view exists, and the
 * binding is cleared in onDestroyView, so getViewBinding returns null outside that span. Each time
 * the dialog starts, onStart applies the subclass's collapse and drag choices to the sheet
 * behavior.
 */
package com.syteto.commonlib.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.syteto.commonlib.R;

/**
 * Bottom sheet dialog built from a ViewBinding: subclasses give createViewBinding() and
 * initView(), and may make the sheet open fully (isSkipCollapsed) or not draggable (isDraggable).
 */
public abstract class BaseBottomDialog<VB extends ViewBinding> extends BottomSheetDialogFragment {

    private VB viewBinding;

    protected abstract VB createViewBinding();

    protected abstract void initView();

    /**
     * true: the sheet opens expanded and skips the collapsed state when hidden.
     */
    public boolean isSkipCollapsed() {
        return false;
    }

    public boolean isDraggable() {
        return true;
    }

    public VB getViewBinding() {
        return viewBinding;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the shared bottom-sheet theme only when no theme was chosen earlier.
        if (getTheme() == 0) {
            setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // createViewBinding is given no inflater or container, so the subclass does its own
        // inflation.
        viewBinding = createViewBinding();
        return viewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Runs on every start, so the current overrides are applied each time; nothing is applied
        // if the dialog is not a BottomSheetDialog.
        if (dialog instanceof BottomSheetDialog) {
            BottomSheetBehavior<?> behavior = ((BottomSheetDialog) dialog).getBehavior();
            behavior.setSkipCollapsed(isSkipCollapsed());
            behavior.setDraggable(isDraggable());
            if (isSkipCollapsed()) {
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewBinding = null;
    }

    /**
     * show() that also works after the host saved its state.
     */
    public void showAllowingStateLoss(@NonNull FragmentManager manager, @Nullable String tag) {
        // Before the state is saved, the normal show() is used. After that, the add is committed
        // allowing state loss, so the dialog may not come back when the host is recreated.
        if (!manager.isStateSaved()) {
            show(manager, tag);
            return;
        }
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }
}
