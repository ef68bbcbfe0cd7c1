/*
 * Holds an immutable width and height; scale and divide return new instances.
 */
package unnamed;

/**
 * Width and height of an image.
 */
public class ImageSize {

	private static final String EMPTY_STRING = "";
	private static final int BUILDER_CAPACITY = 9;

	private final int width;
	private final int height;

	public ImageSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	/**
	 * A degree that is not a multiple of 180 swaps the sides. For example, 100×50 at 90 becomes
	 * 50×100, while at 0, 180 or -180 it stays 100×50.
	 */
	public ImageSize(int width, int height, int degree) {
			if (degree % 180 == 0) {
				this.width = width;
				this.height = height;
			} else {
				this.width = height;
				this.height = width;
			}
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public ImageSize scale(float scale) {
		// Products are truncated toward zero, so 101×51 scaled by 0.5 gives 50×25.
		return new ImageSize((int) (width * scale), (int) (height * scale));
	}

	public ImageSize divide(int scale) {
		// Uses integer division, so a scale of 0 throws ArithmeticException.
		return new ImageSize(width / scale, height / scale);
	}

	@Override
	public String toString() {
		return new StringBuilder(BUILDER_CAPACITY).append(width).append(EMPTY_STRING).append(height)
			.toString();
	}
}
