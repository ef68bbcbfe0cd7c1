package unnamed;

/**
 * Tells whether an animation or its fallback image was shown.
 */
public interface StatusCallback {
    void success();

    void error();
}
