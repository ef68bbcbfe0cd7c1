/*
 * Builds edit-text entries for the debug pages from the debug tool's edit factory, passing the
 * title, the starting value and the change handler into its ISettingEdit.
 */
package com.syvetor.main.debug;

import android.content.Context;

import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

/**
 * Text entries of the debug pages: one that shows a value, one that hands an entered value on.
 */
final class DebugEntries {

    interface OnValue {
        void onValue(Context context, String value);
    }

    private DebugEntries() {
    }

    /**
     * The value is only the shown default and is read when the page asks for it. Passing null for
     * onValue gives a read-only entry, because canClick then returns false; InformationDisplay
     * builds all of its entries this way.
     */
    static DebugModelItem text(String title, String value, OnValue onValue) {
        return new DebugModelItemEditFac().createItem(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public String defaultValue() {
                return value;
            }

            @Override
            public void onChangeValue(Context context, String value) {
                onValue.onValue(context, value);
            }

            @Override
            public String showTitle() {
                return title;
            }

            @Override
            public boolean canClick() {
                return onValue != null;
            }
        });
    }
}
