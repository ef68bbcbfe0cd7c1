package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

public final class BitmapImageDisplayer implements ImageLoadedListener {

    @Override
    public void onImageLoaded(Bitmap blockBitmap, ImageTarget bound, LoadedFrom from) {
        bound.setImageBitmap(blockBitmap);
    }


}
