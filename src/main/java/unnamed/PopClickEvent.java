/*
 * Data model for a pop-up click event; each field is tagged with the key that AutoSensorsField
 * maps it to.
 */
package unnamed;

import com.syvetor.basis.statistics.AutoSensorsField;

public class PopClickEvent extends JsonModel {
    @AutoSensorsField("action")
    public String action;
    @AutoSensorsField("pop_button_element")
    public String popButtonElement;
    @AutoSensorsField("pop_id")
    public String popId;
    @AutoSensorsField("pop_title")
    public String popTitle;
}
