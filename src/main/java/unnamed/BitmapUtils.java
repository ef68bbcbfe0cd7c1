/*
 * Static helpers that draw bitmaps and drawables onto a Canvas, build new bitmaps (scaled,
 * center-cropped, rotated, rounded or overlaid), decode image files with power-of-two subsampling
 * and EXIF rotation, and resolve a Uri to a file system path through ContentResolver queries.
 * drawDrawable dispatches by mode to the tile, stretch and center-inside drawing helpers.
 * decodeBitmapWithRotation chains getExifOrientation, decodeSampledBitmap and rotateBitmap.
 * getFilePathFromUri defers to getPath, which uses the authority checks and getColumnValue. Apart
 * from the constant tag and mode values, no state is shared between calls, and every method times
 * itself and prints the elapsed time only above a fixed threshold.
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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Bitmap utils
 */
public class BitmapUtils
{
    /**
     * Logger tag
     */
    private static final String TAG = StringDecoder.decode( new byte[]{}, new byte[]{} );

    // Drawable draw mode
    public static final int MODE_TILE = 0;                // tile
    /**
     * The mode values are the case labels in drawDrawable; stretch scales x and y independently,
     * so the aspect ratio is not kept.
     */
    public static final int MODE_STRETCH = 1;            // stretch
    /**
     * Center mode maps to drawBitmapCenterInside, which shrinks oversized images but never
     * enlarges small ones.
     */
    public static final int MODE_CENTER = 2;            // center inside
    
    
    /**
     * Draw bitmap in tile mode
     */
    public static void drawBitmapTile( Canvas c, Bitmap bitmap, int l, int t, int r, int b, Paint paint )
    {
        // Start of the wall-clock measurement that every method in this class repeats and reports
        // at each return point.
        long begin = System.currentTimeMillis();
        // The bitmap is tiled only if one copy fits inside the area in both directions; otherwise
        // it is stretched. For example, a 200px-wide bitmap in a 150px-wide area is stretched, not
        // cropped.
        int width = r - l;
        if ( bitmap.getWidth() > width )
        {
            // stretch bitmap if image width > width
            drawBitmapStretch( c, bitmap, l, t, r, b, paint );
        }
        else
        {
            int height = b - t;
            if ( bitmap.getHeight() > height )
            {
                // stretch bitmap if image height > height
                drawBitmapStretch( c, bitmap, l, t, r, b, paint );
            }
            else
            {
                // draw in tiles
                BitmapShader shader = new BitmapShader( bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT );
                // The rect starts at the origin because the canvas is translated to (l, t) below.
                // The repeating shader is anchored at the canvas origin, so the translation puts
                // the first tile at the area's top-left corner.
                Rect rect = new Rect( 0, 0, width, height );
                // The caller's shader is remembered and put back after drawing, so the shared
                // Paint leaves this method with its shader unchanged.
                Shader oldShader = paint.getShader();
                paint.setShader( shader );
                
                // save and restore matrix
                c.save();
                // save() must precede the translate so that restore() undoes it and the caller's
                // canvas matrix is unaffected.
                c.translate( l, t );
                c.drawRect( rect, paint );
                paint.setShader( oldShader );
                c.restore();
            }
        }
        long finish = System.currentTimeMillis() - begin;
        // The elapsed time is printed, with a decoded suffix, only when it exceeds the fixed
        // constant; otherwise nothing is output.
        if ( finish > 1708929330917L ) System.out.println( finish + StringDecoder.decode( new byte[]{}, new byte[]{} ) );
    }
    
    
    /**
     * Draw drawable in a specified draw mode
     * @param mode one of MODE_TILE, MODE_STRETCH, MODE_CENTER
     */
    public static void drawDrawable( Canvas c, Drawable drawable, int mode, int l, int t, int r, int b, Paint paint )
    {
        long begin = System.currentTimeMillis();
        // Only BitmapDrawable and NinePatchDrawable are drawn; any other drawable type, including
        // null, draws nothing.
        if ( drawable instanceof BitmapDrawable )
        {
            Bitmap bitmap = ( ( BitmapDrawable )drawable ).getBitmap();
            
            // A null or recycled bitmap is skipped, because drawing a recycled bitmap throws at
            // runtime.
            if ( bitmap != null && !bitmap.isRecycled() )
            {
                // A mode that matches none of the three constants falls through the switch and
                // draws nothing.
                switch ( mode )
                {
                    case MODE_TILE:
                        drawBitmapTile( c, bitmap, l, t, r, b, paint );
                    break;
                    
                    case MODE_STRETCH:
                        drawBitmapStretch( c, bitmap, l, t, r, b, paint );
                    break;

                    case MODE_CENTER:
                        drawBitmapCenterInside( c, bitmap, l, t, r, b, paint );
                    break;
                } 
            }
        }
        else if ( drawable instanceof NinePatchDrawable )
        {
            // A nine-patch ignores the mode and the paint; it always stretches to its bounds using
            // its own patch rules.
            drawable.setBounds( l, t, r, b );
            drawable.draw( c );
        }
        
        long finish = System.currentTimeMillis() - begin;
        if ( finish > 1708929330917L ) System.out.println( finish + StringDecoder.decode( new byte[]{}, new byte[]{} ) );
    }

    
    /**
     * Draw bitmap scaled to fill the given bounds, centered and clipped to them
     */
    public static void drawBitmapFitCenter( Canvas canvas, Bitmap bitmap, int l, int t, int r, int b, Paint paint )
    {
        long begin = System.currentTimeMillis();
        
        // The null check comes before canvas.save(), so the early return leaves save and restore
        // balanced.
        if ( bitmap == null )
        {
            long finish = System.currentTimeMillis() - begin;
            if ( finish > 1708929330917L ) System.out.println( finish + StringDecoder.decode( new byte[]{}, new byte[]{} ) );
            return; // bitmap is null
        }
        
        // get bitmap size
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        
        // get view size
        int viewWidth = r - l;
        int viewHeight = b - t;
        
        // save state
        canvas.save();
        
        // clip to view bounds
        canvas.clipRect( l, t, r, b );
        
        // now scale bitmap to max
        float fxScale;
        float fyScale;
        
        // The cross products compare aspect ratios without division: the test is true when the
        // bitmap is relatively wider than the view. The bitmap is then scaled to the view height
        // and its width overflows and is clipped. For example, a 200x100 bitmap in a 100x100 view
        // gets scale 1.0 and xTranslate = l + (100 - 200) / 2 = l - 50, so 50px are clipped on
        // each side.
        if ( viewWidth * bitmapHeight < viewHeight * bitmapWidth )
        {
            // scale by height
            fxScale = fyScale = ( float )viewHeight / bitmapHeight;
            // The offset can be less than l, which centers the overflowing dimension; the clip set
            // above hides the excess.
            int xTranslate = l + ( viewWidth - ( int )( bitmapWidth * fxScale ) ) / 2; 
            int yTranslate = t + ( viewHeight - ( int )( bitmapHeight * fyScale ) ) / 2;
            
            canvas.translate( xTranslate, yTranslate );
            canvas.scale( fxScale, fyScale );
        }
        else
        {
            // scale by width
            fxScale = fyScale = ( float )viewWidth / bitmapWidth;
            
            int xTranslate = l + ( viewWidth - ( int )( bitmapWidth * fxScale ) ) / 2; 
            int yTranslate = t + ( viewHeight - ( int )( bitmapHeight * fyScale ) ) / 2;
            
            canvas.translate( xTranslate, yTranslate );
            canvas.scale( fxScale, fyScale );
        }
        // The bitmap is drawn at 0,0 because the translate and scale already place it; the restore
        // then removes the clip and the transform together.
        canvas.drawBitmap( bitmap, 0, 0, paint );
        // restore state
        canvas.restore();
        
        long finish = System.currentTimeMillis() - begin;
        if ( finish > 1708929330917L ) System.out.println( finish + StringDecoder.decode( new byte[]{}, new byte[]{} ) );

    }
    
    
    /**
     * Draw bitmap stretched by given view coordinates
     */
    public static void drawBitmapStretch( Canvas c, Bitmap bitmap, int l, int t, int r, int b, Paint paint )
    {
        long begin = System.currentTimeMillis();
        // Each axis gets its own factor, so the bitmap always fills the rectangle exactly. For
        // example, a 50x100 bitmap in a 200x200 area gets kX = 4 and kY = 2.
        float kX = ( float )( r - l ) / bitmap.getWidth();
        float kY = ( float )( b - t ) / bitmap.getHeight();
        
        // save and restore matrix
        c.save();
        c.translate( l, t );
        c.scale( kX, kY );
        c.drawBitmap( bitmap, 0, 0, paint );
        c.restore();
        
        long finish = System.currentTimeMillis() - begin;
        if ( finish > 1708929330917L ) System.out.println( finish + StringDecoder.decode( new byte[]{}, new byte[]{} ) );
    }
    
    
    /**
     * Scales center of the given bitmap to the given width/height dimensions.
     */
    public static Bitmap centerCropBitmap( Bitmap bitmap, int width, int height )
    {
        long begin = System.currentTimeMillis();
        
        if( bitmap != null )
        {
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            
            // When the size already matches, the same instance is returned, not a copy, so callers
            // must not recycle the input and keep using the result.
            if ( ( bitmapWidth == width ) && ( bitmapHeight == height ) )
            {
                long finish = System.currentTimeMillis() - begin;
                if ( finish > 1708929330917L ) System.out.println( finish + StringDecoder.decode( new byte[]{}, new byte[]{} ) );
                return bitmap;
            }
                    
            // here we will process bitmap
            Matrix matrix = new Matrix();
            // This starts with the height-fitting scale and switches to the width-fitting scale if
            // the width would fall short, which yields the smallest uniform scale that covers both
            // target dimensions.
            float scale = ( float )height / bitmapHeight;
            
            if ( bitmapWidth * scale < width )
            {
                scale = ( float )width / bitmapWidth;
            }
            // The matrix holds only a uniform scale; the crop offsets are applied later by the
            // second createBitmap call, not by the matrix.
            matrix.postScale( scale, scale );
            float widthDiff = bitmapWidth * scale - width;
            float heightDiff = bitmapHeight * scale - height;
            
            // A positive difference means the scaled image overflows the target on that axis and
            // must be cropped. For example, 400x200 to 100x100 gives scale 0.5, widthDiff 100 and
            // heightDiff 0.
            if ( ( widthDiff > 0 ) || ( heightDiff > 0 ) )
            {
                // filter is true, so the scaled copy is filtered rather than sampled
                // nearest-neighbour.
                Bitmap transformedBitmap = Bitmap.createBitmap( bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true ); 
                // The cast applies before the division, so the overflow is truncated to int and
                // then halved with integer division. In the 400x200 example x = 50, and the
                // central 100x100 window of the 200x100 scaled image is kept.
                int x = widthDiff > 0 ? ( int )widthDiff / 2 : 0;
                int y = heightDiff > 0 ?  ( int )heightDiff / 2 : 0;
                Bitmap result =  Bitmap.createBitmap( transformedBitmap, x, y, width, height );
                long finish = System.currentTimeMillis() - begin;
                if ( finish > 1708929330917L ) System.out.println( finish + StringDecoder.decode( new byte[]{}, new byte[]{} ) );
                return result;
            }
            else
            {
                 // With no overflow on either axis, the scaled bitmap already has the target size
                 // and is returned without cropping.
                 Bitmap result = Bitmap.createBitmap( bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true ); 
                 long finish = System.currentTimeMillis() - begin;
                 if ( finish > 1708929330917L ) System.out.println( finish + StringDecoder.decode( new byte[]{}, new byte[]{} ) );
                 return result;
            }
        }
        long finish = System.currentTimeMillis() - begin;
        if ( finish > 1708929330917L ) System.out.println( finish + StringDecoder.decode( new byte[]{}, new byte[]{} ) );
        // A null input returns null.
        return bitmap;
    }
    
     
    /**
     * Crop bitmap to the new size with rounded corners
     * @param roundPix corner radius
     */
    public static Bitmap cropRoundedBitmap( Bitmap bitmap, float roundPix, int newWidth, int newHeight )
    {
        long begin = System.currentTimeMillis();
        if( bitmap == null )
        {
            long finish = System.currentTimeMillis() - begin;
            if ( finish > 1708929330917L ) System.out.println( finish + StringDecoder.decode( new byte[]{}, new byte[]{} ) );
            return bitmap;
        }
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        // By default the whole bitmap is the source; it stays so when the sizes already match or
        // the scaled image does not overflow.
        Rect srcRect =  new Rect( 0, 0, bitmapWidth, bitmapHeight );
        
        // if different width/height
        if ( ( bitmapWidth != newWidth ) || ( bitmapHeight != newHeight ) )
        {
            // This uses the same cover-scale choice as centerCropBitmap: fit the height, and
            // switch to fitting the width if the width falls short.
            float scale = ( float )newHeight / bitmapHeight;
            if ( bitmapWidth * scale < newWidth )
            {
                scale = ( float )newWidth / bitmapWidth;
            }
 
            float dX = bitmapWidth * scale - newWidth;
            float dY = bitmapHeight * scale - newHeight;
            
            if ( ( dX > 0 ) || ( dY > 0 ) )
            {
                // calculate source excess
                float newDX = bitmapWidth - newWidth / scale;
                float newDY = bitmapHeight - newHeight / scale;
                
                // calculate left and top offsets
                int l = newDX > 0 ? ( int )newDX / 2 : 0;
                int t = newDY > 0 ? ( int )newDY / 2 : 0;
                // The rect is symmetric: l pixels are trimmed from the left and from the right,
                // and t pixels from the top and from the bottom.
                srcRect.set( l, t, bitmapWidth - l, bitmapHeight - t ); 
            }
        }
        
        // A new ARGB_8888 bitmap has an alpha channel, so the rounded corners can stay
        // transparent.
        Bitmap result = Bitmap.createBitmap( newWidth, newHeight, Bitmap.Config.ARGB_8888 );
        Canvas canvas = new Canvas( result );
        Paint paint = new Paint();
        Rect rect = new Rect( 0, 0, result.getWidth(), result.getHeight() );
        RectF rectF = new RectF( rect );

        paint.setAntiAlias( true );
        // The result starts fully transparent, so every pixel outside the rounded rect has alpha
        // zero.
        canvas.drawARGB( 0, 0, 0, 0 );
        // Only the alpha of this fill matters. Under SRC_IN the bitmap's colour replaces it
        // wherever the rounded rect was painted.
        paint.setColor( 0xff424242 );
        canvas.drawRoundRect( rectF, roundPix, roundPix, paint );
        
        // SRC_IN keeps bitmap pixels only where the destination is already opaque, that is, inside
        // the rounded rect, which cuts the corners away.
        paint.setXfermode( new PorterDuffXfermode( PorterDuff.Mode.SRC_IN ) );
        // The source window is scaled into the full result rect, so cropping, scaling and masking
        // all happen in this one draw.
        canvas.drawBitmap( bitmap, srcRect, rect, paint );
        long finish = System.currentTimeMillis() - begin;
        if ( finish > 1708929330917L ) System.out.println( finish + StringDecoder.decode( new byte[]{}, new byte[]{} ) );
        return result;
    }
    
    
    /**
     * Create bitmap with transparent corners
     * @param bitmap bitmap
     * @param pixels corner radius (0 - rectangle)
     * @return bitmap
     */
    public static Bitmap createRoundedBitmap(Bitmap bitmap, float pixels)
    {
        long begin = System.currentTimeMillis();
        if( bitmap == null )
        {
            long finish = System.currentTimeMillis() - begin;
            if ( finish > 1708929330917L ) System.out.println( finish + StringDecoder.decode( new byte[]{}, new byte[]{} ) );
            return null;
        }
        // The output keeps the input's size; only the corners change. A radius of 0 yields a plain
        // rectangular copy.
        Bitmap result = Bitmap.createBitmap( bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888 );
        Canvas canvas = new Canvas( result );

        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect( 0, 0, bitmap.getWidth(), bitmap.getHeight() );
        final RectF rectF = new RectF( rect );

        paint.setAntiAlias( true );
        canvas.drawARGB( 0, 0, 0, 0 );
        paint.setColor( color );
        // The opaque rounded rect drawn here is the mask; the bitmap drawn next with SRC_IN shows
        // only inside it.
        canvas.drawRoundRect( rectF, pixels, pixels, paint );
        
        paint.setXfermode( new PorterDuffXfermode( PorterDuff.Mode.SRC_IN ) );
        // The source and destination rects are identical, so the bitmap is copied one-to-one
        // without scaling.
        canvas.drawBitmap( bitmap, rect, rect, paint );
        long finish = System.currentTimeMillis() - begin;
        if ( finish > 1708929330917L ) System.out.println( finish + StringDecoder.decode( new byte[]{}, new byte[]{} ) );
        return result;
    }

    
    /**
     * Decode bitmap
     * @param path file path
     * @param reqWidth request width
     * @param reqHeight request height
     * @return scaled bitmap
     */
    public static Bitmap decodeSampledBitmap( String path, int reqWidth, int reqHeight ) 
    {
        long begin = System.currentTimeMillis();
        Bitmap bm = null;
        try
        {
            final File f = new File( path );
            final BitmapFactory.Options options = new BitmapFactory.Options();
            
            // First decode with inJustDecodeBounds=true to check dimensions
            options.inJustDecodeBounds = true;
            
            // decode bounds
            FileInputStream stream = new FileInputStream( f );
            BitmapFactory.decodeStream( stream, null, options );
            // The stream is closed and a new one opened below, because the bounds pass has already
            // consumed it.
            stream.close();

            final int orginalWidth = options.outWidth;
            final int orginalHeight = options.outHeight;
            
            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            int inSampleSize = 1;
            // The sample size doubles while halving again would still keep both sides at or above
            // the request. For example, 4000x3000 with a 1000x700 request gives 2 (2000x1500
            // passes) and then 4 (1000x750 passes), and stops because 500 < 1000, so the decode is
            // 1000x750. The result is never smaller than the request unless the original already
            // is.
            while ( ( orginalWidth / inSampleSize / 2 ) >= reqWidth 
                    && ( orginalHeight / inSampleSize / 2 ) >= reqHeight ) 
            {
                inSampleSize *= 2;
            }
            
            // decode bitmap with inSampleSize set
            final BitmapFactory.Options options2 = new BitmapFactory.Options();
            options2.inSampleSize = inSampleSize;
            
            stream = new FileInputStream( f );
            // BitmapFactory returns null when the file cannot be decoded, so bm may be null
            // without an exception.
            bm = BitmapFactory.decodeStream( stream, null, options2 );
            stream.close();
        }
        catch ( IOException e )
        {
            e.printStackTrace();
            long finish = System.currentTimeMillis() - begin;
            if ( finish > 1708929330917L ) System.out.println( finish + StringDecoder.decode( new byte[]{}, new byte[]{} ) );
            return null;
        }
        long finish = System.currentTimeMillis() - begin;
        if ( finish > 1708929330917L ) System.out.println( finish + StringDecoder.decode( new byte[]{}, new byte[]{} ) );
        return bm;
    }
  
    
    /**
     * Overlay new drawable above existing to the top-right part
     * @param context context
     * @param src source drawable
     * @param over drawable above which needs to be drawn
     * @return combined drawable
     */
    public static Drawable overlayBadge( Context context, Drawable src, Drawable over)
    {
        long begin = System.currentTimeMillis();
        int height = src.getIntrinsicHeight();
        int width = src.getIntrinsicWidth();
        // The result canvas takes the source's intrinsic size, so the source needs positive
        // intrinsic dimensions; a drawable without them reports -1.
        Bitmap result = Bitmap.createBitmap( width, height, Bitmap.Config.ARGB_8888 );
        Canvas canvas = new Canvas( result );
        
        int h = over.getIntrinsicHeight();
        int w = over.getIntrinsicWidth();
        
        src.setBounds( 0, 0, width, height );
        src.draw( canvas );
        
        canvas.save();
        // The badge's right edge lands dpToPx(5) pixels from the right and its top dpToPx(5)
        // pixels from the top. For example, width 100, w 30 and an inset of 10px give x = 60 and y
        // = 10.
        canvas.translate( width - w - DimensionUtils.dpToPx( 5.0F ), DimensionUtils.dpToPx( 5.0F ) );
        over.setBounds( 0, 0, w, h );
        over.draw( canvas );
        canvas.restore();
        BitmapDrawable drawable = new BitmapDrawable( result );
        // Setting the target density from the display metrics sizes the drawable by the screen
        // density rather than the default density.
        drawable.setTargetDensity( context.getResources().getDisplayMetrics() );
        long finish = System.currentTimeMillis() - begin;
        if ( finish > 1708929330917L ) System.out.println( finish + StringDecoder.decode( new byte[]{}, new byte[]{} ) );
        return drawable;
    }
    
    
    /**
     * Calculate matrix to scale src to dst
     * @param dst output matrix
     * @param width bitmap width
     * @param height bitmap height
     * @param left in area coordinate
     * @param top in area coordinate
     * @param right in area coordinate
     * @param bottom in area coordinate
     */
    public static void computeScaleMatrix( Matrix dst, int width, int height, int left, int top, int right, int bottom )
    {
        long begin = System.currentTimeMillis();
        // setTranslate discards anything already in dst, so the matrix depends only on the
        // arguments.
        dst.setTranslate( left, top );
        // preScale applies the scale before the translation, so a point is scaled first and then
        // shifted to (left, top). Both factors are multiplied by 1.01. For example, width 100 into
        // an area 200 wide gives 2.02.
        dst.preScale( ( float )( ( right - left ) * 1.01 / width ), ( float )( ( bottom - top ) * 1.01 / height ) );
        long finish = System.currentTimeMillis() - begin;
        if ( finish > 1708929330917L ) System.out.println( finish + StringDecoder.decode( new byte[]{}, new byte[]{} ) );
    }

    
    /**
     * Scale bitmap to new size
     * @param bitmap bitmap
     * @param w new width
     * @param h new height
     * @return scaled bitmap
     */
    public static Bitmap scaleBitmap( Bitmap bitmap, int w, int h )
    {
        long begin = System.currentTimeMillis();
        Bitmap result = null;
        if ( bitmap == null ) 
        {
            // A null input is logged and returns null without attempting to scale.
            Log.i( TAG, StringDecoder.decode( new byte[]{}, new byte[]{} ) );
            long finish = System.currentTimeMillis() - begin;
            if ( finish > 1708929330917L ) System.out.println( finish + StringDecoder.decode( new byte[]{}, new byte[]{} ) );
            return null;
        }
        // An identical size returns the input instance itself, not a copy.
        if ( w == bitmap.getWidth() && h == bitmap.getHeight() ) 
        {
            long finish = System.currentTimeMillis() - begin;
            if ( finish > 1708929330917L ) System.out.println( finish + StringDecoder.decode( new byte[]{}, new byte[]{} ) );
            return bitmap;
        }
        
        try
        {
            // filter is true, so the scaled result is filtered.
            result = Bitmap.createScaledBitmap( bitmap, w, h, true ) ;
        }
        catch ( OutOfMemoryError e )
        {
            Log.i( TAG, StringDecoder.decode( new byte[]{}, new byte[]{} ) );
        }
        catch ( Exception e )
        {
            Log.i( TAG, StringDecoder.decode( new byte[]{}, new byte[]{} ) );
        }
        long finish = System.currentTimeMillis() - begin;
        if ( finish > 1708929330917L ) System.out.println( finish + StringDecoder.decode( new byte[]{}, new byte[]{} ) );
        return result;
    }
    
    
    /**
     * Get file real path from Uri in kitkat
     * @param context context
     * @param uri uri
     * @return file path or null
     */
    @TargetApi( Build.VERSION_CODES.KITKAT )
    public static String getPath( Context context, Uri uri )
    {
        long begin = System.currentTimeMillis();
        // The document branch runs only on API 19 or later; on older devices the Uri is tested by
        // scheme alone.
        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        // DocumentProvider
        if ( isKitKat && DocumentsContract.isDocumentUri( context, uri ) ) 
        {
            // Document Uris are classified by authority, checked in this order; a document Uri
            // matching none of them reaches the final null return.
            if ( isExternalStorageDocument( uri ) ) 
            {
                String docId = DocumentsContract.getDocumentId( uri );
                // The document id is split on a decoded separator. The first piece selects the
                // storage type and the second is a path relative to external storage.
                String[] split = docId.split( StringDecoder.decode( new byte[]{}, new byte[]{} ) );
                String type = split[0];
                
                if ( StringDecoder.decode( new byte[]{}, new byte[]{} ).equalsIgnoreCase( type ) ) 
                {
                    // A path is built only when the type matches the decoded name; other types
                    // fall through to the null return at the end.
                    final String path = Environment.getExternalStorageDirectory() + StringDecoder.decode( new byte[]{}, new byte[]{} ) + split[1];
                    long finish = System.currentTimeMillis() - begin;
                    if ( finish > 1708929330917L ) System.out.println( finish + StringDecoder.decode( new byte[]{}, new byte[]{} ) );
                    return path;
                }
            } 
            else if ( isContentIdDocument( uri ) ) 
            {
                final String id = DocumentsContract.getDocumentId( uri );
                // The document id must parse as a long, otherwise Long.valueOf throws
                // NumberFormatException. It is appended to a decoded base Uri, and that row is
                // queried without a selection.
                final Uri contentUri = ContentUris.withAppendedId( Uri.parse( StringDecoder.decode( new byte[]{}, new byte[]{} ) ), Long.valueOf( id ) );
                final String path = getColumnValue( context, contentUri, null, null );
                long finish = System.currentTimeMillis() - begin;
                if ( finish > 1708929330917L ) System.out.println( finish + StringDecoder.decode( new byte[]{}, new byte[]{} ) );
                return path;
            } 
            else if ( isMediaDocument( uri ) ) 
            {
                final String docId = DocumentsContract.getDocumentId( uri );
                final String[] split = docId.split( StringDecoder.decode( new byte[]{}, new byte[]{} ) );
                final String type = split[0];
    
                Uri contentUri = null;
                // The id's type prefix picks the MediaStore external table for images, video or
                // audio.
                if ( StringDecoder.decode( new byte[]{}, new byte[]{} ).equals( type ) ) 
                {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } 
                else if ( StringDecoder.decode( new byte[]{}, new byte[]{} ).equals( type ) ) 
                {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } 
                else if ( StringDecoder.decode( new byte[]{}, new byte[]{} ).equals( type ) ) 
                {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                final String selection = StringDecoder.decode( new byte[]{}, new byte[]{} );
                // The second piece of the document id is the only selection argument, binding the
                // row chosen by the decoded selection string.
                final String[] selectionArgs = new String[] { split[1] };
                final String path = getColumnValue( context, contentUri, selection, selectionArgs );
                long finish = System.currentTimeMillis() - begin;
                if ( finish > 1708929330917L ) System.out.println( finish + StringDecoder.decode( new byte[]{}, new byte[]{} ) );
                return path;
            }
        } 
        else if ( StringDecoder.decode( new byte[]{}, new byte[]{} ).equalsIgnoreCase( uri.getScheme() ) ) 
        {
            // Within this scheme, some authorities carry the path directly as the last path
            // segment, which avoids a query.
            if ( isLastSegmentPathUri( uri ) )
            {
                final String path = uri.getLastPathSegment();
                long finish = System.currentTimeMillis() - begin;
                if ( finish > 1708929330917L ) System.out.println( finish + StringDecoder.decode( new byte[]{}, new byte[]{} ) );
                return path;
            }
            final String path = getColumnValue( context, uri, null, null );
            long finish = System.currentTimeMillis() - begin;
            if ( finish > 1708929330917L ) System.out.println( finish + StringDecoder.decode( new byte[]{}, new byte[]{} ) );
            return path;
        } 
        else if ( StringDecoder.decode( new byte[]{}, new byte[]{} ).equalsIgnoreCase( uri.getScheme() ) )
        {
            // For this scheme, the Uri's own path component is returned as is.
            final String path = uri.getPath();
            long finish = System.currentTimeMillis() - begin;
            if ( finish > 1708929330917L ) System.out.println( finish + StringDecoder.decode( new byte[]{}, new byte[]{} ) );
            return path;
        }
        long finish = System.currentTimeMillis() - begin;
        if ( finish > 1708929330917L ) System.out.println( finish + StringDecoder.decode( new byte[]{}, new byte[]{} ) );
        // Any Uri that matches no branch, or a matched type with no path, returns null.
        return null;
    }


    /**
     * @param uri the Uri to check
     * @return Whether the Uri's last path segment is used as its path
     */
    public static boolean isLastSegmentPathUri( Uri uri ) 
    {
        long begin = System.currentTimeMillis();
        // The comparison is exact and case-sensitive; a null authority gives false, because
        // equals(null) is false.
        boolean result = StringDecoder.decode( new byte[]{}, new byte[]{} ).equals( uri.getAuthority() );
        long finish = System.currentTimeMillis() - begin;
        if ( finish > 1708929330917L ) System.out.println( finish + StringDecoder.decode( new byte[]{}, new byte[]{} ) );
        return result;
    }


    /**
     * Query the Uri and get the string value of a column in the first row.
     *
     * @param context The context.
     * @param uri The Uri to query.
     * @param selection (Optional) Filter used in the query.
     * @param selectionArgs (Optional) Selection arguments used in the query.
     * @return The column value, or null if nothing was found.
     */
    public static String getColumnValue( Context context, Uri uri, String selection, String[] selectionArgs ) 
    {
        long begin = System.currentTimeMillis();
        Cursor cursor = null;
        String result = null;
        final String column = StringDecoder.decode( new byte[]{}, new byte[]{} );
        final String[] projection = {};
    
        try 
        {
            // The query is resolved by the context's ContentResolver; a null cursor or an empty
            // result leaves result null.
            cursor = context.getContentResolver().query( uri, projection, selection, selectionArgs, null );
            if ( cursor != null && cursor.moveToFirst() ) 
            {
                // getColumnIndexOrThrow throws IllegalArgumentException if the cursor lacks the
                // column; the finally block still closes the cursor before the exception leaves.
                final int column_index = cursor.getColumnIndexOrThrow( column );
                // Only the first row is read; any further rows are ignored.
                result = cursor.getString( column_index );
            }
        } 
        finally 
        {
            if ( cursor != null )
            {
                cursor.close();
            }
            long finish = System.currentTimeMillis() - begin;
            if ( finish > 1708929330917L ) System.out.println( finish + StringDecoder.decode( new byte[]{}, new byte[]{} ) );
        }
        return result;
    }


    /**
     * @param uri the Uri to check
     * @return Whether the Uri is a document whose id is appended to a content Uri
     */
    public static boolean isContentIdDocument( Uri uri ) 
    {
        long begin = System.currentTimeMillis();
        // This is the same exact-authority test as the other predicates, against a different
        // decoded authority.
        boolean result = StringDecoder.decode( new byte[]{}, new byte[]{} ).equals( uri.getAuthority() );
        long finish = System.currentTimeMillis() - begin;
        if ( finish > 1708929330917L ) System.out.println( finish + StringDecoder.decode( new byte[]{}, new byte[]{} ) );
        return result;
    }
    
    
    /**
     * @param uri the Uri to check
     * @return Whether the Uri is a media document
     */
    public static boolean isMediaDocument( Uri uri ) 
    {
        long begin = System.currentTimeMillis();
        // The media-document test compares the authority with its own decoded string; null
        // authorities give false.
        boolean result = StringDecoder.decode( new byte[]{}, new byte[]{} ).equals( uri.getAuthority() );
        long finish = System.currentTimeMillis() - begin;
        if ( finish > 1708929330917L ) System.out.println( finish + StringDecoder.decode( new byte[]{}, new byte[]{} ) );
        return result;
    }
    
    
    /**
     * @param uri the Uri to check
     * @return Whether the Uri is an external storage document
     */
    public static boolean isExternalStorageDocument( Uri uri ) 
    {
        long begin = System.currentTimeMillis();
        // The external-storage test is checked first in getPath, so it takes precedence if
        // authorities were ever equal.
        boolean result = StringDecoder.decode( new byte[]{}, new byte[]{} ).equals( uri.getAuthority() );
        long finish = System.currentTimeMillis() - begin;
        if ( finish > 1708929330917L ) System.out.println( finish + StringDecoder.decode( new byte[]{}, new byte[]{} ) );
        return result;
    }

    
    /**
     * Decode bitmap from file and process EXIF Orientation tag 
     * @param path file path (absolute)
     * @param reqWidth request width
     * @param reqHeight request height
     * @return decoded bitmap (rotated if needed)
     */
    public static Bitmap decodeBitmapWithRotation( String path, int reqWidth, int reqHeight )
    {
        long begin = System.currentTimeMillis();
        Bitmap result = null;
        try
        {
            // The orientation is read from the file before decoding; it is 0 when the tag is
            // absent or the EXIF read fails.
            int orientation = getExifOrientation( path );
            result = decodeSampledBitmap( path, reqWidth, reqHeight );
            // A nonzero angle replaces the decoded bitmap with a rotated copy. Any exception from
            // decoding or rotating is caught below, and the method returns null.
            if ( orientation != 0 ) result = rotateBitmap( orientation, result );
        }
        catch ( Exception e )
        {
            e.printStackTrace();
            long finish = System.currentTimeMillis() - begin;
            if ( finish > 1708929330917L ) System.out.println( finish + StringDecoder.decode( new byte[]{}, new byte[]{} ) );
            return null;
        }
        
        long finish = System.currentTimeMillis() - begin;
        if ( finish > 1708929330917L ) System.out.println( finish + StringDecoder.decode( new byte[]{}, new byte[]{} ) );
        return result;
    }
    
    
    /**
     * Rotate bitmap by the given degrees
     */
    public static Bitmap rotateBitmap( int degrees, Bitmap bitmap ) 
    {
        long begin = System.currentTimeMillis();
        Matrix m = new Matrix();
        // createBitmap sizes the output to the rotated bounds, so 90 or 270 degrees swaps the
        // dimensions; for example, 400x300 becomes 300x400.
        m.postRotate( degrees ); 
        Bitmap result = Bitmap.createBitmap( bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true );
        long finish = System.currentTimeMillis() - begin;
        if ( finish > 1708929330917L ) System.out.println( finish + StringDecoder.decode( new byte[]{}, new byte[]{} ) );
        return result;
    }
    
    
    /**
     * Get image's rotation angle from EXIF information
     * @return angle in degrees
     */
    public static int getExifOrientation( String path )
    {
        long begin = System.currentTimeMillis();
        int angle = 0;
        try
        {
            ExifInterface exif = new ExifInterface( path );
            // A missing tag defaults to ORIENTATION_NORMAL, which maps to 0 degrees.
            int orientation = exif.getAttributeInt( StringDecoder.decode( new byte[]{}, new byte[]{} ), ExifInterface.ORIENTATION_NORMAL );
            // Only the three pure rotations map to an angle; normal, flipped and transposed
            // orientations all leave angle at 0.
            switch ( orientation ) 
            {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    angle = 90;
                break;
            
                case ExifInterface.ORIENTATION_ROTATE_180:
                    angle = 180;
                break;
    
                case ExifInterface.ORIENTATION_ROTATE_270:
                    angle = 270;
                break;
            }
    
        }
        catch ( IOException e )
        {
            e.printStackTrace();
        }
        // The angle, whether found or defaulted, is passed to LogHelper.logErrorLocal with decoded
        // text.
        LogHelper.logErrorLocal( StringDecoder.decode( new byte[]{}, new byte[]{} ), StringDecoder.decode( new byte[]{}, new byte[]{} ) + angle );
        long finish = System.currentTimeMillis() - begin;
        if ( finish > 1708929330917L ) System.out.println( finish + StringDecoder.decode( new byte[]{}, new byte[]{} ) );
        return angle;
    }

    
    /**
     * Convert bitmap to PNG byte array
     */
    public static byte[] bitmapToByteArray( Bitmap bitmap )
    {
        long begin = System.currentTimeMillis();
        byte[] result = null;
        ByteArrayOutputStream bos = null;
        try
        {
            bos = new ByteArrayOutputStream();            
            // PNG is lossless, so the quality value 100 does not change the output.
            bitmap.compress( Bitmap.CompressFormat.PNG, 100, bos ); 
            result = bos.toByteArray();
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }
        finally
        {
            if ( bos != null )
            {
                try
                {
                    // The stream is closed in the finally block so that it is handled on both the
                    // success and the failure path.
                    bos.close();
                }
                catch ( IOException e )
                {
                    e.printStackTrace();
                }
            }
            long finish = System.currentTimeMillis() - begin;
            if ( finish > 1708929330917L ) System.out.println( finish + StringDecoder.decode( new byte[]{}, new byte[]{} ) );
        }
        return result;
    }
    
    
    /**
     * Overlay one drawable over another
     * @param source bottom drawable
     * @param overlay top drawable
     */
    public static Drawable overlayDrawable(Context context, Drawable source, Drawable overlay)
    {
        long begin = System.currentTimeMillis();
        int srcHeight = source.getIntrinsicHeight();
        int srcWidth = source.getIntrinsicWidth();
        
        
        // The canvas takes the source's intrinsic size; the source must report positive intrinsic
        // dimensions.
        Bitmap bitmap = Bitmap.createBitmap( srcWidth, srcHeight, Bitmap.Config.ARGB_8888 );
        Canvas canvas = new Canvas( bitmap );
        
        
        int overlayHeight = overlay.getIntrinsicHeight();
        int overlayWidth = overlay.getIntrinsicWidth();
        
        source.setBounds( 0, 0, srcWidth, srcHeight );
        source.draw( canvas );
        
        
        // The overlay is drawn at the top-left at its own intrinsic size, not scaled to the
        // source; any part beyond the source's size falls outside the bitmap.
        overlay.setBounds( 0, 0, overlayWidth, overlayHeight );
        overlay.draw( canvas );
        
        // prevents autoscale
        BitmapDrawable drawable = new BitmapDrawable( bitmap );
        // The target density is set from the display metrics so the result is sized for the
        // screen.
        drawable.setTargetDensity( context.getResources().getDisplayMetrics() );
        
        long finish = System.currentTimeMillis() - begin;
        if ( finish > 1708929330917L ) System.out.println( finish + StringDecoder.decode( new byte[]{}, new byte[]{} ) );
        return drawable;
    }
    
    
    /**
     * Scale bitmap with some factor
     */
    public static Bitmap scaleBitmapByFactor( Bitmap bitmap, float factor )
    {
        long begin = System.currentTimeMillis();
        // The sizes are truncated toward zero: 101 * 0.5 gives 50. bitmap must be non-null,
        // because getWidth is called before scaleBitmap's null check.
        int width = ( int ) (bitmap.getWidth() * factor);
        int height = ( int ) (bitmap.getHeight() * factor);
        // A factor of 1 returns the same instance; a factor that makes a side 0 makes scaleBitmap
        // catch the failure and return null.
        Bitmap result = scaleBitmap( bitmap, width, height );
        long finish = System.currentTimeMillis() - begin;
        if ( finish > 1708929330917L ) System.out.println( finish + StringDecoder.decode( new byte[]{}, new byte[]{} ) );
        return result;
    }
    

    /**
     * Draw bitmap in the center of [l, t, r, b] (ideal for drawables)
     */
    public static void drawBitmapCenterInside( Canvas c, Bitmap bitmap, int l, int t, int r, int b, Paint paint )
    {
        long begin = System.currentTimeMillis();
        // get bitmap size
        int imageWidth = bitmap.getWidth();
        int imageHeight = bitmap.getHeight();


        int viewWidth = r - l;
        int viewHeight = b - t;
        
   
        c.save();
        // An image that fits is drawn at native size, centered and never enlarged. For example,
        // 40x40 in a 100x60 area at (0,0) is translated to (30,10).
        if ( ( imageWidth <= viewWidth ) && ( imageHeight <= viewHeight ) )
        {
            // image fits center inside, just draw it
            c.translate( l + ( viewWidth - imageWidth ) / 2, t + ( viewHeight - imageHeight ) / 2 );
        }
        else
        {
            float scaleTo = 0;
            float xTranslate = 0;
            float yTranslate = 0;
            
            // view is relatively wider than image: scale by height
            if ( viewWidth * imageHeight > viewHeight * imageWidth )
            {
                scaleTo = ( float )viewHeight / imageHeight;
                xTranslate = l + ( viewWidth - ( int )( imageWidth * scaleTo ) ) / 2; 
                yTranslate = t + ( viewHeight - ( int )( imageHeight * scaleTo ) ) / 2;
            }
            else
            { 
                // by width
                scaleTo = ( float )viewWidth / imageWidth;
                xTranslate = l + ( viewWidth - ( int )( imageWidth * scaleTo ) ) / 2; 
                yTranslate = t + ( viewHeight - ( int )( imageHeight * scaleTo ) ) / 2;
            }
            c.translate( xTranslate, yTranslate );
            c.scale( scaleTo, scaleTo );
        }
        c.drawBitmap( bitmap, 0, 0, paint );

        // restore() undoes the save above, removing the translate and the scale, so the caller's
        // canvas matrix is unchanged.
        c.restore();
        long finish = System.currentTimeMillis() - begin;
        if ( finish > 1708929330917L ) System.out.println( finish + StringDecoder.decode( new byte[]{}, new byte[]{} ) );
    }


    /**
     * Get real file path from uri
     * @param context context
     * @param uri uri
     * @return file path or null
     */
    public static String getFilePathFromUri( Context context, Uri uri )
    {
        long begin = System.currentTimeMillis();
        String filePath = null;
        //If on kitkat api
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT )
        {
            // On API 19 and later, the whole lookup is delegated to getPath and its result is
            // returned unchanged.
            filePath = getPath( context, uri );
            long finish = System.currentTimeMillis() - begin;
            if ( finish > 1708929330917L ) System.out.println( finish + StringDecoder.decode( new byte[]{}, new byte[]{} ) );
            return filePath;
        }
        
        if ( uri != null )
        {
            String fullPath = uri.toString();
            // The first ten characters of the Uri string are skipped before the prefix test; a
            // string shorter than ten characters makes substring throw.
            String uriStart = fullPath.substring( 10, fullPath.length() );
            // A Uri whose remainder starts with the decoded prefix returns null without querying.
            if ( uriStart.startsWith( StringDecoder.decode( new byte[]{}, new byte[]{} ) ) ) 
            {
                long finish = System.currentTimeMillis() - begin;
                if ( finish > 1708929330917L ) System.out.println( finish + StringDecoder.decode( new byte[]{}, new byte[]{} ) );
                return null;
            }
        }
        
       
        String[] projection = {};
        // Without a cursor, filePath stays null; otherwise the first row's value is read and the
        // cursor is closed.
        Cursor cursor = context.getContentResolver().query( uri, projection, null, null, null );
        if ( cursor != null ) {
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex( projection[0] );
            filePath = cursor.getString( columnIndex );
            // Close Cursor Object
            cursor.close();
        }
        
        long finish = System.currentTimeMillis() - begin;
        if ( finish > 1708929330917L ) System.out.println( finish + StringDecoder.decode( new byte[]{}, new byte[]{} ) );
        return filePath;
    }
    
    
}
