// Stand-in for TimePickerDialog (jzxiang, not served here): only the members this app calls.
package com.jzxiang.pickerview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

/**
 * A date picker dialog, opening on today, between the minimum and maximum times; OK hands the
 * picked day (at the current time of day) to the callback in milliseconds.
 */
public class TimePickerDialog extends DialogFragment {
    private OnDateSetListener callBack;
    private String title;
    private long minMillseconds;
    private long maxMillseconds;
    private int themeColor;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final DatePicker picker = new DatePicker(getActivity());
        Calendar now = Calendar.getInstance();
        picker.updateDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        if (maxMillseconds != 0) picker.setMaxDate(maxMillseconds);
        if (minMillseconds != 0) picker.setMinDate(minMillseconds);
        final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setView(picker)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                        if (callBack != null) callBack.onDateSet(TimePickerDialog.this, calendar.getTimeInMillis());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        if (themeColor != 0) {
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface d) {
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(themeColor);
                    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(themeColor);
                }
            });
        }
        return dialog;
    }

    public static class Builder {
        private final TimePickerDialog dialog = new TimePickerDialog();

        /** Only YEAR_MONTH_DAY is offered, which is what the DatePicker shows. */
        public Builder setType(Type type) {
            // The argument is ignored, so every type gets the same day-only picker, where the
            // library would add hour and minute wheels for types such as ALL.
            return this;
        }

        public Builder setCallBack(OnDateSetListener callBack) {
            dialog.callBack = callBack;
            return this;
        }

        public Builder setTitleStringId(String title) {
            dialog.title = title;
            return this;
        }

        public Builder setMinMillseconds(long millseconds) {
            dialog.minMillseconds = millseconds;
            return this;
        }

        public Builder setMaxMillseconds(long millseconds) {
            dialog.maxMillseconds = millseconds;
            return this;
        }

        public Builder setThemeColor(int color) {
            dialog.themeColor = color;
            return this;
        }

        public TimePickerDialog build() {
            return dialog;
        }
    }
}
