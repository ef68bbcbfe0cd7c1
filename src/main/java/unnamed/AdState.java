package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * A cached ad as the caches report it: its price, its loader or request, what happened to it and the
 * position type it belongs to.
 */
public class AdState {
    public static final int STATE_CACHED = 1;

    public final double mEcpm;
    public final AdLoader loader;
    public final AdRequestInfo request;
    public final int state;
    public final int adPositionType;

    public AdState(AdLoader loader) {
        this.loader = loader;
        this.request = null;
        this.mEcpm = loader.getEcpm();
        this.state = STATE_CACHED;
        this.adPositionType = loader.getAdPositionType();
    }

    public AdState(AdRequestInfo request, int state, int adPositionType) {
        this.loader = null;
        this.request = request;
        this.mEcpm = request != null ? request.getPrice() : 0.0;
        this.state = state;
        this.adPositionType = adPositionType;
    }
}
