/*
 * Fans each ad lifecycle callback out to an optional primary listener first and then to each
 * non-null entry of a listener list, in list order, so one AdListener can stand in for many
 * receivers. Error, info and reward events reach a receiver through the AdListener interface only
 * when it is an AdListener instance. For errors, a plain AdEventListener receiver gets
 * onAdPrepared instead. onAdPrepared is itself turned into an error event with code -500, so both
 * kinds of receiver are reached through onAdError.
 */
package unnamed;

import java.util.List;

/*
 * 组合多个adlistener
 */
public class CompositeAdListener2 implements AdListener {
    /**
     * Notified ahead of the list on every event. It may be null, in which case it is skipped, and
     * setPrimaryListener can replace it after construction.
     */
    private AdEventListener primaryListener;
    /**
     * Stored by reference as passed in, not copied, so changes the caller later makes to this list
     * are seen by the next dispatch. A null list and null entries are both tolerated and skipped.
     */
    private final List<AdEventListener> listeners;

    /**
     * Builds a composite with no primary listener, so events go only to the list.
     */
    public CompositeAdListener2(List<AdEventListener> list) {
        this(null, list);
    }

    public CompositeAdListener2(AdEventListener primaryListener, List<AdEventListener> list) {
        this.primaryListener = primaryListener;
        this.listeners = list;
    }

    /**
     * Swaps the receiver that is notified first. Passing null turns primary dispatch off while the
     * list keeps working.
     */
    public void setPrimaryListener(AdEventListener adEventListener) {
        // Same timing pattern as every callback: elapsed wall-clock milliseconds are compared with
        // a fixed threshold and printed with a decoded suffix only when above it. It does not
        // affect which receivers are notified.
        long startTime = System.currentTimeMillis();
        this.primaryListener = adEventListener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708929330803L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdError(ValueHolder eventContext) {
        long startTime = System.currentTimeMillis();
        // Reads the field once, so the null check and the instanceof test see the same object.
        AdEventListener adEventListener = this.primaryListener;
        if (adEventListener != null) {
            if (adEventListener instanceof AdListener) {
                ((AdListener) adEventListener).onAdError(eventContext);
            } else {
                // A receiver that is not an AdListener cannot take the error context, so it is
                // told onAdPrepared instead and the context is dropped for it.
                this.primaryListener.onAdPrepared();
            }
        }
        // Order is primary first, then list order. An exception thrown by any receiver propagates
        // out of this method and skips every receiver after it.
        if (listeners != null) {
            for (AdEventListener adEventListener2 : listeners) {
                if (adEventListener2 != null) {
                    if (adEventListener2 instanceof AdListener) {
                        ((AdListener) adEventListener2).onAdError(eventContext);
                    } else {
                        // Same fallback as for the primary: plain listeners in the list get
                        // onAdPrepared rather than the error.
                        adEventListener2.onAdPrepared();
                    }
                }
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708929330803L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdInfo(ValueHolder data) {
        long startTime = System.currentTimeMillis();
        AdEventListener adEventListener = this.primaryListener;
        // Receivers that are not AdListener get nothing for info events, unlike errors, which have
        // a fallback.
        if (adEventListener != null && (adEventListener instanceof AdListener)) {
            ((AdListener) adEventListener).onAdInfo(data);
        }
        if (listeners != null) {
            for (AdEventListener adEventListener2 : listeners) {
                if (adEventListener2 != null && (adEventListener2 instanceof AdListener)) {
                    ((AdListener) adEventListener2).onAdInfo(data);
                }
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708929330803L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdPrepared() {
        long startTime = System.currentTimeMillis();
        // Prepared is reported as an error. For example, with one AdListener and one plain
        // listener, the first gets onAdError with number -500 and empty text, and the second gets
        // onAdPrepared. So an AdListener never receives onAdPrepared through this class.
        ValueHolder eventContext = new ValueHolder();
        eventContext.setNumber(-500);
        eventContext.setText("");
        // Timing nests: onAdError measures and may print its own cost, and this method measures
        // again around that call.
        onAdError(eventContext);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708929330803L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdStarted() {
        long startTime = System.currentTimeMillis();
        AdEventListener adEventListener = this.primaryListener;
        // Unlike error, info and reward, this goes to every non-null receiver through
        // AdEventListener, with no AdListener check.
        if (adEventListener != null) {
            adEventListener.onAdStarted();
        }
        if (listeners != null) {
            for (AdEventListener adEventListener2 : listeners) {
                if (adEventListener2 != null) {
                    adEventListener2.onAdStarted();
                }
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708929330803L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdDismissed() {
        long startTime = System.currentTimeMillis();
        AdEventListener adEventListener = this.primaryListener;
        if (adEventListener != null) {
            adEventListener.onAdDismissed();
        }
        if (listeners != null) {
            for (AdEventListener adEventListener2 : listeners) {
                if (adEventListener2 != null) {
                    adEventListener2.onAdDismissed();
                }
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708929330803L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onReward(EmptyMarker data) {
        long startTime = System.currentTimeMillis();
        AdEventListener adEventListener = this.primaryListener;
        // Reward follows the info rule: only AdListener receivers are notified, and plain
        // listeners are skipped without a fallback.
        if (adEventListener != null && (adEventListener instanceof AdListener)) {
            ((AdListener) adEventListener).onReward(data);
        }
        if (listeners != null) {
            for (AdEventListener adEventListener2 : listeners) {
                if (adEventListener2 != null && (adEventListener2 instanceof AdListener)) {
                    ((AdListener) adEventListener2).onReward(data);
                }
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708929330803L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdExposed() {
        long startTime = System.currentTimeMillis();
        AdEventListener adEventListener = this.primaryListener;
        // Exposure uses the plain fan-out: primary, then each non-null list entry.
        if (adEventListener != null) {
            adEventListener.onAdExposed();
        }
        if (listeners != null) {
            for (AdEventListener adEventListener2 : listeners) {
                if (adEventListener2 != null) {
                    adEventListener2.onAdExposed();
                }
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708929330803L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdRequested() {
        long startTime = System.currentTimeMillis();
        AdEventListener adEventListener = this.primaryListener;
        // Request events use the same plain fan-out and ordering as started and dismissed.
        if (adEventListener != null) {
            adEventListener.onAdRequested();
        }
        if (listeners != null) {
            for (AdEventListener adEventListener2 : listeners) {
                if (adEventListener2 != null) {
                    adEventListener2.onAdRequested();
                }
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708929330803L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClicked() {
        long startTime = System.currentTimeMillis();
        AdEventListener adEventListener = this.primaryListener;
        if (adEventListener != null) {
            adEventListener.onAdClicked();
        }
        if (listeners != null) {
            for (AdEventListener adEventListener2 : listeners) {
                if (adEventListener2 != null) {
                    adEventListener2.onAdClicked();
                }
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708929330803L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClosed() {
        long startTime = System.currentTimeMillis();
        AdEventListener adEventListener = this.primaryListener;
        // Closed is delivered separately from dismissed; a receiver gets only the one that was
        // fired.
        if (adEventListener != null) {
            adEventListener.onAdClosed();
        }
        if (listeners != null) {
            for (AdEventListener adEventListener2 : listeners) {
                if (adEventListener2 != null) {
                    adEventListener2.onAdClosed();
                }
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708929330803L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdFailed(String errMsg) {
        long startTime = System.currentTimeMillis();
        AdEventListener adEventListener = this.primaryListener;
        if (adEventListener != null) {
            // errMsg is passed on unchanged to each receiver, null included. Unlike onAdError, no
            // context object is built here.
            adEventListener.onAdFailed(errMsg);
        }
        if (listeners != null) {
            for (AdEventListener adEventListener2 : listeners) {
                if (adEventListener2 != null) {
                    adEventListener2.onAdFailed(errMsg);
                }
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708929330803L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdLoaded() {
        long startTime = System.currentTimeMillis();
        AdEventListener adEventListener = this.primaryListener;
        if (adEventListener != null) {
            // Loaded events use the plain fan-out, so plain AdEventListener receivers get them
            // directly.
            adEventListener.onAdLoaded();
        }
        if (listeners != null) {
            for (AdEventListener adEventListener2 : listeners) {
                if (adEventListener2 != null) {
                    adEventListener2.onAdLoaded();
                }
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708929330803L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSkippedVideo() {
        long startTime = System.currentTimeMillis();
        AdEventListener adEventListener = this.primaryListener;
        if (adEventListener != null) {
            adEventListener.onSkippedVideo();
        }
        // Skipped-video events follow the same plain fan-out, reading the list field the same way
        // as the other callbacks.
        if (this.listeners != null) {
            for (AdEventListener adEventListener2 : this.listeners) {
                if (adEventListener2 != null) {
                    adEventListener2.onSkippedVideo();
                }
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708929330803L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
