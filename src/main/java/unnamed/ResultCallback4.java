/*
 * Single-method callback through which a BaseModel2 is handed to the caller.
 */
package unnamed;

public interface ResultCallback4 {
    void onResult(BaseModel2 model);
}
