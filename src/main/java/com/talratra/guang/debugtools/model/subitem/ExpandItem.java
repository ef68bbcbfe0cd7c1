package com.talratra.guang.debugtools.model.subitem;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

/**
 * An entry of a debug page that opens a list of choices (ItemDialog lists them).
 */
public class ExpandItem<T extends IDebugModelItemSetting> extends DebugModelItem<T> {
}
