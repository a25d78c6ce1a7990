/*
 * Stand-in for Android-PickerView's OnOptionsSelectListener: the positions chosen in an options
 * picker's three wheels (0 for an unused wheel).
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
