/*
 * Static helpers for classifying network failures, probing a Matrix, saving canvas layers across
 * API levels, trimming a Path to a fractional window, building and rasterizing paths, scaling
 * bitmaps, hashing floats and comparing version tuples. The trim and matrix helpers reuse
 * per-thread PathMeasure, Path and float[4] buffers, so after the first call on a thread they
 * allocate none of these.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import androidx.annotation.Nullable;

import com.airbnb.lottie.L;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;

import java.io.Closeable;
import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.nio.channels.ClosedChannelException;

import javax.net.ssl.SSLException;

public final class PathUtils {
  private PathUtils() {
  }

  public static final int nanosPerSecond = 1000000000;
  private static final ThreadLocal<PathMeasure> pathMeasureLocal = new ThreadLocal<PathMeasure>() {
    @Override
    public PathMeasure initialValue() {
      return new PathMeasure();
    }
  };
  private static final ThreadLocal<Path> tempPath = new ThreadLocal<Path>() {
    @Override
    public Path initialValue() {
      return new Path();
    }
  };
  private static final ThreadLocal<Path> segmentPath = new ThreadLocal<Path>() {
    @Override
    public Path initialValue() {
      return new Path();
    }
  };
  private static final ThreadLocal<float[]> pointBufferLocal = new ThreadLocal<float[]>() {
    @Override
    public float[] initialValue() {
      return new float[4];
    }
  };
  private static final float HALF_SQRT2 = (float) (Math.sqrt(2) / 2);

  /**
   * Returns true when t is an instance of any listed type or a subclass, so a
   * SocketTimeoutException counts through InterruptedIOException; null gives false.
   */
  public static boolean isNetworkException(Throwable t) {
    return t instanceof SocketException ||
        t instanceof ClosedChannelException ||
        t instanceof InterruptedIOException ||
        t instanceof ProtocolException ||
        t instanceof SSLException ||
        t instanceof UnknownHostException ||
        t instanceof UnknownServiceException;
  }

  /**
   * Maps the origin and a distant point through the matrix; if their mapped x values or their
   * mapped y values coincide, the matrix collapses that axis, as a zero scale on either axis does.
   */
  public static boolean isAxisCollapsed(Matrix matrix) {
    float[] points = pointBufferLocal.get();
    points[0] = 0;
    points[1] = 0;
    points[2] = 37394.73f;
    points[3] = 39575.234f;
    matrix.mapPoints(points);
    return points[0] == points[2] || points[1] == points[3];
  }

  /**
   * The input vector (√2/2, √2/2) has length 1, so the mapped length is the scale along the
   * diagonal: a uniform scale of 2 maps it to about (1.414, 1.414), giving 2.
   */
  public static float getMatrixScale(Matrix matrix) {
    float[] points = pointBufferLocal.get();
    points[0] = 0;
    points[1] = 0;
    points[2] = HALF_SQRT2;
    points[3] = HALF_SQRT2;
    matrix.mapPoints(points);
    return (float) Math.hypot(points[2] - points[0], points[3] - points[1]);
  }

  public static void saveLayerCompat(Canvas canvas, RectF rect, Paint paint, int flags) {
    L.beginSection("");
    // Below API 23 the flags argument is passed on; from API 23 the two-argument overload is used
    // and flags is not passed.
    if (Build.VERSION.SDK_INT < 23) {
      canvas.saveLayer(rect, paint, flags);
    } else {
      canvas.saveLayer(rect, paint);
    }
    L.endSection("");
  }

  public static void applyTrimPath(Path path, @Nullable TrimPathContent trimPathContent) {
    if (trimPathContent == null || trimPathContent.isHidden()) {
      return;
    }
    // Start and end are divided by 100 and offset by 360 to become fractions of the path length;
    // each animation must be a FloatKeyframeAnimation or the cast throws.
    applyTrimOffset(path, ((FloatKeyframeAnimation) trimPathContent.getStartAnimation()).getFloatValue() / 100f,
        ((FloatKeyframeAnimation) trimPathContent.getEndAnimation()).getFloatValue() / 100f,
        ((FloatKeyframeAnimation) trimPathContent.getOffsetAnimation()).getFloatValue() / 360f);
  }

  public static Path buildCubicPath(PointF moveTo, PointF endPoint, PointF startControl, PointF quadTo) {
    Path path = new Path();
    path.moveTo(moveTo.x, moveTo.y);
    // 控制点与端点重合时不构建三次曲线，直接连线
    if (startControl == null || quadTo == null || startControl.length() == 0 && quadTo.length() == 0) {
      path.lineTo(endPoint.x, endPoint.y);
    } else {
      // Both control points are offsets: the first is relative to the start point and the second
      // to the end point.
      path.cubicTo(moveTo.x + startControl.x, moveTo.y + startControl.y, endPoint.x + quadTo.x, endPoint.y + quadTo.y, endPoint.x, endPoint.y);
    }
    return path;
  }

  public static void saveLayerAlpha(Canvas canvas, RectF rect, Paint paint) {
    saveLayerCompat(canvas, rect, paint, 0x1F);
  }

  public static Bitmap renderPathToBitmap(Path path) {
    RectF rect = new RectF();
    path.computeBounds(rect, false);
    // The bitmap size is the bounds' right and bottom edges, so the area from the origin is
    // included; bounds that end below 1 on either axis give a zero dimension, which createBitmap
    // rejects.
    Bitmap mask = Bitmap.createBitmap((int) rect.right, (int) rect.bottom, Bitmap.Config.ARGB_8888);
    Canvas cache = new Canvas(mask);
    Paint maskPaint = new XfermodePaint();
    maskPaint.setAntiAlias(true);
    maskPaint.setColor(0xFF0000FF);
    cache.drawPath(path, maskPaint);
    return mask;
  }

  /**
   * Trims path in place to the window from start to end, given as fractions of its length and
   * shifted by offset, wrapping past the end. With length 100, start 0.5, end 0.9 and offset 0.3,
   * the window becomes 80 to 120, so the result joins 80–100 with 0–20.
   */
  public static void applyTrimOffset(Path path, float start, float end, float offset) {
    L.beginSection("applyTrimPathIfNeeded");

    PathMeasure pathMeasure = pathMeasureLocal.get();
    Path temppath = tempPath.get();
    Path tempSegmentPath = segmentPath.get();

    pathMeasure.setPath(path, false);
    float length = pathMeasure.getLength();

    // start == 1 且 end == 0 时不做修剪。
    if (start == 1.0f && end == 0f) {
      L.endSection("applyTrimPathIfNeeded");
      return;
    }
    // 路径过短，或整个路径都在修剪范围内时，保持输入路径不变。
    if (length < 1.0f || Math.abs(end - start - 1) < 0.01) {
      L.endSection("applyTrimPathIfNeeded");
      return;
    }

    start = start * length;
    end = end * length;
    if (start > end) {
      float tempStart = start;
      start = end;
      end = tempStart;
    }

    start += offset * length;
    end += offset * length;

    // Only when both ends are past the length is the whole window moved back by one wrap; for
    // example, 110 and 140 become 10 and 40.
    if (start >= length && end >= length) {
      start = PathUtils2.floorMod(start, length);
      end = PathUtils2.floorMod(end, length);
    }

    if (start < 0) {
      start = PathUtils2.floorMod(start, length);
    }
    if (end < 0) {
      end = PathUtils2.floorMod(end, length);
    }

    if (start == end) {
      path.reset();
      L.endSection("applyTrimPathIfNeeded");
      return;
    }

    // After wrapping, a window such as start 70 and end 20 becomes -30 to 20; the first getSegment
    // then gives 0 to 20, and the branch below adds 70 to the end of the path.
    if (start >= end) {
      start -= length;
    }

    temppath.reset();
    pathMeasure.getSegment(start, end, temppath, true);

    if (end > length) {
      tempSegmentPath.reset();
      pathMeasure.getSegment(0, end % length, tempSegmentPath, true);
      temppath.addPath(tempSegmentPath);
    } else if (start < 0) {
      tempSegmentPath.reset();
      pathMeasure.getSegment(start + length, length, tempSegmentPath, true);
      temppath.addPath(tempSegmentPath);
    }
    path.set(temppath);
    L.endSection("applyTrimPathIfNeeded");
  }

  public static float getAnimatorDurationScale(Context context) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
      return Settings.Global.getFloat(context.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1f);
    } else {
      return Settings.System.getFloat(context.getContentResolver(), Settings.System.ANIMATOR_DURATION_SCALE, 1f);
    }
  }

  /**
   * Checked exceptions from close are swallowed, but runtime exceptions still propagate to the
   * caller.
   */
  public static void closeQuietly(Closeable closeable) {
    if (closeable != null) {
      try {
        closeable.close();
      } catch (RuntimeException rethrown) {
        throw rethrown;
      } catch (Exception ignored) {
      }
    }
  }

  private static float cachedDensity = -1f;

  /**
   * Reads the density from system resources on the first call, with -1 marking it as not yet read,
   * and returns the cached value after that.
   */
  public static float getDisplayDensity() {
    if (cachedDensity == -1f) {
      DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
      cachedDensity = displayMetrics.density;
    }
    return cachedDensity;
  }

  /**
   * When a resize happens the input bitmap is recycled, so callers must use only the returned
   * bitmap; if the sizes already match, the same instance is returned untouched.
   */
  public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
    if (bitmap.getWidth() == width && bitmap.getHeight() == height) {
      return bitmap;
    }
    Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
    bitmap.recycle();
    return newBitmap;
  }

  /**
   * Zero components are skipped, and a zero first value seeds 17. For example, (1, 2, 0, 0) gives
   * 527, then 527 * 31 * 2 = 32674. Each step truncates to int.
   */
  public static int combineFloatHash(float first, float second, float third, float fourth) {
    int hash = first != 0 ? (int) (527 * first) : 17;
    if (second != 0) {
      hash = (int) (hash * 31 * second);
    }
    if (third != 0) {
      hash = (int) (hash * 31 * third);
    }
    return fourth != 0 ? (int) (hash * 31 * fourth) : hash;
  }

  /**
   * Compares the tuples by major, then minor, then micro, and returns true when the first is equal
   * or higher; (1, 2, 3) against (1, 2, 4) gives false.
   */
  public static boolean isTupleAtLeast(
      int majorVersion,
      int minorVersion,
      int microVersion,
      int otherMajorVersion,
      int otherMinorVersion,
      int otherMicroVersion) {

    if (majorVersion < otherMajorVersion) {
      return false;
    } else if (majorVersion > otherMajorVersion) {
      return true;
    }
    // 主版本号相等。
    if (minorVersion < otherMinorVersion) {
      return false;
    } else if (minorVersion > otherMinorVersion) {
      return true;
    }
    return microVersion >= otherMicroVersion;
  }
}
