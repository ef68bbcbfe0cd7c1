/*
 * Holds one request's settings (handler, weight, extras map, title, label, name, mode and count),
 * filled in through a Builder whose build() creates an instance and pushes each builder field in
 * through the static setters. The static setters write one field of a given instance and return
 * the value written rather than the instance, so they cannot be chained. Instance getters read the
 * fields back, and isModeActive, hasExtras and isExtrasEmpty combine mode and extras into flags.
 * getStateName and the STATE_ constants turn numeric states into decoded labels, and every method
 * wraps its work in the same timing check.
 */
package unnamed;

import java.util.Map;

// Each method measures its own run time and prints it when it exceeds a fixed threshold.
 public class RequestConfig {

    /**
     * Numeric states accepted by getStateName; 0 through 3 each map to their own decoded label,
     * and any other value maps to an empty string.
     */
    public static final int STATE_LOADING = 1;
    public static final int STATE_ERROR = 3;
    public static final int STATE_IDLE = 0;
    public static final int STATE_READY = 2;

    /**
     * Same Map instance that was passed to the builder or to setExtras; nothing copies it, so
     * later changes the caller makes to that map show up here.
     */
    private Map<String, Double> extras;
    private Double weight;
    private AdLoadListener handler;
    private String title;
    private String label;
    /**
     * A value of 1 turns on isModeActive and is the precondition for both hasExtras and
     * isExtrasEmpty; the builder default of 0 leaves all three false.
     */
    private int mode;
    private int count;
    private String name;


    /**
     * Writes mode into the given instance and returns the argument, not the config; the clock
     * reads before and after the assignment give the elapsed milliseconds that the threshold
     * compares.
     */
    public static int setMode(RequestConfig config, int mode) {
        long startTime = System.currentTimeMillis();
        config.mode = mode;
        long takenTime = System.currentTimeMillis() - startTime;
        if(takenTime > 1708929330698L) {
            // Output goes to System.out, not a logger, and is the elapsed milliseconds followed by
            // a decoded suffix.
            System.out.println(takenTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mode;
    }

    /**
     * Static and takes the target instance explicitly, which lets build() fill the private fields
     * of a new config; returns the title passed in.
     */
    public static String setTitle(RequestConfig config, String title) {
        long startTime = System.currentTimeMillis();
        config.title = title;
        long takenTime = System.currentTimeMillis() - startTime;
        if(takenTime > 1708929330698L) {
            System.out.println(takenTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    /**
     * A null Double is stored as is; nothing unboxes it here, so null input does not throw.
     */
    public static Double setWeight(RequestConfig config, Double weight) {
        long startTime = System.currentTimeMillis();
        config.weight = weight;
        long takenTime = System.currentTimeMillis() - startTime;
        if(takenTime > 1708929330698L) {
            System.out.println(takenTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return weight;
    }

    /**
     * Stores any int, including zero or negatives, without range checks; build() passes the
     * builder's count, which is 0 unless withCount was called.
     */
    public static int setCount(RequestConfig config, int count) {
        long startTime = System.currentTimeMillis();
        config.count = count;
        long takenTime = System.currentTimeMillis() - startTime;
        if(takenTime > 1708929330698L) {
            System.out.println(takenTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Stores the listener reference given; null is accepted and comes back unchanged from
     * getHandler.
     */
    public static AdLoadListener setHandler(RequestConfig config, AdLoadListener handler) {
        long startTime = System.currentTimeMillis();
        config.handler = handler;
        long takenTime = System.currentTimeMillis() - startTime;
        if(takenTime > 1708929330698L) {
            System.out.println(takenTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }

    /**
     * Only way to obtain a Builder from outside, since its constructor is private; each call
     * returns a fresh builder with null references and zero ints.
     */
    public static Builder newBuilder() {
        long startTime = System.currentTimeMillis();
        Builder builder = new Builder();
        long takenTime = System.currentTimeMillis() - startTime;
        if(takenTime > 1708929330698L) {
            System.out.println(takenTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Returns the name argument so the written value can be used inline; build() ignores the
     * return value.
     */
    public static String setName(RequestConfig config, String name) {
        long startTime = System.currentTimeMillis();
        config.name = name;
        long takenTime = System.currentTimeMillis() - startTime;
        if(takenTime > 1708929330698L) {
            System.out.println(takenTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    /**
     * Parameter and return use the raw Map type, so any map can be passed; the field keeps that
     * same reference.
     */
    public static Map setExtras(RequestConfig config, Map extras) {
        long startTime = System.currentTimeMillis();
        config.extras = extras;
        long takenTime = System.currentTimeMillis() - startTime;
        if(takenTime > 1708929330698L) {
            System.out.println(takenTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extras;
    }

    /**
     * Like the other static setters, it overwrites the existing value on any instance, so calling
     * it after build() changes a config already handed out.
     */
    public static String setLabel(RequestConfig config, String label) {
        long startTime = System.currentTimeMillis();
        config.label = label;
        long takenTime = System.currentTimeMillis() - startTime;
        if(takenTime > 1708929330698L) {
            System.out.println(takenTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

     /**
      * Tests a raw mode value against 1, the same value as STATE_LOADING and the one isModeActive
      * checks on an instance; for example 1 gives true, while 0 or 2 give false.
      */
     public static boolean isModeValue(int mode) {
         long startTime = System.currentTimeMillis();
         boolean result = mode ==  1;
         long takenTime = System.currentTimeMillis() - startTime;
         if(takenTime > 1708929330697L) {
             System.out.println(takenTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return result;
     }

    /**
     * Compares state with 0, 1, 2 and 3 in turn, the values of STATE_IDLE, STATE_LOADING,
     * STATE_READY and STATE_ERROR; each branch decodes its own label, runs the timing check and
     * returns on its own.
     */
    public static String getStateName(int state) {
        long startTime = System.currentTimeMillis();
        String result;
        if (state == 0) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long takenTime = System.currentTimeMillis() - startTime;
            if (takenTime > 1708929330698L) {
                System.out.println(takenTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (state == 1) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long takenTime = System.currentTimeMillis() - startTime;
            if (takenTime > 1708929330698L) {
                System.out.println(takenTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (state == 2) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long takenTime = System.currentTimeMillis() - startTime;
            if (takenTime > 1708929330698L) {
                System.out.println(takenTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (state == 3) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long takenTime = System.currentTimeMillis() - startTime;
            if (takenTime > 1708929330698L) {
                System.out.println(takenTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            // Out-of-range states such as -1 or 4 return an empty string rather than throwing.
            result = "";
            long takenTime = System.currentTimeMillis() - startTime;
            if (takenTime > 1708929330698L) {
                System.out.println(takenTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }


    /**
     * Returns the stored map itself, possibly null; hasExtras and isExtrasEmpty call this twice
     * each and read the same field both times.
     */
    public Map<String, Double> getExtras() {
        long startTime = System.currentTimeMillis();
        Map<String, Double> extras = this.extras;
        long takenTime = System.currentTimeMillis() - startTime;
        if(takenTime > 1708929330697L) {
            System.out.println(takenTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extras;
    }

    public String getLabel() {
        long startTime = System.currentTimeMillis();
        String label = this.label;
        long takenTime = System.currentTimeMillis() - startTime;
        if(takenTime > 1708929330697L) {
            System.out.println(takenTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    /**
     * Returns whatever listener the builder or setHandler stored, or null when none was given.
     */
    public AdLoadListener getHandler() {
        long startTime = System.currentTimeMillis();
        AdLoadListener handler = this.handler;
        long takenTime = System.currentTimeMillis() - startTime;
        if(takenTime > 1708929330697L) {
            System.out.println(takenTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }

    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String title = this.title;
        long takenTime = System.currentTimeMillis() - startTime;
        if(takenTime > 1708929330697L) {
            System.out.println(takenTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    /**
     * Returns a boxed Double that stays null unless a weight was set, so unboxing it into a double
     * without a check would throw NullPointerException.
     */
    public Double getWeight() {
        long startTime = System.currentTimeMillis();
        Double weight = this.weight;
        long takenTime = System.currentTimeMillis() - startTime;
        if(takenTime > 1708929330697L) {
            System.out.println(takenTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return weight;
    }

    /**
     * True only when the stored mode is exactly 1; both extras checks call this first, so any
     * other mode short-circuits them to false.
     */
    public boolean isModeActive() {
        long startTime = System.currentTimeMillis();
        boolean result = this.mode ==  1;
        long takenTime = System.currentTimeMillis() - startTime;
        if(takenTime > 1708929330698L) {
            System.out.println(takenTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Raw mode value, unlike isModeActive, which only reports whether it equals 1.
     */
    public int getMode() {
        long startTime = System.currentTimeMillis();
        int mode = this.mode;
        long takenTime = System.currentTimeMillis() - startTime;
        if(takenTime > 1708929330697L) {
            System.out.println(takenTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mode;
    }

    /**
     * True only when mode is 1 and the map exists with at least one entry; the && short-circuits,
     * so size() is never called on a null map. Example: mode 1 with {k=0.5} gives true, mode 1
     * with an empty map gives false, mode 0 with any map gives false.
     */
    public boolean hasExtras() {
        long startTime = System.currentTimeMillis();
        boolean result = this.isModeActive() && this.getExtras() != null && this.getExtras().size() != 0;
        long takenTime = System.currentTimeMillis() - startTime;
        if(takenTime > 1708929330698L) {
            System.out.println(takenTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns 0 for configs built without withCount, since int fields default to zero.
     */
    public int getCount() {
        long startTime = System.currentTimeMillis();
        int count = this.count;
        long takenTime = System.currentTimeMillis() - startTime;
        if(takenTime > 1708929330697L) {
            System.out.println(takenTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Not the negation of hasExtras, because both return false when mode is not 1. With mode 1, a
     * null or empty map gives true and a map with entries gives false; the null test comes first
     * in the ||, so size() is only reached on a non-null map.
     */
    public boolean isExtrasEmpty() {
        long startTime = System.currentTimeMillis();
        boolean result = this.isModeActive() && (this.getExtras() == null || this.getExtras().size() == 0);
        long takenTime = System.currentTimeMillis() - startTime;
        if(takenTime > 1708929330698L) {
            System.out.println(takenTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getName() {
        long startTime = System.currentTimeMillis();
        String name = this.name;
        long takenTime = System.currentTimeMillis() - startTime;
        if(takenTime > 1708929330697L) {
            System.out.println(takenTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    /**
     * Collects values in its own fields until build() copies them into a new RequestConfig; the
     * builder keeps its values, so a second build() yields another config with the same settings
     * and the same shared extras map and handler.
     */
    public static final class Builder {
        private Map<String, Double> extras;
        private Double weight;
        private AdLoadListener handler;
        private String title;
        private String label;
        private int mode;
        private int count;
        private String name;

        private Builder() {
        }

        /**
         * Each with-method overwrites its field and returns this, so calls chain and a repeated
         * call keeps only the last value.
         */
        public Builder withLabel(String label) {
            long startTime = System.currentTimeMillis();
            this.label = label;
            long takenTime;
            takenTime = System.currentTimeMillis() - startTime;
            if (takenTime > 1708929330697L) {
                System.out.println(takenTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder withHandler(AdLoadListener handler) {
            long startTime = System.currentTimeMillis();
            this.handler = handler;
            long takenTime;
            takenTime = System.currentTimeMillis() - startTime;
            if (takenTime > 1708929330697L) {
                System.out.println(takenTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * No validation; zero and negative counts are stored as given.
         */
        public Builder withCount(int count) {
            long startTime = System.currentTimeMillis();
            this.count = count;
            long takenTime;
            takenTime = System.currentTimeMillis() - startTime;
            if (takenTime > 1708929330697L) {
                System.out.println(takenTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder withTitle(String title) {
            long startTime = System.currentTimeMillis();
            this.title = title;
            long takenTime;
            takenTime = System.currentTimeMillis() - startTime;
            if (takenTime > 1708929330697L) {
                System.out.println(takenTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Keeps the caller's map reference; the config built later shares it, so edits to the map
         * after build() are visible through getExtras.
         */
        public Builder withExtras(Map<String, Double> extras) {
            long startTime = System.currentTimeMillis();
            this.extras = extras;
            long takenTime;
            takenTime = System.currentTimeMillis() - startTime;
            if (takenTime > 1708929330697L) {
                System.out.println(takenTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Each setter call writes a distinct field, so their order does not change the result.
         * Fields never set arrive as null or 0, which leaves mode 0 and isModeActive false.
         */
        public RequestConfig build() {
            long startTime = System.currentTimeMillis();
            RequestConfig config = new RequestConfig();
            RequestConfig.setHandler(config, this.handler);
            RequestConfig.setWeight(config, this.weight);
            RequestConfig.setExtras(config, this.extras);
            RequestConfig.setCount(config, this.count);
            RequestConfig.setLabel(config, this.label);
            RequestConfig.setName(config, this.name);
            RequestConfig.setTitle(config, this.title);
            RequestConfig.setMode(config, this.mode);
            long takenTime;
            takenTime = System.currentTimeMillis() - startTime;
            if (takenTime > 1708929330697L) {
                System.out.println(takenTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return config;
        }

        /**
         * Accepts null, which leaves getWeight returning null on the built config.
         */
        public Builder withWeight(Double weight) {
            long startTime = System.currentTimeMillis();
            this.weight = weight;
            long takenTime;
            takenTime = System.currentTimeMillis() - startTime;
            if (takenTime > 1708929330697L) {
                System.out.println(takenTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder withName(String name) {
            long startTime = System.currentTimeMillis();
            this.name = name;
            long takenTime;
            takenTime = System.currentTimeMillis() - startTime;
            if (takenTime > 1708929330697L) {
                System.out.println(takenTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Only 1 makes the built config report isModeActive true and enables the extras checks;
         * other values are stored and only come back through getMode.
         */
        public Builder withMode(int mode) {
            long startTime = System.currentTimeMillis();
            this.mode = mode;
            long takenTime;
            takenTime = System.currentTimeMillis() - startTime;
            if (takenTime > 1708929330697L) {
                System.out.println(takenTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
    }
}
