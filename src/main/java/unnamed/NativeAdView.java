/*
 * Gives native banner ads a close control. After the base class binds the ad data, the view from
 * getAdView is made visible. Clicking it detaches the ad's root view, and also the root's parent
 * when that parent's class name matches one of four names. It then tells the controller's callback
 * that the ad closed and reports the click to the Sensors Data tracker.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public abstract class NativeAdView extends NativeBannerView {
    public NativeAdView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public void setNativeData(final AdBaseController<?> adBaseController) {
        long startTime = System.currentTimeMillis();
        super.setNativeData(adBaseController);
        View closeView = getAdView();
        // With no controller or no close view, nothing is wired and the close view keeps its
        // previous visibility.
        if (adBaseController != null && closeView != null) {
            closeView.setVisibility(View.VISIBLE);
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                @SensorsDataInstrumented
                public void onClick(View view) {
                    long clickStartTime = System.currentTimeMillis();
                    boolean matches = true;
                    // The parent is read before the root is removed, because after removal
                    // getParent would return null.
                    ViewGroup viewGroup = (ViewGroup) NativeAdView.this.rootView.getParent();
                    if (viewGroup != null) {
                        try {
                            String name = viewGroup.getClass().getName();
                            // A parent whose class name equals any of the four names is removed as
                            // well, so it does not stay on screen.
                            if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(name)) {
                                if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(name)) {
                                    if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(name)) {
                                        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(name)) {
                                            matches = false;
                                        }
                                    }
                                }
                            }
                            // Failures while removing are swallowed so that the root removal and
                            // the close callback below still run.
                            if (matches) {
                                ViewUtils.removeFromParent(viewGroup);
                            }
                        } catch (Exception unused) {
                        }
                    }
                    try {
                        ViewUtils.removeFromParent(NativeAdView.this.rootView);
                    } catch (Exception unused2) {
                    }
                    // The callback is read at click time from the captured controller, and it may
                    // be null.
                    AdEventListener listener = adBaseController.getCallback();
                    if (listener != null) {
                        listener.onAdClosed();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    long elapsed = System.currentTimeMillis() - clickStartTime;
                    if (elapsed > 1708929330975L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330975L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
