package com.talratra.guang.standard;

import android.app.Activity;
import android.app.AlertDialog;

/** Shows the result of the start-up standard checks (StandardCheckManager) when one of them failed. */
public class CheckStandardDialog {
    private final Activity activity;

    public CheckStandardDialog(Activity activity) {
        this.activity = activity;
    }

    public void showContent(String content) {
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(content)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
