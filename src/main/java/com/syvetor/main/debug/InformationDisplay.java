/*
 * Builds a debug page of three read-only entries from DebugEntries, each with no handler. The
 * values are read once, when the page is built.
 */
package com.syvetor.main.debug;

import android.app.Activity;

import com.blankj.utilcode.util.AppUtils;
import com.talratra.guang.debugtools.model.DebugModel;

import unnamed.AppChannelUtils;
import unnamed.DeviceInfo;

/**
 * The debug page that shows the app's facts: version, channel and device id.
 */
public class InformationDisplay {

    public static DebugModel getDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, "Information")
                .appendItem(DebugEntries.text("Version", AppUtils.getAppVersionName() + " (" + AppUtils.getAppVersionCode() + ")", null))
                .appendItem(DebugEntries.text("Channel", AppChannelUtils.getChannel(activity), null))
                .appendItem(DebugEntries.text("Device id", DeviceInfo.getDeviceId(activity), null));
    }
}
