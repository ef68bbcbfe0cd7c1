/*
 * A plain mutable holder of eleven public string fields with no logic, and every field stays null
 * until assigned.
 */
package unnamed;

/**
 * <p> Holder of string fields.
 *
 */
public class ConfigStrings {

    public String content;

    public String description;

    public String extra;

    public String key;

    public String label;

    public String name;

    public String tag;

    public String text;

    public String title;

    public String type;

    public String value;
}
