/*
 * Shows a time as a row of hour, colon, minute and AM/PM labels inflated from a merge layout.
 * setTime writes the hour, minute and AM/PM strings exactly as given, with no formatting or
 * checks. Overriding setEnabled passes the enabled state to all four labels so they can change
 * their look with it.
 */
package com.syteto.personal_centerlibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.syteto.personal_centerlibrary.R;
import com.syteto.uilib.view.TypefaceView;

public class TimeSelectorView extends LinearLayout {
    private TypefaceView tvHour;
    private TypefaceView tvColon;
    private TypefaceView tvMinute;
    private TypefaceView tvAmPm;

    public TimeSelectorView(Context context) {
        super(context);
        init(context, null);
    }

    public TimeSelectorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TimeSelectorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public TimeSelectorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.setOrientation(HORIZONTAL);
        this.setGravity(Gravity.CENTER_VERTICAL);
        // Inflates the merge layout straight into this row; the label lookups below depend on it
        // running first.
        LayoutInflater.from(context).inflate(R.layout.merge_time_selector, this, true);
        tvHour = findViewById(R.id.tv_hour);
        tvColon = findViewById(R.id.tv_colon);
        tvMinute = findViewById(R.id.tv_minute);
        tvAmPm = findViewById(R.id.tv_am_pm);
    }

    /**
     * 设置显示时间的文本内容
     *
     * @param hour   时针
     * @param minute 分针
     * @param amOrPm 上午/下午
     */
    public void setTime(String hour, String minute, String amOrPm) {
        // The colon label is left alone and keeps whatever text the layout gives it.
        tvHour.setText(hour);
        tvMinute.setText(minute);
        tvAmPm.setText(amOrPm);
    }

    /**
     * Private; it is only reached through setEnabled.
     */
    private void setTimeEnable(boolean isEnable) {
        tvHour.setEnabled(isEnable);
        tvColon.setEnabled(isEnable);
        tvMinute.setEnabled(isEnable);
        tvAmPm.setEnabled(isEnable);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // View.setEnabled does not pass the state down to child views, so the labels are updated
        // by hand after this view's own state is set.
        super.setEnabled(enabled);
        setTimeEnable(enabled);
    }

    @Override
    public boolean isEnabled() {
        // Reports only this container's own flag, which setEnabled keeps equal to the labels'
        // state.
        return super.isEnabled();
    }
}
