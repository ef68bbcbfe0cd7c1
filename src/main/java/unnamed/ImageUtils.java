/*
 * Turns content and document URIs into file-system paths, and draws or transforms bitmaps and
 * drawables on Android canvases. Path lookup depends on the API level: getRealPathFromUri hands
 * API 19+ to getRealPathFromUriApi19. That method sorts a document URI by its authority using the
 * is*Document predicates and reads the path column through getDataColumn. The drawing helpers take
 * a target region as left/top x,y and right/bottom w,h, so the region is (w - x) by (h - y);
 * drawDrawable picks a helper using the MODE constants. Loading goes through decodeRotatedBitmap,
 * which reads the EXIF rotation, decodes a power-of-two subsampled bitmap, then rotates it.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class ImageUtils {
    /**
     * Values for drawDrawable's scaleType; any other value draws nothing for a bitmap drawable.
     */
    public static final int MODE_TILE = 0;
    public static final int MODE_STRETCH = 1;
    public static final int MODE_CENTER = 2;

    /**
     * Branches on the URI's origin. External-storage documents build a path from the storage root
     * when the type before the decoded separator matches. Appended-id documents parse the document
     * ID as a long and query a decoded base URI. Media documents choose the image, video or audio
     * content URI by type. Non-document URIs are matched by scheme: one scheme yields the last
     * path segment or a column query, another yields the raw path. Anything else returns null.
     */
    @TargetApi(19)
    public static String getRealPathFromUriApi19(final Context context, final Uri uri) {
        // These stay null except in the media branch, where they filter the query to one row.
        String selection = null;
        String[] selectionArgs = null;
        // DocumentProvider
        if (Build.VERSION.SDK_INT >= 19 && DocumentsContract.isDocumentUri(context, uri)) {
            // ExternalStorageProvider
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // Only split[0] and split[1] are read, so a document ID without the separator
                // throws ArrayIndexOutOfBoundsException when split[1] is used.
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));

                final String type = split[0];

                // A non-matching type leaves this branch and ends at the final null return.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
                    return Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + split[1];
                }
            }
            else if (isAppendedIdDocument(uri)) {

                final String id = DocumentsContract.getDocumentId(uri);
                final Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Long.valueOf(id));

                return getDataColumn(context, contentUri, null, null);
            }
            // MediaProvider
            else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));

                final String type = split[0];

                // If the type matches none of the three checks, contentUri stays null and is still
                // passed to the query.
                Uri contentUri = null;
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                StringDecoder.decode(new byte[]{}, new byte[]{});
                // The ID part after the separator becomes the single argument bound into the
                // decoded selection.
                selectionArgs = new String[]{
                    split[1]
                };
                selection = StringDecoder.decode(new byte[]{}, new byte[]{});

                return getDataColumn(context, contentUri, selection, selectionArgs);
            }
        }
        else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {

            // For this authority the path is carried as the last segment, so no query is made.
            if (isPathInLastSegmentUri(uri))
                return uri.getLastPathSegment();

            return getDataColumn(context, uri, null, null);
        }
        else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }

        return null;
    }

    /**
     * Tiles only when the bitmap fits the region in both dimensions; otherwise it stretches.
     * Example: a 64×64 bitmap in region 0,0,100,50 is taller than 50, so it is stretched.
     */
    public static void drawTiled(Canvas canvas, Bitmap bitmap, int x, int y, int w, int h, Paint paint) {
        if (bitmap.getWidth() > w - x || bitmap.getHeight() > h - y) {
            drawStretched(canvas, bitmap, x, y, w, h, paint);
        } else {
            // The rectangle starts at the origin because the canvas is translated to x,y, which
            // also anchors the repeating tiles at the region's top-left.
            final Rect r = new Rect(0, 0, w - x, h - y);
            final BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            // The paint's previous shader is put back afterwards, so the caller's paint is
            // unchanged.
            final Shader old = paint.getShader();
            paint.setShader(shader);
            canvas.save();
            canvas.translate(x, y);
            canvas.drawRect(r, paint);
            paint.setShader(old);
            canvas.restore();
        }
    }

    /**
     * Scales each axis separately so the bitmap fills the region exactly, distorting its aspect
     * ratio. Example: 50×25 into 0,0,100,100 gives scales 2 and 4.
     */
    public static void drawStretched(Canvas canvas, Bitmap bitmap, int x, int y, int w, int h, Paint paint) {
        final float scaleX = (float)(w - x) / bitmap.getWidth();
        final float scaleY = (float)(h - y) / bitmap.getHeight();
        canvas.save();
        canvas.translate(x, y);
        canvas.scale(scaleX, scaleY);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
    }

    public static boolean isPathInLastSegmentUri(Uri uri) {
        // Comparing from the decoded constant means a null authority returns false instead of
        // throwing.
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

    /**
     * Returns the decoded column from the first row, or null when the cursor is null or empty. The
     * finally block closes the cursor even when getColumnIndexOrThrow throws for a missing column.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        final String[] projection = {};
        Cursor cursor = null;

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                final int index = cursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[]{}, new byte[]{}));
                return cursor.getString(index);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    /**
     * Draws the bitmap at natural size, centered, when it fits; otherwise it scales down uniformly
     * to fit. vw*bh > vh*bw means the region is relatively wider, so height limits. Example:
     * 200×100 in 100×100 gives 10000 > 20000, false, so scale 0.5, drawn 100×50, offset
     * y=(100-50)/2=25.
     */
    public static void drawCentered(Canvas canvas, Bitmap bitmap, int x, int y, int w, int h, Paint paint) {
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        int vw = w - x;
        int vh = h - y;
        canvas.save();
        if (bw > vw || bh > vh) {
            if (vw * bh > vh * bw) {
                float scale = (float)vh / bh;
                canvas.translate((vw - (int)(bw * scale)) / 2 + x, (vh - (int)(bh * scale)) / 2 + y);
                canvas.scale(scale, scale);
            } else {
                float scale = (float)vw / bw;
                canvas.translate((vw - (int)(bw * scale)) / 2 + x, (vh - (int)(bh * scale)) / 2 + y);
                canvas.scale(scale, scale);
            }
        } else {
            // Integer division rounds the centering offset down; 5 spare pixels give an offset of
            // 2.
            canvas.translate((vw - bw) / 2 + x, (vh - bh) / 2 + y);
        }
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
    }

    /**
     * Scales uniformly to cover the region and clips the overflow, enlarging small bitmaps too,
     * unlike drawCentered. vw*bh < vh*bw means the region is relatively narrower, so height sets
     * the scale. Example: 200×100 in 100×100 gives scale 1 and x offset (100-200)/2=-50, trimming
     * 50 pixels per side.
     */
    public static void drawCenterCrop(Canvas canvas, Bitmap bitmap, int x, int y, int w, int h,
                                      Paint paint) {
        if (bitmap == null)
            return;
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        int vw = w - x;
        int vh = h - y;
        canvas.save();
        // The clip is in untranslated canvas coordinates and is undone by restore.
        canvas.clipRect(x, y, w, h);
        if (vw * bh < vh * bw) {
            final float scale = (float)vh / bh;
            canvas.translate((vw - (int)(bw * scale)) / 2 + x, (vh - (int)(bh * scale)) / 2 + y);
            canvas.scale(scale, scale);
        } else {
            final float scale = (float)vw / bw;
            canvas.translate((vw - (int)(bw * scale)) / 2 + x, (vh - (int)(bh * scale)) / 2 + y);
            canvas.scale(scale, scale);
        }
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
    }

    public static boolean isAppendedIdDocument(Uri uri) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

    /**
     * Maps EXIF rotate orientations to 90, 180 or 270. Every other orientation, including flips,
     * gives 0, as does an unreadable file, since the IOException is caught. The result is logged
     * on every call.
     */
    public static int readPictureDegree(String path) {
        int degree = 0;
        try {
            final ExifInterface exifInterface = new ExifInterface(path);
            final int orientation = exifInterface.getAttributeInt(StringDecoder.decode(new byte[]{}, new byte[]{}), ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + degree);
        return degree;
    }

    public static Bitmap rotateBitmapByDegree(int degree, Bitmap bitmap) {
        final Matrix matrix = new Matrix();
        // The bitmap is rebuilt with this matrix; for 90 or 270 degrees the output width and
        // height swap.
        matrix.postRotate(degree); // 旋转angle度 
        // 重新生成新的bitmap
        final Bitmap resultBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return resultBitmap;
    }

    /**
     * First pass reads only the bounds. The scale doubles while half the current sampled size
     * stays at least size wide and k high. Example: 4000×3000 with size 1000, k 700 goes 1→2→4,
     * then stops because 500<1000; inSampleSize 4 gives about 1000×750. A missing file returns
     * null.
     */
    public static Bitmap decodeSampledBitmap(String path, int size, int k) {
        try {
            final File targetFile = new File(path);
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(new FileInputStream(targetFile), null, options);
            int scale = 1;
            while ((options.outWidth / scale / 2) >= size
                    && (options.outHeight / scale / 2) >= k) {
                scale *= 2;
            }

            // 根据获得的尺度来计算输出Bitmap的大小
            final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
            decodeOptions.inSampleSize = scale;
            // A fresh stream is opened because the bounds pass consumed the first one.
            return BitmapFactory.decodeStream(new FileInputStream(targetFile), null, decodeOptions);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A zero degree returns the decoded bitmap untouched. If decoding returned null and a rotation
     * is needed, rotateBitmapByDegree throws on the null bitmap; the catch turns that into a null
     * result.
     */
    public static Bitmap decodeRotatedBitmap(String path, int width, int height) {
        Bitmap bitmap;
        try {
            final int degree = readPictureDegree(path);
            bitmap = decodeSampledBitmap(path, width, height);
            if (degree == 0) {
                return bitmap;
            }

            final Bitmap sourceBitmap = bitmap;
            bitmap = rotateBitmapByDegree(degree, sourceBitmap);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return bitmap;
    }

    // Translates to the target's top-left corner and scales the bitmap to slightly over the target size
    public static void setScaleMatrix(Matrix matrix, int bw, int bh, int x, int y, int w, int h) {
        matrix.setTranslate(x, y);
        // preScale applies the scale before the translation, so x,y are not scaled. Example: a
        // 50×50 bitmap in 0,0,100,100 gets scale 2.02 on each axis.
        matrix.preScale((float) ((w - x) * 1.01 / bw), (float) ((h - y) * 1.01 / bh));
    }

    /**
     * Returns the source itself when null or already the target size. The scale starts as the
     * height fit; if the width then falls short, it switches to the width fit, so the larger
     * factor covers both dimensions. Example: 200×100 to 100×100 keeps scale 1, scaled 200×100,
     * left offset 50.
     */
    public static Bitmap scaleCenterCrop(Bitmap source, int targetWidth, int targetHeight) {
        if (source == null)
            return source;
        // Get the source image's dimensions
        final int sourceWidth = source.getWidth();
        final int sourceHeight = source.getHeight();
        if (sourceWidth == targetWidth && sourceHeight == targetHeight) {
            return source;
        }

        // Compute the scaling factors to fit the new height and width, respectively.
        // To cover the final image, the final scale has to be the bigger of these two.
        float xScale = (float) targetHeight / sourceHeight;
        float yScale = xScale;
        if (sourceWidth * xScale < targetWidth) {
            xScale = yScale = (float) targetWidth / sourceWidth;
        }
        // Now get the size of the source bitmap when scaled
        float scaledWidth = xScale * sourceWidth;
        float scaledHeight = yScale * sourceHeight;

        Matrix matrix = new Matrix();
        matrix.postScale(xScale, yScale);

        // With cover scaling one axis matches the target; the crop is skipped only when neither
        // axis overflows.
        boolean shouldScale = scaledWidth - targetWidth > 0 || scaledHeight - targetHeight > 0;
        // Let's find out the upper left coordinates if the scaled bitmap
        // should be centered in the new size give by the parameters
        if (shouldScale) {
            final Bitmap scaleBitmap = Bitmap.createBitmap(source, 0, 0, sourceWidth, sourceHeight,
                    matrix, true);
            int leftAlignment = 0;
            if (scaledWidth - targetWidth > 0) {
                // The cast applies to the difference before halving, so the offset is an integer
                // rounded down.
                leftAlignment = (int) (scaledWidth - targetWidth) / 2;
            }
            int topAlignment = 0;
            if (scaledHeight - targetHeight > 0) {
                topAlignment = (int) (scaledHeight - targetHeight) / 2;
            }
            return Bitmap.createBitmap(scaleBitmap, leftAlignment, topAlignment, targetWidth, targetHeight);
        }
        return Bitmap.createBitmap(source, 0, 0, sourceWidth, sourceHeight,
                matrix, true);
    }

    /**
     * Instead of scaling first, this picks a centered source sub-rectangle that drawBitmap scales
     * into the target. Example: 200×100 to 100×100 gives xScale 1, left offset (200-100)/2=50, src
     * (50,0,150,100). The rounded rectangle is drawn first; SRC_IN then keeps bitmap pixels only
     * where it has alpha, leaving transparent corners.
     */
    public static Bitmap cropToRoundedRect(Bitmap source, float borderRadius, int targetWidth, int targetHeight) {
        if (source == null)
            return source;

        // Get the source image's dimensions
        final int sourceWidth = source.getWidth();
        final int sourceHeight = source.getHeight();
        final Rect src = new Rect(0, 0, sourceWidth, sourceHeight);

        if (!(sourceWidth == targetWidth && sourceHeight == targetHeight)) {
            float xScale = (float) targetHeight / sourceHeight;
            float yScale = xScale;
            if (sourceWidth * xScale < targetWidth) {
                xScale = yScale = (float) targetWidth / sourceWidth;
            }

            float scaledWidth = xScale * sourceWidth;
            float scaledHeight = yScale * sourceHeight;

            if (scaledWidth - targetWidth > 0 || scaledHeight - targetHeight > 0) {
                int leftAlignment = 0;
                if (sourceWidth - targetWidth / xScale > 0) {
                    leftAlignment = (int) (sourceWidth - targetWidth / xScale) / 2;
                }
                int topAlignment = 0;
                if (sourceHeight - targetHeight / xScale > 0) {
                    topAlignment = (int) (sourceHeight - targetHeight / xScale) / 2;
                }
                // The rectangle is symmetric: the right edge is the width minus the left offset,
                // and likewise vertically.
                src.set(leftAlignment, topAlignment, sourceWidth - leftAlignment, sourceHeight - topAlignment);
            }
        }

        final Bitmap base = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(base);

        final Paint numberPaint = new Paint();
        final Rect dst = new Rect(0, 0, base.getWidth(), base.getHeight());
        final RectF rectF = new RectF(dst);
        numberPaint.setAntiAlias(true);
        // Clearing to transparent keeps the corners clear; the gray paint contributes only its
        // alpha to the SRC_IN mask.
        canvas.drawARGB(0, 0, 0, 0);
        numberPaint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, borderRadius, borderRadius, numberPaint);
        numberPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, src, dst, numberPaint);
        return base;
    }

    /**
     * Same rounded masking as cropToRoundedRect, but at the source's own size with no cropping or
     * scaling.
     */
    public static Bitmap toRoundedRect(Bitmap source, float borderRadius) {
        if (source == null)
            return null;
        final int sourceWidth = source.getWidth();
        final int sourceHeight = source.getHeight();
        final Bitmap base = Bitmap.createBitmap(sourceWidth, sourceHeight, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(base);

        final Paint numberPaint = new Paint();
        final Rect rect = new Rect(0, 0, source.getWidth(), source.getHeight());
        final RectF rectF = new RectF(rect);
        numberPaint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        numberPaint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, borderRadius, borderRadius, numberPaint);
        numberPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, rect, rect, numberPaint);
        return base;
    }

    /**
     * The output takes the background's intrinsic size; the foreground is drawn at its own
     * intrinsic size at the top-left and clipped if larger. A drawable reporting -1 intrinsic size
     * makes createBitmap throw.
     */
    public static Drawable mergeDrawables(Context context, Drawable background, Drawable foreground) {
        final int bgHeight = background.getIntrinsicHeight();
        final int bgWidth = background.getIntrinsicWidth();
        final Bitmap base = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(base);

        final int fgHeight = foreground.getIntrinsicHeight();
        final int fgWidth = foreground.getIntrinsicWidth();

        background.setBounds(0, 0, bgWidth, bgHeight);
        background.draw(canvas);

        foreground.setBounds(0, 0, fgWidth, fgHeight);
        foreground.draw(canvas);

        final BitmapDrawable output = new BitmapDrawable(base);
        // Setting the display density makes the returned drawable report its size for the current
        // screen.
        output.setTargetDensity(context.getResources().getDisplayMetrics());
        return output;
    }

    /**
     * Draws the background at its intrinsic size, then places the watermark in the top-right
     * corner, inset 5dp from the top and right edges.
     */
    public static Drawable addWatermark(Context context, Drawable bgDrawable, Drawable waterMark) {
        final int bgHeight = bgDrawable.getIntrinsicHeight();
        final int bgWidth = bgDrawable.getIntrinsicWidth();
        final Bitmap base = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(base);

        final int wkHeight = waterMark.getIntrinsicHeight();
        final int wkWidth = waterMark.getIntrinsicWidth();

        bgDrawable.setBounds(0, 0, bgWidth, bgHeight);
        bgDrawable.draw(canvas);
        canvas.save();

        // Example: background 200 px wide, watermark 50 px, 5dp = 10 px, gives a translation of
        // (140, 10).
        canvas.translate(bgWidth - wkWidth - DimensionUtils.dpToPx(5.0F), DimensionUtils.dpToPx(5.0F));
        waterMark.setBounds(0, 0, wkWidth, wkHeight);
        waterMark.draw(canvas);
        canvas.restore();

        final BitmapDrawable output = new BitmapDrawable(base);
        output.setTargetDensity(context.getResources().getDisplayMetrics());
        return output;
    }

    /**
     * Bitmap drawables with a null or recycled bitmap draw nothing. Nine-patch drawables get w,h
     * as right/bottom bounds, which stay set on the drawable afterwards. Any other drawable type
     * is ignored.
     */
    public static void drawDrawable(Canvas canvas, Drawable drawable, int scaleType, int x, int y, int w, int h, Paint paint) {
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                switch (scaleType) {
                    case MODE_TILE:
                        drawTiled(canvas, bitmap, x, y, w, h, paint);
                        break;
                    case MODE_STRETCH:
                        drawStretched(canvas, bitmap, x, y, w, h, paint);
                        break;
                    case MODE_CENTER:
                        drawCentered(canvas, bitmap, x, y, w, h, paint);
                        break;
                }
            }
        } else if (drawable instanceof NinePatchDrawable) {
            drawable.setBounds(x, y, w, h);
            drawable.draw(canvas);
        }
    }

    public static boolean isMediaDocument(Uri uri) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

    /**
     * On API 19+ the whole lookup is delegated. Below that, URIs whose string after the first ten
     * characters starts with the decoded prefix return null, and others are queried directly. A
     * URI string shorter than ten characters makes substring throw.
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        String result = null;
        if (Build.VERSION.SDK_INT >= 19) { // api >= 19
            return getRealPathFromUriApi19(context, contentUri);
        } else { // api < 19
            if (contentUri != null) {
                final String scheme = contentUri.toString();
                if (scheme.substring(10, scheme.length()).startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return null;
                }
            }

            final String[] proj = {};
            // A null contentUri skips the prefix check above and reaches this query unchanged.
            final Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                int column_index = cursor.getColumnIndex(proj[0]);
                result = cursor.getString(column_index);
                cursor.close();
            }
        }
        return result;
    }
}
