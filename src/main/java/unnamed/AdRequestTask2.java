/*
 * Turns ad lifecycle callbacks into load scheduling on one shared AbstractAdController. Each
 * callback changes the controller's public flags (filled, isCancelled, isActive, isBidding). It
 * then calls scheduleLoad2 when clientBid is set, or scheduleLoad otherwise. onDestroy and the
 * empty case of isEnabled both end in onShow, so they also clear filled and reschedule. Every
 * method also times itself and prints the elapsed milliseconds only when they exceed a fixed
 * constant.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdRequestTask2 implements AdStateListener {

    /**
     * The controller that every callback reads and writes; it is set once in the constructor and
     * never replaced.
     */
    private final AbstractAdController request;

    public AdRequestTask2(AbstractAdController request) {
        this.request = request;
    }

    /**
     * 进行广告加载
     */
    private void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // Set before either schedule call, so the scheduled load already sees fallback as allowed.
        request.canFallback = true;
        LogHelper.logInfo(request.logTag, request.adPosition + StringDecoder.decode(new byte[]{},new byte[]{}) + request.groupTag, request.biddingEnabled);
        // With client bidding, filled means findBestLoader found a loader; otherwise it comes from
        // hasAd(). In both cases filled is stored before the schedule call.
        if (request.clientBid) {
            AdLoader adLoader = request.findBestLoader();
            request.filled = adLoader != null;
            request.scheduleLoad2();
        } else {
            request.filled = request.hasAd();
            request.scheduleLoad();
        }
        long currentTimeMillisEnd = System.currentTimeMillis();
        // The elapsed time is usually 0 or a few milliseconds, far below the constant, so the
        // print normally does not run.
        long adRequestTime = currentTimeMillisEnd - currentTimeMillis;
        if (adRequestTime > 1708929330835L) {
            System.out.println(adRequestTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onShow() {
        long currentTimeMillis = System.currentTimeMillis();
       // Clearing filled first makes the reschedule treat the slot as having no ad.
       request.filled = false;
       if (request.clientBid) {
           request.scheduleLoad2();
       } else {
       request.scheduleLoad();
       }
        long currentTimeMillisEnd = System.currentTimeMillis();
        long adRequestTime = currentTimeMillisEnd - currentTimeMillis;
        if (adRequestTime > 1708929330835L) {
            System.out.println(adRequestTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onHide() {
        long currentTimeMillis = System.currentTimeMillis();
        // The two readings have no work between them, so this callback only takes timing and
        // changes no state.
        long currentTimeMillisEnd = System.currentTimeMillis();
        long adRequestTime = currentTimeMillisEnd - currentTimeMillis;
        if (adRequestTime > 1708929330835L) {
            System.out.println(adRequestTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onUpdate() {
        long currentTimeMillis = System.currentTimeMillis();
       // Acts only once per cancellation. Setting isCancelled stops later updates from calling
       // scheduleLoad2 again until something else resets the flag. This path uses scheduleLoad2
       // even when clientBid is false.
       if (!request.isCancelled && !request.isChainReady()) {
           request.isCancelled = true;
           LogHelper.logDebug(request.logTag, request.adPosition + StringDecoder.decode(new byte[]{},new byte[]{}));
           request.scheduleLoad2();
       }
        long currentTimeMillisEnd = System.currentTimeMillis();
        long adRequestTime = currentTimeMillisEnd - currentTimeMillis;
        if (adRequestTime > 1708929330835L) {
            System.out.println(adRequestTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onDestroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // isActive is set before onShow runs, so onShow's reschedule happens with the flag already
        // true.
        request.isActive = true;
        onShow();
        long currentTimeMillisEnd = System.currentTimeMillis();
        long adRequestTime = currentTimeMillisEnd - currentTimeMillis;
        if (adRequestTime > 1708929330835L) {
            System.out.println(adRequestTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public Runnable getClickAction() {
        long currentTimeMillis = System.currentTimeMillis();
       // Nothing loads here: loadAd runs only when the caller executes the returned Runnable, so
       // the timing covers only creating the lambda.
       Runnable runnable = () -> loadAd();
        long currentTimeMillisEnd = System.currentTimeMillis();
        long adRequestTime = currentTimeMillisEnd - currentTimeMillis;
        if (adRequestTime > 1708929330835L) {
            System.out.println(adRequestTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return runnable;
    }

    @Override
    public boolean isEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        // If there is a next manager it is released. Only when there is none are isBidding and
        // isActive set here.
        if (request.nextManager != null) {
            request.nextManager.onRelease();
        } else {
            request.isBidding = true;
            request.isActive = true;
        }
        // An empty controller is rescheduled through onShow and reported as not enabled (false);
        // otherwise the result is true.
        if (request.isEmpty()) {
            onShow();
            long currentTimeMillisEnd = System.currentTimeMillis();
            long adRequestTime = currentTimeMillisEnd - currentTimeMillis;
            if (adRequestTime > 1708929330835L) {
                System.out.println(adRequestTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return false;
        } else {
            long currentTimeMillisEnd = System.currentTimeMillis();
            long adRequestTime = currentTimeMillisEnd - currentTimeMillis;
            if (adRequestTime > 1708929330835L) {
                System.out.println(adRequestTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
        return true;
    }
}
