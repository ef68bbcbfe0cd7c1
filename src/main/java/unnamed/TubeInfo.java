/*
 * Public-field record with author, id, name, episode counts, play count, cover URL and finished
 * flag, bound to JSON keys through fastjson annotations. copy duplicates the fields one by one,
 * and toString renders all of them.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class TubeInfo {

    @JSONField(name = "authorId")
    public String authorId;
    @JSONField(name = "authorName")
    public String authorName;
    @JSONField(name = "tubeId")
    public long tubeId;
    @JSONField(name = "tubeName")
    public String tubeName;
    @JSONField(name = "totalEpisodeCount")
    public int totalEpisodeCount;
    @JSONField(name = "playCount")
    public long playCount;
    @JSONField(name = "coverUrl")
    public String coverUrl;
    /**
     * The JSON key isFinished maps to the Java field finished; the annotation keeps the two tied
     * if either is renamed.
     */
    @JSONField(name = "isFinished")
    public boolean finished;

    /**
     * These counts are plain ints and stay 0 when the key is absent from the JSON.
     */
    @JSONField(name = "freeEpisodeCount")
    public int freeEpisodeCount;
    @JSONField(name = "unlockEpisodeCount")
    public int unlockEpisodeCount;

    /**
     * Typed as Object, so fastjson fills it with whatever structure the JSON holds; copy does not
     * carry it over.
     */
    @JSONField(name = "kSTubeDetailParam")
    public Object tubeDetailParam;

    /**
     * String fields are shared with the source, which is harmless since strings are immutable;
     * tubeDetailParam stays null in the result. A null argument throws NullPointerException at the
     * first field read.
     */
    public static TubeInfo copy(TubeInfo other) {
        TubeInfo tubeInfo = new TubeInfo();
        tubeInfo.authorId = other.authorId;
        tubeInfo.authorName = other.authorName;
        tubeInfo.tubeId = other.tubeId;
        tubeInfo.tubeName = other.tubeName;
        tubeInfo.totalEpisodeCount = other.totalEpisodeCount;
        tubeInfo.playCount = other.playCount;
        tubeInfo.coverUrl = other.coverUrl;
        tubeInfo.finished = other.finished;
        tubeInfo.freeEpisodeCount = other.freeEpisodeCount;
        tubeInfo.unlockEpisodeCount = other.unlockEpisodeCount;
        return tubeInfo;
    }

    @Override
    public String toString() {
        // tubeDetailParam is rendered through its own toString, and null fields print as null.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + authorId + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + authorName + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + tubeId +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + tubeName + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + totalEpisodeCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + playCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + coverUrl + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + finished +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + freeEpisodeCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + unlockEpisodeCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + tubeDetailParam +
                '}';
    }
}
