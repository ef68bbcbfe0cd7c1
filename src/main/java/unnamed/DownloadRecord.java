/*
 * Holds one download entry (title, url, path, ratio, timestamp) behind getters and setters and
 * gives it value semantics. equals checks identity, type and the symmetric canEqual test, then
 * compares ratio, timestamp, path, title and url in that order, returning at the first difference.
 * hashCode folds the same five fields, so records that are equal also hash alike.
 */
package unnamed;

public class DownloadRecord {
    private String title;
    private String url;
    private String path;
    private double ratio;
    private long timestamp;

    public void setTimestamp(long timestamp) {
        long start = System.currentTimeMillis();
        this.timestamp = timestamp;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330898L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPath(String path) {
        long start = System.currentTimeMillis();
        this.path = path;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330898L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * No range check is made: NaN or any other double is stored as given and then takes part in
     * equals and hashCode.
     */
    public void setRatio(double ratio) {
        long start = System.currentTimeMillis();
        this.ratio = ratio;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330898L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setUrl(String url) {
        long start = System.currentTimeMillis();
        this.url = url;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330898L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public double getRatio() {
        long start = System.currentTimeMillis();
        double ratio = this.ratio;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330898L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ratio;
    }

    public String getUrl() {
        long start = System.currentTimeMillis();
        String url = this.url;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330898L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    /**
     * Each string field is compared null-safely: two null paths, titles or urls count as equal,
     * while a null on one side only makes the records unequal. A null argument fails the
     * instanceof test and yields false.
     */
    @Override
    public boolean equals(Object o) {
        long start = System.currentTimeMillis();
        if (o == this) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708929330898L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (!(o instanceof DownloadRecord)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708929330898L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        DownloadRecord other = (DownloadRecord) o;
        // The other object's canEqual is asked, not this one's, which keeps equality symmetric if
        // a subclass overrides canEqual to reject plain DownloadRecord instances.
        if (!other.canEqual(this)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708929330898L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Double.compare rather than == treats two NaN ratios as equal and 0.0 and -0.0 as
        // different, which matches hashing the ratio by its raw bits.
        if (Double.compare(getRatio(), other.getRatio()) != 0) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708929330898L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getTimestamp() != other.getTimestamp()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708929330898L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String path = getPath();
        String otherPath = other.getPath();
        if (path == null ? otherPath != null : !path.equals(otherPath)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708929330898L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String title = getTitle();
        String otherTitle = other.getTitle();
        if (title == null ? otherTitle != null : !title.equals(otherTitle)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708929330898L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String url = getUrl();
        String otherUrl = other.getUrl();
        if (url == null ? otherUrl != null : !url.equals(otherUrl)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708929330898L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330898L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Starts from 59 plus the folded ratio bits, then for each later field multiplies by 59 and
     * adds that field's hash, with 43 standing in for a null string. Example: ratio 0.0, timestamp
     * 0 and null path, title and url give ((0 + 59) * 59 + 0) * 59 = 205379, plus 43 is 205422,
     * then 205422 * 59 + 43 = 12119941, then 12119941 * 59 + 43 = 715076562.
     */
    @Override
    public int hashCode() {
        long start = System.currentTimeMillis();
        // Since >>> binds tighter than ^, this XORs the high and low 32 bits of the IEEE bit
        // pattern, the same fold Double.hashCode uses.
        long ratioBits = Double.doubleToLongBits(getRatio());
        long time = getTimestamp();
        String path = getPath();
        // The timestamp is folded the same way, so its upper 32 bits still reach the hash instead
        // of being cut off by the int cast.
        int result = (((int) (ratioBits ^ ratioBits >>> 32) + 59) * 59 + (int) (time >>> 32 ^ time)) * 59
                + (path == null ? 43 : path.hashCode());
        String title = getTitle();
        result = result * 59 + (title == null ? 43 : title.hashCode());
        String url = getUrl();
        // Same null rule as the other strings, with the condition written the other way round.
        result = result * 59 + (url != null ? url.hashCode() : 43);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330898L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns true for any DownloadRecord, subclasses included; a subclass that adds fields can
     * override it to refuse comparison with a plain record.
     */
    public boolean canEqual(Object o) {
        long start = System.currentTimeMillis();
        boolean result = o instanceof DownloadRecord;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330898L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public long getTimestamp() {
        long start = System.currentTimeMillis();
        long timestamp = this.timestamp;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330898L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timestamp;
    }

    public String getPath() {
        long start = System.currentTimeMillis();
        String path = this.path;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330898L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return path;
    }

    public String getTitle() {
        long start = System.currentTimeMillis();
        String title = this.title;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330898L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    public void setTitle(String title) {
        long start = System.currentTimeMillis();
        this.title = title;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330898L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Concatenates path, title, ratio, url and timestamp in that order, with a
     * StringDecoder.decode result before, between and after the values; a null path, title or url
     * appears as the text null.
     */
    @Override
    public String toString() {
        long start = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + getPath()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getTitle()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRatio()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getUrl()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getTimestamp()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330898L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
