package com.syvetor.main.debug;

import android.app.Activity;

import com.talratra.guang.debugtools.model.DebugModel;

import unnamed.AppBootstrap;

/**
 * The debug page that hands an entered jump command to the app, as a pushed one is handed (AppBootstrap.handleUrl).
 */
public class DebugCreateJump {

    public DebugModel getDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, "Jump")
                .appendItem(DebugEntries.text("Command", "", (context, command) -> AppBootstrap.handleUrl(command)));
    }
}
