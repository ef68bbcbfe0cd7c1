/*
 * Bidding layer over AdLoader: setup records a source's position, price and keys, sets its eCPM
 * and completes the load in the same call, while start runs beginLoad and then the subclass's
 * finishLoad. After an auction, onWin or onLose (each acting only when isBidding() is true) stores
 * the other loader, derives a price in cents from ConfigManager2 factors, calls the subclass hook
 * prepareWin or prepareLose, and reports through EventReporter5. isReady and canShow return true,
 * and show also calls loadImpressions.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class BiddingAdLoader extends AdLoader {
    /**
     * Set by onWin to the loader passed in; that loader's eCPM is the base of winPrice.
     */
    public AdLoader winnerLoader;
    /**
     * Set by onLose before calculateFloorPrice runs, which reads it as the reference loader; while
     * null, this loader is its own reference.
     */
    public AdLoader lostToLoader;
    /**
     * In cents, from calculateCentPrice; stays 0 until onWin runs while bidding.
     */
    public int winPrice;
    /**
     * In cents, from calculateFloorPrice, so never negative.
     */
    public int lostPrice;
    /**
     * Filled from setup's simpleIpmId; onLose reports its state only when this is non-empty.
     */
    public String tag;
    /**
     * onWin reports its state only when this key is non-empty.
     */
    public String cacheKey;
    public String positionId;
    public AdLoader parentLoader;
    /**
     * Price given to setup, also stored as this loader's eCPM through setEcpm.
     */
    public Double cpmPrice;

    /**
     * Still written on every bidding outcome: false by onWin, true by onLose.
     */
    @Deprecated
    public boolean isLost;

    public BiddingAdLoader(Context context, AbstractSdkInitializer initializer, PositionConfigBean.PositionConfigItem positionItem, AdEventListener eventListener, AdSlotState slotState, String ipmVersion) {
        super(context, initializer, positionItem, eventListener, slotState, ipmVersion);
    }

    /**
     * 计算胜出价：(最高价 + 价格系数) 去尾数后换算为分
     *
     * @param doublePrice 最高价，单位元
     * @return 胜出价，单位分
     */
    public int calculateCentPrice(double doublePrice) {
        long l = System.currentTimeMillis();
        ConfigManager2 instance = ConfigManager2.obtainInstance();
        BigDecimal estimatePriceFactor = instance.getPriceFactor();
        // The factor is added before truncating toward zero, so only whole units survive: price
        // 3.27 with factor 0.5 gives 3.77, cut to 3.
        BigDecimal filter = BigDecimal.valueOf(doublePrice)
                .add(estimatePriceFactor)
                .setScale(0, RoundingMode.DOWN);
        // Scaling by 100 gives cents, so 3 becomes 300; intValue keeps only the low 32 bits if the
        // product is beyond int range.
        int finalIntPrice = filter.multiply(BigDecimal.valueOf(100))
                .intValue();
        long diff = System.currentTimeMillis() - l;
        if (diff > 1708929330805L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return finalIntPrice;
    }

    /**
     * 计算底价：取 (自身价格 - [1-5] 分) 与 (参照价格 + 配置的调增值) 中的较小者，最小为 0
     *
     * @return 底价，单位分
     */
    public int calculateFloorPrice() {
        long l = System.currentTimeMillis();
        ConfigManager2 instance = ConfigManager2.obtainInstance();
        BigDecimal floorFactor = instance.getPriceFloor();
        // Math.random is in [0, 1), so 1 + it times 5 floored is a whole number from 1 to 5, the
        // cents taken off this loader's own price.
        double priceAdj = 1 + Math.random() * 5;
        priceAdj = Math.floor(priceAdj);
        // With no recorded rival the reference is this loader, so the floor becomes min(own minus
        // adjustment, own plus floor factor).
        AdLoader referLoader = (lostToLoader != null) ? lostToLoader : this;
        // Example: own eCPM 2.00, adjustment 3, rival eCPM 1.50, floor factor 0.10 gives min(1.97,
        // 1.60) = 1.60, times 100 is 160 cents; intValue drops fractional cents and any negative
        // result becomes 0.
        int intFloorPrice = Math.max(0, BigDecimal.valueOf(Math.min(getEcpm() - priceAdj * 0.01, referLoader.getEcpm() + floorFactor.doubleValue()))
                .multiply(BigDecimal.valueOf(100)).intValue());
        long diff = System.currentTimeMillis() - l;
        if (diff > 1708929330805L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return intFloorPrice;
    }

    /**
     * 比价胜利：记录胜出者并计算回传价格
     */
    @Override
    public void onWin(AdLoader mine) {
        long l = System.currentTimeMillis();
        // The superclass handler runs first, whether or not this source is bidding.
        super.onWin(mine);
        if (isBidding()) {
            isLost = false;
            setBidStatus(8);
            setBidSubStatus(4);
            this.winnerLoader = mine;
            // winPrice is derived from the passed loader's eCPM and set before prepareWin, so the
            // subclass hook can use it.
            this.winPrice = calculateCentPrice(mine.getEcpm());
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerLoader.getEcpm()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + winPrice
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getConfig().getSdkName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + winPrice
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            prepareWin();
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getConfig().getSdkName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + winPrice);
            // This event is reported only when ConfigManager2 says bidding is not done on the
            // client.
            if (!ConfigManager2.obtainInstance().isClientBid()) {
                reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Reports with false and winPrice; onLose reports with true and lostPrice.
            if (!TextUtils.isEmpty(cacheKey)) {
                EventReporter5.reportState(statBean, false, winPrice);
            }
        }
        long diff = System.currentTimeMillis() - l;
        if (diff > 1708929330805L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 比价失败：记录胜出者并计算底价
     */
    @Override
    public void onLose(AdLoader mine) {
        long l = System.currentTimeMillis();
        // As in onWin, the superclass handler runs even when this source is not bidding.
        super.onLose(mine);
        if (isBidding()) {
            isLost = true;
            setBidStatus(4);
            setBidSubStatus(8);
            // Must be stored before calculateFloorPrice, which picks lostToLoader as its reference
            // when it is set.
            this.lostToLoader = mine;
            this.lostPrice = calculateFloorPrice();
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getConfig().getSdkName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + lostPrice
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            prepareLose();
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getConfig().getSdkName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + lostPrice);
            // Gated on tag, whereas onWin gates its report on cacheKey.
            if (!TextUtils.isEmpty(tag)) {
                EventReporter5.reportState(statBean, true, lostPrice);
            }
        }
        long diff = System.currentTimeMillis() - l;
        if (diff > 1708929330805L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public abstract void prepareWin();

    public abstract void prepareLose();

    public abstract void finishLoad();

    /** A bidding source starts with its bid (a subclass's {@link #start()}), then loads through {@link #finishLoad()}. */
    @Override
    public void loadAd() {
        start();
    }

    /** The reward callback's extra data (server-side reward verification): the position the reward is for. */
    public String getCustomData() {
        return getPositionId();
    }

    /** A server-bid source's price, once the bid is in; a subclass puts it into its bid response. */
    public void applyPrice() {
    }

    /** The ad was shown: a server-bid source reports its impression (a subclass sends the notice URLs). */
    public void loadImpressions() {
    }

    /**
     * The superclass show runs first; loadImpressions is empty here unless a subclass overrides
     * it.
     */
    @Override
    public void show(Activity activity, int index) {
        super.show(activity, index);
        loadImpressions();
    }

    /**
     * Returns true whatever state the load is in.
     */
    @Override
    public boolean isReady() {
        long l = System.currentTimeMillis();
        long diff = System.currentTimeMillis() - l;
        if (diff > 1708929330805L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Like isReady, returns true regardless of load state.
     */
    @Override
    public boolean canShow() {
        long l = System.currentTimeMillis();
        long diff = System.currentTimeMillis() - l;
        if (diff > 1708929330805L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Records the bid inputs and completes the load in one call: stores the fields, sets the eCPM,
     * runs prepareLoad, stamps the load start time on statBean, then calls onLoadComplete
     * directly.
     */
    public void setup(String positionId, Double cpmPrice, String simpleIpmId, String cacheKey) {
        long l = System.currentTimeMillis();
        this.positionId = positionId;
        this.cpmPrice = cpmPrice;
        this.tag = simpleIpmId;
        this.cacheKey = cacheKey;
        // calculateFloorPrice reads this back through getEcpm as the loader's own price.
        setEcpm(cpmPrice);
        prepareLoad();
        // Uses the uptime clock, so the stamp is unaffected by wall-clock changes.
        statBean.setLoadStartTime(SystemClock.uptimeMillis());
        LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getConfig().getSdkName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + cpmPrice);
        onLoadComplete();
        long diff = System.currentTimeMillis() - l;
        if (diff > 1708929330805L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs beginLoad and then the subclass's finishLoad, in that order, on the calling thread.
     */
    public void start() {
        long l = System.currentTimeMillis();
        LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getConfig().getSdkName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        beginLoad();
        finishLoad();
        long diff = System.currentTimeMillis() - l;
        if (diff > 1708929330805L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
