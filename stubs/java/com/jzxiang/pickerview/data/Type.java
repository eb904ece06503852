// Stand-in for TimePickerDialog (jzxiang, not served here): only the members this app calls.
package com.jzxiang.pickerview.data;

/** What the picker asks for; this app only picks a day. */
public enum Type {
    YEAR_MONTH_DAY
}
