/*
 * Builds a debug-tools model holding one toggle switch, and persists that toggle as a string
 * through StorageSettings. The switch takes its initial state from isDebugEnabled. When it is
 * flipped, it writes the new value through setDebugFlag and then shows a short toast. The stored
 * string is the only state shared between the panel item and any other caller of isDebugEnabled.
 */
package com.syvetor.jieya.debug;

import android.content.Context;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemSwitchFac;

import unnamed.AppHelper;
import unnamed.StorageSettings;
import unnamed.StringDecoder;
import unnamed.ToastHelper;

public class JYDebug {

    private static final String settingKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String displayTitle = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static DebugModel createDebugModel(){

        DebugModelItemSwitchFac fac = new DebugModelItemSwitchFac();

        // The factory turns this callback object into the panel item, and canClick returning true
        // keeps the switch interactive.
        DebugModelItem item = fac.createItem(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
            @Override
            public boolean defaultValue() {
                return isDebugEnabled();
            }

            @Override
            public void onChangeValue(Context context, boolean value) {
                // Boolean.toString stores the text "true" or "false", which the parse in
                // isDebugEnabled turns back into a boolean.
                setDebugFlag(Boolean.toString(value));
                ToastHelper.showShortToast(context,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public boolean canClick() {
                return true;
            }
        });

        return DebugModel.newDebugModel(AppHelper.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(item);

    }

    private static void storeDebugFlag(String booleanStr) {
        StorageSettings.getInstance().putValue(StringDecoder.decode(new byte[]{}, new byte[]{}), booleanStr);
    }

    public static void setDebugFlag(String s){
        storeDebugFlag(s);
    }

    public static boolean isDebugEnabled(){
        // Boolean.parseBoolean gives true only for the text "true" in any letter case. A missing
        // entry falls back to the decoded default, and any other value, null included, gives
        // false.
        return Boolean.parseBoolean(StorageSettings.getInstance().getValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

}
