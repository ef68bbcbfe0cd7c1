package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdLoaderManager6 extends AdLoaderCache3 implements AdLoaderManager2 {

	@Override
	public boolean isFeatureEnabled() {
		final long startTime = System.currentTimeMillis();
		final boolean result = false;
		final long duration = System.currentTimeMillis() - startTime;
		if (duration > 1708929330851L) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	@Override
	public AdLoader fetchLoader(String poolId, @Nullable AdLoader matchingLoader, boolean noLimit) {
		final long startTime = System.currentTimeMillis();
		final AdLoader result = obtainLoader(
				AdConfig4.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId)
						.setSkippable(true)
						.setLoader(matchingLoader)
						.setEnabled(noLimit)
						.build()
		);
		final long duration = System.currentTimeMillis() - startTime;
		if (duration > 1708929330851L) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	@Override
	public void putLoader(String poolId, AdLoader loader) {
		final long startTime = System.currentTimeMillis();
		removeLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId, loader);
		final long duration = System.currentTimeMillis() - startTime;
		if (duration > 1708929330851L) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public void addLoader(String poolId, AdLoader loader) {
		final long startTime = System.currentTimeMillis();
		setLoader(poolId, loader);
		final long duration = System.currentTimeMillis() - startTime;
		if (duration > 1708929330851L) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public AdLoader[] getLoaders(String poolId, @Nullable AdLoader matchingLoader, boolean noLimit) {
		final long startTime = System.currentTimeMillis();
		final AdLoader[] result = fetchLoaders(
				AdConfig4.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId)
						.setSkippable(true)
						.setPlacementId(null)
						.setAdUnitId(null)
						.setLoader(matchingLoader)
						.setEnabled(noLimit)
						.setCacheable(true)
						.build()
		);
		final long duration = System.currentTimeMillis() - startTime;
		if (duration > 1708929330851L) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	@Override
	public boolean isLoaded(String adUnitId, boolean checkAllEntries) {
		final long startTime = System.currentTimeMillis();
		final boolean result = hasEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId, checkAllEntries);
		final long duration = System.currentTimeMillis() - startTime;
		if (duration > 1708929330851L) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	@Override
	public void onEmptied(int key) {
		final long startTime = System.currentTimeMillis();
		LogHelper.logDebug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
		BottomAdCacheManager.getInstance().refreshConfig();
		final long duration = System.currentTimeMillis() - startTime;
		if (duration > 1708929330851L) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public AdLoader getLoader(String poolId) {
		final long startTime = System.currentTimeMillis();
		final AdLoader result = obtainLoader(
				AdConfig4.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId)
						.setSkippable(false)
						.build()
		);
		final long duration = System.currentTimeMillis() - startTime;
		if (duration > 1708929330851L) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	@Override
	public void transferFrom(String poolId, AdLoaderSource source) {
		final long startTime = System.currentTimeMillis();
		addEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId, source.drainEntries(poolId));
		final long duration = System.currentTimeMillis() - startTime;
		if (duration > 1708929330851L) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public String dumpPool(String poolId) {
		final long startTime = System.currentTimeMillis();
		final String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId;
		final StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
		final ConcurrentSkipListSet<AdLoaderEntry> entries = poolMap.get(key);
		if (entries != null) {
			builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
			builder.append(key);
			builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
			for (AdLoaderEntry entry : entries) {
				builder.append(entry.adLoader.describe());
				builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
		final String result = builder.toString();
		final long duration = System.currentTimeMillis() - startTime;
		if (duration > 1708929330851L) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	@Override
	public Set<AdLoaderEntry> getEntries(String poolId) {
		final long startTime = System.currentTimeMillis();
		final Set<AdLoaderEntry> result = findEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
		final long duration = System.currentTimeMillis() - startTime;
		if (duration > 1708929330851L) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	@Override
	public Set<AdLoaderEntry> collectEntries(String poolId, boolean flag) {
		final long startTime = System.currentTimeMillis();
		final Set<AdLoaderEntry> result = queryEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId, flag);
		final long duration = System.currentTimeMillis() - startTime;
		if (duration > 1708929330851L) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	@Override
	public int countEntries(String poolId, boolean flag) {
		final long startTime = System.currentTimeMillis();
		final int result = computeCount(StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId, flag);
		final long duration = System.currentTimeMillis() - startTime;
		if (duration > 1708929330851L) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	@Override
	public Collection<? extends SortedSet<AdLoaderEntry>> getAllPools() {
		final long startTime = System.currentTimeMillis();
		final Collection result = allPools();
		final long duration = System.currentTimeMillis() - startTime;
		if (duration > 1708929330851L) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	@Override
	public AdLoader fetchDefaultLoader(String poolId) {
		final long startTime = System.currentTimeMillis();
		final AdLoader result = fetchLoader(poolId, null, false);
		final long duration = System.currentTimeMillis() - startTime;
		if (duration > 1708929330851L) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	@Override
	public AdLoader findLoader(String poolId, String name, int index) {
		final long startTime = System.currentTimeMillis();
		final AdLoader result = lookupLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId, name, index);
		final long duration = System.currentTimeMillis() - startTime;
		if (duration > 1708929330851L) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	@Override
	public void clearPool(String poolId) {
		final long startTime = System.currentTimeMillis();
		removePool(StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
		final long duration = System.currentTimeMillis() - startTime;
		if (duration > 1708929330851L) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public void setLoader(String poolId, AdLoader loader) {
		final long startTime = System.currentTimeMillis();
		loader.onCached();
		insertLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId, loader);
		final long duration = System.currentTimeMillis() - startTime;
		if (duration > 1708929330851L) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public AdLoaderManager6() {
		logTag += StringDecoder.decode(new byte[]{}, new byte[]{});
	}

	public AdLoaderManager6(String tag) {
		super(tag);
	}
}
