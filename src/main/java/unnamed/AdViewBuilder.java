/*
 * Adapts a caller's ItemViewHolder to the NativeAdLayout that native ad code fills. build returns
 * a NativeBannerView over the given parent whose layout id and view getters all read from the
 * holder. The holder is shared state: initListener stores the view's rootView in it, and
 * getBannerContainer reads it back.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Makes a native ad's view from the caller's own layout (an ItemViewHolder, RewardAdActivityBridge): the holder's
 * layout is inflated into the parent and its views take the native view's places.
 */
public class AdViewBuilder {
    private final Context context;
    private final ViewGroup parent;
    private final ItemViewHolder holder;

    public AdViewBuilder(Context context, ViewGroup parent, ItemViewHolder holder) {
        this.context = context;
        this.parent = parent;
        this.holder = holder;
    }

    public NativeAdLayout build() {
        return new NativeBannerView(context, parent) {
            @Override
            public void initListener() {
                // Stores the root so that getBannerContainer, which reads the holder, returns it.
                // Until this runs, the holder's earlier container is returned instead.
                holder.setContainer(rootView);
            }

            @Override
            public int getLayoutId() {
                return holder.getLayoutId();
            }

            @Override
            public View getAdView() {
                return holder.getContentView();
            }

            // The holder's left icon stands in as the logo, its message view as the title and its
            // icon view as the ad tag.
            @Override
            public ImageView getLogoView() {
                return holder.getLeftIcon();
            }

            @Override
            public View getActionView() {
                return holder.getActionView();
            }

            @Override
            public TextView getTitleView() {
                return holder.getMessageView();
            }

            @Override
            public ViewGroup getBannerContainer() {
                return holder.getContainer();
            }

            // The holder offers no description or button view, so both of these getters return
            // null.
            @Override
            public TextView getDescView() {
                return null;
            }

            @Override
            public TextView getButtonView() {
                return null;
            }

            @Override
            public ImageView getAdTagView() {
                return holder.getIconView();
            }
        };
    }
}
