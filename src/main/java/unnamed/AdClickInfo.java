/*
 * Holds one ad click record: the advertised app's package name, the click time in epoch
 * milliseconds, and a free-form extra string, each with a getter and setter. isExpired compares
 * the stored click time against the current wall clock, so setClickTime must receive a value on
 * the System.currentTimeMillis scale. toString renders only the package name and click time.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class AdClickInfo {
    /**
     * These keys fix the JSON names Gson reads and writes, so renaming the Java field keeps the
     * wire format but changing the string does not.
     */
    @SerializedName("adAppPackageName")
    private String adAppPackageName;
    @SerializedName("clickTime")
    private long clickTime;

    /**
     * Without an annotation Gson maps this field under its own name, extraInfo; toString leaves it
     * out.
     */
    private String extraInfo;

    public void setExtraInfo(String extraInfo) {
        long nanoTime = System.currentTimeMillis();
        this.extraInfo = extraInfo;
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1708929330795L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getClickTime() {
        long nanoTime = System.currentTimeMillis();
        long t = clickTime;
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1708929330795L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t;
    }

    /**
     * The limit is 3*24*60*60*1000 = 259,200,000 ms, which fits in int, and the subtraction is
     * done in long. A click exactly 259,200,000 ms ago counts as expired because the test is >=. A
     * click time in the future gives a negative difference and so false. The default clickTime of
     * 0 is expired at any current time.
     */
    public boolean isExpired() {
        long nanoTime = System.currentTimeMillis();
        // Expires three days after the click
        boolean expired = System.currentTimeMillis() - clickTime >= 3 * 24 * 60 * 60 * 1000;
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1708929330795L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expired;
    }

    public String getAdAppPackageName() {
        long nanoTime = System.currentTimeMillis();
        String packageName = adAppPackageName;
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1708929330795L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return packageName;
    }

    /**
     * Any long is accepted unchecked, including 0 or a future time, and isExpired uses it as is.
     */
    public void setClickTime(long clickTime) {
        long nanoTime = System.currentTimeMillis();
        this.clickTime = clickTime;
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1708929330795L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getExtraInfo() {
        long nanoTime = System.currentTimeMillis();
        String info = extraInfo;
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1708929330795L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    public void setAdAppPackageName(String adAppPackageName) {
        long nanoTime = System.currentTimeMillis();
        this.adAppPackageName = adAppPackageName;
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1708929330795L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String toString() {
        long nanoTime = System.currentTimeMillis();
        // A null package name appears as the text null through string concatenation.
        String string = StringDecoder.decode(new byte[]{}, new byte[]{}) + adAppPackageName + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + clickTime +
                '}';
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1708929330795L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }
}
