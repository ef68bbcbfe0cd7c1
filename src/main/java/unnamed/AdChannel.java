/*
 * Contract for an ad channel: it gates loaders, hears load results and status changes, and reports
 * its name and priority.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/*                    广告通道                */
public interface AdChannel
{

    boolean canLoad(AdLoader loader);

    void onLoadFinished(AdLoader loader, boolean success);

    String getChannelName();

    void onStatusChanged(int status);

    int getPriority();
}
