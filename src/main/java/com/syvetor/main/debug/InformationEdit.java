/*
 * Keeps one string a tester types in, in StorageSettings under a fixed key, and offers it as an
 * editable debug item. getEditedValue reads it back for other code, falling back to an empty
 * string when nothing has been stored. The edit item reads and writes the same key, so both always
 * see the latest value.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.StorageSettings;

/**
 * The debug page where a tester enters a value the app then uses in place of the server's (RewardAdLoader's local
 * reward), kept in the app's settings.
 */
public class InformationEdit {

    /**
     * The reader and the edit item both use this key, so renaming it leaves behind what testers
     * have already saved.
     */
    private static final String KEY = "debug_edited_value";

    public static String getEditedValue() {
        return StorageSettings.getInstance().getValue(KEY, "");
    }

    public static DebugModelItem createEditItem(Activity activity) {
        return new DebugModelItemEditFac().createItem(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public String defaultValue() {
                // The field opens with the value saved last, not with a fixed default.
                return getEditedValue();
            }

            @Override
            public void onChangeValue(Context context, String value) {
                // Each change is stored at once, as typed, and nothing here checks it.
                StorageSettings.getInstance().putValue(KEY, value);
            }

            @Override
            public String showTitle() {
                return "Value";
            }

            @Override
            public boolean canClick() {
                return true;
            }
        });
    }

    public static DebugModel getDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, "Edit").appendItem(createEditItem(activity));
    }
}
