package unnamed;

import java.util.concurrent.Executor;

/**
 * Runs the ad caches' tasks (see AdLoaderCache3.Defaults).
 */
public interface IoRunner extends Executor {
}
