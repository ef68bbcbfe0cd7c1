package unnamed;

/**
 * A part of a refresh layout: its header, footer or content.
 */
public interface LoadListener {
}
