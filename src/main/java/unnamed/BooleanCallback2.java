/*
 * Single-method callback that hands a boolean result to its implementer.
 */
package unnamed;

/**
 * 布尔类型回调
 */
public interface BooleanCallback2 {
    void onResult(boolean value);
}
