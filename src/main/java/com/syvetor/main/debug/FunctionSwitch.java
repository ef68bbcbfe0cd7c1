/*
 * Builds a one-item debug page on the application context. Its switch takes its starting state
 * from FeatureFlags.isLogEnabled each time the page asks for it, and writes each change through
 * FeatureFlags.setDebug.
 */
package com.syvetor.main.debug;

import android.content.Context;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemSwitchFac;

import unnamed.AppHelper;
import unnamed.FeatureFlags;

/**
 * The debug page that switches the app's log output (FeatureFlags' debug switch, which isLogEnabled reads).
 */
public class FunctionSwitch {

    public static DebugModel getDebugModel() {
        // The application comes from AppHelper rather than from an activity, so callers pass
        // nothing.
        return DebugModel.newDebugModel(AppHelper.getApplication(), "Functions")
                .appendItem(new DebugModelItemSwitchFac().createItem(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
                    @Override
                    public boolean defaultValue() {
                        // The flag is read at the moment the page asks, so a change made elsewhere
                        // shows the next time the switch is drawn.
                        return FeatureFlags.isLogEnabled();
                    }

                    @Override
                    public void onChangeValue(Context context, boolean value) {
                        // The new value goes straight to FeatureFlags, and nothing here stores it
                        // separately.
                        FeatureFlags.setDebug(value);
                    }

                    @Override
                    public String showTitle() {
                        return "Log";
                    }

                    @Override
                    public boolean canClick() {
                        return true;
                    }
                }));
    }
}
