package com.syteto.uilib.baseadapter.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.syteto.uilib.baseadapter.BaseQuickAdapter;

/** Called when a view registered with addChildClickViewIds is tapped inside a row. */
public interface OnItemChildClickListener {
    void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);
}
