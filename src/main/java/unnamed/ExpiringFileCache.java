/*
 * Disk cache for Universal Image Loader whose files expire after a fixed age. Both save methods
 * stamp the file's modification time on disk and in an in-memory map. get checks the age against
 * the map, falling back to the file's own timestamp, and deletes files older than the limit.
 * remove and clear keep the map in step with the disk.
 */
package unnamed;

import com.nostra13.universalimageloader.cache.disc.impl.BaseDiskCache;
import com.nostra13.universalimageloader.utils.IoUtils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ExpiringFileCache extends BaseDiskCache {

	private final long maxAgeMillis;
	/**
	 * Keyed by the File that getFile returns for a key, so remove and get must look entries up
	 * through the same File mapping.
	 */
	private final Map<File, Long> modifiedTimes = Collections.synchronizedMap(new HashMap<File, Long>());

	public ExpiringFileCache(File cacheDir, long metadataMaxAge) {
		this(cacheDir, null, ImageLoaderDefaults.createFileNameGenerator(), metadataMaxAge);
	}

	public ExpiringFileCache(File cacheDir, File reserveCacheDir, long metadataMaxAge) {
		this(cacheDir, reserveCacheDir, ImageLoaderDefaults.createFileNameGenerator(), metadataMaxAge);
	}

	/**
	 * For example, 3600 gives maxAgeMillis 3,600,000, so a file expires once it is more than an
	 * hour old.
	 */
	public ExpiringFileCache(File cacheDir, File reserveCacheDir, StringGenerator fileNameGenerator, long metadataMaxAge) {
		super(cacheDir, reserveCacheDir, fileNameGenerator);
		// max age is given in seconds
		this.maxAgeMillis = metadataMaxAge * 1000;
	}

	private void touchFile(String key) {
		File file = getFile(key);
		long currentTime = System.currentTimeMillis();

		file.setLastModified(currentTime);
		this.modifiedTimes.put(file, currentTime);
	}

	@Override
	public void clear() {
		super.clear();
		this.modifiedTimes.clear();
	}

	@Override
	public File get(String key) {
		File imageFile = super.get(key);
		if ((imageFile != null) && (imageFile.exists())) {
			Long modified = this.modifiedTimes.get(imageFile);
			boolean cached = true;
			// Files absent from the map, such as those left from an earlier instance, use the disk
			// timestamp, which is cached only if still fresh.
			if (modified == null) {
				cached = false;

				modified = Long.valueOf(imageFile.lastModified());
			}

			// With a 60,000 ms limit, a file stamped at 100,000 and read at 170,000 is 70,000 old
			// and is deleted. The same File reference is still returned, so callers see exists()
			// as false.
			if (System.currentTimeMillis() - modified.longValue() > this.maxAgeMillis) {
				imageFile.delete();
				this.modifiedTimes.remove(imageFile);
			} else if (!cached) {
				this.modifiedTimes.put(imageFile, modified);
			}
		}

		return imageFile;
	}

	@Override
	public boolean remove(String key) {
		this.modifiedTimes.remove(getFile(key));
		return super.remove(key);
	}

	@Override
	public boolean save(String key, Bitmap bitmap) throws IOException {
		boolean ret = super.save(key, bitmap);
		// The timestamp is reset even when super.save returns false.
		touchFile(key);

		return ret;
	}

	@Override
	public boolean save(String key, InputStream inputStream, IoUtils.CopyListener listener) throws IOException {
		boolean ret = super.save(key, inputStream, listener);
		touchFile(key);

		return ret;
	}
}
