/*
 * Callback that receives a BaseModel2 result together with a BoolListener for a boolean reply.
 */
package unnamed;

public interface PairListener {
    void onResult(BaseModel2 result, BoolListener listener);

    interface BoolListener {
        void onResult(boolean value);
    }
}
