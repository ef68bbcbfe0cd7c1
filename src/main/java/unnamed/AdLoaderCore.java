package unnamed;

/**
 * A refresh layout's header.
 */
public interface AdLoaderCore extends LoadListener {
}
