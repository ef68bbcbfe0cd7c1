/*
 * Holds an ecpm report that fastjson maps to and from JSON, with one list of entries keyed by ad
 * platform and code id and one list keyed by ad type. Both entry types implement raw Comparable so
 * their lists can be sorted. compareTo casts its argument and passes it to compareWith.
 * compareWith returns 0 for the same object, 1 when the grouping key differs, and otherwise orders
 * by execTime with the newest first.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class EcpmReport {
    @JSONField(name = "adIdEcpmList")
    public List<AdIdEcpm> adIdEcpmList;

    @JSONField(name = "seriesEcpmList")
    public List<SeriesEcpm> seriesEcpmList;

    public static class AdIdEcpm implements Comparable {
        @JSONField(name = "adPlatform")
        public String adPlatform;
        @JSONField(name = "codeId")
        public String codeId;
        /**
         * The ecpm value is kept as a String, so it must be parsed before any numeric use; neither
         * comparator reads it.
         */
        @JSONField(name = "ecpm")
        public String ecpm;
        @JSONField(name = "execTime")
        public long execTime;

        @Override
        public int compareTo(Object obj) {
            long currentTimeMillis = System.currentTimeMillis();
            // The cast throws ClassCastException when obj is not an AdIdEcpm, because Comparable
            // is used without a type argument.
            int compareWith = compareWith((AdIdEcpm) obj);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330700L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return compareWith;
        }

        public int compareWith(AdIdEcpm adIdEcpm) {
            long currentTimeMillis = System.currentTimeMillis();
            if (this == adIdEcpm) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708929330700L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 0;
            } else if (!this.adPlatform.equals(adIdEcpm.adPlatform)) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708929330700L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 1;
            } else if (!this.codeId.equals(adIdEcpm.codeId)) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708929330700L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 1;
            }
            // The arguments are swapped so that a larger execTime sorts first: with this at 200
            // and the other at 100, Long.compare(100, 200) gives -1 and this comes first.
            int i = Long.compare(adIdEcpm.execTime, this.execTime);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330700L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return i;
        }

        public AdIdEcpm() {
        }
    }

    public static class SeriesEcpm implements Comparable {
        @JSONField(name = "adType")
        public int adType;
        @JSONField(name = "ecpm")
        public String ecpm;
        @JSONField(name = "execTime")
        public long execTime;

        @Override
        public int compareTo(Object obj) {
            long currentTimeMillis = System.currentTimeMillis();
            // As in AdIdEcpm, the cast throws ClassCastException for any other type.
            int compareWith = compareWith((SeriesEcpm) obj);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330700L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return compareWith;
        }

        public int compareWith(SeriesEcpm seriesEcpm) {
            long currentTimeMillis = System.currentTimeMillis();
            if (this == seriesEcpm) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708929330700L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 0;
            } else if (this.adType != seriesEcpm.adType) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708929330700L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 1;
            } else {
                // The arguments are swapped as in AdIdEcpm, so within one adType the newest
                // execTime comes first.
                int i = Long.compare(seriesEcpm.execTime, this.execTime);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708929330700L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return i;
            }
        }

        public SeriesEcpm() {
        }
    }
}
