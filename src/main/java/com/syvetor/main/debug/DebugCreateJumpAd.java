package com.syvetor.main.debug;

import android.app.Activity;

import com.talratra.guang.debugtools.model.DebugModel;

import unnamed.AdGate;

/**
 * The debug page that runs an entered ad jump command through the ad gate's chain on this screen.
 */
public class DebugCreateJumpAd {

    public DebugModel getDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, "Jump ad")
                .appendItem(DebugEntries.text("Command", "", (context, command) -> AdGate.isAllowed(activity, command)));
    }
}
