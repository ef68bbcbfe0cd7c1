/*
 * Mutable pair of x and y scale factors, defaulting to 1 and 1, with exact float equality in
 * matchesScale.
 */
package unnamed;

public class Scale {

    private float scaleX;
    private float scaleY;

    public Scale() {
        this(1f, 1f);
    }

    public Scale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public float getScaleX() {
        return scaleX;
    }

    public void setScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public boolean matchesScale(float scaleX, float scaleY) {
        return this.scaleX == scaleX && this.scaleY == scaleY;
    }

    public float getScaleY() {
        return scaleY;
    }

    @Override
    public String toString() {
        return getScaleX() + "" + getScaleY();
    }
}
