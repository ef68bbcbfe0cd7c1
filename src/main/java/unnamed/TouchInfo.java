package unnamed;

import androidx.annotation.RestrictTo;

public class TouchInfo<T> {

    /**
     * 手指按下位置x
     */
    private float downX;
    /**
     * 手指按下位置y
     */
    private float downY;
    /**
     * 手指按下时的组件
     */
    private T downTarget;

    /**
     * 手指松开时的组件
     */
    private T upTarget;

    /**
     * 手指松开时的组件的位置x
     */
    private float upX;
    /**
     * 手指松开时的组件的位置y
     */
    private float upY;

    private float size;

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public TouchInfo<T> setAll(float downX, float downY, T downTarget, T upTarget, float upX, float upY, float size) {
        this.downX = downX;
        this.downY = downY;
        this.downTarget = downTarget;
        this.upTarget = upTarget;
        this.upX = upX;
        this.upY = upY;
        this.size = size;

        return this;
    }

    public T getDownTarget() {
        return downTarget;
    }

    public T getUpTarget() {
        return upTarget;
    }

    public float getUpX() {
        return upX;
    }

    public float getDownY() {
        return downY;
    }

    public float getDownX() {
        return downX;
    }

    public float getUpY() {
        return upY;
    }

    public float getSize() {
        return size;
    }
}
