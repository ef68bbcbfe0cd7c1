/*
 * Holds one process-wide DebugManager, whose list of DebugModel pages forms a debug panel. Callers
 * obtain the instance with getInstance, then fill the list through chained add and clearModels
 * calls. refresh shows the pages as a dialog on the current top activity. Picking a page either
 * runs its action or opens a second dialog listing its entries. In that second dialog, switch
 * entries toggle in place, and text entries open a third dialog with an input field. Each entry
 * writes its change through its own setter, which receives the activity.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

import com.blankj.utilcode.util.ActivityUtils;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac.DebugModelItemEdit;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemSwitchFac.DebugModelItemSwitch;

import java.util.ArrayList;
import java.util.List;

public class DebugManager {
    /**
     * Volatile so that the double-checked locking in getInstance never publishes a partly
     * constructed instance to another thread.
     */
    private static volatile DebugManager instance = null;
    /**
     * Pages in insertion order. The panel lists them in this order, and a tapped row is mapped
     * back to a page by its index.
     */
    private List<DebugModel> models = new ArrayList<>();

    public void refresh() {
        long startTime = System.currentTimeMillis();
        Activity activity = ActivityUtils.getTopActivity();
        // Nothing is shown when there is no foreground activity or when no page has been added.
        if (activity != null && !models.isEmpty()) {
            // Passes a copy so that later add or clearModels calls cannot shift the indices the
            // open dialog maps taps to.
            showPages(activity, new ArrayList<>(models));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** The panel: the pages by title; a page with an action runs it, any other lists its entries. */
    private static void showPages(Activity activity, List<DebugModel> pages) {
        // Titles are parallel to pages, so the dialog's which argument indexes both lists.
        String[] titles = new String[pages.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = pages.get(i).getTitle();
        }
        new AlertDialog.Builder(activity).setItems(titles, (dialog, which) -> {
            DebugModel page = pages.get(which);
            if (page.getAction() != null) {
                page.getAction().run();
            } else {
                showItems(activity, page);
            }
        }).show();
    }

    /** A page's entries with their values: choosing a switch flips it, choosing a text entry asks for its new value. */
    private static void showItems(Activity activity, DebugModel page) {
        List<DebugModelItem> items = page.getItems();
        String[] lines = new String[items.size()];
        for (int i = 0; i < lines.length; i++) {
            DebugModelItem item = items.get(i);
            // A switch shows its boolean, a text entry shows its current text, and any other kind
            // shows an empty value, giving rows such as "Title: true".
            Object value = item instanceof DebugModelItemSwitch ? ((DebugModelItemSwitch) item).isChecked()
                    : item instanceof DebugModelItemEdit ? ((DebugModelItemEdit) item).getValue() : "";
            lines[i] = item.getIDebugModelItemSetting().showTitle() + ": " + value;
        }
        new AlertDialog.Builder(activity).setTitle(page.getTitle()).setItems(lines, (dialog, which) -> {
            DebugModelItem item = items.get(which);
            if (item instanceof DebugModelItemSwitch) {
                DebugModelItemSwitch entry = (DebugModelItemSwitch) item;
                // Flips the stored state. The open list is not redrawn, so its row keeps the old
                // value until the page is opened again.
                entry.setChecked(activity, !entry.isChecked());
            } else if (item instanceof DebugModelItemEdit) {
                DebugModelItemEdit entry = (DebugModelItemEdit) item;
                EditText input = new EditText(activity);
                // Prefills the field with the current value so the user can edit it rather than
                // retype it.
                input.setText(entry.getValue());
                new AlertDialog.Builder(activity).setTitle(entry.getIDebugModelItemSetting().showTitle()).setView(input)
                        .setPositiveButton(android.R.string.ok, (d, w) -> entry.setValue(activity, input.getText().toString()))
                        .show();
            }
        }).show();
    }

    private DebugManager(Context context) {
    }

    /**
     * The context is used only when the first instance is created, and the constructor ignores it.
     */
    public static DebugManager getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            try {
                synchronized (DebugManager.class) {
                    // Checked again under the lock because another thread may have created the
                    // instance between the first check and acquiring the lock.
                    if (instance == null) {
                        instance = new DebugManager(context);
                    }
                }
            } catch (Throwable e) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708929331587L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        DebugManager manager = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return manager;
    }

    public DebugManager add(DebugModel model) {
        long startTime = System.currentTimeMillis();
        this.models.add(model);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public DebugModel get(long id) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public void remove(DebugModel model) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public DebugManager clearModels() {
        long startTime = System.currentTimeMillis();
        this.models.clear();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public List<DebugModel> getModels() {
        long startTime = System.currentTimeMillis();
        // Returns the live list rather than a copy, so changes made through it affect what refresh
        // shows.
        List<DebugModel> list = this.models;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }
}
