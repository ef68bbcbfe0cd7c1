/*
 * Mutable holder for one download's values: timestamp, total size, error code, priority, file
 * name, an EventData callback, three boolean flags and an int status. Each field has a plain
 * getter and setter that store or return the value unchanged, with no validation. equals, hashCode
 * and toString read every field through those getters, so the three stay in step: two instances
 * are equal exactly when every field matches, and equal instances produce the same hash. Only the
 * cancelled flag is volatile; the other fields have no synchronization, so callers sharing an
 * instance across threads must coordinate access themselves.
 */
package unnamed;

public class DownloadState {
    private long timestamp; // 时间戳
    private long size; // 完整大小
    private int errorCode; // 错误代码
    private int priority; // 优先级
    private String fileName; // 文件名
    /**
     * Compared and hashed through EventData's own equals and hashCode; null is allowed and counts
     * as a distinct value.
     */
    private EventData callback; // 回调数据

    /**
     * Volatile, so a write from setCancelled on one thread is seen by later reads of isCancelled
     * on other threads without extra locking.
     */
    private volatile boolean cancelled; // 是否被取消
    /**
     * Unlike cancelled, the paused, finished and status fields are plain, so a write on one thread
     * has no visibility guarantee for another thread.
     */
    private boolean paused; // 是否暂停
    private boolean finished; // 是否完成
    private int status; // 状态

    /**
     * Returns the stored flag as is; nothing here derives it from status or finished, so the flags
     * can disagree unless callers keep them consistent.
     */
    public boolean isPaused() {
        long startTime = System.currentTimeMillis();
        boolean value = paused;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330872L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * May return null, which is the default until setFileName is called.
     */
    public String getFileName() {
        long startTime = System.currentTimeMillis();
        String value = this.fileName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330872L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Zero by default, since int fields start at zero.
     */
    public int getPriority() {
        long startTime = System.currentTimeMillis();
        int value = priority;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330872L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * The new value is stored as given, even if finished is already true; no other field changes
     * with it.
     */
    public void setCancelled(boolean cancelled) {
        long startTime = System.currentTimeMillis();
        this.cancelled = cancelled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330872L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the flag without touching status, paused or cancelled.
     */
    public void setFinished(boolean finished) {
        long startTime = System.currentTimeMillis();
        this.finished = finished;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330872L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isFinished() {
        long startTime = System.currentTimeMillis();
        boolean value = finished;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330872L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Zero until setErrorCode is called; this class gives no code any special meaning.
     */
    public int getErrorCode() {
        long startTime = System.currentTimeMillis();
        int value = this.errorCode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330872L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the raw int status; this class assigns no meaning or range to it.
     */
    public int getStatus() {
        long startTime = System.currentTimeMillis();
        int value = this.status;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330872L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Accepts any int, negative included, and keeps it unchanged.
     */
    public void setStatus(int status) {
        long startTime = System.currentTimeMillis();
        this.status = status;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330872L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Value equality over all ten fields, checked in this order: identity, type, canEqual, the
     * eight primitive fields, then the two references.
     */
    @Override
    public boolean equals(Object o) {
        long startTime = System.currentTimeMillis();
        // The same reference is equal at once, and no field is read.
        if (o == this) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330872L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false without a
        // NullPointerException.
        if (!(o instanceof DownloadState)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330872L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        DownloadState other = (DownloadState) o;
        // Asks the other object, not this one, whether it accepts a DownloadState; a subclass that
        // overrides canEqual to require its own type then refuses equality in both directions,
        // which keeps equals symmetric.
        if (!other.canEqual(this)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330872L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The cheap primitive comparisons come first, and the first mismatch returns false.
        if (getTimestamp() != other.getTimestamp()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330872L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getSize() != other.getSize()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330872L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getErrorCode() != other.getErrorCode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330872L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getPriority() != other.getPriority()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330872L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (isCancelled() != other.isCancelled()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330872L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (isPaused() != other.isPaused()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330872L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (isFinished() != other.isFinished()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330872L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getStatus() != other.getStatus()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330872L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisFileName = getFileName();
        String otherFileName = other.getFileName();
        // Null-safe comparison: two null names match, one null and one non-null do not, and
        // otherwise String.equals decides.
        if (thisFileName == null ? otherFileName != null : !thisFileName.equals(otherFileName)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330872L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        EventData thisCallback = getCallback();
        EventData otherCallback = other.getCallback();
        // Same null rule as the file name; non-null callbacks defer to EventData.equals.
        if (thisCallback == null ? otherCallback != null : !thisCallback.equals(otherCallback)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330872L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330872L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Combines the same ten fields that equals compares, so equal states share a hash. Because
     * every field is mutable, changing one after the object is stored in a hash-based collection
     * leaves it in the wrong bucket.
     */
    @Override
    public int hashCode() {
        long startTime = System.currentTimeMillis();
        long thisTimestamp = getTimestamp();
        long thisSize = getSize();
        // Each step multiplies the running value by 59 and adds the next field. A long is folded
        // as v ^ (v >>> 32) cast to int; for v = 1L << 32 that gives 0x100000001, which casts to
        // 1. Booleans add 79 for true and 97 for false; the finished term is written inverted but
        // maps the same way. With timestamp, size, error code and priority all zero, the value
        // runs 59, 3481, 205379, 12117361, and the later products wrap silently in int arithmetic.
        int result = ((((((((int) (thisTimestamp ^ thisTimestamp >>> 32) + 59) * 59 + (int) (thisSize >>> 32 ^ thisSize)) * 59 + getErrorCode())
                * 59 + getPriority()) * 59 + (isCancelled() ? 79 : 97)) * 59 + (isPaused() ? 79 : 97)) * 59
                + (!isFinished() ? 97 : 79)) * 59 + getStatus();
        String thisFileName = getFileName();
        // A null file name contributes 43 instead of a String hash.
        int withFileName = result * 59 + (thisFileName == null ? 43 : thisFileName.hashCode());
        EventData thisCallback = getCallback();
        // A null callback likewise contributes 43.
        int hash = withFileName * 59 + (thisCallback != null ? thisCallback.hashCode() : 43);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330872L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hash;
    }

    /**
     * Stores any long unchanged; the class never fills the timestamp from the clock itself.
     */
    public void setTimestamp(long timestamp) {
        long startTime = System.currentTimeMillis();
        this.timestamp = timestamp;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330872L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setErrorCode(int errorCode) {
        long startTime = System.currentTimeMillis();
        this.errorCode = errorCode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330872L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null is accepted, and equals and hashCode both handle a null name.
     */
    public void setFileName(String fileName) {
        long startTime = System.currentTimeMillis();
        this.fileName = fileName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330872L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public and overridable: equals calls it on the other object, so a subclass that adds fields
     * can override it to return true only for its own type.
     */
    public boolean canEqual(Object o) {
        long startTime = System.currentTimeMillis();
        boolean value = o instanceof DownloadState;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330872L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns whatever setSize last stored; nothing here ties it to a count of bytes actually
     * downloaded.
     */
    public long getSize() {
        long startTime = System.currentTimeMillis();
        long value = size;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330872L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Stored independently of cancelled and finished; no transition between the flags is checked.
     */
    public void setPaused(boolean paused) {
        long startTime = System.currentTimeMillis();
        this.paused = paused;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330872L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored reference itself, not a copy.
     */
    public EventData getCallback() {
        long startTime = System.currentTimeMillis();
        EventData value = this.callback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330872L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns whatever setTimestamp last stored, zero by default.
     */
    public long getTimestamp() {
        long startTime = System.currentTimeMillis();
        long value = this.timestamp;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330872L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Negative values are accepted and hashed like any other long.
     */
    public void setSize(long size) {
        long startTime = System.currentTimeMillis();
        this.size = size;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330872L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the given reference itself, and null is allowed.
     */
    public void setCallback(EventData callback) {
        long startTime = System.currentTimeMillis();
        this.callback = callback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330872L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * No range is enforced; within this class priority only takes part in equality, hashing and
     * toString.
     */
    public void setPriority(int priority) {
        long startTime = System.currentTimeMillis();
        this.priority = priority;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330872L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the volatile field, so it sees the latest setCancelled made from any thread.
     */
    public boolean isCancelled() {
        long startTime = System.currentTimeMillis();
        boolean value = cancelled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330872L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Joins the field values in the order timestamp, size, error code, priority, file name,
     * callback, cancelled, paused, finished, status, with pieces returned by StringDecoder.decode
     * between them.
     */
    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        // String concatenation renders a null file name or callback as the text null, and calls
        // the callback's toString otherwise.
        String text = StringDecoder.decode(new byte[]{}, new byte[]{})
                + getTimestamp() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSize()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getErrorCode()
                + StringDecoder.decode(new byte[]{},
                new byte[]{}) + getPriority() + StringDecoder.decode(new byte[]{},
                new byte[]{}) + getFileName() + StringDecoder.decode(new byte[]{},
                new byte[]{}) + getCallback() + StringDecoder.decode(new byte[]{}, new byte[]{}) + isCancelled() + StringDecoder.decode(new byte[]{}, new byte[]{}) + isPaused()
                + StringDecoder.decode(new byte[]{},
                new byte[]{}) + isFinished() + StringDecoder.decode(new byte[]{},
                new byte[]{}) + getStatus()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330872L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }
}
