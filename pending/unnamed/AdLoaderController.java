package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Observer;

public abstract class AdLoaderController extends AdLoaderChain {

    public final LoaderSlots loaderSlots = new LoaderSlots();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public TimedObservable adObservable;
    public double lowestPrice = -1;
    public volatile boolean running = false;
    public boolean hasShown;
    public AdLoader shownLoader;

    public AdLoaderController(AdRequest request) {
        super(request);
    }

    private void notifyAdFailed() {
        long startTime = System.currentTimeMillis();
        if (session != null) {
            session.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        LogHelper.logInfo(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
        if (requestHolder != null) {
            requestHolder.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330809L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private boolean isWithinRetryLimit() {
        long startTime = System.currentTimeMillis();
        boolean result = strategy.getSelectedType() > 0 && strategy.getSelectedType() <= loaderType;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330809L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    private void notifyAdLoaded() {
        long startTime = System.currentTimeMillis();
        if (session != null) {
            AdLoader nextLoader = nextLoader();
            if (nextLoader != null) {
                session.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.IlIli().l1ilIll1());
                session.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderType);
                session.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.iiill1ilII());
                session.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + session.isLoadFinished());
                session.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.lill1());
            }
        }
        AdLoader nextLoader2 = nextLoader();
        LogHelper.logInfo(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + (nextLoader2 != null ? nextLoader2.lill1() : "") + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
        if (requestHolder != null) {
            requestHolder.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330809L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Runs after the scheduled delay: takes a cached or stored loader, otherwise the first usable
     * loader of the following chains, and moves on when nothing was filled.
     */
    private void runScheduledLoad() {
        long startTime = System.currentTimeMillis();
        ready = true;
        filled = false;
        AdLoader stationLoader = findLoader(positionId, 0);
        AdLoader cacheLoader = session.getCachedLoader();
        if (cacheLoader != null && cacheLoader.ii1iIIIiI1().equals(placementId)) {
            LogHelper.logInfo(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
            stationLoader = cacheLoader;
        }
        if (stationLoader != null) {
            LogHelper.logInfo(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + stationLoader.lill1(), biddingEnabled);
            insertFirst(stationLoader);
            filled = true;
            onLoaderSelected(stationLoader);
            LogHelper.logDebug(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onChainReady();
        } else {
            LogHelper.logInfo(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
            if (next == null) {
                for (AdLoaderChain adLoaderChain = getSlot().getFirstChain(); adLoaderChain != null; adLoaderChain = adLoaderChain.nextChain()) {
                    if (adLoaderChain.loaders.size() > 0) {
                        AdLoader chainLoader = selectLoader(adLoaderChain.loaders);
                        if (chainLoader != null) {
                            LogHelper.logInfo(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + chainLoader.lill1(), biddingEnabled);
                            insertFirst(chainLoader);
                            filled = true;
                            loaders.clear();
                            onLoaderSelected(chainLoader);
                            break;
                        }
                    }
                }
                LogHelper.logDebug(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                onChainReady();
            }
        }
        if (!filled || strategy.getLoadedCount() < retryLimit) {
            onDestroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330809L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void notifyLoaderLoaded(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        LogHelper.logInfo(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.lill1() + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
        if (requestHolder != null) {
            requestHolder.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330809L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public AdLoader takeCachedLoader(boolean require) {
        long startTime = System.currentTimeMillis();
        if (filled) {
            AdLoader stationLoader = head;
            if (stationLoader != null) {
                AdLoader stationLoader3 = stationLoader.IliIIi();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708929330808L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return stationLoader3;
            }
            if (!require) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708929330808L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return null;
            }
            AdLoader fetchFirst = fetchFirst(false);
            if (fetchFirst != null) {
                LogHelper.logInfo(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + fetchFirst.lill1(), biddingEnabled);
                filled = true;
                insertFirst(fetchFirst);
                AdLoader result = takeCachedLoader(require);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708929330808L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return result;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330808L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    public void addLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        if (adLoader != null) {
            LogHelper.logInfo(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.lIII11i11() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.lill1() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.lill1(), biddingEnabled);
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            dropLoader(adLoader);
            cacheLoader(positionId, adLoader);
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            appendLoader(adLoader);
            expired = true;
            loaders.add(adLoader);
            if (hasCachedResult()) {
                session.dispatchEvent(positionId);
            }
        } else {
            LogHelper.logInfo(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
        }
        verifyChain();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330809L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public StringBuffer getLog() {
        long startTime = System.currentTimeMillis();
        StringBuffer stringBuffer = logBuilder;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330809L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return stringBuffer;
    }

    public void requestLoad() {
        long startTime = System.currentTimeMillis();
        if (hasObservers()) {
            AdInfo2 event = new AdInfo2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            adObservable.notifyObservers(event);
        } else {
            if (tryFill(null)) {
                filled = true;
            }
            AdLoader nextLoader = nextLoader();
            if (nextLoader != null) {
                loading = true;
                filled = true;
                LogHelper.logInfo(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
                ThreadUtils2.postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        notifyLoaderLoaded(nextLoader);
                    }
                });
            } else {
                LogHelper.logInfo(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
                ThreadUtils2.postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        notifyAdFailed();
                    }
                });
            }
            if (session != null) {
                session.dispatchEvent(positionId);
            }
        }
        reportTiming();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330809L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void scheduleLoad() {
        long startTime = System.currentTimeMillis();
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                runScheduledLoad();
            }
        }, timestamp);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330809L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void addObserver(Observer observer) {
        long startTime = System.currentTimeMillis();
        TimedObservable timedObservable = adObservable;
        if (timedObservable == null) {
            adObservable = new TimedObservable();
        }
        adObservable.addObserver(observer);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330808L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onStartLoad(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        LogHelper.logInfo(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.lIII11i11() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.lill1() + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
        logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.IlI1IiiI()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.lill1()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.iiill1ilII()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        handleLoaderResult(adLoader);
        if (!ready) {
            if (head == null) {
                if (hasObservers()) {
                    AdInfo2 event = new AdInfo2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    adObservable.notifyObservers(event);
                }
            } else {
                onChainReady();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330809L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isHigherPrice(AdLoader adLoader, AdLoader adLoader2) {
        long startTime = System.currentTimeMillis();
        boolean result = adLoader.iiill1ilII() > adLoader2.iiill1ilII();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330809L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public void cancel() {
        long startTime = System.currentTimeMillis();
        mainHandler.removeCallbacksAndMessages(null);
        TimedObservable timedObservable = adObservable;
        if (timedObservable != null) {
            timedObservable.deleteObservers();
        }
        super.cancel();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330809L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onChainReady() {
        long startTime = System.currentTimeMillis();
        if (hasObservers()) {
            AdInfo2 adTaskInfo = new AdInfo2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            adObservable.notifyObservers(adTaskInfo);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330809L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (allReady()) {
            if (next == null) {
                getSlot().onChainComplete(placementId);
            }
        } else {
            if (isChainValid() && !filled) {
                if (next == null) {
                    getSlot().onChainComplete(placementId);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708929330809L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            if (ready) {
                if (nextLoader() != null) {
                    getSlot().onChainComplete(placementId);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708929330809L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                if (next == null) {
                    getSlot().onChainComplete(placementId);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708929330809L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
            }
            if (isChainValid()) {
                getSlot().onChainComplete(placementId);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708929330809L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330809L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void updateBestLoader() {
        long startTime = System.currentTimeMillis();
        for (AdLoader stationLoader = head; stationLoader != null && stationLoader.l1lIll1; stationLoader = stationLoader.iI11ii()) {
            AdLoader stationLoader2 = loaderSlots.best;
            if (stationLoader2 != null) {
                if (!stationLoader2.ilIliil && !stationLoader.IiilII()) {
                    loaderSlots.best = stationLoader;
                }
            } else {
                loaderSlots.best = stationLoader;
            }
        }
        AdLoader stationLoader3 = loaderSlots.best;
        if (stationLoader3 != null) {
            AdLoader stationLoader4 = shownLoader;
            if (stationLoader4 != null) {
                loaderSlots.backup = stationLoader4;
            } else {
                AdLoader nextLoader = stationLoader3.iI11ii();
                if (nextLoader != null) {
                    loaderSlots.backup = nextLoader;
                } else {
                    AdLoaderChain adLoaderChain = next;
                    if (adLoaderChain != null) {
                        AdLoader stationLoader5 = adLoaderChain.head;
                        if (stationLoader5 != null) {
                            loaderSlots.backup = stationLoader5;
                        }
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330809L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onLoaderAdded(AdLoader stationLoader) {
        long startTime = System.currentTimeMillis();
        LogHelper.logInfo(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + stationLoader.lIII11i11() + StringDecoder.decode(new byte[]{}, new byte[]{}) + stationLoader.lill1() + StringDecoder.decode(new byte[]{}, new byte[]{}) + stationLoader.lIiI11(), biddingEnabled);
        logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(stationLoader.IlI1IiiI()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(stationLoader.lill1()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(stationLoader.iiill1ilII()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        handleLoaderResult(stationLoader);
        if (!ready) {
            if (head == null) {
                if (hasObservers()) {
                    AdInfo2 event = new AdInfo2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    adObservable.notifyObservers(event);
                }
            } else {
                onChainReady();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330809L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public LoaderSlots findLoaderSlots() {
        long startTime = System.currentTimeMillis();
        AdLoaderChain adLoaderChain = next;
        if (adLoaderChain != null && (adLoaderChain instanceof AdLoaderController)) {
            LoaderSlots findLoaderSlots = ((AdLoaderController) adLoaderChain).findLoaderSlots();
            if (findLoaderSlots.best != null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708929330809L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return findLoaderSlots;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330809L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return loaderSlots;
    }

    @Override
    public AdLoader pickLoader(boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader takeCachedLoader = takeCachedLoader(z);
        if (takeCachedLoader != null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330808L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return takeCachedLoader;
        }
        AdLoaderChain nextChain = next;
        if (nextChain != null) {
            AdLoader nextResult = nextChain.pickLoader(z);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330808L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return nextResult;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330808L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    public void checkLoadStatus(AdLoader stationLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (strategy.getLoadedCount() < retryLimit && isChainValid()) {
            LogHelper.logInfoLines(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + strategy.getLoadedCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + retryLimit + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onDestroy();
        } else if (isChainValid() && retryLimit > 1 && strategy.getLoadedCount() >= retryLimit) {
            LogHelper.logInfoLines(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + strategy.getLoadedCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + retryLimit + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (isChainValid() && retryLimit <= 1) {
            LogHelper.logWarn(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330809L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onDestroy() {
        long currentTimeMillis = System.currentTimeMillis();
        if (hasObservers() && lowestPrice >= 0.0) {
            AdInfo2 adTaskInfo = new AdInfo2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            adTaskInfo.ratio = lowestPrice;
            adObservable.notifyObservers(adTaskInfo);
        }
        if (next != null) {
            LogHelper.logInfo(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
            logBuilder.setLength(0);
            next.onRelease();
        } else {
            LogHelper.logInfo(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
            requestLoad();
            hasShown = true;
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330809L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void handleCurrentLoader(AdLoader stationLoader) {
        long startTime = System.currentTimeMillis();
        if (shownLoader == null || hasShown || !isPrefixUsable(shownLoader)) {
            if (allReady() && shownLoader == null) {
                mainHandler.removeCallbacksAndMessages(null);
                filled = false;
                resetState();
                clearAll(true);
                if (!ready) {
                    LogHelper.logInfo(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
                    onDestroy();
                }
            }
            verifyChain();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330809L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        mainHandler.removeCallbacksAndMessages(null);
        filled = true;
        LogHelper.logInfo(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + shownLoader.lIII11i11() + StringDecoder.decode(new byte[]{}, new byte[]{}) + shownLoader.lill1() + StringDecoder.decode(new byte[]{}, new byte[]{}) + shownLoader.lill1(), biddingEnabled);
        insertFirst(shownLoader);
        onLoaderSelected(shownLoader);
        hasShown = true;
        strategy.setSelectedType(loaderType);
        checkLoadStatus(stationLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330809L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void handleLoaderResult(AdLoader stationLoader) {
        long startTime = System.currentTimeMillis();
        if (isEmpty()) {
            LogHelper.logInfo(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
            if (stationLoader.ilIliil && !stationLoader.llIl()) {
                dropLoader(stationLoader);
                cacheLoader(positionId, stationLoader);
                if (hasCachedResult()) {
                    session.dispatchEvent(positionId);
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330809L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        updateBestLoader();
        logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        logBuilder.append(stationLoader.lill1());
        logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        logBuilder.append(stationLoader.iiill1ilII());
        logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (stationLoader.ilIliil) {
            flushResults(stationLoader);
            strategy.incrementLoadedCount();
            if (ready) {
                addLoader(stationLoader);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708929330809L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            if (hasPendingLoader()) {
                LogHelper.logWarn(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + retryLimit + StringDecoder.decode(new byte[]{}, new byte[]{}) + strategy.getLoadedCount());
                mainHandler.removeCallbacksAndMessages(null);
                filled = true;
                dropLoader(stationLoader);
                cacheLoader(positionId, stationLoader);
                insertFirst(stationLoader);
                shownLoader = stationLoader;
                if (hasCachedResult()) {
                    session.dispatchEvent(positionId);
                }
            } else if (hasShown || !isPrefixUsable(stationLoader)) {
                if (shownLoader == null || isHigherPrice(shownLoader, stationLoader)) {
                    shownLoader = stationLoader;
                }
                LogHelper.logInfo(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + stationLoader.lIII11i11() + StringDecoder.decode(new byte[]{}, new byte[]{}) + stationLoader.lill1() + StringDecoder.decode(new byte[]{}, new byte[]{}) + stationLoader.lill1(), biddingEnabled);
                logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                dropLoader(stationLoader);
                cacheLoader(positionId, stationLoader);
            } else {
                mainHandler.removeCallbacksAndMessages(null);
                filled = true;
                logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                dropLoader(stationLoader);
                cacheLoader(positionId, stationLoader);
                insertFirst(stationLoader);
                LogHelper.logInfo(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + stationLoader.lIII11i11() + StringDecoder.decode(new byte[]{}, new byte[]{}) + stationLoader.lill1() + StringDecoder.decode(new byte[]{}, new byte[]{}) + stationLoader.lill1(), biddingEnabled);
                shownLoader = stationLoader;
                onLoaderSelected(stationLoader);
                hasShown = true;
                strategy.setSelectedType(loaderType);
            }
            checkLoadStatus(stationLoader);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330809L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogHelper.logInfo(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + stationLoader.lIII11i11() + StringDecoder.decode(new byte[]{}, new byte[]{}) + stationLoader.lill1() + StringDecoder.decode(new byte[]{}, new byte[]{}) + stationLoader.lill1(), biddingEnabled);
            LogHelper.logWarn(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + retryLimit + StringDecoder.decode(new byte[]{}, new byte[]{}) + stationLoader.lill1() + StringDecoder.decode(new byte[]{}, new byte[]{}) + strategy.getLoadedCount());
            if (ready) {
                LogHelper.logInfo(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708929330809L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            handleCurrentLoader(stationLoader);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330809L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportTiming() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330809L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void onLoaderSelected(AdLoader stationLoader) {
        long startTime = System.currentTimeMillis();
        if (hasObservers()) {
            if (retryLimit > 1) {
                LogHelper.logDebug(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + retryLimit + StringDecoder.decode(new byte[]{}, new byte[]{}) + strategy.getLoadedCount());
            }
            AdInfo2 event = new AdInfo2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            event.meta = this;
            adObservable.notifyObservers(event);
        } else {
            AdLoader nextLoader = nextLoader();
            if (nextLoader != null) {
                nextLoader.I1IilIl1();
            }
            tryFill(nextLoader);
            LogHelper.logInfo(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
            ThreadUtils2.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    notifyAdLoaded();
                }
            });
            if (session != null) {
                session.dispatchEvent(positionId);
            }
        }
        reportTiming();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330809L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onRelease() {
        long startTime = System.currentTimeMillis();
        loaders.clear();
        if (isEmpty()) {
            onDestroy();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330808L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        AdLoader followingLoader;
        for (AdLoader stationLoader = head; stationLoader != null; stationLoader = followingLoader) {
            LogHelper.logInfo(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + stationLoader.lIII11i11() + StringDecoder.decode(new byte[]{}, new byte[]{}) + stationLoader.lill1() + StringDecoder.decode(new byte[]{}, new byte[]{}) + stationLoader.IlIli().l1ilIll1() + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getLoaderType()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            stationLoader.i1i11IIl();
            getSlot().onLoaderStarted(placementId);
            followingLoader = stationLoader.iI11ii();
            if (followingLoader == null) {
                lowestPrice = stationLoader.lIiI11();
            }
        }
        if (!isWithinRetryLimit()) {
            scheduleLoad();
        } else {
            LogHelper.logDebug(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        loaderSlots.backup = head;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330809L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void resetState() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330809L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public LoaderSlots getMonitor() {
        long currentTimeMillis = System.currentTimeMillis();
        LoaderSlots findLoaderSlots = findLoaderSlots();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330809L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findLoaderSlots;
    }

    public boolean hasPendingLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = strategy.getSelectedType() > 0 && strategy.getSelectedType() != loaderType;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330809L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean hasObservers() {
        long startTime = System.currentTimeMillis();
        boolean result = adObservable != null && adObservable.countObservers() > 0;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330809L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}
