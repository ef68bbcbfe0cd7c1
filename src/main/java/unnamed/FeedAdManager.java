/*
 * Manages feed ads keyed by placement id inside a FeedAdContainerView. createAd loads an
 * AbstractSdkPlugin through the component manager's ad provider, caches it in adViews and
 * registers lifecycle callbacks that report a shared JSON status object through IdResultCallback.
 * The onError callback marks the ad loaded, attaches its view to the host container and reports
 * its size once laid out. updatePosition records a visibility flag and moves the ad view only
 * after that loaded mark. dismissAd, handleClick and removeAd act on cached plugins, while destroy
 * sets a flag that some callbacks check before doing work.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.widget.FeedAdContainerView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 信息流广告管理类
 */
public class FeedAdManager {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Host view for all ad views; it is set to null by destroy, so callbacks that run later must
     * check it before use.
     */
    private FeedAdContainerView container;
    /**
     * Placement id to plugin; createAd reuses an existing entry instead of loading a second plugin
     * for the same id.
     */
    private HashMap<String, AbstractSdkPlugin> adViews = new HashMap<>();
    /**
     * Window coordinates of the host, read once in the constructor; updatePosition adds them to
     * incoming offsets, so later moves of the host are not reflected.
     */
    private final int[] location;
    /**
     * Set to false on every createAd and to true when that call's onError callback runs;
     * updatePosition moves an ad only while this is true.
     */
    private HashMap<String, Boolean> loadedStates = new HashMap<>();
    /**
     * Last mediaView flag per id from updatePosition; removeAd and onResume treat a missing entry
     * as false.
     */
    private HashMap<String, Boolean> visibilityStates = new HashMap<>();
    private boolean destroyed;
    private Activity activity;

    public FeedAdManager(FeedAdContainerView container, Activity activity) {
        this.container = container;
        this.activity = activity;
        location = new int[]{0, 0};
        container.getLocationInWindow(location);
    }

    /**
     * 隐藏广告
     */
    public boolean dismissAd(JSONObject params) {
        // optString returns an empty string for a missing key, so the isEmpty check below also
        // covers params without an id.
        if (params == null) {
            return false;
        }
        String id = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(id)) {
            AbstractSdkPlugin plugin = adViews.get(id);
            if (plugin != null) {
                // The plugin is reset but stays in adViews, so a later createAd with the same id
                // reuses it.
                plugin.reset();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
        }
        return false;
    }

    public void removeAd(JSONObject params) {
        // After destroy this is a no-op; otherwise the ad view is detached from the host and the
        // plugin stays cached.
        if (!destroyed && adViews != null) {
            String id = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            AbstractSdkPlugin plugin = adViews.get(id);
            if (plugin != null) {
                ViewGroup adContainer = plugin.getOwner().getContainer();
                Boolean adVisibility = visibilityStates.get(id);
                // Unboxing with a false default keeps an id never passed to updatePosition from
                // throwing here.
                boolean visibility = adVisibility != null ? adVisibility : false;
                container.removeAdView(adContainer, visibility);
                plugin.onStart();
            }
        }
    }

    public void destroy() {
        // Set first so callbacks that arrive after teardown return early where they check it.
        destroyed = true;
        if (container != null) {
            container.removeAllViews();
        }
        container = null;
        if (adViews != null) {
            // With the map empty, adViews lookups in onError and onResume find nothing and skip
            // their view work.
            adViews.clear();
        }
    }

    public AbstractSdkPlugin createAd(JSONObject params,
                                      final IdResultCallback callback) throws JSONException {
        // Returns null without loading when either the params or the activity is missing.
        if (params == null || activity == null) {
            return null;
        }
        // 广告id
        final String adId = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 参考意义的预计宽度
        final int width = DimensionUtils.dpToPx((float) params.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));

        // One JSON object is shared by every callback of this call; each callback overwrites the
        // status field and sends the whole object, so size fields written earlier remain in later
        // reports.
        final JSONObject json = new JSONObject();
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adId);
        // 判断是否已经存在
        AbstractSdkPlugin plugin = adViews.get(adId);

        // Reset even when the plugin is reused, so updatePosition ignores moves until this call's
        // onError runs.
        loadedStates.put(adId, false);

        // 加载广告
        if (plugin == null) {
            // Fresh wrapper for the ad; setLeft/setRight give it a width of width px before any
            // layout pass, e.g. 300 dp at density 2 gives bounds 0 to 600.
            FrameLayout frameLayout = new FrameLayout(activity);
            if (width > 0) {
                frameLayout.setLeft(0);
                frameLayout.setRight(width);
            }

            AdRequestBuilder request = new AdRequestBuilder();
            request.setContext(activity);
            request.setPlacementId(adId);
            request.setContainer(frameLayout);
            // The request keeps the wrapper, which the callbacks later read back through
            // plugin.getOwner().getContainer().
            plugin = ComponentManager.Companion.getInstance().getAdProvider().loadAd(request);
            adViews.put(adId, plugin);

            String sdkName = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId;
        }

        // 添加操作回调
        plugin.registerCallback(new LifecycleCallbacks() {
            @Override
            public void onError() {
                if (destroyed) {
                    return;
                }
                loadedStates.put(adId, true);
                try {
                    // Each callback writes its own status code into json (1 here; 9, 4, 6, 2 and 3
                    // elsewhere) before reporting.
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                } catch (JSONException e) {
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String logWarning = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (callback != null) {
                    callback.onIdResult(json.toString());
                }
                AbstractSdkPlugin plugin = adViews.get(adId);
                if (plugin != null) {
                    final AdRequestBuilder request = plugin.getOwner();
                    // The host is null after destroy, so there is nowhere to attach the view.
                    if (container == null) {
                        return;
                    }
                    if (request != null) {
                        final ViewGroup adContainer = request.getContainer();
                        if (adContainer != null) {
                            // The wrapper is added to the host with the requested width before its
                            // old children are cleared and the plugin attaches new ones.
                            container.addAdView(width, adContainer);
                            // 去除旧的广告
                            adContainer.removeAllViews();
                            ViewGroup.LayoutParams lp = adContainer.getLayoutParams();
                            // Width in px when given, else the wrapper fills its parent.
                            lp.width = width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT;
                            adContainer.setLayoutParams(lp);

                            plugin.attach(activity, request);
                            // Posting defers the size report until after the current layout pass
                            // has had a chance to measure the new content.
                            adContainer.post(() -> {
                                try {
                                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DimensionUtils.pxToDp(width));
                                    final int height = adContainer.getHeight();
                                    // A height of zero or less means the wrapper is not laid out
                                    // yet, so the report waits for a global layout event.
                                    if (height <= 0) {
                                        StringDecoder.decode(new byte[]{}, new byte[]{});
                                        StringDecoder.decode(new byte[]{}, new byte[]{});
                                        // 尚未完成布局时，等布局完成后再回报尺寸
                                        ViewTreeObserver.OnGlobalLayoutListener listener = () -> {
                                            int layoutHeight = adContainer.getHeight();
                                            try {
                                                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                                                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DimensionUtils.pxToDp(layoutHeight));
                                                StringDecoder.decode(new byte[]{}, new byte[]{});
                                                String layoutSizePx = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + width + StringDecoder.decode(new byte[]{}, new byte[]{}) + layoutHeight;
                                                if (callback != null) {
                                                    callback.onIdResult(json.toString());
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                            Object currentTag = adContainer.getTag();
                                            if (currentTag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                                adContainer.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) currentTag);
                                                adContainer.setTag(null);
                                            }
                                        };
                                        // Removes any listener left by an earlier pending report,
                                        // so each wrapper has at most one, kept in its tag for
                                        // later removal.
                                        Object tag = adContainer.getTag();
                                        if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                            adContainer.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag);
                                        }
                                        adContainer.setTag(listener);
                                        adContainer.getViewTreeObserver().addOnGlobalLayoutListener(listener);
                                    } else {
                                        // Already laid out: the height is converted to dp and
                                        // reported at once.
                                        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DimensionUtils.pxToDp(height));
                                        StringDecoder.decode(new byte[]{}, new byte[]{});
                                        String sizePx = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height;
                                        if (callback != null) {
                                            callback.onIdResult(json.toString());
                                        }
                                    }
                                } catch (JSONException ignore) {
                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void onStop() {
                try {
                    // Reports status 4 without touching any view.
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.onIdResult(json.toString());
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String logWarning = StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onResume() {
                try {
                    // Reports status 6, then detaches the ad view from the host using the stored
                    // visibility flag, like removeAd but without calling onStart.
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
                } catch (JSONException e) {
                }
                if (callback != null) {
                    callback.onIdResult(json.toString());
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String logWarning = StringDecoder.decode(new byte[]{}, new byte[]{});

                AbstractSdkPlugin plugin = adViews.get(adId);
                if (plugin != null) {
                    final ViewGroup adContainer = plugin.getOwner().getContainer();
                    Boolean adVisibility = visibilityStates.get(adId);
                    boolean visibility = adVisibility != null ? adVisibility : false;
                    container.removeAdView(
                            adContainer,
                            visibility);
                }
            }

            @Override
            public void onMessage(String msg) {
                // Ignored after destroy; otherwise reports status 2, and the message text is not
                // added to json.
                if (destroyed) {
                    return;
                }
                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.onIdResult(json.toString());
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String logWarning = StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
            }

            @Override
            public void onCreate() {
                try {
                    // Reports status 3 without touching any view.
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.onIdResult(json.toString());
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String logWarning = StringDecoder.decode(new byte[]{}, new byte[]{});
            }

        });
        // The caller receives the plugin paused, whether it was just loaded or reused from the
        // cache.
        plugin.pause();
        return plugin;
    }

    /**
     * 关闭广告
     */
    public boolean handleClick(JSONObject params) {
        if (params == null) {
            return false;
        }
        // Same id lookup as dismissAd; returns true only when a cached plugin was found and
        // onCleanup was called on it.
        String id = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(id)) {
            AbstractSdkPlugin plugin = adViews.get(id);
            if (plugin != null) {
                plugin.onCleanup();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
        }
        return false;
    }

    /**
     * 修改位置
     */
    public void updatePosition(JSONObject params) {
        if (params == null) {
            return;
        }
        // Offsets arrive in dp and are converted to px before the host's window position is added.
        int xPos = DimensionUtils.dpToPx((float) params.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        int yPos = DimensionUtils.dpToPx((float) params.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        String id = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean mediaView = params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean icon = params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Stored before the plugin check, so the flag is kept even for ids that are not loaded yet
        // and is used later by removeAd and onResume.
        visibilityStates.put(id, mediaView);

        AbstractSdkPlugin plugin = adViews.get(id);
        if (plugin != null) {
            // Boolean.TRUE.equals treats a missing entry as not loaded without unboxing null.
            if (Boolean.TRUE.equals(loadedStates.get(id))) {
                if (destroyed) {
                    return;
                }
                AdRequestBuilder request = plugin.getOwner();
                if (request != null) {
                    ViewGroup adContainer = request.getContainer();
                    if (adContainer != null) {
                        // Offsets become window coordinates; e.g. x 10 dp and y 50 dp at density 2
                        // with the host at (0, 300) move the ad to (20, 400).
                        container.updateAdViewPosition(adContainer, xPos + location[0], yPos + location[1], mediaView, icon);
                    }
                }
            }
        }
    }
}
