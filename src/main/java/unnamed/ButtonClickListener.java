/*
 * Callback that receives the integer id of a clicked button.
 */
package unnamed;

public interface ButtonClickListener {
        public void onButtonClick(int id);
    }
