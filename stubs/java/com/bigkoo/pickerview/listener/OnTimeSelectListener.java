// Stand-in for Android-PickerView's OnTimeSelectListener (com.bigkoo.pickerview.listener): the confirmed time.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /** v: the view given to show(View); null here, as the app shows the picker with show(). */
    void onTimeSelect(Date date, View v);
}
