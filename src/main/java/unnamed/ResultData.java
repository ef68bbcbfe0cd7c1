/*
 * Plain mutable bean holding a label and a list of AdInfo3 items, with no validation.
 */
package unnamed;

import java.util.ArrayList;

public class ResultData {

	private String label;
	private ArrayList<AdInfo3> items;

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public ArrayList<AdInfo3> getItems() {
		return items;
	}

	public void setItems(ArrayList<AdInfo3> items) {
		this.items = items;
	}
}
