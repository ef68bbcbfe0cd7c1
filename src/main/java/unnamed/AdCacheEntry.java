/*
 * Tracks one ad position's cached ad id, its retry count and an absolute expiry time in epoch
 * milliseconds.
 */
package unnamed;

public class AdCacheEntry {
    public String adId;
    public int retryCount;

    public long expireTime;
    public String positionId;

    public AdCacheEntry(String positionId) {
        this.positionId = positionId;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public boolean isValid() {
        long currentTime = System.currentTimeMillis();
        // The entry is valid only while expireTime is strictly later than now; a new entry has
        // expireTime 0, so it starts invalid, the same as after invalidate().
        return expireTime > currentTime;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void invalidate() {
        this.expireTime = 0;
    }
}
