/*
 * Holds a nested tree of plain, mutable data: a Catalog keeps two lists of Section, each Section
 * holds a list of Bundle2, each Bundle2 holds a list of Metrics plus a list of tag strings, and
 * Metrics sits at the leaves with three ints and a double. Every method runs its body between two
 * System.currentTimeMillis reads and prints the elapsed time with a StringDecoder suffix only when
 * it exceeds a fixed threshold; the returned value is computed before that check and never depends
 * on it. At each level, equals and hashCode read the fields through the getters and hand the lists
 * to the lists' own equals and hashCode. Comparing or hashing a Catalog therefore walks the whole
 * tree element by element. Setters store the references they are given, so the lists stay shared
 * with whoever passed them in.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Catalog {

    public static final int LEVEL_LOW = 0x02;
    public static final int LEVEL_HIGH  = 0x05;

    /**
     * Second list of sections, which may be null; equals treats two nulls as equal, and hashCode
     * counts a null as 43.
     */
    private ArrayList<Section> secondary;

    /**
     * Returns the stored list itself, not a copy, so a caller that mutates it changes this
     * Catalog's equality and hash; returns null if setPrimary was never called or was given null.
     */
    public ArrayList<Section> getPrimary() {
        // Start of the timing wrapper that every method here repeats: the work sits between two
        // currentTimeMillis reads, and the print runs only when their difference exceeds the
        // constant, so the field value returned is the same on both paths.
        long start = System.currentTimeMillis();
        ArrayList<Section> res = primary;
        long time = System.currentTimeMillis() - start;
        if(time > 1708929330702L){
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * Stores the caller's reference as is, with no copy and no null check. Mutating that list
     * later changes equals and hashCode, so a Catalog used as a key in a hash-based collection
     * must not have its lists changed while it is there.
     */
    public void setPrimary(ArrayList<Section> primary) {
        long start = System.currentTimeMillis();
        this.primary = primary;
        long time = System.currentTimeMillis() - start;
        if(time > 1708929330702L){
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Checks in a fixed order and returns at the first mismatch: identity, type, the other side's
     * canEqual, primary, then secondary. Each early return repeats the timing check before
     * leaving, so every exit path behaves the same way apart from the boolean.
     */
    @Override
    public boolean equals(Object o) {
        long start = System.currentTimeMillis();
        if (o == this) {
            long time = System.currentTimeMillis() - start;
            if(time > 1708929330702L){
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (!(o instanceof Catalog)) {
            long time = System.currentTimeMillis() - start;
            if(time > 1708929330702L){
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Catalog other = (Catalog) o;
        // Asks the other object rather than this one. If a subclass overrides canEqual to accept
        // only its own type, a plain Catalog compared with that subclass then returns false in
        // both directions, which keeps equals symmetric.
        if (!other.canEqual(this)) {
            long time = System.currentTimeMillis() - start;
            if(time > 1708929330702L){
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Object this$primary = getPrimary();
        Object other$primary = other.getPrimary();
        // Two nulls count as equal, and null against a list counts as unequal. Otherwise
        // ArrayList.equals compares the sizes and then each Section pair in order with
        // Section.equals.
        if (this$primary == null ? other$primary != null : !this$primary.equals(other$primary)) {
            long time = System.currentTimeMillis() - start;
            if(time > 1708929330702L){
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Object this$secondary = getSecondary();
        Object other$secondary = other.getSecondary();
        // Applies the same null rule to the second list. Order matters, so the same Sections in a
        // different order make two Catalogs unequal.
        if (this$secondary == null ? other$secondary != null : !this$secondary.equals(other$secondary)) {
            long time = System.currentTimeMillis() - start;
            if(time > 1708929330702L){
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long time = System.currentTimeMillis() - start;
        if(time > 1708929330702L){
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Combines the two lists with multiplier 59, using 43 for a null list, so equal Catalogs
     * always hash equally. Example with both lists null: 1*59+43 = 102, then 102*59+43 = 6061.
     * Large list hashes make the int arithmetic wrap silently, which still gives a usable hash.
     */
    @Override
    public int hashCode() {
        long start = System.currentTimeMillis();
        int PRIME = 59;
        int result = 1;
        Object $primary = getPrimary();
        result = result * PRIME + ($primary == null ? 43 : $primary.hashCode());
        Object $secondary = getSecondary();
        result = result * PRIME + ($secondary == null ? 43 : $secondary.hashCode());
        long time = System.currentTimeMillis() - start;
        if(time > 1708929330702L){
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Symmetry hook used by equals. It returns true for any Catalog or subclass instance and false
     * for null, because instanceof is false on null.
     */
    public boolean canEqual(Object other) {
        long start = System.currentTimeMillis();
        boolean res = other instanceof Catalog;
        long time = System.currentTimeMillis() - start;
        if(time > 1708929330702L){
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * Like getPrimary, returns the live list or null. equals, hashCode and toString read the
     * second list only through this method.
     */
    public ArrayList<Section> getSecondary() {
        long start = System.currentTimeMillis();
        ArrayList<Section> res = secondary;
        long time = System.currentTimeMillis() - start;
        if(time > 1708929330702L){
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * Stores the reference without copying; the same rule as setPrimary applies for hash-based
     * collections.
     */
    public void setSecondary(ArrayList<Section> secondary) {
        long start = System.currentTimeMillis();
        this.secondary = secondary;
        long time = System.currentTimeMillis() - start;
        if(time > 1708929330702L){
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Concatenates decoded label segments around both lists. Each list prints through
     * ArrayList.toString, which calls Section.toString and so on down to Metrics, so the cost
     * grows with the whole tree. A null list prints as the text null.
     */
    @Override
    public String toString() {
        long start = System.currentTimeMillis();
        String res = StringDecoder.decode(new byte[]{}, new byte[]{}) + getPrimary() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSecondary() + StringDecoder.decode(new byte[]{}, new byte[]{});
        long time = System.currentTimeMillis() - start;
        if(time > 1708929330702L){
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * First list of sections, declared after the methods. Nothing in this class reads it directly
     * except getPrimary.
     */
    private ArrayList<Section> primary;

    /**
     * Leaf value holder with three int dimensions and a double weight. The class is not final, so,
     * like Catalog, it carries a canEqual that its equals consults on the other object.
     */
    public static class Metrics {
        private int width;

        private int height;

        private int depth;

        /**
         * Compared with Double.compare in equals. NaN therefore equals NaN and 0.0 differs from
         * -0.0, which matches the doubleToLongBits-based hash.
         */
        private double weight;  

        /**
         * Accepts any int, including negative values; there is no range check.
         */
        public void setHeight(int height) {
            long start = System.currentTimeMillis();
            this.height = height;
            long time = System.currentTimeMillis() - start;
            if(time > 1708929330702L){
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void setWidth(int width) {
            long start = System.currentTimeMillis();
            this.width = width;
            long time = System.currentTimeMillis() - start;
            if(time > 1708929330702L){
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void setWeight(double weight) {
            long start = System.currentTimeMillis();
            this.weight = weight;
            long time = System.currentTimeMillis() - start;
            if(time > 1708929330702L){
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public int getDepth() {
            long start = System.currentTimeMillis();
            int res = depth;
            long time = System.currentTimeMillis() - start;
            if(time > 1708929330702L){
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return res;
        }

        public int getHeight() {
            long start = System.currentTimeMillis();
            int res = height;
            long time = System.currentTimeMillis() - start;
            if(time > 1708929330702L){
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return res;
        }

        /**
         * After the identity, type and canEqual checks, compares depth, width, weight and height
         * in that order and stops at the first field that differs.
         */
        @Override
        public boolean equals(Object o) {
            long start = System.currentTimeMillis();
            if (o == this) {
                long time = System.currentTimeMillis() - start;
                if(time > 1708929330702L){
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            if (!(o instanceof Metrics)) {
                long time = System.currentTimeMillis() - start;
                if(time > 1708929330702L){
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            Metrics other = (Metrics) o;
            if (!other.canEqual(this)) {
                long time = System.currentTimeMillis() - start;
                if(time > 1708929330702L){
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (getDepth() != other.getDepth()) {
                long time = System.currentTimeMillis() - start;
                if(time > 1708929330702L){
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (getWidth() != other.getWidth()) {
                long time = System.currentTimeMillis() - start;
                if(time > 1708929330702L){
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // Double.compare is used instead of != so that equality agrees with hashCode: with !=
            // a NaN weight would make an object unequal to itself, and 0.0 and -0.0 would be equal
            // while hashing differently.
            if (Double.compare(getWeight(), other.getWeight()) != 0) {
                long time = System.currentTimeMillis() - start;
                if(time > 1708929330702L){
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (getHeight() != other.getHeight()) {
                long time = System.currentTimeMillis() - start;
                if(time > 1708929330702L){
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long time = System.currentTimeMillis() - start;
            if(time > 1708929330702L){
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        /**
         * Mixes depth, width, the folded weight and height with multiplier 59. Example: depth 1,
         * width 2, weight 0.0, height 3 gives 60, then 3542, then 208978 (the weight adds 0), then
         * 12329705.
         */
        @Override
        public int hashCode() {
            long start = System.currentTimeMillis();
            int PRIME = 59;
            int result = 1;
            result = result * PRIME + getDepth();
            result = result * PRIME + getWidth();
            // Folds the 64-bit pattern of weight into an int by XOR-ing its high and low halves,
            // the same scheme Double.hashCode uses. For 0.0 the bits are all zero, so this step
            // adds 0.
            long $weight = Double.doubleToLongBits(getWeight());
            result = result * PRIME + (int) ($weight >>> 32 ^ $weight);
            result = result * PRIME + getHeight();
            long time = System.currentTimeMillis() - start;
            if(time > 1708929330702L){
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Returns true for any Metrics or subclass instance. equals calls it on the other object
         * to stay symmetric across subclasses.
         */
        public boolean canEqual(Object other) {
            long start = System.currentTimeMillis();
            boolean res = other instanceof Metrics;
            long time = System.currentTimeMillis() - start;
            if(time > 1708929330702L){
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return res;
        }

        /**
         * Stores any int; depth is the first field that equals and hashCode examine.
         */
        public void setDepth(int depth) {
            long start = System.currentTimeMillis();
            this.depth = depth;
            long time = System.currentTimeMillis() - start;
            if(time > 1708929330702L){
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Plain read of width; equals and hashCode call it rather than reading the field.
         */
        public int getWidth() {
            long start = System.currentTimeMillis();
            int res = width;
            long time = System.currentTimeMillis() - start;
            if(time > 1708929330702L){
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return res;
        }

        /**
         * Returns the raw double, including NaN or -0.0 if such a value was set; equals and
         * hashCode handle those through Double.compare and the bit pattern.
         */
        public double getWeight() {
            long start = System.currentTimeMillis();
            double res = weight;
            long time = System.currentTimeMillis() - start;
            if(time > 1708929330702L){
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return res;
        }

        /**
         * Prints the fields in the order depth, width, weight, height, each between decoded
         * segments; weight appears in Java's standard double-to-string form.
         */
        @Override
        public String toString() {
            long start = System.currentTimeMillis();
            String res = StringDecoder.decode(new byte[]{}, new byte[]{}) + getDepth() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getWidth() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getWeight() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getHeight() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long time = System.currentTimeMillis() - start;
            if(time > 1708929330702L){
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return res;
        }
    }

    /**
     * Final middle node holding an int index, a list of Bundle2, a name and a code. Because it
     * cannot be subclassed, its equals relies only on instanceof and has no canEqual step.
     */
    public static final class Section {
        /**
         * List of bundles, which may be null; it takes part in equals, hashCode and toString
         * through getBundles.
         */
        private ArrayList<Bundle2> bundles;
        private int index;
        private String code;
        /**
         * Stores the string as given, null included; a null code matches only another null code in
         * equals.
         */
        public void setCode(String code) {
            long l = System.currentTimeMillis();
            this.code = code;
            long time = System.currentTimeMillis() - l;
            if (time > 1708929330701L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void setName(String name) {
            long l = System.currentTimeMillis();
            this.name = name;
            long time = System.currentTimeMillis() - l;
            if (time > 1708929330701L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Plain read of index; equals compares it before anything else.
         */
        public int getIndex() {
            long l = System.currentTimeMillis();
            int i = this.index;
            long time = System.currentTimeMillis() - l;
            if (time > 1708929330701L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return i;
        }

        private String name;
        public String getCode() {
            long l = System.currentTimeMillis();
            String s = this.code;
            long time = System.currentTimeMillis() - l;
            if (time > 1708929330701L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return s;
        }

        /**
         * A nested if-else chain with the same early-exit rule: identity, type, then index,
         * bundles, name and code. The int index is checked first because it is cheap, before the
         * list comparison that walks every Bundle2 and its Metrics.
         */
        @Override
        public boolean equals(Object o) {
            long l = System.currentTimeMillis();
            if (o == this) {
                long time = System.currentTimeMillis() - l;
                if (time > 1708929330701L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            } else {
                if (((o instanceof Section)) == false) {
                    long time = System.currentTimeMillis() - l;
                    if (time > 1708929330701L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                } else {
                    Section other = ((Section) o);
                    if ((this.getIndex() != other.getIndex())) {
                        long time = System.currentTimeMillis() - l;
                        if (time > 1708929330701L) {
                            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    } else {
                        Object thisBundles = this.getBundles();
                        Object otherBundles = other.getBundles();
                        // The null test is written the other way round here. A non-null list uses
                        // its own equals, which is false for a null argument, and a null list
                        // matches only another null.
                        if (thisBundles != null ? !thisBundles.equals(otherBundles) : otherBundles != null) {
                            long time = System.currentTimeMillis() - l;
                            if (time > 1708929330701L) {
                                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return false;
                        } else {
                            Object thisName = this.getName();
                            Object otherName = other.getName();
                            if (thisName != null ? !thisName.equals(otherName) : otherName != null) {
                                long time = System.currentTimeMillis() - l;
                                if (time > 1708929330701L) {
                                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                return false;
                            } else {
                                Object thisCode = this.getCode();
                                Object otherCode = other.getCode();
                                if (thisCode != null ? !thisCode.equals(otherCode) : otherCode != null) {
                                    long time = System.currentTimeMillis() - l;
                                    if (time > 1708929330701L) {
                                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                    return false;
                                } else {
                                    long time = System.currentTimeMillis() - l;
                                    if (time > 1708929330701L) {
                                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Mixes index, bundles, name and code with multiplier 59, using 43 for each null
         * reference. Example with index 0 and all references null: 59, then 3524, then 207959,
         * then 12269624.
         */
        @Override
        public int hashCode() {
            long l = System.currentTimeMillis();
            int result = 1;
            result = result * 59 + this.getIndex();
            Object bundleList = this.getBundles();
            result = result * 59 + (bundleList != null ? bundleList.hashCode() : 43);
            Object nameValue = this.getName();
            result = result * 59 + (nameValue != null ? nameValue.hashCode() : 43);
            Object codeValue = this.getCode();
            result = result * 59 + (codeValue != null ? codeValue.hashCode() : 43);
            long time = System.currentTimeMillis() - l;
            if (time > 1708929330701L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Returns the live list or null. A caller that adds to it changes this Section's equality
         * and hash.
         */
        public ArrayList<Bundle2> getBundles() {
            long l = System.currentTimeMillis();
            ArrayList<Bundle2> res = this.bundles;
            long time = System.currentTimeMillis() - l;
            if (time > 1708929330701L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return res;
        }

        /**
         * Stores any int; two Sections with different indexes are never equal, whatever their
         * other fields hold.
         */
        public void setIndex(int index) {
            long l = System.currentTimeMillis();
            this.index = index;
            long time = System.currentTimeMillis() - l;
            if (time > 1708929330701L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Plain read of name, which may be null; equals and hashCode call this method.
         */
        public String getName() {
            long l = System.currentTimeMillis();
            String res = this.name;
            long time = System.currentTimeMillis() - l;
            if (time > 1708929330701L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return res;
        }

        /**
         * Keeps the caller's reference without copying, so the Section and the caller share one
         * list.
         */
        public void setBundles(ArrayList<Bundle2> bundles) {
            long l = System.currentTimeMillis();
            this.bundles = bundles;
            long time = System.currentTimeMillis() - l;
            if (time > 1708929330701L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Prints bundles, name, index and code in that order between decoded segments. The bundle
         * list expands through each Bundle2.toString, and a null prints as the text null.
         */
        @Override
        public String toString() {
            long l = System.currentTimeMillis();
            String res = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getBundles() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getIndex() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long time = System.currentTimeMillis() - l;
            if (time > 1708929330701L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return res;
        }
    }

    /**
     * Final node below Section holding revision, priority, level, a list of Metrics and a list of
     * tag strings. Like Section, it has no canEqual because it cannot be subclassed.
     */
    public static final class Bundle2 {
        private int priority;
        /**
         * List of Metrics compared with ArrayList.equals, so the order and each Metrics.equals
         * result both count.
         */
        private ArrayList<Metrics> metrics;
        private int revision;
        public void setMetrics(ArrayList<Metrics> metrics) {
            long l = System.currentTimeMillis();
            this.metrics = metrics;
            long time = System.currentTimeMillis() - l;
            if (time > 1708929330701L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Accepts any List implementation. Equality with another Bundle2 then uses List.equals,
         * which compares the elements in order whatever the concrete list classes are.
         */
        public void setTags(List<String> tags) {
            long l = System.currentTimeMillis();
            this.tags = tags;
            long time = System.currentTimeMillis() - l;
            if (time > 1708929330701L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Stores any int; priority is the second field that equals compares.
         */
        public void setPriority(int priority) {
            long l = System.currentTimeMillis();
            this.priority = priority;
            long time = System.currentTimeMillis() - l;
            if (time > 1708929330701L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Returns the stored list reference or null, never a copy.
         */
        public List<String> getTags() {
            long l = System.currentTimeMillis();
            List<String> s = this.tags;
            long time = System.currentTimeMillis() - l;
            if (time > 1708929330701L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return s;
        }

        public int getPriority() {
            long l = System.currentTimeMillis();
            int priority = this.priority;
            long time = System.currentTimeMillis() - l;
            if (time > 1708929330701L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return priority;
        }

        private List<String> tags;
        /**
         * After identity and type, compares revision, priority and level as ints, then metrics and
         * tags with the null-aware rule; the first difference returns false.
         */
        @Override
        public boolean equals(Object other) {
            long l = System.currentTimeMillis();
            if (other == this) {
                long time = System.currentTimeMillis() - l;
                if (time > 1708929330701L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            } else if (!(other instanceof Bundle2)) {
                long time = System.currentTimeMillis() - l;
                if (time > 1708929330701L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else {
                Bundle2 bundle = (Bundle2) other;
                if (this.getRevision() != bundle.getRevision()) {
                    long time = System.currentTimeMillis() - l;
                    if (time > 1708929330701L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                } else if (this.getPriority() != bundle.getPriority()) {
                    long time = System.currentTimeMillis() - l;
                    if (time > 1708929330701L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                } else if (this.getLevel() != bundle.getLevel()) {
                    long time = System.currentTimeMillis() - l;
                    if (time > 1708929330701L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                } else {
                    Object thisMetrics = this.getMetrics();
                    Object otherMetrics = bundle.getMetrics();
                    // A non-null metrics list defers to ArrayList.equals, which walks each Metrics
                    // pair in order; a null list matches only another null.
                    if (thisMetrics != null ? !thisMetrics.equals(otherMetrics) : otherMetrics != null) {
                        long time = System.currentTimeMillis() - l;
                        if (time > 1708929330701L) {
                            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    } else {
                        Object thisTags = this.getTags();
                        Object otherTags = bundle.getTags();
                        // The tags comparison follows the same null rule, and the string order
                        // inside the list matters.
                        if (thisTags != null ? !thisTags.equals(otherTags) : otherTags != null) {
                            long time = System.currentTimeMillis() - l;
                            if (time > 1708929330701L) {
                                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return false;
                        } else {
                            long time = System.currentTimeMillis() - l;
                            if (time > 1708929330701L) {
                                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return true;
                        }
                    }
                }
            }

        }

        /**
         * Mixes revision, priority, level, metrics and tags with prime 59, using 43 for a null
         * list. Example with all ints 0 and both lists null: 59, 3481, 205379, 12117404, then
         * 714926879.
         */
        @Override
        public int hashCode() {
            long l = System.currentTimeMillis();
            int prime = 59;
            int result = 1;
            result = result * prime + this.getRevision();
            result = result * prime + this.getPriority();
            result = result * prime + this.getLevel();
            Object metricList = this.getMetrics();
            result = result * prime + (metricList != null ? metricList.hashCode() : 43);
            Object tagList = this.getTags();
            result = result * prime + (tagList != null ? tagList.hashCode() : 43);
            long time = System.currentTimeMillis() - l;
            if (time > 1708929330701L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Plain read of revision; it is the first field compared in equals and hashed in hashCode.
         */
        public int getRevision() {
            long l = System.currentTimeMillis();
            int i = this.revision;
            long time = System.currentTimeMillis() - l;
            if (time > 1708929330701L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return i;
        }

        public void setRevision(int revision) {
            long l = System.currentTimeMillis();
            this.revision = revision;
            long time = System.currentTimeMillis() - l;
            if (time > 1708929330701L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Returns the live Metrics list or null; a caller that changes it changes this Bundle2's
         * hash.
         */
        public ArrayList<Metrics> getMetrics() {
            long l = System.currentTimeMillis();
            ArrayList<Metrics> s = this.metrics;
            long time = System.currentTimeMillis() - l;
            if (time > 1708929330701L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return s;
        }

        /**
         * Plain read of level; equals and hashCode use it as the third int field.
         */
        public int getLevel() {
            long l = System.currentTimeMillis();
            int i = this.level;
            long time = System.currentTimeMillis() - l;
            if (time > 1708929330701L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return i;
        }

        /**
         * Stores any int with no check against a range.
         */
        public void setLevel(int level) {
            long l = System.currentTimeMillis();
            this.level = level;
            long time = System.currentTimeMillis() - l;
            if (time > 1708929330701L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Int level, declared after its accessors; it defaults to 0 until setLevel is called.
         */
        private int level;
        /**
         * Prints revision, priority, level, metrics and tags in that order between decoded
         * segments. The metrics list expands through Metrics.toString, and the tags print through
         * the list's own toString.
         */
        @Override
        public String toString() {
            long l = System.currentTimeMillis();
            String res = StringDecoder.decode(new byte[]{}, new byte[]{}) + getRevision() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLevel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getMetrics() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getTags() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long time = System.currentTimeMillis() - l;
            if (time > 1708929330701L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return res;
        }
    }
}
