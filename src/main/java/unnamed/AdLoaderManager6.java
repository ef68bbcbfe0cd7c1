/*
 * Exposes the inherited AdLoaderCache3 loader cache through the AdLoaderManager2 interface. Each
 * pool id becomes a cache key by prepending a decoded string, and the call is then passed to an
 * inherited helper. Lookups build an AdConfig4 request and hand it to pickLoader or
 * pickLoaderPair, while stores, removals, counts, clears and listings pass the built key straight
 * through. Adding a loader goes through setLoader, which calls onCached on the loader before it is
 * stored. Of the inherited state, only logTag and loaderMap are read or changed here directly.
 */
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
		// Every method here wraps its work in the same timing check: the elapsed milliseconds are
		// printed with a decoded suffix only when they exceed the fixed threshold, and the
		// returned value is never affected.
		final long startTime = System.currentTimeMillis();
		// The result is the constant false, whatever the timing code measures.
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
		// Builds a skippable request for the prefixed key that carries the optional matching
		// loader and uses noLimit as the enabled flag, then lets pickLoader choose; matchingLoader
		// may be null, as peekLoader passes.
		final AdLoader result = pickLoader(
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
		// Hands the loader to removeLoader under the prefixed key; nothing is inserted by this
		// method.
		removeLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId, loader);
		final long duration = System.currentTimeMillis() - startTime;
		if (duration > 1708929330851L) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public void addLoader(String poolId, AdLoader loader) {
		final long startTime = System.currentTimeMillis();
		// poolId is passed without the prefix because setLoader adds it itself and calls onCached;
		// prefixing here as well would prepend the string twice.
		setLoader(poolId, loader);
		final long duration = System.currentTimeMillis() - startTime;
		if (duration > 1708929330851L) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public AdLoader[] getLoaders(String poolId, @Nullable AdLoader matchingLoader, boolean noLimit) {
		final long startTime = System.currentTimeMillis();
		// Unlike fetchLoader, this request explicitly clears the placement and ad unit ids and is
		// marked cacheable, and pickLoaderPair answers with an array of loaders instead of a
		// single one.
		final AdLoader[] result = pickLoaderPair(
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
		// Only the key is prefixed; checkAllEntries reaches hasAnyLoader unchanged.
		final boolean result = hasAnyLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId, checkAllEntries);
		final long duration = System.currentTimeMillis() - startTime;
		if (duration > 1708929330851L) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	@Override
	public void onGroupEmptied(int key) {
		final long startTime = System.currentTimeMillis();
		// The key argument is not used, so every emptied group causes the same debug line and a
		// config refresh on the BottomAdCacheManager singleton.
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
		// A non-skippable request with no matching loader or enabled flag set, so those fields
		// keep whatever the builder starts with.
		final AdLoader result = pickLoader(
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
	public void putRegistry(String poolId, AdRegistry source) {
		final long startTime = System.currentTimeMillis();
		// The registry is asked with the raw poolId, while its items are stored under the prefixed
		// key.
		addAllLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId, source.getItems(poolId));
		final long duration = System.currentTimeMillis() - startTime;
		if (duration > 1708929330851L) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public String lookupName(String poolId) {
		final long startTime = System.currentTimeMillis();
		final String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId;
		final StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
		// Reads loaderMap directly; when the key is missing only the builder's starting text is
		// returned, so the result is never null.
		final ConcurrentSkipListSet<AdLoaderItem> entries = loaderMap.get(key);
		if (entries != null) {
			builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
			builder.append(key);
			builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
			// ConcurrentSkipListSet iterates in its sorted order and tolerates concurrent changes,
			// so each loader's describe() text is appended in that order, followed by a decoded
			// separator.
			for (AdLoaderItem entry : entries) {
				builder.append(entry.loader.describe());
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
	public Set<AdLoaderItem> getItems(String poolId) {
		final long startTime = System.currentTimeMillis();
		final Set<AdLoaderItem> result = peekLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
		final long duration = System.currentTimeMillis() - startTime;
		if (duration > 1708929330851L) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	@Override
	public Set<AdLoaderItem> getItemsFiltered(String poolId, boolean flag) {
		final long startTime = System.currentTimeMillis();
		final Set<AdLoaderItem> result = getLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId, flag);
		final long duration = System.currentTimeMillis() - startTime;
		if (duration > 1708929330851L) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	@Override
	public int countLoaders(String poolId, boolean flag) {
		final long startTime = System.currentTimeMillis();
		// The super qualifier is required: this class overrides countLoaders, so an unqualified
		// call would recurse into itself without end.
		final int result = super.countLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId, flag);
		final long duration = System.currentTimeMillis() - startTime;
		if (duration > 1708929330851L) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	@Override
	public Collection<? extends SortedSet<AdLoaderItem>> getAllSets() {
		final long startTime = System.currentTimeMillis();
		// The collection from getAllLoaderSets is returned as is under the declared wildcard type.
		final Collection result = getAllLoaderSets();
		final long duration = System.currentTimeMillis() - startTime;
		if (duration > 1708929330851L) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	@Override
	public AdLoader peekLoader(String poolId) {
		final long startTime = System.currentTimeMillis();
		// fetchLoader does the prefixing, so poolId is passed raw, with no matching loader and
		// noLimit false.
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
		// name and index reach pollLoader unchanged; only the pool key is prefixed.
		final AdLoader result = pollLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId, name, index);
		final long duration = System.currentTimeMillis() - startTime;
		if (duration > 1708929330851L) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	@Override
	public void clearLoader(String poolId) {
		final long startTime = System.currentTimeMillis();
		// Clears the whole group under the prefixed key.
		clearGroup(StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
		final long duration = System.currentTimeMillis() - startTime;
		if (duration > 1708929330851L) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public void setLoader(String poolId, AdLoader loader) {
		final long startTime = System.currentTimeMillis();
		// onCached runs before the loader enters the cache, so it has already been notified by the
		// time any lookup can pick it.
		loader.onCached();
		// The super qualifier is required because this class's addLoader calls back into
		// setLoader; an unqualified call would loop forever.
		super.addLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId, loader);
		final long duration = System.currentTimeMillis() - startTime;
		if (duration > 1708929330851L) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public AdLoaderManager6() {
		// Only this constructor appends a decoded suffix to the inherited logTag; the tagged
		// constructor keeps the supplied tag as the superclass sets it.
		logTag += StringDecoder.decode(new byte[]{}, new byte[]{});
	}

	public AdLoaderManager6(String tag) {
		super(tag);
	}
}
