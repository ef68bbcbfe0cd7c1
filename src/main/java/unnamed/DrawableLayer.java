package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface DrawableLayer extends NamedNode {
  void draw(Canvas canvas, Matrix matrix, int parentAlpha);
  void computeBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents);
}
