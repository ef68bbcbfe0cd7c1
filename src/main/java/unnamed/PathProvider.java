package unnamed;

import android.graphics.Path;

/**
 * A content that draws a path (Lottie keeps its own PathContent package-private).
 */
public interface PathProvider extends NamedNode {
    Path getPath();
}
