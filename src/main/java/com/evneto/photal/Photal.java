package com.evneto.photal;

import android.app.Activity;
import android.content.Intent;

/**
 * Entry to the photo picker: configure it once, then start it for a result. The result intent
 * holds the picked MediaFileItem list under the key given to startPicker.
 */
public class Photal {

    private static Photal instance;

    private TitleBarBuilder titleBarBuilder;

    public static synchronized Photal getInstance() {
        if (instance == null) {
            instance = new Photal();
        }
        return instance;
    }

    public void setTitleBarBuilder(TitleBarBuilder builder) {
        this.titleBarBuilder = builder;
    }

    TitleBarBuilder getTitleBarBuilder() {
        return titleBarBuilder;
    }

    public void startPicker(Activity activity, int requestCode, String resultKey) {
        Intent intent = new Intent(activity, PhotalPickerActivity.class);
        intent.putExtra(PhotalPickerActivity.EXTRA_RESULT_KEY, resultKey);
        activity.startActivityForResult(intent, requestCode);
    }
}
