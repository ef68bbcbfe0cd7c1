/*
 * Holds the data for one ad request (slot, placement, request id, price, landing URL, retry count,
 * label, source type and two flags) as a mutable bean with plain getters and setters. Each
 * accessor reads or stores one field between two System.currentTimeMillis calls. It prints the
 * elapsed milliseconds plus a decoded string only when that difference exceeds a fixed threshold,
 * and the check never changes the value stored or returned. There is no validation or
 * synchronization, so callers see whatever was last set. Unset fields keep their Java defaults,
 * except active, which starts true.
 */
package unnamed;

import com.talratra.guang.adcore.global.AdSourceType;

public class AdRequestInfo {
    /**
     * Stores the value as given with no null or format check; getRequestId returns null until this
     * is called.
     */
    public void setRequestId(String v) {long start = System.currentTimeMillis();
        requestId = v;
        // The timing check only prints and neither throws nor touches requestId, so the assignment
        // above is already final.
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1708929330700L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }}
    /**
     * Boxed Boolean with three states: null until setEnabled runs, then true or false; it is
     * separate from the primitive active flag, which has its own default.
     */
    private Boolean enabled;

    private String slotId;
    private String placementId;
    private String requestId;
    /**
     * Starts at 0.0; setPrice accepts any double, including negative values or NaN, unchanged.
     */
    private double price;
    private String landingUrl;
    /**
     * Starts at 0 and changes only through setRetryCount; nothing here increments it.
     */
    private int retryCount;
    private String label;
    /**
     * Null until setSourceType is called, so callers switching on getSourceType must handle null
     * first.
     */
    private AdSourceType sourceType;

    private int attempts = 0;

    /**
     * Returns the primitive active field, which is true for a new instance because of its
     * initializer.
     */
    public boolean isActive() {
        long start = System.currentTimeMillis();
        boolean value = active;
        // The value is read before the timing check, so the print step cannot alter what is
        // returned.
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1708929330700L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }return value;
    }

    public String getLabel() {
        long start = System.currentTimeMillis();
        String value = this.label;
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1708929330700L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }return value;
    }

    public String getLandingUrl() {
        long start = System.currentTimeMillis();
        String value = landingUrl;
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1708929330700L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }return value;
    }

    public String getSlotId() {
        long start = System.currentTimeMillis();
        String value = slotId;
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1708929330700L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }return value;
    }

    public AdSourceType getSourceType() {
        long start = System.currentTimeMillis();
        AdSourceType value = sourceType;
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1708929330700L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }return value;
    }

    public String getRequestId() {
        long start = System.currentTimeMillis();
        String value = requestId;
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1708929330700L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }return value;
    }

    public String getPlacementId() {
        long start = System.currentTimeMillis();
        String value = placementId;
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1708929330700L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }return value;
    }

    public int getRetryCount() {
        long start = System.currentTimeMillis();
        int value = this.retryCount;
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1708929330700L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }return value;
    }

    public double getPrice() {
        long start = System.currentTimeMillis();
        double value = price;
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1708929330700L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }return value;
    }

    public void setRetryCount(int retryCount) {
        long start = System.currentTimeMillis();
        this.retryCount = retryCount;
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1708929330700L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }}
    /**
     * Initialized to true, unlike the other fields, so an object counts as active until
     * setActive(false) is called.
     */
    private boolean active = true;
    public void setLabel(String label) {
        long start = System.currentTimeMillis();
        this.label = label;
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1708929330700L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }}


    public void setPrice(double price) {
        long start = System.currentTimeMillis();
        this.price = price;
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1708929330700L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }}


    public void setSourceType(AdSourceType sourceType) {
        long start = System.currentTimeMillis();
        this.sourceType = sourceType;
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1708929330700L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }}


    public void setActive(boolean active) {
        long start = System.currentTimeMillis();
        this.active = active;
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1708929330700L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }}
    public void setEnabled(Boolean enabled) {
        long start = System.currentTimeMillis();
        this.enabled = enabled;
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1708929330700L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }}

    public void setSlotId(String slotId) {
        long start = System.currentTimeMillis();
        this.slotId = slotId;
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1708929330700L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }}


    public void setPlacementId(String placementId) {
        long start = System.currentTimeMillis();
        this.placementId = placementId;
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1708929330700L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }}


    public void setLandingUrl(String landingUrl) {
        long start = System.currentTimeMillis();
        this.landingUrl = landingUrl;
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1708929330700L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }}


    /**
     * Returns the boxed value as stored; assigning it to a primitive boolean throws
     * NullPointerException when setEnabled was never called or was given null.
     */
    public Boolean getEnabled() {
        long start = System.currentTimeMillis();
        Boolean value = enabled;
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1708929330700L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }return value;
    }

    /**
     * Interface constants are implicitly public static final, so these codes are read as
     * AdRequestInfo.Status.OK (1), PENDING (0) and FAILED (-1).
     */
    public interface Status {
        int OK = 1;
        int PENDING = 0;
        int FAILED = -1;
    }
}
