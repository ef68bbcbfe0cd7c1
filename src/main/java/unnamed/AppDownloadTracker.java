/*
 * Receives app-download events from the ad SDK. Installation is the only event that logs anything:
 * it writes the file name and app name. Progress, failure, finish, pause and idle events only time
 * their own bodies.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

public class AppDownloadTracker implements TTAppDownloadListener {


    @Override
    public void onInstalled(String filename, String appname) {
        long start = System.currentTimeMillis();
        String message = filename + StringDecoder.decode(new byte[]{},
                new byte[]{}) + appname;
        LogHelper.logErrorLocal(StringDecoder.decode(new byte[]{},
                new byte[]{}), message);
        long costTime = System.currentTimeMillis() - start;
        // Prints the elapsed milliseconds only above this fixed threshold; the other handlers
        // below repeat the same check.
        if (costTime > 1708929330448L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String s2, String s3) {
        long start = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1708929330448L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String s2, String s3) {
        long start = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1708929330448L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDownloadFinished(long totalBytes, String s1, String s2) {
        long start = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1708929330448L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDownloadPaused(long l, long l1, String s2, String s3) {
        long start = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1708929330448L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onIdle() {
        long start = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1708929330448L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
