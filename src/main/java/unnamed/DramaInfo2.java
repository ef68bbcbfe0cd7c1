/*
 * Models a drama entry with its title, episode count, update time, an opaque data object and a
 * nested TubeInfo, using fastjson annotations to map JSON keys to fields. copy builds a new
 * DramaInfo2 whose tube is a fresh TubeInfo filled field by field, so later edits to the copy's
 * tube leave the original's tube untouched.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class DramaInfo2 {
    public String title;
    public int episodeCount;
    public TubeInfo tube;
    public long updateTime;
    /**
     * fastjson reads and writes this field under the key named in the annotation instead of the
     * field name; its declared type is Object, so no particular structure is enforced here.
     */
    @JSONField(name = "ksDPDrama")
    public Object dramaData;

    /**
     * Copies title, episodeCount and updateTime directly; original.tube must be non-null, or
     * reading its fields throws NullPointerException.
     */
    public static DramaInfo2 copy(DramaInfo2 original) {
        DramaInfo2 copy = new DramaInfo2();
        TubeInfo tube = new TubeInfo();

        copy.title = original.title;
        copy.episodeCount = original.episodeCount;
        copy.updateTime = original.updateTime;
        TubeInfo originalTude = original.tube;
        tube.authorId = originalTude.authorId;
        tube.authorName = originalTude.authorName;
        tube.tubeId = originalTude.tubeId;
        tube.tubeName = originalTude.tubeName;
        tube.episodeNumber = originalTude.episodeNumber;
        tube.totalEpisodeCount = originalTude.totalEpisodeCount;
        tube.playCount = originalTude.playCount;
        tube.coverUrl = originalTude.coverUrl;
        tube.finished = originalTude.finished;
        tube.locked = originalTude.locked;
        tube.freeEpisodeCount = originalTude.freeEpisodeCount;
        tube.unlockEpisodeCount = originalTude.unlockEpisodeCount;
        copy.tube = tube;

        return copy;
    }

    public static class TubeInfo {
        @JSONField(name = "authorId")
        public String authorId;
        @JSONField(name = "authorName")
        public String authorName;
        @JSONField(name = "tubeId")
        public long tubeId;
        @JSONField(name = "tubeName")
        public String tubeName;
        @JSONField(name = "episodeNumber")
        public int episodeNumber;
        @JSONField(name = "totalEpisodeCount")
        public int totalEpisodeCount;
        @JSONField(name = "playCount")
        public long playCount;
        @JSONField(name = "coverUrl")
        public String coverUrl;
        @JSONField(name = "desc")
        public String desc;
        /**
         * The JSON key isFinished maps onto the field finished, so renaming either side breaks the
         * mapping.
         */
        @JSONField(name = "isFinished")
        public boolean finished;
        @JSONField(name = "locked")
        public boolean locked;
        @JSONField(name = "freeEpisodeCount")
        public int freeEpisodeCount;
        @JSONField(name = "unlockEpisodeCount")
        public int unlockEpisodeCount;
    }
}
