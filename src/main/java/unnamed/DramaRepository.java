/*
 * Wraps a GlobalConfigRequester in a process-wide singleton and adapts its two request styles to a
 * LoadCallback2 of AdConfig2. fetchGlobalConfig hands the requester's success result straight to
 * onSuccess. fetchGlobalConfigFromJson turns the response into text and parses it into AdConfig2
 * with fastjson. In both, a failure reaches onError only as the error's message string. Each
 * method and each lambda also times its own body and prints when the elapsed time passes a fixed
 * threshold.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;

public class DramaRepository {
    private static final String EMPTY = "";
    private static volatile DramaRepository instance;
    private final GlobalConfigRequester api;

    /**
     * Keeps only the application context, so the singleton does not hold on to an Activity or
     * other short-lived context passed in by the first caller.
     */
    private DramaRepository(Context context) {
        Context app = context.getApplicationContext();
        this.api = new GlobalConfigRequester(app);
    }

    /**
     * Double-checked locking on the volatile field: the fast path skips the lock once the instance
     * exists, and the second null check inside the lock stops two threads that both saw null from
     * each creating an instance. Only the first caller's context is used; contexts passed later
     * are ignored.
     */
    public static DramaRepository getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        try {
            if (instance != null) {
                return instance;
            }

            synchronized (DramaRepository.class) {
                if (instance == null) {
                    instance = new DramaRepository(context);
                }
            }

            return instance;
        } finally {
            long executingTime = System.currentTimeMillis() - startTime;
            if (executingTime > 1708929330694L) {
                System.out.println(executingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void fetchGlobalConfig(LoadCallback2<AdConfig2> callback) {
        long startTime = System.currentTimeMillis();

        try {
            // The method reference forwards whatever the requester delivers on success directly,
            // so that value's type must already fit AdConfig2.
            api.requestGlobalConfigPb(callback::onSuccess, error -> {
                long startTime1 = System.currentTimeMillis();
                callback.onError(error.getMessage());
                long executingTime1 = System.currentTimeMillis() - startTime1;
                if (executingTime1 > 1708929330694L) {
                    System.out.println(executingTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        } finally {
            long executingTime = System.currentTimeMillis() - startTime;
            if (executingTime > 1708929330694L) {
                System.out.println(executingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void fetchGlobalConfigFromJson(LoadCallback2<AdConfig2> callback) {
        long startTime = System.currentTimeMillis();

        try {
            api.requestGlobalConfigJson(response -> {
                long startTime1 = System.currentTimeMillis();
                // Nothing here catches a parse exception, so if parsing throws, the exception
                // leaves this lambda and callback.onError is not called for it.
                callback.onSuccess(JSON.parseObject(response.toString(), AdConfig2.class));
                long executingTime1 = System.currentTimeMillis() - startTime1;
                if (executingTime1 > 1708929330694L) {
                    System.out.println(executingTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, error -> {
                long startTime2 = System.currentTimeMillis();
                callback.onError(error.getMessage());
                long executingTime2 = System.currentTimeMillis() - startTime2;
                if (executingTime2 > 1708929330694L) {
                    System.out.println(executingTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        } finally {
            long executingTime = System.currentTimeMillis() - startTime;
            if (executingTime > 1708929330694L) {
                System.out.println(executingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
