package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * What a plug-in ad is asked for with (AdProvider.loadAd): the context, the placement, the container it shows in,
 * and the callbacks its events go to.
 */
public class AdRequestBuilder {
    private Context context;
    private String placementId;
    private ViewGroup container;
    private boolean visible;
    private String tag;
    private ItemViewHolder viewHolder;
    private LifecycleCallbacks listener;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public ItemViewHolder getViewHolder() {
        return viewHolder;
    }

    public LifecycleCallbacks getListener() {
        return listener;
    }

    /** The plug-in's events go to these callbacks from now on. */
    public void addCallback(LifecycleCallbacks callbacks) {
        this.listener = callbacks;
    }
}
