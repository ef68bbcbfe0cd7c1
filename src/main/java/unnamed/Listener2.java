/*
 * Declares two callbacks: registering a ResultListener and reacting to cancellation.
 */
package unnamed;

public  interface Listener2 {

    void    setCallback(ResultListener  ad);

    void    onCancel();

}
