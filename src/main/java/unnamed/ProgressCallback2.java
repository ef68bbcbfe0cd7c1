/*
 * Receives progress text updates and a completion signal, with or without a tips message.
 */
package unnamed;

public interface ProgressCallback2 {

    void setProgressData(String progressData);

    void complete();

    void complete(String tips);
}
