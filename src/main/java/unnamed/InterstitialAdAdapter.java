/*
 * Adapts the com.qq.e unified interstitial SDK to the shared bidding ad base class by creating one
 * UnifiedInterstitialAD per adapter and driving load, show, bid result and teardown through it.
 * finishLoad builds an anonymous listener and the SDK object, applies the mute setting and starts
 * the load. SDK callbacks report price and extras, set the inherited succeeded flag and forward
 * events to the inherited listener through the static accessors. Bid outcomes are sent with
 * startBidLoad for a win and loadFromUrl for a loss, and createSource returns a JSONObject read
 * from the SDK object's internals by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * GDT 插页广告适配器
 *
 * <p>各方法末尾的耗时判断阈值极大，实际不会触发输出。
 */
public class InterstitialAdAdapter extends BiddingRewardVideoAd {

    /**
     * Holds the SDK ad object; it stays null until finishLoad runs with an Activity, and most
     * methods below skip their work while it is null.
     */
    private UnifiedInterstitialAD interstitialAD;

    /**
     * Hands every argument to the base class unchanged and creates no SDK object, so nothing can
     * be shown or bid on until finishLoad has run.
     */
    public InterstitialAdAdapter(
            Context context,
            AbstractSdkInitializer initializer,
            PositionConfigBean.PositionConfigItem item,
            AdEventListener listener,
            AdSlotState state,
            String rounds) {
        super(context, initializer, item, listener, state, rounds);
    }

    /**
     * Returns true unconditionally, so this adapter always takes part in bidding and relies on
     * startBidLoad and loadFromUrl being called afterwards with the result.
     */
    @Override
    public boolean supportsBidding() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929330515L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Reports a lost bid to the SDK; before finishLoad has created the ad object this logs nothing
     * and sends nothing.
     */
    @Override
    public void loadFromUrl(String successUrl, int lossUrl) {
        long currentTimeMillis = System.currentTimeMillis();
        if (interstitialAD != null) {
            LogHelper.logDebug(getAdId(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getConfig().getSdkName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + successUrl
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + lossUrl);
            // Argument order matters here: the int lossUrl goes first, the constant 1 second and
            // the string successUrl third, whatever the parameter names suggest.
            interstitialAD.sendLossNotification(lossUrl, 1, successUrl);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929330515L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a won bid to the SDK; a no-op when the ad object was never created.
     */
    @Override
    public void startBidLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        LiteAbstractAD ad = interstitialAD;
        if (ad != null) {
            // winPrice is an inherited field read at call time, so it must be set before this
            // method is called or the SDK receives whatever value it held before.
            ad.sendWinNotification(winPrice);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929330515L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shows the loaded interstitial in the given Activity; it only checks that the SDK object
     * exists, not that the load succeeded.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (interstitialAD != null) {
            // Re-applies the mute options right before showing so the SDK object uses the current
            // position config rather than only the values set at load time.
            applyVideoOption();
            interstitialAD.show(activity);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929330515L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 插页视频配置（autoPlay / detailPage 静音） */
    private void applyVideoOption() {
        long currentTimeMillis = System.currentTimeMillis();
        // Muted is treated as three states: 0 leaves the SDK's own video defaults untouched, 1
        // mutes, and any other nonzero value unmutes.
        if (interstitialAD != null && positionConfigItem.getMuted() != 0) {
            // For example muted 1 builds an option with auto-play and detail-page both muted,
            // while muted 2 builds one with both unmuted; either way the option replaces any
            // previous one.
            boolean muted = positionConfigItem.getMuted() == 1;
            VideoOption option = new VideoOption.Builder()
                    .setAutoPlayMuted(muted)
                    .setDetailPageMuted(muted)
                    .build();
            interstitialAD.setVideoOption(option);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929330515L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 沿 SDK 内部字段链反射取出广告信息 */
    public JSONObject getAdInfoJson() throws Throwable {
        // Walks eight named fields from the SDK object down to a JSONObject; each hop passes the
        // class that declares the field, because the field lookup is done on that exact class
        // rather than on the runtime class.
        long currentTimeMillis = System.currentTimeMillis();
        UnifiedInterstitialAD ad = interstitialAD;
        // The first field lives two levels up the SDK object's class hierarchy; if interstitialAD
        // is null this line throws NullPointerException before any lookup.
        Object first = ReflectionUtils.getFieldValue(ad, ad.getClass().getSuperclass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object second = ReflectionUtils.getFieldValue(first,
                first.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object third = ReflectionUtils.getFieldValue(second, second.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fourth = ReflectionUtils.getFieldValue(third, third.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fifth = ReflectionUtils.getFieldValue(fourth, fourth.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object sixth = ReflectionUtils.getFieldValue(fifth, fifth.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last two hops look on the superclass of the holder object; a null value at any hop
        // makes the next getClass() throw, and reflection errors reach the caller as Throwable.
        Object seventh = ReflectionUtils.getFieldValue(sixth, sixth.getClass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The final value is cast to JSONObject, so a field of any other type raises
        // ClassCastException here instead of returning null.
        JSONObject info = (JSONObject) ReflectionUtils.getFieldValue(seventh, seventh.getClass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929330515L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * Supplies the reflected ad info as this adapter's source object; any exception from the
     * reflective walk propagates unchanged to the base class caller.
     */
    @Override
    public Object createSource() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject info = getAdInfoJson();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929330515L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // The base class is torn down first, then the SDK object; the field keeps its reference
        // afterwards.
        super.destroy();
        UnifiedInterstitialAD ad = interstitialAD;
        if (ad != null) {
            ad.destroy();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929330515L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates and loads the SDK ad; an Activity is required because the SDK object is built with
     * it.
     */
    @Override
    public void finishLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        // Without an Activity the method logs, signals failure through both notifyLoadFailed
        // overloads, optionally shows a debug toast, and returns before any SDK object exists, so
        // interstitialAD stays null.
        if (getActivity() == null) {
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogHelper.logInfoLocal(getAdId(), msg);
            notifyLoadFailed();
            notifyLoadFailed(msg);
            // The toast is only shown when the app config reports a debug build, and combines a
            // prefix, the source name and the same message that was logged.
            if (AppBootstrap.getAppConfig().isDebug()) {
                Toast.makeText(context,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceName() + " " + msg,
                        Toast.LENGTH_SHORT).show();
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1708929330515L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Each callback reaches the adapter's fields and methods through the static accessors
        // below rather than directly.
        UnifiedInterstitialADListener adListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.logInfoLocal(getPosId(InterstitialAdAdapter.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Price and level are read from the SDK object after it has received the ad, then
                // passed to the inherited reportPrice before the listener is told anything.
                reportPrice(getInterstitialAD(InterstitialAdAdapter.this).getECPM(),
                        getInterstitialAD(InterstitialAdAdapter.this).getECPMLevel());
                applyMapExtras(getInterstitialAD(InterstitialAdAdapter.this).getExtraInfo());
                // Succeeded is set to true and extras are stored before onAdLoaded fires, so a
                // listener that inspects the adapter from inside that callback already sees the
                // loaded state and price.
                setLoaded(InterstitialAdAdapter.this, true);
                if (getLoadListener(InterstitialAdAdapter.this) != null) {
                    getLoadListenerTarget(InterstitialAdAdapter.this).onAdLoaded();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1708929330514L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoCached() {
                // 视频已缓存，无需处理
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1708929330514L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADOpened() {
                // 广告详情页已打开，无需处理
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1708929330514L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Logs the exposure with the ad id and then calls the inherited listener, if one is
            // set.
            @Override
            public void onADExposure() {
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.logInfoLocal(getPosIdForExposure(InterstitialAdAdapter.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getExposureListener(InterstitialAdAdapter.this) != null) {
                    getExposureListenerTarget(InterstitialAdAdapter.this).onAdDismissed();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1708929330514L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The null check and the call use two different accessors, but both read the same
            // inherited listener field.
            @Override
            public void onADClicked() {
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.logInfoLocal(getPosIdForClick(InterstitialAdAdapter.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getClickListenerCheck(InterstitialAdAdapter.this) != null) {
                    getClickListener(InterstitialAdAdapter.this).onAdClicked();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1708929330514L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication() {
                // 广告跳出应用，无需处理
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1708929330514L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                // This log passes null instead of the ad id, so the close entry carries no ad id.
                LogHelper.logInfoLocal(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCloseListener(InterstitialAdAdapter.this) != null) {
                    getCloseListenerTarget(InterstitialAdAdapter.this).onAdClosed();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1708929330514L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess() {
                // 渲染成功，无需处理
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1708929330514L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderFail() {
                // 渲染失败，无需处理
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1708929330514L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Handles a failed load: logs the SDK message, calls the inherited requestWithParams
            // with an empty string, 0 and 3, then signals failure through both notifyLoadFailed
            // overloads in that order.
            @Override
            public void onNoAD(AdError adError) {
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.logInfoLocal(getPosIdForError(InterstitialAdAdapter.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                requestWithParams("", 0, 3);
                cleanup(InterstitialAdAdapter.this);
                // The failure text joins the SDK error code, a separator string and the error
                // message, for instance code 5004 followed by the separator and then the message
                // text.
                reportFailure(InterstitialAdAdapter.this,
                        adError.getErrorCode()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adError.getErrorMsg());
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1708929330514L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        Activity activity = getActivity();
        // TextUtils.isEmpty treats null and "" alike, so either picks the three-argument
        // constructor; any other positionId uses the five-argument form with null in the fourth
        // slot and positionId last.
        if (TextUtils.isEmpty(positionId)) {
            interstitialAD = new UnifiedInterstitialAD(activity, getAdId(), adListener);
        } else {
            interstitialAD = new UnifiedInterstitialAD(activity, getAdId(), adListener, null, positionId);
        }
        // Mute options are set before loadAD so they are already on the SDK object when the load
        // starts.
        applyVideoOption();
        interstitialAD.loadAD();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929330515L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 供匿名回调类访问字段与方法的静态访问方法
    public static AdEventListener getClickListenerCheck(InterstitialAdAdapter adapter) {
        // Every listener accessor in this group returns the inherited listener field unchanged;
        // the separate names only mark which callback uses them.
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = adapter.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929330515L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getPosId(InterstitialAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        // Every position-id accessor here returns getAdId(), not the positionId field used when
        // constructing the SDK object.
        String posId = adapter.getAdId();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929330515L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    public static UnifiedInterstitialAD getInterstitialAD(InterstitialAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the live SDK object, which is non-null inside the callbacks because the listener
        // is only handed to the SDK after this field is set.
        UnifiedInterstitialAD ad = adapter.interstitialAD;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929330515L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    public static AdEventListener getLoadListener(InterstitialAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = adapter.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929330515L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdEventListener getLoadListenerTarget(InterstitialAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = adapter.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929330515L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static void cleanup(InterstitialAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        // Calls only the no-argument failure notification; reportFailure sends the message variant
        // separately.
        adapter.notifyLoadFailed();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929330515L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportFailure(InterstitialAdAdapter adapter, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        // Passes the composed error text to the string overload of notifyLoadFailed.
        adapter.notifyLoadFailed(message);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929330515L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getPosIdForError(InterstitialAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String posId = adapter.getAdId();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929330515L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    public static String getPosIdForExposure(InterstitialAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String posId = adapter.getAdId();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929330515L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    public static AdEventListener getExposureListener(InterstitialAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = adapter.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929330515L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static boolean setLoaded(InterstitialAdAdapter adapter, boolean loaded) {
        long currentTimeMillis = System.currentTimeMillis();
        // Writes the inherited succeeded flag and returns the same value it was given, so the
        // result mirrors the argument.
        adapter.succeeded = loaded;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929330515L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    public static String getPosIdForClick(InterstitialAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String posId = adapter.getAdId();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929330515L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    public static AdEventListener getClickListener(InterstitialAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = adapter.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929330515L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdEventListener getCloseListener(InterstitialAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = adapter.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929330515L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdEventListener getCloseListenerTarget(InterstitialAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = adapter.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929330515L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdEventListener getExposureListenerTarget(InterstitialAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = adapter.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929330515L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
}
