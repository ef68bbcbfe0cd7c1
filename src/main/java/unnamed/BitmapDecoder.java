package unnamed;

import com.nostra13.universalimageloader.core.decode.ImageDecodingInfo;

import android.graphics.Bitmap;

import java.io.IOException;

/**
 * 图片解码接口。
 */
public interface BitmapDecoder {

    /**
     * 将图片源解码为位图。
     *
     * @param imageSource 要解码的图片源。
     * @return 解码后的位图。
     * @throws IOException 解码失败时
     */
    Bitmap decode(ImageDecodingInfo imageSource) throws IOException;
}
