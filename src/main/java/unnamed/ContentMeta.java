/*
 * Holds six nullable string fields for a content item (id, title, description, author, tag,
 * coverUrl) behind getters and setters, with equality, hashing and text built from those same six
 * fields. Every getter, setter, equals, hashCode, canEqual and toString times its own body with
 * System.currentTimeMillis. Each prints the elapsed milliseconds with a decoded suffix only when
 * they exceed a fixed threshold. equals and hashCode read the fields through the getters rather
 * than directly, so both see exactly the values the public API returns and stay consistent with
 * each other.
 */
package unnamed;

public class ContentMeta {
    /**
     * All six fields start null and may stay null; equals, hashCode and toString each treat null
     * as an ordinary value rather than failing on it.
     */
    private String id;
    private String title;
    private String description;
    private String author;
    private String tag;
    private String coverUrl;

    /**
     * The two clock reads only measure this assignment, and the threshold check only decides
     * whether to print, so the stored title is the same whichever way the check goes.
     */
    public void setTitle(String title) {
        long startTime = System.currentTimeMillis();
        this.title = title;
        long executingTime = System.currentTimeMillis() - startTime;
        if (executingTime > 1708929330879L) {
            System.out.println(executingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAuthor(String author) {
        long startTime = System.currentTimeMillis();
        this.author = author;
        long executingTime = System.currentTimeMillis() - startTime;
        if (executingTime > 1708929330879L) {
            System.out.println(executingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The return value is fixed before the finally block runs, so the timing covers the read and
     * the caller still receives the field whether or not the print happens.
     */
    public String getDescription() {
        long startTime = System.currentTimeMillis();

        try {
            return description;
        } finally {
            long executingTime = System.currentTimeMillis() - startTime;
            if (executingTime > 1708929330879L) {
                System.out.println(executingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void setCoverUrl(String coverUrl) {
        long startTime = System.currentTimeMillis();
        this.coverUrl = coverUrl;
        long executingTime = System.currentTimeMillis() - startTime;
        if (executingTime > 1708929330879L) {
            System.out.println(executingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAuthor() {
        long startTime = System.currentTimeMillis();

        try {
            return this.author;
        } finally {
            long executingTime = System.currentTimeMillis() - startTime;
            if (executingTime > 1708929330879L) {
                System.out.println(executingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public String getTag() {
        long startTime = System.currentTimeMillis();

        try {
            return tag;
        } finally {
            long executingTime = System.currentTimeMillis() - startTime;
            if (executingTime > 1708929330879L) {
                System.out.println(executingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Compares the six fields in the order id, title, description, author, tag, coverUrl and
     * returns false at the first mismatch; two nulls count as equal, while a null against a
     * non-null does not. The finally block runs after whichever return fires.
     */
    @Override
    public boolean equals(Object o) {
        long startTime = System.currentTimeMillis();

        try {
            if (o == this) {
                return true;
            } else if (!(o instanceof ContentMeta)) {
                return false;
            } else {
                ContentMeta other = (ContentMeta) o;
                // Asking the other object's canEqual, not this one's, lets a subclass that
                // overrides canEqual refuse equality with a plain ContentMeta, which keeps equals
                // symmetric in both directions.
                if (!other.canEqual(this)) {
                    return false;
                } else {
                    String value = this.getId();
                    String otherValue = other.getId();
                    // The null check comes first because calling equals on a null value would
                    // throw NullPointerException.
                    if (value == null) {
                        if (otherValue != null) {
                            return false;
                        }
                    } else if (!value.equals(otherValue)) {
                        return false;
                    }

                    value = this.getTitle();
                    otherValue = other.getTitle();
                    if (value == null) {
                        if (otherValue != null) {
                            return false;
                        }
                    } else if (!value.equals(otherValue)) {
                        return false;
                    }

                    value = this.getDescription();
                    otherValue = other.getDescription();
                    if (value == null) {
                        if (otherValue != null) {
                            return false;
                        }
                    } else if (!value.equals(otherValue)) {
                        return false;
                    }

                    value = this.getAuthor();
                    otherValue = other.getAuthor();
                    if (value == null) {
                        if (otherValue != null) {
                            return false;
                        }
                    } else if (!value.equals(otherValue)) {
                        return false;
                    }

                    value = this.getTag();
                    otherValue = other.getTag();
                    if (value == null) {
                        if (otherValue != null) {
                            return false;
                        }
                    } else if (!value.equals(otherValue)) {
                        return false;
                    }

                    value = this.getCoverUrl();
                    otherValue = other.getCoverUrl();
                    if (value == null) {
                        if (otherValue != null) {
                            return false;
                        }
                    } else if (!value.equals(otherValue)) {
                        return false;
                    }

                    return true;
                }
            }
        } finally {
            long executingTime = System.currentTimeMillis() - startTime;
            if (executingTime > 1708929330879L) {
                System.out.println(executingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Folds the six fields in the same order as equals: each step multiplies the running value by
     * 59 and adds the field's hash, or 43 for a null field. With every field null the values run
     * 102, 6061, 357642, 21100921, 1244954382, and the last multiply wraps past int range to give
     * 437864549. Because the fields are mutable, changing one after the object is put in a
     * hash-based collection changes its hash, so the collection may no longer find it.
     */
    @Override
    public int hashCode() {
        long startTime = System.currentTimeMillis();
        int base = 59;
        Object value = this.getId();
        int hash = base + (value == null ? 43 : value.hashCode());
        base = hash * 59;
        value = this.getTitle();
        hash = base + (value == null ? 43 : value.hashCode());
        base = hash * 59;
        value = this.getDescription();
        hash = base + (value == null ? 43 : value.hashCode());
        base = hash * 59;
        value = this.getAuthor();
        hash = base + (value == null ? 43 : value.hashCode());
        base = hash * 59;
        value = this.getTag();
        hash = base + (value == null ? 43 : value.hashCode());
        base = hash * 59;
        value = this.getCoverUrl();
        int result = base + (value == null ? 43 : value.hashCode());
        long executingTime = System.currentTimeMillis() - startTime;
        if (executingTime > 1708929330879L) {
            System.out.println(executingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Changing the id changes both equality and hash, since id is the first field equals and
     * hashCode compare.
     */
    public void setId(String id) {
        long startTime = System.currentTimeMillis();
        this.id = id;
        long executingTime = System.currentTimeMillis() - startTime;
        if (executingTime > 1708929330879L) {
            System.out.println(executingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public ContentMeta() {
    }

    /**
     * Returns true for any ContentMeta, including subclasses that do not override it; equals calls
     * it on the other object to decide whether comparison is allowed at all.
     */
    public boolean canEqual(Object o) {
        long startTime = System.currentTimeMillis();

        try {
            return o instanceof ContentMeta;
        } finally {
            long executingTime = System.currentTimeMillis() - startTime;
            if (executingTime > 1708929330879L) {
                System.out.println(executingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public String getId() {
        long startTime = System.currentTimeMillis();

        try {
            return this.id;
        } finally {
            long executingTime = System.currentTimeMillis() - startTime;
            if (executingTime > 1708929330879L) {
                System.out.println(executingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public String getCoverUrl() {
        long startTime = System.currentTimeMillis();

        try {
            return this.coverUrl;
        } finally {
            long executingTime = System.currentTimeMillis() - startTime;
            if (executingTime > 1708929330879L) {
                System.out.println(executingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public String getTitle() {
        long startTime = System.currentTimeMillis();

        try {
            return this.title;
        } finally {
            long executingTime = System.currentTimeMillis() - startTime;
            if (executingTime > 1708929330879L) {
                System.out.println(executingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void setDescription(String description) {
        long startTime = System.currentTimeMillis();
        this.description = description;
        long executingTime = System.currentTimeMillis() - startTime;
        if (executingTime > 1708929330879L) {
            System.out.println(executingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setTag(String tag) {
        long startTime = System.currentTimeMillis();
        this.tag = tag;
        long executingTime = System.currentTimeMillis() - startTime;
        if (executingTime > 1708929330879L) {
            System.out.println(executingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Joins decoded separator strings around the six field values in the equals order; a null
     * field shows up as the text null through string concatenation rather than throwing.
     */
    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();

        try {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getAuthor() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getCoverUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        } finally {
            long executingTime = System.currentTimeMillis() - startTime;
            if (executingTime > 1708929330879L) {
                System.out.println(executingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
