package com.syvetor.main.debug;

import android.app.Activity;
import android.app.AlertDialog;

import com.syvetor.basis.componentprovider.ComponentManager;

import unnamed.IMainComponent;

/**
 * Shows the ad SDK's version name and code, as the main component reports them.
 */
public class SdkInformationDisplay {

    public static void display(Activity activity) {
        IMainComponent main = ComponentManager.Companion.getInstance().getMainComponent();
        new AlertDialog.Builder(activity)
                .setTitle("SDK")
                .setMessage(main.getSdkVersionName() + " (" + main.getSDKVersionCode() + ")")
                .show();
    }
}
