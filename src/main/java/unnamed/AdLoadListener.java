package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * Receives the result of a position config request.
 */
public interface AdLoadListener {
    void onLoadFailed(int code, String message);

    void onConfigLoaded(PositionConfigBean config);
}
