package com.talratra.guang.debugtools.model;

import android.content.Context;

import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the debug tools: a title and its entries.
 */
public class DebugModel {
    private final Context context;
    private final String title;
    private final List<DebugModelItem> items = new ArrayList<>();
    private Runnable action;

    private DebugModel(Context context, String title) {
        this.context = context;
        this.title = title;
    }

    public static DebugModel newDebugModel(Context context, String title) {
        return new DebugModel(context, title);
    }

    /** A page that, chosen in the panel, runs its action instead of listing entries. */
    public static DebugModel newDebugModel(Context context, String title, Runnable action) {
        DebugModel model = new DebugModel(context, title);
        model.action = action;
        return model;
    }

    public Runnable getAction() {
        return action;
    }

    public DebugModel appendItem(DebugModelItem item) {
        items.add(item);
        return this;
    }

    public Context getContext() {
        return context;
    }

    public String getTitle() {
        return title;
    }

    public List<DebugModelItem> getItems() {
        return items;
    }
}
