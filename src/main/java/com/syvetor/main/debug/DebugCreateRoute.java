package com.syvetor.main.debug;

import android.app.Activity;

import com.talratra.guang.debugtools.model.DebugModel;

import unnamed.RouteNavigator;

/**
 * The debug page that opens an entered route (an ARouter path or URL).
 */
public class DebugCreateRoute {

    public DebugModel getDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, "Route")
                .appendItem(DebugEntries.text("Path", "", (context, path) -> RouteNavigator.navigateTo(path, activity)));
    }
}
