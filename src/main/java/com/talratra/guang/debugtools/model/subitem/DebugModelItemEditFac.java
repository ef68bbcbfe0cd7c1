/*
 * Builds the text entries of a debug page. newItem returns an empty DebugModelItemEdit, and its
 * getValue and setValue work through the setting that is later attached with
 * setIDebugModelItemSetting.
 */
package com.talratra.guang.debugtools.model.subitem;

import android.content.Context;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

import unnamed.DebugModelItemFactory;

/**
 * Builds text entries of a debug page.
 */
public class DebugModelItemEditFac extends DebugModelItemFactory<DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit> {

    @Override
    public DebugModelItem<DebugModelItemEdit.ISettingEdit> newItem(DebugModelItemEdit.ISettingEdit setting) {
        // The setting argument is not attached here. Callers must attach it before getValue or
        // setValue, because both call the setting.
        return new DebugModelItemEdit();
    }

    /**
     * A text entry: shows its setting's value and hands an edit to it.
     */
    public static class DebugModelItemEdit extends DebugModelItem<DebugModelItemEdit.ISettingEdit> {

        public String getValue() {
            // Reads the setting's current value each time, so the entry never holds a copy that
            // could go stale.
            return getIDebugModelItemSetting().defaultValue();
        }

        public void setValue(Context context, String value) {
            // An edit is dropped when the setting can't be clicked, so a read-only entry keeps its
            // value.
            if (getIDebugModelItemSetting().canClick()) {
                getIDebugModelItemSetting().onChangeValue(context, value);
            }
        }

        public interface ISettingEdit extends IDebugModelItemSetting {
            String defaultValue();

            void onChangeValue(Context context, String value);
        }
    }
}
