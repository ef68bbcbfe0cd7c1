/*
 * An AlertDialog whose whole content is an indeterminate ProgressBar.
 */
package com.talratra.guang.pack.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ProgressBar;

/**
 * 加载中对话框：只有一个转圈的进度条
 */
public class ProgressDialog extends AlertDialog {

    public ProgressDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The view is set before super.onCreate because that call installs the dialog's content
        // from the view already given.
        setView(new ProgressBar(getContext()));
        super.onCreate(savedInstanceState);
    }
}
