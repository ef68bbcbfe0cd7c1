package unnamed;

/**
 * The ad an AdCallback3 is asked to show.
 */
public interface AdData2 {
}
