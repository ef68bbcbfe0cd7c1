/*
 * Resolves a catalog entry for a request in two stages. First it finds a Catalog.Section in
 * AdConfigCache's local config: by the mapped kind index when type is 5, and by the preferred name
 * otherwise. If that section exists but has no bundles, AdStrategyManager is asked to refresh it.
 * Then it picks the first bundle whose tags match and whose level/priority range holds the value,
 * and wraps it in a Result2. resolve never returns null, and findKeyframe then locates a metrics
 * stage inside the chosen bundle, offset by the result's weight.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ResourceResolver {

    /**
     * Mutable result holder, filled either by create or by createResult, which set different
     * fields.
     */
    public static final class Result2 {
        public String name;
        public String label;
        public String value;
        public String tag;
        public Catalog.Bundle2 node;
        public double weight;
        public double startValue;
        public double endValue;
        /**
         * Copies value into value, tag and label and uses startValue as weight. node stays null,
         * so findKeyframe returns null for results built here.
         */
        public static Result2 create(String type, double startValue, double endValue, String value) {
            long startTime = System.currentTimeMillis();
            Result2 result = new Result2();
            result.name = type;
            result.startValue = startValue;
            result.endValue = endValue;
            result.value = value;
            result.tag = value;
            result.label = value;
            result.weight = startValue;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330862L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public String describe() {
            long startTime = System.currentTimeMillis();
            // A null node adds the text null for level, priority and node instead of throwing,
            // because each ternary yields a null reference that concatenation renders.
            String description = StringDecoder.decode(new byte[]{}, new byte[]{}) + weight
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + (node != null ? node.getLevel() : null)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + (node != null ? node.getPriority() : null)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + node;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330862L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return description;
        }
    }

    /**
     * Tag used to pick bundles when no bundle carries the caller's tag. It also replaces the tag
     * when the tag equals a decoded string.
     */
    private static final String fallbackKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Returned by validateType for unsupported kinds, so findSection then matches only a section
     * whose index is -1.
     */
    private static final int INVALID_TYPE = -1;
    /**
     * Set once by getCache under the class lock and reused after that.
     */
    private static AdStrategyManager cache = null;

    @NonNull
    public static Result2 resolve(int type, @Nullable String preferred, int kind, double value, String tag) {
        long startTime = System.currentTimeMillis();
        Result2 result = resolveWithFallback(type, preferred, kind, value, tag);
        if (result == null) {
            result = createResult(preferred, tag, null, value);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330862L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Nullable
    private static Catalog.Section findSection(int type, Catalog config, @Nullable String preferred, int kind) {
        long startTime = System.currentTimeMillis();
        int mappedType = validateType(kind);
        Catalog.Section section = null;
        if (type == 5) {
            if (config != null && config.getSecondary() != null && config.getSecondary().size() > 0) {
                LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                for (Catalog.Section tier : config.getSecondary()) {
                    if (mappedType == tier.getIndex()) {
                        section = tier;
                        break;
                    }
                }
            }
        } else if (!TextUtils.isEmpty(preferred)) {
            if (config != null && config.getSecondary() != null) {
                for (Catalog.Section tier : config.getSecondary()) {
                    if (preferred.equals(tier.getName())) {
                        section = tier;
                        break;
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330862L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return section;
    }

    /**
     * Returns null when there is no section, the section has no bundles, or no tagged bundle's
     * range holds value.
     */
    public static Result2 resolveWithFallback(int type, @Nullable String preferred, int kind, double value, String tag) {
        long startTime = System.currentTimeMillis();
        Catalog.Section tier = findSection(type, AdConfigCache.getLocalConfig(), preferred, kind);
        if (tier != null) {
            // The refresh request happens before matching, so an empty section still gives null on
            // this call.
            storeEntry(tier);
        }
        Result2 result = null;
        String tags = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag) ? fallbackKey : tag;
        if (hasItems(tier)) {
            // Set as soon as any bundle carries the tag, even if its range misses. For example, a
            // tagged bundle with range [0,10) and value 15 gives null, and the fallback bundles
            // are not tried.
            boolean mapFacing = false;
            for (Catalog.Bundle2 node : tier.getBundles()) {
                if (node.getTags() != null && node.getTags().size() > 0 && node.getTags().contains(tags)) {
                    mapFacing = true;
                    if (isInRange(value, node.getLevel(), node.getPriority())) {
                        // The result takes the section's name, not preferred, and keeps the
                        // caller's raw tag rather than the substituted one.
                        result = createResult(tier.getName(), tag, node, value);
                        break;
                    }
                }
            }
            if (!mapFacing) {
                for (Catalog.Bundle2 node : tier.getBundles()) {
                    if (node.getTags() != null && node.getTags().size() > 0 && node.getTags().contains(fallbackKey)) {
                        if (isInRange(value, node.getLevel(), node.getPriority())) {
                            result = createResult(tier.getName(), tag, node, value);
                            break;
                        }
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330862L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    @Nullable
    public static Catalog.Metrics findKeyframe(double value, Result2 result) {
        long startTime = System.currentTimeMillis();
        Catalog.Metrics step = null;

        if (result != null && result.node != null && result.node.getMetrics() != null && value >= 0) {
            double offset = result.weight;
            for (Catalog.Metrics stage : result.node.getMetrics()) {
                if (isInRange(value, offset + stage.getWidth(), offset + stage.getDepth())) {
                    step = stage;
                    break;
                }
            }

        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330862L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return step;
    }

    /**
     * Synchronized so concurrent first calls fetch and store AdStrategyManager.getInstance() only
     * once.
     */
    private static synchronized AdStrategyManager getCache() {
        long startTime = System.currentTimeMillis();
        if (cache == null) {
            cache = AdStrategyManager.getInstance();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330862L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cache;
    }

    public static boolean isAvailable(int type, String preferred, int kind) {
        long startTime = System.currentTimeMillis();
        Catalog.Section tier = findSection(type, AdConfigCache.getLocalConfig(), preferred, kind);
        boolean inventory = false;
        if (tier != null) {
            // Like resolveWithFallback, this requests a refresh when the found section is empty,
            // so a pure availability check has that side effect.
            storeEntry(tier);
        }

        inventory = hasItems(tier);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330862L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return inventory;
    }

    /**
     * Acts only when a section exists but has no bundles. It logs a warning naming the section,
     * then asks the cache to refresh using the section's name and code.
     */
    private static void storeEntry(Catalog.Section tier) {
        long startTime = System.currentTimeMillis();
        if (tier != null) {
            if (tier.getBundles() == null || tier.getBundles().size() == 0) {
                LogHelper.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                        + tier.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                getCache().refreshStrategy(tier.getName(), tier.getCode());
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330862L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses a half-open range and accepts bounds in either order. For example, (5, 10, 0) becomes
     * [0,10) and is true, 10 is false, and equal bounds match nothing.
     */
    private static boolean isInRange(double value, double minBound, double maxBound) {
        long startTime = System.currentTimeMillis();
        double rangeMin = Math.min(minBound, maxBound);
        double rangeMax = Math.max(minBound, maxBound);
        boolean inRange = value >= rangeMin && value < rangeMax;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330862L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return inRange;
    }

    /**
     * Kinds 1 through 6 and 8 pass through unchanged. Kind 7, zero, negatives and anything else
     * become INVALID_TYPE.
     */
    private static int validateType(int type) {
        long startTime = System.currentTimeMillis();
        if (type == 1 ||
                type == 2 ||
                type == 3 ||
                type == 4 ||
                type == 5 ||
                type == 6 ||
                type == 8) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330862L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return type;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330862L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return INVALID_TYPE;
    }


    private static boolean hasItems(Catalog.Section tier) {
        long startTime = System.currentTimeMillis();
        // Null-safe, so callers may pass a section that findSection did not find.
        boolean hasBundles = tier != null && tier.getBundles() != null && tier.getBundles().size() > 0;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330862L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasBundles;
    }

    /**
     * Sets only name, label, node and weight. value and tag stay null, and startValue and endValue
     * stay 0.0.
     */
    private static Result2 createResult(String name, String label, Catalog.Bundle2 node, double weight) {
        long startTime = System.currentTimeMillis();
        Result2 resolution = new Result2();
        resolution.name = name;
        // A label equal to the first decoded string is swapped for the second one; any other label
        // is kept as given.
        resolution.label = StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(label) ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : label;
        resolution.node = node;
        resolution.weight = weight;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330862L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resolution;
    }
}
