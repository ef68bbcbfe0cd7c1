package unnamed;

import java.util.List;

/*
 * 组合多个adlistener
 */
public class CompositeAdListener2 implements AdListener {
    private AdEventListener primaryListener;
    private final List<AdEventListener> listeners;

    public CompositeAdListener2(List<AdEventListener> list) {
        this(null, list);
    }

    public CompositeAdListener2(AdEventListener primaryListener, List<AdEventListener> list) {
        this.primaryListener = primaryListener;
        this.listeners = list;
    }

    public void setPrimaryListener(AdEventListener adEventListener) {
        long startTime = System.currentTimeMillis();
        this.primaryListener = adEventListener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708929330803L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onRequest(ValueHolder eventContext) {
        long startTime = System.currentTimeMillis();
        AdEventListener adEventListener = this.primaryListener;
        if (adEventListener != null) {
            if (adEventListener instanceof AdListener) {
                ((AdListener) adEventListener).onRequest(eventContext);
            }
            if (this.primaryListener != null) {
                this.primaryListener.loadAd();
            }
        }
        if (listeners != null) {
            for (AdEventListener adEventListener2 : listeners) {
                if (adEventListener2 != null) {
                    if (adEventListener2 instanceof AdListener) {
                        ((AdListener) adEventListener2).onRequest(eventContext);
                    }
                    adEventListener2.loadAd();
                }
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708929330803L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResponse(ValueHolder data) {
        long startTime = System.currentTimeMillis();
        AdEventListener adEventListener = this.primaryListener;
        if (adEventListener != null && (adEventListener instanceof AdListener)) {
            ((AdListener) adEventListener).onResponse(data);
        }
        if (listeners != null) {
            for (AdEventListener adEventListener2 : listeners) {
                if (adEventListener2 != null && (adEventListener2 instanceof AdListener)) {
                    ((AdListener) adEventListener2).onResponse(data);
                }
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708929330803L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        ValueHolder eventContext = new ValueHolder();
        eventContext.setNumber(-500);
        eventContext.setText("");
        onRequest(eventContext);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708929330803L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPause() {
        long startTime = System.currentTimeMillis();
        AdEventListener adEventListener = this.primaryListener;
        if (adEventListener != null) {
            adEventListener.onPause();
        }
        if (listeners != null) {
            for (AdEventListener adEventListener2 : listeners) {
                if (adEventListener2 != null) {
                    adEventListener2.onPause();
                }
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708929330803L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDestroy() {
        long startTime = System.currentTimeMillis();
        AdEventListener adEventListener = this.primaryListener;
        if (adEventListener != null) {
            adEventListener.onDestroy();
        }
        if (listeners != null) {
            for (AdEventListener adEventListener2 : listeners) {
                if (adEventListener2 != null) {
                    adEventListener2.onDestroy();
                }
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708929330803L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onEvent(EmptyMarker data) {
        long startTime = System.currentTimeMillis();
        AdEventListener adEventListener = this.primaryListener;
        if (adEventListener != null && (adEventListener instanceof AdListener)) {
            ((AdListener) adEventListener).onEvent(data);
        }
        if (listeners != null) {
            for (AdEventListener adEventListener2 : listeners) {
                if (adEventListener2 != null && (adEventListener2 instanceof AdListener)) {
                    ((AdListener) adEventListener2).onEvent(data);
                }
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708929330803L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStart() {
        long startTime = System.currentTimeMillis();
        AdEventListener adEventListener = this.primaryListener;
        if (adEventListener != null) {
            adEventListener.onStart();
        }
        if (listeners != null) {
            for (AdEventListener adEventListener2 : listeners) {
                if (adEventListener2 != null) {
                    adEventListener2.onStart();
                }
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708929330803L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStop() {
        long startTime = System.currentTimeMillis();
        AdEventListener adEventListener = this.primaryListener;
        if (adEventListener != null) {
            adEventListener.onStop();
        }
        if (listeners != null) {
            for (AdEventListener adEventListener2 : listeners) {
                if (adEventListener2 != null) {
                    adEventListener2.onStop();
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
