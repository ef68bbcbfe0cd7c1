package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AbstractAdController extends AdLoaderChain implements Observer {
    private static final int DEFAULT_LIMIT = 25;

    public boolean callbackEnabled;

    public boolean isActive;

    public boolean canFallback;

    private boolean isRetrying;

    public boolean isBidding;

    private AdLoader currentLoader;

    public AdLoader currentLoader2;

    // Price threshold; a negative value turns the check off
    private double mValue = -1;

    private void loadAd() {
        long t = System.currentTimeMillis();
        if (this.callbackEnabled) {
            LogHelper.logInfoLocal(this.logTag, this.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (this.getSlot() != null) {
                this.getSlot().applySlotName(this.slotName);
            }

            t = System.currentTimeMillis() - t;
            if (t > 1708929330807L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else if (!this.canFallback && !this.isChainValid()) {
            LogHelper.logInfo(this.logTag, this.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}), this.biddingEnabled);

            t = System.currentTimeMillis() - t;
            if (t > 1708929330807L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            LogHelper.logInfoLocal(this.logTag, this.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));

            AdLoader loader = this.selectBestLoader();
            boolean prepare = false;
            boolean switchFlag = false;
            AdLoader bestLoader = this.findBestLoader();
            if (bestLoader == null) {
                LogHelper.logInfoLocal(this.logTag, this.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogHelper.logInfoLocal(this.logTag, this.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPrice());
            }

            if (!this.isActive) {
                LogHelper.logDebug(this.logTag, this.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (this.mValue >= 0.0 && bestLoader != null) {
                    double price = bestLoader.getPrice();
                    if (price >= this.mValue) {
                        LogHelper.logInfoLocal(this.logTag, this.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.mValue + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        prepare = true;
                    }
                }

                if (!prepare) {
                    LogHelper.logDebug(this.logTag, this.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    t = System.currentTimeMillis() - t;
                    if (t > 1708929330807L) {
                        System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return;
                }
            } else {
                if (loader != null && !this.isBidding && this.currentLoader2.finishChain() > loader.getPrice()) {
                    switchFlag = true;
                }

                if (switchFlag) {
                    LogHelper.logInfo(this.logTag, this.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader2.finishChain() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}), this.biddingEnabled);
                } else if (loader == null) {
                    LogHelper.logDebug(this.logTag, this.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            if (switchFlag) {
                LogHelper.logInfo(this.logTag, this.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader2.finishChain() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}), this.biddingEnabled);
                this.filled = true;
                AdLoaderChain parent = this.currentLoader2.getChain();
                if (parent != null) {
                    this.logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    parent.removeLoader(this.currentLoader2, false);
                }

                this.insertFirst(this.currentLoader2);
            } else if (prepare) {
                if (bestLoader.isCacheable() && bestLoader.isLoaded()) {
                    this.isRetrying = true;
                }

                this.insertFirst(bestLoader);
            } else if (this.isChainReady() || this.canFallback) {
                if (bestLoader != null) {
                    LogHelper.logInfo(this.logTag, this.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}), this.biddingEnabled);
                    if (this.isActive && this.isBidding) {
                        LogHelper.logInfo(this.logTag, this.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}), this.biddingEnabled);
                        if (bestLoader.isCacheable() && bestLoader.isLoaded()) {
                            this.isRetrying = true;
                        }

                        this.insertFirst(bestLoader);
                    } else {
                        LogHelper.logInfo(this.logTag, this.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader2.getPrice(), this.biddingEnabled);
                        if (bestLoader.getPrice() >= this.currentLoader2.getPrice()) {
                            LogHelper.logInfo(this.logTag, this.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}), this.biddingEnabled);
                            if (bestLoader.isCacheable() && bestLoader.isLoaded()) {
                                this.isRetrying = true;
                            }
                            this.insertFirst(bestLoader);
                        } else {
                            LogHelper.logInfo(this.logTag,
                                    this.adPosition + StringDecoder.decode(new byte[] {},
                                            new byte[] {}), this.biddingEnabled);
                            this.filled = true;
                            AdLoaderChain chainNode2 = this.currentLoader2 == null ? null : this.currentLoader2.getChain();
                            if (chainNode2 != null) {
                                this.logBuilder.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
                                chainNode2.removeLoader(this.currentLoader2, false);
                            }
                            this.insertFirst(this.currentLoader2);
                        }
                    }
                } else {
                    LogHelper.logInfo(this.logTag,
                            this.adPosition + StringDecoder.decode(new byte[] {}, new byte[] {}),
                            this.biddingEnabled);
                    if (this.isBidding) {
                        this.reloadAd();

                        t = System.currentTimeMillis() - t;
                        if (t > 1708929330807L) {
                            System.out.println(t + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }

                        return;
                    }
                    LogHelper.logInfo(this.logTag,
                            this.adPosition + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.groupTag,
                            this.biddingEnabled);
                    this.filled = true;
                    AdLoaderChain chainNode = this.currentLoader2 == null ? null : this.currentLoader2.getChain();
                    if (chainNode != null) {
                        this.logBuilder.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
                        chainNode.removeLoader(this.currentLoader2, false);
                    }
                    this.insertFirst(this.currentLoader2);
                }
            } else {
                LogHelper.logInfo(this.logTag,
                        this.adPosition + StringDecoder.decode(new byte[] {}, new byte[] {}),
                        this.biddingEnabled);

                t = System.currentTimeMillis() - t;
                if (t > 1708929330807L) {
                    System.out.println(t + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }

                return;
            }

            if (this.isRetrying) {
                this.filled = this.findBestLoader() != null;
                AdLoader nextLoader = this.peekNextLoader();
                if (nextLoader != null && nextLoader instanceof BiddingAdLoader && nextLoader.isCacheable() && nextLoader.isLoaded()) {
                    this.currentLoader = nextLoader;
                }
            }

            this.prepareAd();

            t = System.currentTimeMillis() - t;
            if (t > 1708929330807L) {
                System.out.println(t + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

        }
    }

}
