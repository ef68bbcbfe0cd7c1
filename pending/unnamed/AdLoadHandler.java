package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadHandler extends AdLoaderController {

    public AdLoadHandler(AdRequest request) {
        super(request);
        String source = StringDecoder.decode(new byte[]{}, new byte[]{});
        String label;
        // 根据开关选择标签
        if (featureFlags.isNativeEnabled()) {
            label = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (featureFlags.isBannerEnabled()) {
            label = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (featureFlags.isInterstitialEnabled()) {
            label = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (featureFlags.isRewardEnabled()) {
            label = StringDecoder.decode(new byte[]{}, new byte[]{});
            source = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            label = "";
        }

        // 记录广告日志必要的信息
        template = source + StringDecoder.decode(new byte[]{}, new byte[]{}) + sign + StringDecoder.decode(new byte[]{}, new byte[]{}) + request.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}) + label + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean tryFill(AdLoader previousLoader) {
        long delay = System.currentTimeMillis();

        delay = System.currentTimeMillis() - delay;
        if (delay > 1708929330828L)
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    @Override
    public boolean isAvailable() {
        long delay = System.currentTimeMillis();

        delay = System.currentTimeMillis() - delay;
        if (delay > 1708929330828L)
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    @Override
    public void showAd(Activity activity, int type) {
        long delay = System.currentTimeMillis();

        delay = System.currentTimeMillis() - delay;
        if (delay > 1708929330828L)
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void appendLoader(AdLoader previousLoader) {
        long delay = System.currentTimeMillis();
        if (!previousLoader.isAppendable()) {
            LogHelper.logInfoLocal(TAG, template + previousLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));

            delay = System.currentTimeMillis() - delay;
            if (delay > 1708929330828L)
                System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        super.appendLoader(previousLoader);

        delay = System.currentTimeMillis() - delay;
        if (delay > 1708929330828L)
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onLoaderSelected(AdLoader previousLoader) {
        long delay = System.currentTimeMillis();
        LogHelper.logInfo(TAG, template + StringDecoder.decode(new byte[]{}, new byte[]{}), showLog);
        if (adObservable == null) {
            refreshTime(adsBurialPoint, previousLoader);
        } else {
            logPrefix.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            removeLoader(previousLoader, false);
            refreshTime(adsBurialPoint, previousLoader);
            insertFirst(previousLoader);
        }
        super.onLoaderSelected(previousLoader);

        delay = System.currentTimeMillis() - delay;
        if (delay > 1708929330828L)
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
