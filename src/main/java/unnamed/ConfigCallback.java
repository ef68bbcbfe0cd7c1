package unnamed;

/** Gets the app config ConfigManager.queryConfigAsync asked for. */
public interface ConfigCallback {
    void onConfig(TextDocument document);
}
