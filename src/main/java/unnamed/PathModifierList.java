/*
 * Collects trim path contents and applies each of them to a Path.
 */
package unnamed;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public class PathModifierList {

    private final List<TrimPathContent> items = new ArrayList<>();

    public void addItem(TrimPathContent item) {
        items.add(item);
    }

    public void applyTo(Path path) {
        // The loop runs from the last item added to the first, so the most recent trim is applied
        // first.
        for (int i = items.size() - 1; i >= 0; i--) {
            PathUtils.applyTrimPath(path, items.get(i));
        }
    }
}
