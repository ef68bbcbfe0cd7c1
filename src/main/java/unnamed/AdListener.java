package unnamed;

/**
 * The listener a position's caller hands in: the ad events, plus errors with a code, ad info and rewards.
 */
public interface AdListener extends AdEventListener {
    void onAdError(ValueHolder error);

    void onAdInfo(ValueHolder info);

    void onReward(EmptyMarker reward);
}
