/*
 * Abstract base for ad view handlers over data of type T, which passes the data and listener on to
 * AdBaseController.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 广告视图处理基类
 *
 * @param <T> 广告数据类型
 */
public abstract class AdViewHolder<T> extends AdBaseController<T> {

    public AdViewHolder(T data, @Nullable AdEventListener eventListener) {
        super(data, eventListener);
    }

    /**
     * This default setup leaves container and mainButton untouched and only times itself.
     */
    @Override
    public void prepareView(@NonNull ViewGroup container, @NonNull View mainButton) {

        long currentTimeMillis = System.currentTimeMillis();
        long takeTime = System.currentTimeMillis() - currentTimeMillis;
        if (takeTime > 1708929330793L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
