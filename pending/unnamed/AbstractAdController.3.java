package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

// Abstract ad controller. dispatchLoad drives the load cycle:
// it picks a loader, compares bid prices, and schedules callbacks and retries.
public abstract class AbstractAdController extends AdLoaderChain implements Observer {

    //<editor-fold desc="常量">
    private static final int DEFAULT_LIMIT = 25;
    //</editor-fold>

    //<editor-fold desc="变量">
    private boolean isLoaded;

    public AdLoaderChain nextManager;

    public boolean callbackEnabled;

    public boolean isActive;

    public boolean canFallback;

    private AdLoader pendingLoader;

    private boolean isRetrying;

    public boolean isBidding;

    private AdLoader currentLoader;

    public AdLoader currentLoader2;

    public boolean isLoadStarted;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    //</editor-fold>

    private void dispatchLoad() {
        long startTime = System.currentTimeMillis();
        if (callbackEnabled) {
            if (currentLoader2 != null) {
                AdLoader expected = nextLoader();
                if (expected == null || expected != currentLoader2) {
                    if (currentLoader2.i111() != null) {
                        currentLoader2.i111().cacheLoader(slotName, currentLoader2);
                        if (currentLoader2.li1iI() != null) {
                            currentLoader2.li1iI().dispatchEvent(slotName);
                        }
                    }
                } else {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708929330807L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330807L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!canFallback && !isLoadStarted && !isChainValid()) {
            LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330807L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogHelper.logInfoLocal(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdLoader adLoader = isLoaded ? null : selectBestLoader();
        if (adLoader == null) {
            LogHelper.logInfoLocal(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogHelper.logInfoLocal(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.lill1() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.I11i11i());
        }
        AdLoader adLoader2 = null;
        // Whether a competing loader from the next manager has been outbid
        boolean variable = false;
        if (!isActive) {
            LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
            if (adLoader != null && nextManager != null) {
                LoaderSlots monitor = nextManager.getMonitor();
                AdLoader adLoader3 = monitor.primaryLoader;
                adLoader2 = adLoader3;
                AdLoader adLoader4 = monitor.secondaryLoader;
                double adPrice = adLoader.lIiI11();
                if (adLoader3 != null) {
                    double adPrice1 = adLoader2.lIiI11();
                    LogHelper.logInfoLocal(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader2.lill1() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPrice1);
                    if (adPrice >= adPrice1) {
                        LogHelper.logInfoLocal(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        variable = true;
                    } else if (!adLoader2.ilIliil) {
                        if (adLoader4 != null) {
                            double adPrice2 = adLoader4.lIiI11();
                            LogHelper.logInfoLocal(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader4.lill1() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPrice2);
                            if (adPrice >= adPrice2) {
                                LogHelper.logInfoLocal(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                variable = true;
                                adLoader2 = adLoader4;
                            }
                        } else {
                            LogHelper.logInfoLocal(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            adLoader2 = null;
                            variable = true;
                        }
                    }
                } else if (adLoader4 != null) {
                    double adPrice2 = adLoader4.lIiI11();
                    LogHelper.logInfoLocal(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader4.lill1() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPrice2);
                    if (adPrice >= adPrice2) {
                        LogHelper.logInfoLocal(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        variable = true;
                        adLoader2 = adLoader4;
                    } else {
                        adLoader2 = null;
                    }
                } else {
                    adLoader2 = null;
                }
            }
            if (!variable) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708929330807L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        if (adLoader != null) {
            LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
            boolean notEnabled = !adConfig.isEcpmLimitEnabled();
            boolean enabledLimit = adConfig.isEcpmLimitEnabled();
            Double limit = adConfig.getEcpmLimit();
            if (enabledLimit) {
                if (limit != null && adLoader.I11i11i() < limit) {
                    LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.liI1Ilil + StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfig.getEcpmLimit() + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
                    //<editor-fold desc="主体功能">
                    AdLoader limitLoader = adLoader;
                    while (limitLoader != null) {
                        if (limitLoader.IIl11li()) {
                            if (limitLoader.li1lili()) {
                                limitLoader.ii1I1IIi(adLoader);
                            } else if (limitLoader.l1lIll1 && limitLoader.ilIliil) {
                                limitLoader.ii1I1IIi(adLoader);
                            }
                        }
                        limitLoader = limitLoader.iI11ii();
                    }
                    //</editor-fold>

                    clearAll(false);
                    filled = true;
                    isRetrying = false;
                    if (currentLoader2 != null) {
                        AdLoaderChain chain = currentLoader2.i111();
                        if (chain != null) {
                            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            chain.removeLoader(currentLoader2, false);
                        }
                        insertFirst(currentLoader2);
                    }
                } else {
                    LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfig.getEcpmLimit(), biddingEnabled);
                    notEnabled = true;
                }
            }
            if (notEnabled) {
                if (!variable && (!isActive || !isBidding)) {
                    LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.I11i11i() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader2.I11i11i(), biddingEnabled);
                    if (adLoader.I11i11i() >= currentLoader2.I11i11i()) {
                        LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
                        AdLoader adLoader5 = findBestLoader(adLoader);
                        adLoader.liI1Ilil(adLoader5 == null || !(adLoader5.I11i11i() > currentLoader2.I11i11i()) ? currentLoader2 : adLoader5);
                        if (adLoader.IIl11li() && adLoader.li1lili()) {
                            isRetrying = true;
                        }
                        insertFirst(adLoader);
                    } else {
                        LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
                        filled = true;
                        if (adConfig.isEcpmLimitEnabled() && adConfig.getEcpmLimit() != null && adLoader.lIiI11() >= adConfig.getEcpmLimit()) {
                            LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfig.getEcpmLimit(), biddingEnabled);
                            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            removeLoader(adLoader, false);
                            adLoader.liI1Ilil(null);
                            if (adLoader.li1lili()) {
                                if (!adLoader.ilIliil) {
                                    callbackEnabled = true;
                                    pendingLoader = adLoader;
                                    AdLoader delayedLoader = adLoader;
                                    mainHandler.postDelayed(() -> startLoader(delayedLoader), timestamp);
                                    ((BiddingAdLoader) adLoader).start();
                                }
                            } else if (adLoader.ilIliil) {
                                LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
                                cacheLoader(slotName, adLoader);
                                handleCachedLoader(adLoader);
                            }
                        }
                        if (currentLoader2 != null) {
                            AdLoaderChain chain = currentLoader2.i111();
                            if (chain != null) {
                                logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                chain.removeLoader(currentLoader2, false);
                            }
                        }
                        insertFirst(currentLoader2);
                    }
                } else {
                    if (variable) {
                        LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
                    }
                    if (isActive && isBidding) {
                        LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
                    }
                    AdLoader adLoader5 = findBestLoader(adLoader);
                    adLoader.liI1Ilil(adLoader2 == null || !adLoader2.l1lIll1 || !adLoader2.ilIliil || adLoader5 != null && !(adLoader2.I11i11i() > adLoader5.I11i11i()) ? adLoader5 : adLoader2);
                    if (adLoader.IIl11li() && adLoader.li1lili()) {
                        isRetrying = true;
                    }
                    insertFirst(adLoader);
                }
            }
        } else {
            LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
            if (isBidding) {
                loadAd();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708929330807L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + groupTag, biddingEnabled);
            filled = true;
            if (currentLoader2 != null) {
                AdLoaderChain chain = currentLoader2.i111();
                if (chain != null) {
                    logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    chain.removeLoader(currentLoader2, false);
                }
            }
            insertFirst(currentLoader2);
        }
        finishChain();
        if (isRetrying) {
            LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
            AdLoader adLoader6 = peekNextLoader();
            if (adLoader6 == null) {
                if (!filled) {
                    LogHelper.logWarn(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                adLoader6.I1IilIl1();
            }
            if (adLoader6 instanceof BiddingAdLoader && adLoader6.IIl11li() && adLoader6.li1lili()) {
                if (!adLoader6.ilIliil) {
                    LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
                    currentLoader = adLoader6;
                    callbackEnabled = true;
                    mainHandler.postDelayed(() -> startLoad(), timestamp);
                    ((BiddingAdLoader) currentLoader).start();
                    currentLoader.IIi1il1.IlIIiI(SystemClock.uptimeMillis());
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708929330807L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
        }
        AdLoader adLoader7 = nextLoader();
        if (adLoader7 != null) {
            if (adLoader7.IIl11li() || adLoader7.lIIIl1lII1()) {
                switchLoader(adLoader7, currentLoader2);
            }
            adLoader7.I1IilIl1();
        }
        onChainReady();
        String string = adLoader7 == null ? "" : StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader7.IlI1I11I() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader7.lill1() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader7.I11i11i() + StringDecoder.decode(new byte[]{}, new byte[]{});
        LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + string, biddingEnabled);
        LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
        tryFill(adLoader7);
        AdLoader adLoader8 = nextLoader();
        String string2 = adLoader8 == null ? "" : StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader8.IlI1I11I() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader8.lill1() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader8.I11i11i() + StringDecoder.decode(new byte[]{}, new byte[]{});
        LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + string2, biddingEnabled);
        ThreadUtils2.postToMainThread(() -> notifyAdLoaded());
        callbackEnabled = true;
        AdConfig config = adConfig;
        if (config != null) {
            config.dispatchEvent(slotName);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330807L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
