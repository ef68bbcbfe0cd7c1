/*
 * Describes one drama item as a fastjson-mapped record: each field is bound to a JSON key by
 * @JSONField, so a key such as id or desc fills dramaId or description. New instances start with
 * status STATUS_DISABLED and current set to 1. copy builds a fresh instance with the same values
 * except current, which it resets to 1, and toString lists every field except csjDrama.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class DramaInfo {
    @JSONField(name = "total")
    public int total;
    @JSONField(name = "scriptName")
    public String scriptName;
    @JSONField(name = "title")
    public String title;
    /**
     * Held as a plain Object, so copy hands the same reference to the new instance instead of
     * duplicating it.
     */
    @JSONField(name = "csjDPDrama")
    public Object csjDrama;
    @JSONField(name = "id")
    public long dramaId;

    @JSONField(name = "coverImage")
    public String coverImage;
    /**
     * Defaults to STATUS_DISABLED, so parsed JSON with no status key yields a disabled item.
     */
    @JSONField(name = "status")
    public int status = STATUS_DISABLED;
    @JSONField(name = "current")
    public int current = 1;
    @JSONField(name = "type")
    public String type;
    @JSONField(name = "desc")
    public String description;
    @JSONField(name = "scriptAuthor")
    public String scriptAuthor;

    public static final int STATUS_ENABLED = 1;
    public static final int STATUS_DISABLED = 0;

    /**
     * Copies field by field, so orig must be non-null or a NullPointerException is thrown; current
     * is not copied, so a copy of an item with current 5 starts at 1.
     */
    public static DramaInfo copy(DramaInfo orig) {
        DramaInfo info = new DramaInfo();
        info.dramaId = orig.dramaId;
        info.title = orig.title;
        info.coverImage = orig.coverImage;
        info.status = orig.status;
        info.total = orig.total;
        info.current = 1;
        info.type = orig.type;
        info.description = orig.description;
        info.scriptName = orig.scriptName;
        info.scriptAuthor = orig.scriptAuthor;
        info.csjDrama = orig.csjDrama;
        return info;
    }

    @Override
    public String toString() {
        // String values are followed by a closing quote character while numeric ones are not, and
        // the text ends with a closing brace.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) +
                dramaId +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                title + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                coverImage + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                status +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                total +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                current +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                type + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                description + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                scriptName + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                scriptAuthor + '\'' +
                '}';
    }
}
