package unnamed;

/**
 * Reads a setting of the global config for a key and builds the object that applies it.
 */
public interface ConfigReader {
    AdChannel getObject(String key);

    int getInt(String key);
}
