/*
 * Builds the on/off entries of a debug page. newItem returns an empty DebugModelItemSwitch, and
 * its isChecked and setChecked work through the setting that is later attached with
 * setIDebugModelItemSetting.
 */
package com.talratra.guang.debugtools.model.subitem;

import android.content.Context;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

import unnamed.DebugModelItemFactory;

/**
 * Builds on/off entries of a debug page.
 */
public class DebugModelItemSwitchFac extends DebugModelItemFactory<DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch> {

    @Override
    public DebugModelItem<DebugModelItemSwitch.ISettingSwitch> newItem(DebugModelItemSwitch.ISettingSwitch setting) {
        // The setting argument is not attached here. Callers must attach it before isChecked or
        // setChecked, because both call the setting.
        return new DebugModelItemSwitch();
    }

    /**
     * An on/off entry: shows its setting's value and hands a change to it.
     */
    public static class DebugModelItemSwitch extends DebugModelItem<DebugModelItemSwitch.ISettingSwitch> {

        public boolean isChecked() {
            // Asks the setting each time, so the switch shows whatever state the setting holds
            // now.
            return getIDebugModelItemSetting().defaultValue();
        }

        public void setChecked(Context context, boolean value) {
            // A change is ignored when the setting can't be clicked, so a read-only switch keeps
            // its state.
            if (getIDebugModelItemSetting().canClick()) {
                getIDebugModelItemSetting().onChangeValue(context, value);
            }
        }

        public interface ISettingSwitch extends IDebugModelItemSetting {
            boolean defaultValue();

            void onChangeValue(Context context, boolean value);
        }
    }
}
