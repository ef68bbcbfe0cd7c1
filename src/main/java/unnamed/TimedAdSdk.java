/*
 * Application holder that implements StrategyConfig by passing reset and fetchFlag straight to a
 * DailyStatusGateImpl it creates in setApplication. setApplication must run first, because until
 * then delegate is null and either call throws a NullPointerException.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class TimedAdSdk extends BaseApplicationHolder implements StrategyConfig {

    /**
     * Replaced by a fresh instance on every setApplication call, so any state the previous
     * instance held is lost.
     */
    private DailyStatusGateImpl delegate;

    @Override
    public void setApplication(Application application) {
        long startTime = System.currentTimeMillis();
        super.setApplication(application);
        delegate = new DailyStatusGateImpl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331156L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reset(Context ctx) {
        long startTime = System.currentTimeMillis();
        delegate.reset(ctx);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331156L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fetchFlag(SuccessCallback<Boolean> callback) {
        long startTime = System.currentTimeMillis();
        // The callback is passed on unchanged, so when and how it runs is up to the delegate.
        delegate.fetchFlag(callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331156L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
