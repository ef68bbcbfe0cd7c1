/*
 * Combines a drawable layer contract with a process-wide string map. The contract covers drawing
 * with a matrix and parent alpha, and computing bounds into a caller-supplied RectF. Static
 * setters each write one fixed key into the map. The map is a synchronized HashMap shared by every
 * caller, so single puts from different threads cannot corrupt it.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface DrawableLayer extends NamedNode {
  void draw(Canvas canvas, Matrix matrix, int parentAlpha);
  /**
   * Bounds are written into outBounds rather than returned, so callers supply and reuse the
   * rectangle.
   */
  void computeBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents);

  /**
   * The ad sources also record, under this name, the details of the ad they are loading or showing (network,
   * creative, app, request); the last value of each is kept here, for the app's diagnostics.
   */
  java.util.Map<String, String> AD_DETAILS = java.util.Collections.synchronizedMap(new java.util.HashMap<>());

  /**
   * Passing null stores a null mapping under the key rather than removing it, since HashMap
   * permits null values.
   */
  static void setAdClassName(String value) {
    AD_DETAILS.put("adClassName", value);
  }

  static void setAdDetail(String value) {
    AD_DETAILS.put("adDetail", value);
  }

  static void setAdExtra(String value) {
    AD_DETAILS.put("adExtra", value);
  }

  static void setAdInfo(String value) {
    AD_DETAILS.put("adInfo", value);
  }

  static void setAdMeta(String value) {
    AD_DETAILS.put("adMeta", value);
  }

  static void setAdSource(String value) {
    AD_DETAILS.put("adSource", value);
  }

  static void setAdType(String value) {
    AD_DETAILS.put("adType", value);
  }

  static void setAppName(String value) {
    AD_DETAILS.put("appName", value);
  }

  static void setBidExtra(String value) {
    AD_DETAILS.put("bidExtra", value);
  }

  static void setCorporation(String value) {
    AD_DETAILS.put("corporation", value);
  }

  static void setDescription(String value) {
    AD_DETAILS.put("description", value);
  }

  static void setExtraTag(String value) {
    AD_DETAILS.put("extraTag", value);
  }

  static void setExtraValue(String value) {
    AD_DETAILS.put("extraValue", value);
  }

  static void setFeature(String value) {
    AD_DETAILS.put("feature", value);
  }

  static void setName(String value) {
    AD_DETAILS.put("name", value);
  }

  static void setPackageName(String value) {
    AD_DETAILS.put("packageName", value);
  }

  static void setParams(String value) {
    AD_DETAILS.put("params", value);
  }

  static void setRequestId(String value) {
    AD_DETAILS.put("requestId", value);
  }

  static void setSlotName(String value) {
    AD_DETAILS.put("slotName", value);
  }
}
