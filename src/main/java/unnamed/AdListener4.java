/*
 * Callback for ad events that also delivers an ad's result object.
 */
package unnamed;

/**
 * 广告结果
 */
public interface AdListener4 extends AdEventListener {
    void onAdResult(Object adSource);
}
