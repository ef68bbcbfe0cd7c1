package unnamed;

/**
 * A refresh layout as its header, footer and listeners are handed it.
 */
public interface AdParams2 {
    AdParams2 setEnableNestedScroll(boolean enabled);
}
