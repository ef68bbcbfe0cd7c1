package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

/**
 * Each method measures its own run time and prints it when it exceeds a fixed threshold.
 */
public class Snapshot {

    private AdPositionLoader settings;
    private int index;
    private String name;
    private String tag;
    @Nullable
    private AdListener extra;
    private Context context;
    private AdSlotState owner;
    private String label;
    private int level;
    private String code;
    private boolean enabled;
    private String title;
    private int rank;
    private boolean active;
    private int priority;
    private Metrics metrics;

    public Context getContext() {
        long currentTimeMillis = System.currentTimeMillis();
        Context context = this.context;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    public int getRank() {
        long currentTimeMillis = System.currentTimeMillis();
        int rank = this.rank;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rank;
    }

    public String getTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        String title = this.title;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    public AdPositionLoader getSettings() {
        long currentTimeMillis = System.currentTimeMillis();
        AdPositionLoader settings = this.settings;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return settings;
    }

    public String getLabel() {
        long currentTimeMillis = System.currentTimeMillis();
        String label = this.label;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    public void setEnabled(boolean enabled) {
        long currentTimeMillis = System.currentTimeMillis();
        this.enabled = enabled;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Metrics getMetrics() {
        long currentTimeMillis = System.currentTimeMillis();
        Metrics metrics = this.metrics;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return metrics;
    }

    public void setPriority(int priority) {
        long currentTimeMillis = System.currentTimeMillis();
        this.priority = priority;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Copies every field except rank. */
    public Snapshot copy() {
        long currentTimeMillis = System.currentTimeMillis();
        Snapshot instance = new Snapshot();
        instance.settings = this.settings;
        instance.index = this.index;
        instance.name = this.name;
        instance.tag = this.tag;
        instance.extra = this.extra;
        instance.context = this.context;
        instance.owner = this.owner;
        instance.label = this.label;
        instance.level = this.level;
        instance.code = this.code;
        instance.enabled = this.enabled;
        instance.title = this.title;
        instance.active = this.active;
        instance.priority = this.priority;
        instance.metrics = this.metrics;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public int getLevel() {
        long currentTimeMillis = System.currentTimeMillis();
        int level = this.level;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return level;
    }

    public String getCode() {
        long currentTimeMillis = System.currentTimeMillis();
        String code = this.code;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return code;
    }

    @Override
    public boolean equals(Object o) {
        long currentTimeMillis = System.currentTimeMillis();
        if (o == this) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330844L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (!(o instanceof Snapshot)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330844L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Snapshot other = (Snapshot) o;
        if (!other.canEqual(this)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330844L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getIndex() != other.getIndex()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330844L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getLevel() != other.getLevel()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330844L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (isEnabled() != other.isEnabled()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330844L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getRank() != other.getRank()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330844L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (isActive() != other.isActive()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330844L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getPriority() != other.getPriority()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330844L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        AdPositionLoader thisSettings = getSettings();
        AdPositionLoader otherSettings = other.getSettings();
        if (thisSettings == null ? otherSettings != null : !thisSettings.equals(otherSettings)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330844L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisName = getName();
        String otherName = other.getName();
        if (thisName == null ? otherName != null : !thisName.equals(otherName)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330844L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisTag = getTag();
        String otherTag = other.getTag();
        if (thisTag == null ? otherTag != null : !thisTag.equals(otherTag)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330844L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        AdListener thisExtra = getExtra();
        AdListener otherExtra = other.getExtra();
        if (thisExtra == null ? otherExtra != null : !thisExtra.equals(otherExtra)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330844L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Context thisContext = getContext();
        Context otherContext = other.getContext();
        if (thisContext == null ? otherContext != null : !thisContext.equals(otherContext)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330844L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        AdSlotState thisOwner = getOwner();
        AdSlotState otherOwner = other.getOwner();
        if (thisOwner == null ? otherOwner != null : !thisOwner.equals(otherOwner)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330844L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisLabel = getLabel();
        String otherLabel = other.getLabel();
        if (thisLabel == null ? otherLabel != null : !thisLabel.equals(otherLabel)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330844L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisCode = getCode();
        String otherCode = other.getCode();
        if (thisCode == null ? otherCode != null : !thisCode.equals(otherCode)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330844L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisTitle = getTitle();
        String otherTitle = other.getTitle();
        if (thisTitle == null ? otherTitle != null : !thisTitle.equals(otherTitle)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330844L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Metrics thisMetrics = getMetrics();
        Metrics otherMetrics = other.getMetrics();
        if (thisMetrics == null ? otherMetrics != null : !thisMetrics.equals(otherMetrics)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330844L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public int hashCode() {
        long currentTimeMillis = System.currentTimeMillis();
        int result = (((((getIndex() + 59) * 59 + getLevel()) * 59 + (isEnabled() ? 79 : 97)) * 59 + getRank()) * 59
                + (!isActive() ? 97 : 79)) * 59 + getPriority();
        AdPositionLoader settings = getSettings();
        int nullHash = 43;
        result = result * 59 + (settings == null ? 43 : settings.hashCode());
        String name = getName();
        result = result * 59 + (name == null ? 43 : name.hashCode());
        String tag = getTag();
        result = result * 59 + (tag == null ? 43 : tag.hashCode());
        AdListener extra = getExtra();
        result = result * 59 + (extra == null ? 43 : extra.hashCode());
        Context context = getContext();
        result = result * 59 + (context == null ? 43 : context.hashCode());
        AdSlotState owner = getOwner();
        result = result * 59 + (owner == null ? 43 : owner.hashCode());
        String label = getLabel();
        result = result * 59 + (label == null ? 43 : label.hashCode());
        String code = getCode();
        result = result * 59 + (code == null ? 43 : code.hashCode());
        String title = getTitle();
        result = result * 59 + (title == null ? 43 : title.hashCode());
        Metrics metrics = getMetrics();
        result = result * 59 + (metrics != null ? metrics.hashCode() : nullHash);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isActive() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean active = this.active;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return active;
    }

    @Nullable
    public AdListener getExtra() {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener extra = this.extra;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extra;
    }

    public void setActive(boolean active) {
        long currentTimeMillis = System.currentTimeMillis();
        this.active = active;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setContext(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        this.context = context;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setName(String name) {
        long currentTimeMillis = System.currentTimeMillis();
        this.name = name;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLabel(String label) {
        long currentTimeMillis = System.currentTimeMillis();
        this.label = label;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean canEqual(Object o) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = o instanceof Snapshot;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setSettings(AdPositionLoader settings) {
        long currentTimeMillis = System.currentTimeMillis();
        this.settings = settings;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setMetrics(Metrics metrics) {
        long currentTimeMillis = System.currentTimeMillis();
        this.metrics = metrics;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setOwner(AdSlotState owner) {
        long currentTimeMillis = System.currentTimeMillis();
        this.owner = owner;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setTitle(String title) {
        long currentTimeMillis = System.currentTimeMillis();
        this.title = title;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdSlotState getOwner() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlotState owner = this.owner;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return owner;
    }

    public boolean isEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean enabled = this.enabled;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    public String getTag() {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = this.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public void setIndex(int index) {
        long currentTimeMillis = System.currentTimeMillis();
        this.index = index;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCode(String code) {
        long currentTimeMillis = System.currentTimeMillis();
        this.code = code;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setExtra(@Nullable AdListener extra) {
        long currentTimeMillis = System.currentTimeMillis();
        this.extra = extra;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getName() {
        long currentTimeMillis = System.currentTimeMillis();
        String name = this.name;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    public void setTag(String tag) {
        long currentTimeMillis = System.currentTimeMillis();
        this.tag = tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getIndex() {
        long currentTimeMillis = System.currentTimeMillis();
        int index = this.index;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return index;
    }

    public void setLevel(int level) {
        long currentTimeMillis = System.currentTimeMillis();
        this.level = level;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getPriority() {
        long currentTimeMillis = System.currentTimeMillis();
        int priority = this.priority;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priority;
    }

    public void setRank(int rank) {
        long currentTimeMillis = System.currentTimeMillis();
        this.rank = rank;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String toString() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = StringDecoder.decode(new byte[]{},
                new byte[]{}) + getSettings() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getIndex()
                + StringDecoder.decode(new byte[]{},
                new byte[]{}) + getName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getTag() + StringDecoder.decode(new byte[]{},
                new byte[]{}) + getExtra() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getContext()
                + StringDecoder.decode(new byte[]{},
                new byte[]{}) + getOwner() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLabel()
                + StringDecoder.decode(new byte[]{},
                new byte[]{}) + getLevel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCode()
                + StringDecoder.decode(new byte[]{},
                new byte[]{}) + isEnabled() + StringDecoder.decode(new byte[]{},
                new byte[]{}) + getTitle() + StringDecoder.decode(new byte[]{},
                new byte[]{}) + getRank() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + isActive() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPriority()
                + StringDecoder.decode(new byte[]{},
                new byte[]{}) + getMetrics()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330845L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public static class Metrics {
        private volatile int counter = 0;
        private int size;
        private long timestamp;
        private TextValue handle;

        private void setCounter(int counter) {
            long currentTimeMillis = System.currentTimeMillis();
            this.counter = counter;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330844L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void setHandle(TextValue handle) {
            long currentTimeMillis = System.currentTimeMillis();
            this.handle = handle;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330844L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void setTimestamp(long timestamp) {
            long currentTimeMillis = System.currentTimeMillis();
            this.timestamp = timestamp;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330844L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void setSize(int size) {
            long currentTimeMillis = System.currentTimeMillis();
            this.size = size;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330844L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public long getTimestamp() {
            long currentTimeMillis = System.currentTimeMillis();
            long timestamp = this.timestamp;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330844L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return timestamp;
        }

        public int getSize() {
            long currentTimeMillis = System.currentTimeMillis();
            int size = this.size;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330844L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return size;
        }

        @Override
        public boolean equals(Object o) {
            long currentTimeMillis = System.currentTimeMillis();
            if (o == this) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708929330844L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            if (!(o instanceof Metrics)) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708929330844L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            Metrics other = (Metrics) o;
            if (!other.canEqual(this)) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708929330844L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (getCounter() != other.getCounter()) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708929330844L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (getSize() != other.getSize()) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708929330844L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (getTimestamp() != other.getTimestamp()) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708929330844L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            TextValue thisHandle = getHandle();
            TextValue otherHandle = other.getHandle();
            if (thisHandle == null ? otherHandle != null : !thisHandle.equals(otherHandle)) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708929330844L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330844L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        @Override
        public int hashCode() {
            long currentTimeMillis = System.currentTimeMillis();
            int result = (getCounter() + 59) * 59 + getSize();
            long timestamp = getTimestamp();
            TextValue handle = getHandle();
            result = (result * 59 + (int) (timestamp ^ timestamp >>> 32)) * 59 + (handle == null ? 43 : handle.hashCode());
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330844L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public boolean canEqual(Object o) {
            long currentTimeMillis = System.currentTimeMillis();
            boolean result = o instanceof Metrics;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330844L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public synchronized void increment() {
            long currentTimeMillis = System.currentTimeMillis();
            counter++;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330844L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public TextValue getHandle() {
            long currentTimeMillis = System.currentTimeMillis();
            TextValue handle = this.handle;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330844L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return handle;
        }

        public int getCounter() {
            long currentTimeMillis = System.currentTimeMillis();
            int counter = this.counter;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330844L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return counter;
        }

        @Override
        public String toString() {
            long currentTimeMillis = System.currentTimeMillis();
            String s = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + getCounter() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + getSize() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + getHandle() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + getTimestamp()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330844L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return s;
        }
    }

}
