/*
 * Holds the mutable state of one ad slot: identity and display fields, a callback, the host view,
 * lifecycle flags and a JSON bag of extras. Every method except skipsStatsCheck and the
 * text-colour accessors wraps its body in a try/finally that times the call and prints the elapsed
 * milliseconds with a decoded suffix only when that time exceeds a fixed threshold. Nothing here
 * is synchronized, so one instance shared across threads needs outside coordination. Extras can be
 * merged in, flagged with a marker entry, or dropped.
 */
package unnamed;

import android.view.ViewGroup;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no constructor of its own, so a new instance starts with null references, zero retries and
 * every flag false until setters fill it.
 */
public class AdSlotState {
    private String slotId;
    private String title;
    /**
     * Only handed back by getListener; nothing in this class invokes it.
     */
    private AdCallback listener;
    private ViewGroup container;
    /**
     * Stored and returned by reference, so a caller that changes the array changes this slot's
     * sizes too.
     */
    private int[] sizes;
    /**
     * Never bounded or incremented here; callers own the counting through setRetryCount.
     */
    private int retryCount;
    private boolean enabled;
    /**
     * loaded and visible are set false explicitly, while ready and closed get false as the boolean
     * default, so all four start false.
     */
    private boolean loaded = false, ready, visible = false, closed;
    /**
     * Null until mergeExtras or markExtra first sets it, and null again after clearExtras.
     */
    private JSONObject extras;

    public String getSlotId() {
        long a = System.currentTimeMillis();
        try{
            return slotId;
        }finally{
            long b = System.currentTimeMillis();
            // Same pattern in every wrapped method: the finally runs after the return value is
            // computed, so the timing never changes what the method returns.
            if(b-a > 1708929330889L) {
                System.out.println((b-a)+""+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public int[] getSizes() {
        long a = System.currentTimeMillis();
        try{
            return sizes;
        }finally{
            long b = System.currentTimeMillis();
            if(b-a > 1708929330889L) {
                System.out.println((b-a)+""+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Reads the flag only; nothing here derives ready from loaded or visible.
     */
    public boolean getReady() {
        long a = System.currentTimeMillis();
        try{
            return ready;
        }finally{
            long b = System.currentTimeMillis();
            if(b-a > 1708929330889L) {
                System.out.println((b-a)+""+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Hands out the live object, so puts made by the caller land in this slot's extras.
     */
    public JSONObject getExtras() {
        long a = System.currentTimeMillis();
        try{
            return extras;
        }finally{
            long b = System.currentTimeMillis();
            if(b-a > 1708929330889L) {
                System.out.println((b-a)+""+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * With no extras yet, the incoming object itself becomes the extras, so later changes through
     * either reference are shared; otherwise both go to DeviceInfoReporter.copyJson, the incoming
     * object first and the existing extras second. Passing null while extras are null leaves them
     * null.
     */
    public void mergeExtras(JSONObject e) {
        long a = System.currentTimeMillis();
        try{
            if (extras == null) extras = e;
            else DeviceInfoReporter.copyJson(e, extras);
        }finally{
            long b = System.currentTimeMillis();
            if(b-a > 1708929330889L) {
                System.out.println((b-a)+""+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Drops the reference only; an object obtained earlier from getExtras or passed to mergeExtras
     * keeps its entries.
     */
    public void clearExtras() {
        long a = System.currentTimeMillis();
        try{
            this.extras = null;
        }finally{
            long b = System.currentTimeMillis();
            if(b-a > 1708929330889L) {
                System.out.println((b-a)+""+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void markExtra() {
        long a = System.currentTimeMillis();
        try{
            // Created lazily so the marker can be added even before any merge.
            if (extras == null) extras = new JSONObject();
            try {
                // Repeated calls overwrite the same key with true, so the marker appears once
                // however often this runs.
                extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            } catch (JSONException e) {
                // The JSONException is printed and swallowed, so callers never see a failure and
                // extras may be left without the marker.
                e.printStackTrace();
            }
        }finally{
            long b = System.currentTimeMillis();
            if(b-a > 1708929330889L) {
                System.out.println((b-a)+""+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Stored as given, with no null or empty check.
     */
    public void setSlotId(String slotId) {
        long a = System.currentTimeMillis();
        try{
            this.slotId = slotId;
        }finally{
            long b = System.currentTimeMillis();
            if(b-a > 1708929330889L) {
                System.out.println((b-a)+""+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Has no effect inside this class; it is only read back by getEnabled.
     */
    public void setEnabled(boolean enabled) {
        long a = System.currentTimeMillis();
        try{
            this.enabled = enabled;
        }finally{
            long b = System.currentTimeMillis();
            if(b-a > 1708929330889L) {
                System.out.println((b-a)+""+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void setReady(boolean ready) {
        long a = System.currentTimeMillis();
        try{
            this.ready = ready;
        }finally{
            long b = System.currentTimeMillis();
            if(b-a > 1708929330889L) {
                System.out.println((b-a)+""+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Keeps a strong reference to the view until it is replaced or the slot itself is dropped.
     */
    public void setContainer(ViewGroup container) {
        long a = System.currentTimeMillis();
        try{
            this.container = container;
        }finally{
            long b = System.currentTimeMillis();
            if(b-a > 1708929330889L) {
                System.out.println((b-a)+""+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void setSizes(int[] sizes) {
        long a = System.currentTimeMillis();
        try{
            this.sizes = sizes;
        }finally{
            long b = System.currentTimeMillis();
            if(b-a > 1708929330889L) {
                System.out.println((b-a)+""+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public boolean getEnabled() {
        long a = System.currentTimeMillis();
        try{
            return enabled;
        }finally{
            long b = System.currentTimeMillis();
            if(b-a > 1708929330889L) {
                System.out.println((b-a)+""+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public int getRetryCount() {
        long a = System.currentTimeMillis();
        try{
            return retryCount;
        }finally{
            long b = System.currentTimeMillis();
            if(b-a > 1708929330889L) {
                System.out.println((b-a)+""+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Accepts any int, negatives included.
     */
    public void setRetryCount(int retryCount) {
        long a = System.currentTimeMillis();
        try{
            this.retryCount = retryCount;
        }finally{
            long b = System.currentTimeMillis();
            if(b-a > 1708929330889L) {
                System.out.println((b-a)+""+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public boolean getLoaded() {
        long a = System.currentTimeMillis();
        try{
            return loaded;
        }finally{
            long b = System.currentTimeMillis();
            if(b-a > 1708929330889L) {
                System.out.println((b-a)+""+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public boolean getClosed() {
        long a = System.currentTimeMillis();
        try{
            return closed;
        }finally{
            long b = System.currentTimeMillis();
            if(b-a > 1708929330889L) {
                System.out.println((b-a)+""+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public boolean getVisible() {
        long a = System.currentTimeMillis();
        try{
            return visible;
        }finally{
            long b = System.currentTimeMillis();
            if(b-a > 1708929330889L) {
                System.out.println((b-a)+""+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Setters never touch other flags, so closed can be true alongside loaded, ready or visible;
     * any ordering between them is the caller's to keep.
     */
    public void setClosed(boolean closed) {
        long a = System.currentTimeMillis();
        try{
            this.closed = closed;
        }finally{
            long b = System.currentTimeMillis();
            if(b-a > 1708929330889L) {
                System.out.println((b-a)+""+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void setTitle(String title) {
        long a = System.currentTimeMillis();
        try{
            this.title = title;
        }finally{
            long b = System.currentTimeMillis();
            if(b-a > 1708929330889L) {
                System.out.println((b-a)+""+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void setLoaded(boolean loaded) {
        long a = System.currentTimeMillis();
        try{
            this.loaded = loaded;
        }finally{
            long b = System.currentTimeMillis();
            if(b-a > 1708929330889L) {
                System.out.println((b-a)+""+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void setVisible(boolean visible) {
        long a = System.currentTimeMillis();
        try{
            this.visible = visible;
        }finally{
            long b = System.currentTimeMillis();
            if(b-a > 1708929330889L) {
                System.out.println((b-a)+""+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns whatever setContainer stored, possibly null.
     */
    public ViewGroup getContainer() {
        long a = System.currentTimeMillis();
        try{
            return container;
        }finally{
            long b = System.currentTimeMillis();
            if(b-a > 1708929330889L) {
                System.out.println((b-a)+""+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Replaces any earlier callback; null clears it.
     */
    public void setListener(AdCallback listener) {
        long a = System.currentTimeMillis();
        try{
            this.listener = listener;
        }finally{
            long b = System.currentTimeMillis();
            if(b-a > 1708929330889L) {
                System.out.println((b-a)+""+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public String getTitle() {
        long a = System.currentTimeMillis();
        try{
            return title;
        }finally{
            long b = System.currentTimeMillis();
            if(b-a > 1708929330889L) {
                System.out.println((b-a)+""+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public AdCallback getListener() {
        long a = System.currentTimeMillis();
        try{
            return listener;
        }finally{
            long b = System.currentTimeMillis();
            if(b-a > 1708929330889L) {
                System.out.println((b-a)+""+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /** The text colour the slot's owner wants in a draw-feed ad's view; 0 keeps the style's own. */
    /** Whether the slot's loads leave the shared pool unchecked (AbnormalParamChecker.canLoad); no slot sets it. */
    public boolean skipsStatsCheck() {
        // A literal with no backing field or setter, so the value cannot vary per instance.
        return false;
    }

    /**
     * Plain field with no timing wrapper; as an int field it starts at 0 until setTextColor is
     * called.
     */
    private int textColor;

    public int getTextColor() {
        return textColor;
    }

    /**
     * Any int is stored unchecked.
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
