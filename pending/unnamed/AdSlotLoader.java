package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdSlotLoader extends AbstractPositionAdLoader {

    public AdSlotLoader(Snapshot snapshot, PositionConfigBean configBean) {
        super(snapshot, configBean);
        logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + snapshot.getLabel() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adType +
                StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean isPreloadEnabled() {
        long start = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330823L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return true;
    }

    @Override
    public boolean tryFill(AdLoader targetLoader) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330823L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }

    @Override
    public boolean isAvailable() {
        long start = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330823L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }

    @Override
    public void showAd(Activity host, int version) {
        long start = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330823L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void appendLoader(AdLoader targetLoader) {
        long start = System.currentTimeMillis();

        if (!targetLoader.isLoaded()) {
            LogHelper.logInfoLocal(logTag, logPrefix + targetLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708929330823L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        super.appendLoader(targetLoader);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330823L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onLoaderSelected(AdLoader selectedLoader) {
        long start = System.currentTimeMillis();

        LogHelper.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), logEnabled);

        if (pendingLoaders == null) {
            cacheLoader(slotName, selectedLoader);
        } else {
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            removeLoader(selectedLoader, false);
            cacheLoader(slotName, selectedLoader);
            insertFirst(selectedLoader);
        }

        super.onLoaderSelected(selectedLoader);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330823L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
