/*
 * Shows a single text screen telling the user the app can't be used on this device. start opens it
 * from any context.
 */
package com.talratra.guang.pack.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.syvetor.basis.base.activity.BaseActivity;
import com.syvetor.jieya.R;

/** Tells the user that the app can't be used on this device (UsableStateManager). */
public class AppUnusableNoticeActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, AppUnusableNoticeActivity.class);
        // Android requires this flag when the context isn't an activity, for example the
        // application, and the activity then opens in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The whole screen is one TextView built in code, with no layout file.
        TextView tip = new TextView(this);
        tip.setText(R.string.app_unusable_tip);
        setContentView(tip);
    }
}
