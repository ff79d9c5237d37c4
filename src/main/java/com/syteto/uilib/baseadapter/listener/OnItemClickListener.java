package com.syteto.uilib.baseadapter.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.syteto.uilib.baseadapter.BaseQuickAdapter;

/** Called when a row is tapped; position is the row's adapter position. */
public interface OnItemClickListener {
    void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);
}
