/*
 * Loads and shows a full-screen video ad from the com.bytedance openadsdk SDK behind the
 * BaseAdAdapter contract, and takes part in bidding. finishLoad starts an asynchronous load, and
 * the SDK later calls back on error or on success. On success the callback stores the ad, attaches
 * a download tracker and an interaction listener, and only then reports onAdLoaded. The
 * interaction listener forwards show, click, close, skip and completion events to the inherited
 * listener field and to ContextSingleton. showAd does nothing until that success callback has
 * stored the ad. The many static helpers each read one field of the adapter they are given, and
 * the callbacks get tags, ids, listener and slot state through them.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * Holds the most recently loaded ad and the interaction listener built for it; both start null
 * and, within this class, are assigned only inside the success callback of finishLoad.
 */
public class FullScreenVideoAdAdapter extends BaseAdAdapter {
   /**
    * Null until onFullScreenVideoAdLoad runs; showAd and createSource both depend on it, and each
    * later successful load replaces it.
    */
   public TTFullScreenVideoAd fullScreenVideoAd;
   /**
    * Built fresh for each loaded ad; it is attached once at load time and again in showAd, right
    * before the ad is shown.
    */
   public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

   /**
    * Only hands everything to BaseAdAdapter; no SDK work happens until finishLoad is called.
    */
   public FullScreenVideoAdAdapter(Context context, AbstractSdkInitializer adConfig, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener adListener, AdSlotState adCallback, String extraInfo) {
      super(context, adConfig, positionConfigItem, adListener, adCallback, extraInfo);
   }

   /**
    * Stores message on the given adapter through setFailReason; onError calls it after resetAd,
    * passing the SDK error code and message joined into one string.
    */
   public static void failLoad(FullScreenVideoAdAdapter adapter, String message) {
      long time = System.currentTimeMillis();
      adapter.setFailReason(message);
      time = System.currentTimeMillis() - time;
      if (time > 1708929330477L) {
         System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Returns the adapter's inherited listener field. Every helper here that returns
    * AdEventListener reads that same field, so a null check made through one helper and a call
    * made through another test and use the same object.
    */
   public static AdEventListener getSkipListener(FullScreenVideoAdAdapter adapter) {
      long time = System.currentTimeMillis();
      AdEventListener listener = adapter.listener;
      time = System.currentTimeMillis() - time;
      if (time > 1708929330477L) {
         System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return listener;
   }

   /**
    * Returns logTag. Every helper here whose String result is named as a tag reads logTag, except
    * getClickTag, which returns sourceId, and getShowTag, which returns positionId.
    */
   public static String getVideoCompleteTag(FullScreenVideoAdAdapter adapter) {
      long time = System.currentTimeMillis();
      String tag = adapter.logTag;
      time = System.currentTimeMillis() - time;
      if (time > 1708929330477L) {
         System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return tag;
   }

   public static String getCloseTag(FullScreenVideoAdAdapter adapter) {
      long time = System.currentTimeMillis();
      String tag = adapter.logTag;
      time = System.currentTimeMillis() - time;
      if (time > 1708929330477L) {
         System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return tag;
   }

   public static String getLoadTag(FullScreenVideoAdAdapter adapter) {
      long time = System.currentTimeMillis();
      String tag = adapter.logTag;
      time = System.currentTimeMillis() - time;
      if (time > 1708929330477L) {
         System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return tag;
   }

   public static AdEventListener getClickListener(FullScreenVideoAdAdapter adapter) {
      long time = System.currentTimeMillis();
      AdEventListener listener = adapter.listener;
      time = System.currentTimeMillis() - time;
      if (time > 1708929330477L) {
         System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return listener;
   }

   public static String getSkipTag(FullScreenVideoAdAdapter adapter) {
      long time = System.currentTimeMillis();
      String tag = adapter.logTag;
      time = System.currentTimeMillis() - time;
      if (time > 1708929330477L) {
         System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return tag;
   }

   /**
    * Returns slotState; onAdShow checks it through getAdInfoRef and reads getSlotId through this
    * helper, and both helpers read the same field.
    */
   public static AdSlotState getAdInfo(FullScreenVideoAdAdapter adapter) {
      long time = System.currentTimeMillis();
      AdSlotState callback = adapter.slotState;
      time = System.currentTimeMillis() - time;
      if (time > 1708929330477L) {
         System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return callback;
   }

   /**
    * Returns positionId; the onAdShow log puts it before the source id.
    */
   public static String getShowExtra(FullScreenVideoAdAdapter adapter) {
      long time = System.currentTimeMillis();
      String value = adapter.positionId;
      time = System.currentTimeMillis() - time;
      if (time > 1708929330477L) {
         System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return value;
   }

   public static String getCachedTag(FullScreenVideoAdAdapter adapter) {
      long time = System.currentTimeMillis();
      String tag = adapter.logTag;
      time = System.currentTimeMillis() - time;
      if (time > 1708929330477L) {
         System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return tag;
   }

   public static AdEventListener getVideoCompleteListener(FullScreenVideoAdAdapter adapter) {
      long time = System.currentTimeMillis();
      AdEventListener listener = adapter.listener;
      time = System.currentTimeMillis() - time;
      if (time > 1708929330477L) {
         System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return listener;
   }

   public static AdEventListener getClickTagListener(FullScreenVideoAdAdapter adapter) {
      long time = System.currentTimeMillis();
      AdEventListener listener = adapter.listener;
      time = System.currentTimeMillis() - time;
      if (time > 1708929330477L) {
         System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return listener;
   }

   public static AdEventListener getLoadedListener(FullScreenVideoAdAdapter adapter) {
      long time = System.currentTimeMillis();
      AdEventListener listener = adapter.listener;
      time = System.currentTimeMillis() - time;
      if (time > 1708929330477L) {
         System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return listener;
   }

   public static AdEventListener getCloseListener(FullScreenVideoAdAdapter adapter) {
      long time = System.currentTimeMillis();
      AdEventListener listener = adapter.listener;
      time = System.currentTimeMillis() - time;
      if (time > 1708929330477L) {
         System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return listener;
   }

   /**
    * Casts the context's application context to Application, which throws ClassCastException if it
    * is not one; onVideoComplete uses it to reach ContextSingleton, and getApplicationRef does the
    * same cast for onAdShow.
    */
   public static Application getApplication(FullScreenVideoAdAdapter adapter) {
      long time = System.currentTimeMillis();
      Application application = (Application) adapter.context.getApplicationContext();
      time = System.currentTimeMillis() - time;
      if (time > 1708929330477L) {
         System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return application;
   }

   public static AdEventListener getShowListener(FullScreenVideoAdAdapter adapter) {
      long time = System.currentTimeMillis();
      AdEventListener listener = adapter.listener;
      time = System.currentTimeMillis() - time;
      if (time > 1708929330477L) {
         System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return listener;
   }

   public static AdEventListener getVideoCompleteCallback(FullScreenVideoAdAdapter adapter) {
      long time = System.currentTimeMillis();
      AdEventListener listener = adapter.listener;
      time = System.currentTimeMillis() - time;
      if (time > 1708929330477L) {
         System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return listener;
   }

   public static AdEventListener getCloseCallback(FullScreenVideoAdAdapter adapter) {
      long time = System.currentTimeMillis();
      AdEventListener listener = adapter.listener;
      time = System.currentTimeMillis() - time;
      if (time > 1708929330477L) {
         System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return listener;
   }

   /**
    * Returns sourceId; the success-load log places it after the position id from getShowSuffix.
    */
   public static String getLoadSuffix(FullScreenVideoAdAdapter adapter) {
      long time = System.currentTimeMillis();
      String value = adapter.sourceId;
      time = System.currentTimeMillis() - time;
      if (time > 1708929330477L) {
         System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return value;
   }

   /**
    * Returns positionId for the success-load log.
    */
   public static String getShowSuffix(FullScreenVideoAdAdapter adapter) {
      long time = System.currentTimeMillis();
      String value = adapter.positionId;
      time = System.currentTimeMillis() - time;
      if (time > 1708929330477L) {
         System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return value;
   }

   public static AdSlotState getAdInfoRef(FullScreenVideoAdAdapter adapter) {
      long time = System.currentTimeMillis();
      AdSlotState callback = adapter.slotState;
      time = System.currentTimeMillis() - time;
      if (time > 1708929330477L) {
         System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return callback;
   }

   /**
    * Calls notifyLoadFailed on the adapter; onError runs it before failLoad, so the failure notice
    * goes out before setFailReason stores the reason.
    */
   public static void resetAd(FullScreenVideoAdAdapter adapter) {
      long time = System.currentTimeMillis();
      adapter.notifyLoadFailed();
      time = System.currentTimeMillis() - time;
      if (time > 1708929330477L) {
         System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Returns sourceId, not a log tag; the onError log places it after the position id from
    * getShowTag and before the error code.
    */
   public static String getClickTag(FullScreenVideoAdAdapter adapter) {
      long time = System.currentTimeMillis();
      String value = adapter.sourceId;
      time = System.currentTimeMillis() - time;
      if (time > 1708929330477L) {
         System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return value;
   }

   /**
    * Returns positionId for the onError log.
    */
   public static String getShowTag(FullScreenVideoAdAdapter adapter) {
      long time = System.currentTimeMillis();
      String value = adapter.positionId;
      time = System.currentTimeMillis() - time;
      if (time > 1708929330477L) {
         System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return value;
   }

   /**
    * Returns sourceId for the onAdShow log.
    */
   public static String getShowSourceId(FullScreenVideoAdAdapter adapter) {
      long time = System.currentTimeMillis();
      String value = adapter.sourceId;
      time = System.currentTimeMillis() - time;
      if (time > 1708929330477L) {
         System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return value;
   }

   public static AdEventListener getSkipCallback(FullScreenVideoAdAdapter adapter) {
      long time = System.currentTimeMillis();
      AdEventListener listener = adapter.listener;
      time = System.currentTimeMillis() - time;
      if (time > 1708929330477L) {
         System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return listener;
   }

   /**
    * Same cast as getApplication; onAdShow uses it to get the ContextSingleton that records the
    * slot id.
    */
   public static Application getApplicationRef(FullScreenVideoAdAdapter adapter) {
      long time = System.currentTimeMillis();
      Application application = (Application) adapter.context.getApplicationContext();
      time = System.currentTimeMillis() - time;
      if (time > 1708929330477L) {
         System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return application;
   }

   public static String getShowLogTag(FullScreenVideoAdAdapter adapter) {
      long time = System.currentTimeMillis();
      String tag = adapter.logTag;
      time = System.currentTimeMillis() - time;
      if (time > 1708929330477L) {
         System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return tag;
   }

   public static String getErrorTag(FullScreenVideoAdAdapter adapter) {
      long time = System.currentTimeMillis();
      String tag = adapter.logTag;
      time = System.currentTimeMillis() - time;
      if (time > 1708929330477L) {
         System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return tag;
   }

   public static AdEventListener getLoadedCallback(FullScreenVideoAdAdapter adapter) {
      long time = System.currentTimeMillis();
      AdEventListener listener = adapter.listener;
      time = System.currentTimeMillis() - time;
      if (time > 1708929330477L) {
         System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return listener;
   }

   public static AdEventListener getClickCallback(FullScreenVideoAdAdapter adapter) {
      long time = System.currentTimeMillis();
      AdEventListener listener = adapter.listener;
      time = System.currentTimeMillis() - time;
      if (time > 1708929330477L) {
         System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return listener;
   }

   public static AdEventListener getShowCallback(FullScreenVideoAdAdapter adapter) {
      long time = System.currentTimeMillis();
      AdEventListener listener = adapter.listener;
      time = System.currentTimeMillis() - time;
      if (time > 1708929330477L) {
         System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return listener;
   }

   public static String getClickTagName(FullScreenVideoAdAdapter adapter) {
      long time = System.currentTimeMillis();
      String tag = adapter.logTag;
      time = System.currentTimeMillis() - time;
      if (time > 1708929330477L) {
         System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return tag;
   }

   /**
    * Shows the stored ad only when both the ad and the activity are non-null; otherwise it returns
    * without any error or callback, so calling it before the load callback has run shows nothing.
    */
   @Override
   public void showAd(Activity activity) {
      long time = System.currentTimeMillis();
      if (this.fullScreenVideoAd != null && activity != null) {
         // Re-attaches the interaction listener built for this ad so that its events reach this
         // adapter, even though the load callback already set it once.
         this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(this.interactionListener);
         this.fullScreenVideoAd.showFullScreenVideoAd(activity);
      }

      time = System.currentTimeMillis() - time;
      if (time > 1708929330478L) {
         System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Builds the bidding source by reflection. It reads a field of the stored ad, then a field of
    * that object, then invokes a method on the result and casts it to JSONObject. It relies on
    * fullScreenVideoAd having been set by the load callback, and the cast throws
    * ClassCastException if the method returns anything other than a JSONObject; every such failure
    * escapes through the declared Throwable.
    */
   @Override
   public Object createSource() throws Throwable {
      long time = System.currentTimeMillis();
      JSONObject result = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(this.fullScreenVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
      time = System.currentTimeMillis() - time;
      if (time > 1708929330478L) {
         System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   /**
    * Asks the SDK's ad manager for a bidding token for the slot that buildAdSlot describes, with
    * the fixed arguments true and 8, and returns the token unchanged.
    */
   @Override
   public String getBidPayload() {
      long time = System.currentTimeMillis();
      String token = TTAdSdk.getAdManager().getBiddingToken(this.buildAdSlot(), true, 8);
      time = System.currentTimeMillis() - time;
      if (time > 1708929330477L) {
         System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return token;
   }

   /**
    * Always reports bidding support, so callers may use getBidPayload and createSource for this
    * adapter.
    */
   @Override
   public boolean supportsBidding() {
      long time = System.currentTimeMillis();
      time = System.currentTimeMillis() - time;
      if (time > 1708929330478L) {
         System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return true;
   }

   /**
    * Starts the asynchronous load and returns at once. The result arrives later in exactly one of
    * the listener methods below: onError, or onFullScreenVideoAdLoad followed possibly by a cached
    * callback.
    */
   @Override
   public void finishLoad() {
      long time = System.currentTimeMillis();
      // A new TTAdNative comes from createTtAdNative for each call, and the slot is rebuilt with
      // buildAdSlot, so changes to slot settings take effect on the next load.
      this.createTtAdNative().loadFullScreenVideoAd(this.buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
         // Failure path: logs the position id, source id, error code and message, calls
         // notifyLoadFailed through resetAd, then records code plus message as the fail reason.
         // fullScreenVideoAd keeps whatever value it had before this call.
         @Override
         public void onError(int code, String message) {
            long time = System.currentTimeMillis();
            LogHelper.logErrorLocal(FullScreenVideoAdAdapter.getErrorTag(FullScreenVideoAdAdapter.this), this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdAdapter.getShowTag(FullScreenVideoAdAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdAdapter.getClickTag(FullScreenVideoAdAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
            FullScreenVideoAdAdapter.resetAd(FullScreenVideoAdAdapter.this);
            FullScreenVideoAdAdapter.failLoad(FullScreenVideoAdAdapter.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
            time = System.currentTimeMillis() - time;
            if (time > 1708929330475L) {
               System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

         }

         // Success path. The order matters: the ad is stored, extras are reported, the download
         // tracker and interaction listener are attached, and only then does the listener hear
         // onAdLoaded, so a listener that calls showAd from inside onAdLoaded finds everything
         // ready.
         @Override
         public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
            long time = System.currentTimeMillis();
            LogHelper.logInfoLocal(FullScreenVideoAdAdapter.getLoadTag(FullScreenVideoAdAdapter.this), this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdAdapter.getShowSuffix(FullScreenVideoAdAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdAdapter.getLoadSuffix(FullScreenVideoAdAdapter.this));
            // Replaces any earlier ad; from here on showAd and createSource act on this one.
            FullScreenVideoAdAdapter.this.fullScreenVideoAd = ad;
            // Passes the SDK's media extra info for this ad to the base class's reportExtras.
            FullScreenVideoAdAdapter.this.reportExtras(ad.getMediaExtraInfo());
            // Each loaded ad gets its own AppDownloadTracker to receive the SDK's download events.
            FullScreenVideoAdAdapter.this.fullScreenVideoAd.setDownloadListener(new AppDownloadTracker());
            // This listener reaches adapter state through the static helpers, passing the outer
            // adapter each time.
            FullScreenVideoAdAdapter.this.interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
               // On show, logs the position and source ids, notifies the listener through
               // onAdDismissed if one is set, then calls trace on ContextSingleton with the slot
               // id, or with an empty string when slotState is null.
               @Override
               public void onAdShow() {
                  long time = System.currentTimeMillis();
                  LogHelper.logInfoLocal(FullScreenVideoAdAdapter.getShowLogTag(FullScreenVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdAdapter.getShowExtra(FullScreenVideoAdAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdAdapter.getShowSourceId(FullScreenVideoAdAdapter.this));
                  // The check and the call use different helpers, but both read listener, so the
                  // call cannot hit a null listener unless another thread clears the field between
                  // the two reads.
                  if (FullScreenVideoAdAdapter.getShowListener(FullScreenVideoAdAdapter.this) != null) {
                     FullScreenVideoAdAdapter.getShowCallback(FullScreenVideoAdAdapter.this).onAdDismissed();
                  }

                  // getInstance is keyed by the Application from getApplicationRef; the slot id
                  // comes from slotState's getSlotId when slotState is set.
                  ContextSingleton.getInstance(FullScreenVideoAdAdapter.getApplicationRef(FullScreenVideoAdAdapter.this)).trace(FullScreenVideoAdAdapter.getAdInfoRef(FullScreenVideoAdAdapter.this) != null ? FullScreenVideoAdAdapter.getAdInfo(FullScreenVideoAdAdapter.this).getSlotId() : "");
                  time = System.currentTimeMillis() - time;
                  if (time > 1708929330451L) {
                     System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

               }

               // A click on the video bar is logged and forwarded as onAdClicked when a listener
               // is set.
               @Override
               public void onAdVideoBarClick() {
                  long time = System.currentTimeMillis();
                  LogHelper.logInfoLocal(FullScreenVideoAdAdapter.getClickTagName(FullScreenVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                  if (FullScreenVideoAdAdapter.getClickTagListener(FullScreenVideoAdAdapter.this) != null) {
                     FullScreenVideoAdAdapter.getClickListener(FullScreenVideoAdAdapter.this).onAdClicked();
                  }

                  time = System.currentTimeMillis() - time;
                  if (time > 1708929330451L) {
                     System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

               }

               // On close, when a listener is set, calls onAdRequested and then onAdClosed on it,
               // in that order; with no listener, only the log runs.
               @Override
               public void onAdClose() {
                  long time = System.currentTimeMillis();
                  LogHelper.logInfoLocal(FullScreenVideoAdAdapter.getCloseTag(FullScreenVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                  // getClickCallback reads listener, the same field as getCloseListener and
                  // getCloseCallback, so this check guards both calls.
                  if (FullScreenVideoAdAdapter.getClickCallback(FullScreenVideoAdAdapter.this) != null) {
                     FullScreenVideoAdAdapter.getCloseListener(FullScreenVideoAdAdapter.this).onAdRequested();
                     FullScreenVideoAdAdapter.getCloseCallback(FullScreenVideoAdAdapter.this).onAdClosed();
                  }

                  time = System.currentTimeMillis() - time;
                  if (time > 1708929330451L) {
                     System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

               }

               // A skip is logged and forwarded as onSkippedVideo when a listener is set.
               @Override
               public void onSkippedVideo() {
                  long time = System.currentTimeMillis();
                  LogHelper.logInfoLocal(FullScreenVideoAdAdapter.getSkipTag(FullScreenVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                  if (FullScreenVideoAdAdapter.getSkipCallback(FullScreenVideoAdAdapter.this) != null) {
                     FullScreenVideoAdAdapter.getSkipListener(FullScreenVideoAdAdapter.this).onSkippedVideo();
                  }

                  time = System.currentTimeMillis() - time;
                  if (time > 1708929330451L) {
                     System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

               }

               // On completion, calls onAdStarted on the listener when one is set, then calls
               // flush on ContextSingleton whether or not a listener exists.
               @Override
               public void onVideoComplete() {
                  long time = System.currentTimeMillis();
                  LogHelper.logInfoLocal(FullScreenVideoAdAdapter.getVideoCompleteTag(FullScreenVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                  if (FullScreenVideoAdAdapter.getVideoCompleteCallback(FullScreenVideoAdAdapter.this) != null) {
                     FullScreenVideoAdAdapter.getVideoCompleteListener(FullScreenVideoAdAdapter.this).onAdStarted();
                  }

                  // flush runs on the same ContextSingleton instance, looked up by Application,
                  // that onAdShow passed the slot id to with trace.
                  ContextSingleton.getInstance(FullScreenVideoAdAdapter.getApplication(FullScreenVideoAdAdapter.this)).flush();
                  time = System.currentTimeMillis() - time;
                  if (time > 1708929330451L) {
                     System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

               }
            };
            // Attaches the new listener right away, so events that arrive before showAd still
            // reach this adapter; showAd attaches it again before showing.
            FullScreenVideoAdAdapter.this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(FullScreenVideoAdAdapter.this.interactionListener);
            // The check and the call both read listener; with no listener the ad is still stored
            // and can be shown later.
            if (FullScreenVideoAdAdapter.getLoadedListener(FullScreenVideoAdAdapter.this) != null) {
               FullScreenVideoAdAdapter.getLoadedCallback(FullScreenVideoAdAdapter.this).onAdLoaded();
            }

            time = System.currentTimeMillis() - time;
            if (time > 1708929330475L) {
               System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

         }

         // The cached callback without an ad argument only logs; the load outcome has already been
         // reported by onFullScreenVideoAdLoad.
         @Override
         public void onFullScreenVideoCached() {
            long time = System.currentTimeMillis();
            LogHelper.logInfoLocal(FullScreenVideoAdAdapter.getCachedTag(FullScreenVideoAdAdapter.this), this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            time = System.currentTimeMillis() - time;
            if (time > 1708929330475L) {
               System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

         }

         // Ignores the ad passed in; fullScreenVideoAd stays as set by onFullScreenVideoAdLoad.
         @Override
         public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            long time = System.currentTimeMillis();
            time = System.currentTimeMillis() - time;
            if (time > 1708929330475L) {
               System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

         }
      });
      time = System.currentTimeMillis() - time;
      if (time > 1708929330477L) {
         System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

}
