package mira.fertilitytracker.android_us.widget;

import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.TimePicker;

import java.util.Calendar;

/**
 * A time picker that, once setEnableMax(true) is called, does not let the time go past now (for
 * entries made today).
 */
public class MaxTimePickerDialog extends TimePickerDialog {

    private boolean enableMax;

    public MaxTimePickerDialog(Context context, int themeResId, OnTimeSetListener listener,
                               int hourOfDay, int minute, boolean is24HourView) {
        super(context, themeResId, listener, hourOfDay, minute, is24HourView);
    }

    public void setEnableMax(boolean enableMax) {
        this.enableMax = enableMax;
    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        if (enableMax) {
            Calendar now = Calendar.getInstance();
            int nowHour = now.get(Calendar.HOUR_OF_DAY);
            int nowMinute = now.get(Calendar.MINUTE);
            if (hourOfDay > nowHour || (hourOfDay == nowHour && minute > nowMinute)) {
                // Moved back to now; the picker calls here again with the allowed time.
                view.setHour(nowHour);
                view.setMinute(nowMinute);
                return;
            }
        }
        super.onTimeChanged(view, hourOfDay, minute);
    }
}
