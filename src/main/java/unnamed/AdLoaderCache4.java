/*
 * Exposes a grouped cache of ad loaders on top of AdLoaderCache3, adding a prefix to group names
 * before handing work to the inherited methods. Most public methods prepend the result of the same
 * StringDecoder.decode call to the group or key, so entries stored here can only be matched by
 * lookups that add that prefix too. The lookup methods differ mainly in the AdConfig4 flags they
 * build before calling pickLoader or pickLoaderPair. Every method times its own body with
 * System.currentTimeMillis and prints the elapsed milliseconds only when they exceed a fixed
 * threshold.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 自定义广告加载器缓存类
 */
public final class AdLoaderCache4 extends AdLoaderCache3 implements AdLoaderCache2 {

    public AdLoaderCache4() {
        // The inherited logTag is set by the implicit no-argument super constructor before this
        // line extends it with a decoded suffix.
        logTag = logTag + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public AdLoaderCache4(final String tag) {
        // Unlike the no-argument constructor, this one leaves the tag from the superclass
        // unchanged and adds no suffix.
        super(tag);
    }

    /**
     * 读取指定分组下的广告加载器
     *
     * @param key 广告加载标志
     * @return 广告加载器
     */
    @Override
    public AdLoader getLoader(final String key) {
        long startTime = System.currentTimeMillis();
        // Builds a non-skippable config with no previous loader and enabled set to false;
        // cacheable is not set here, so it takes whatever default the builder has.
        AdLoader result = pickLoader(AdConfig4.Builder.create(StringDecoder.decode(new byte[]{},
                new byte[]{}) + key).setSkippable(false).setLoader(null).setEnabled(false).build());
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        // This timing check is the same in every method below: the difference in wall-clock
        // milliseconds is printed with a decoded suffix only when it is above the constant.
        if (timeDiff > 1708929330851L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 读取指定分组下的多个广告加载器
     *
     * @param group  分组名称
     * @param loader 上一次加载的广告
     * @param enable 是否只加载可使用的广告
     * @return 广告加载器数组
     */
    @Override
    public AdLoader[] getLoaders(final String group,
                                   @Nullable final AdLoader loader,
                                   final boolean enable) {
        long startTime = System.currentTimeMillis();
        // This is the only method that calls pickLoaderPair, so it returns an array rather than a
        // single loader. Placement and ad unit ids are cleared, cacheable is forced to true, and
        // the caller's previous loader and enable flag are passed through unchanged.
        AdLoader[] result = pickLoaderPair(AdConfig4.Builder.create(StringDecoder.decode(new byte[]{},
                new byte[]{}) + group).setSkippable(true).setPlacementId(null).setAdUnitId(null)
                .setLoader(loader).setEnabled(enable).setCacheable(true).build());
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1708929330851L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 将广告加载器放入指定名称的缓存分组中
     *
     * @param key   广告加载标志
     * @param value 广告加载器
     */
    @Override
    public void putLoader(final String key, final AdLoader value) {
        long startTime = System.currentTimeMillis();
        // The loader is told it is being cached before it is stored, so onCached runs even if the
        // superclass add then fails.
        value.onCached();
        // Calling super.addLoader instead of addLoader skips this class's override, which would
        // route back through putLoader and recurse without end.
        super.addLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, value);
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1708929330851L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将广告注册表中该分组的加载项放入指定名称的缓存分组中
     *
     * @param group    缓存分组名称
     * @param registry 广告注册表
     */
    @Override
    public void putRegistry(final String group, final AdRegistry registry) {
        long startTime = System.currentTimeMillis();
        // Reads the registry with the bare group name, but stores the items under the prefixed
        // name. The registry and the cache therefore use different keys for the same group.
        addAllLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + group, registry.getItems(group));
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1708929330851L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将广告加载器放入指定名称的缓存分组中
     *
     * @param group   缓存分组名称
     * @param loaders 广告加载器
     */
    @Override
    public void addLoader(final String group, final AdLoader loaders) {
        long startTime = System.currentTimeMillis();
        // Sends the group to putLoader without a prefix, because putLoader adds the prefix itself.
        // Adding it here as well would prefix the key twice.
        putLoader(group, loaders);
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1708929330851L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查指定分组中是否存在广告加载实例
     *
     * @param key 广告加载标志
     * @return 是否存在广告加载实例
     */
    @Override
    public boolean hasLoader(final String key) {
        long startTime = System.currentTimeMillis();
        // Calls the superclass version explicitly, because calling hasLoader without super would
        // re-enter this override.
        boolean result = super.hasLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1708929330851L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 读取指定名称的分类并输出每个广告加载器的描述
     *
     * @param group 分类名称
     * @return 描述文本
     */
    @Override
    public String lookupName(final String group) {
        long startTime = System.currentTimeMillis();
        // The prefixed key is used both to look up the set and as text in the output, so the
        // description shows the stored key, not the caller's group.
        final String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + group;
        // The builder always starts with a decoded header, so a missing group still returns that
        // header rather than null.
        final StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Reads the inherited loaderMap directly instead of going through a helper, which gives
        // the live concurrent set.
        final ConcurrentSkipListSet<AdLoaderItem> items = loaderMap.get(key);
        if (items != null) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(key);
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Iterating a ConcurrentSkipListSet visits items in their sort order and does not
            // throw if other threads change the set meanwhile; loaders added during the loop may
            // or may not appear.
            for (final AdLoaderItem value : items) {
                // Each loader's describe text is followed by a decoded separator, so a set of
                // three items adds three describe-separator pairs after the key.
                builder.append(value.loader.describe());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        final String result = builder.toString();
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1708929330851L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 读取指定名称的分类中的加载项列表
     *
     * @param group 分类名称
     * @return 广告加载项列表
     */
    @Override
    public Set<AdLoaderItem> getItems(final String group) {
        long startTime = System.currentTimeMillis();
        // Delegates to peekLoaders, which by its name reads the group without taking items out.
        Set<AdLoaderItem> result = peekLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + group);
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1708929330851L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 读取指定名称的分类中指定条件的加载项列表
     *
     * @param group 分类名称
     * @param valid 筛选条件
     * @return 广告加载项列表
     */
    @Override
    public Set<AdLoaderItem> getItemsFiltered(final String group, final boolean valid) {
        long startTime = System.currentTimeMillis();
        // This resolves to the inherited two-argument getLoaders(String, boolean), not this
        // class's three-argument getLoaders, so its result is a Set and not an array.
        Set<AdLoaderItem> result = getLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + group, valid);
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1708929330851L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 读取指定名称的分类中符合指定条件的加载项数量
     *
     * @param group 分类名称
     * @param valid 筛选条件
     * @return 广告加载项数量
     */
    @Override
    public int countLoaders(final String group, final boolean valid) {
        long startTime = System.currentTimeMillis();
        // The explicit super call avoids re-entering this override.
        int result = super.countLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + group, valid);
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1708929330851L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 读取缓存中所有的加载项集合
     *
     * @return 广告加载项集合
     */
    @Override
    public Collection<? extends SortedSet<AdLoaderItem>> getAllSets() {
        long startTime = System.currentTimeMillis();
        // The raw Collection type lets the superclass result be returned under the wildcard
        // SortedSet signature without a cast. The unchecked conversion happens here. No prefix is
        // applied, so the result covers every group.
        Collection result = getAllLoaderSets();
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1708929330851L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 清空指定名称的分组
     *
     * @param group 分类名称
     */
    @Override
    public void clearLoader(final String group) {
        long startTime = System.currentTimeMillis();
        // Only the prefixed group is cleared. A group stored under the bare name stays in place.
        clearGroup(StringDecoder.decode(new byte[]{}, new byte[]{}) + group);
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1708929330851L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 移除广告加载缓存中指定的广告加载实例
     *
     * @param group  分类名称
     * @param loader 广告加载器
     */
    @Override
    public void setLoader(final String group, final AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Despite the method name, this forwards to removeLoader for the prefixed group.
        removeLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + group, loader);
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1708929330851L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 读取指定的分组下的广告加载器
     *
     * @param group  分组名称
     * @param loader 上一次加载的广告
     * @param enable 是否只加载可使用的广告
     * @param cached 是否缓存
     * @return 广告加载器
     */
    @Override
    public AdLoader fetchLoader(final String group,
                                @Nullable final AdLoader loader,
                                final boolean enable, final boolean cached) {
        long startTime = System.currentTimeMillis();
        // Same flags as takeLoader, except that the caller can supply a previous loader and the
        // enabled value.
        AdLoader result = pickLoader(AdConfig4.Builder.create(StringDecoder.decode(new byte[]{},
                new byte[]{}) + group).setSkippable(true).setLoader(loader).setEnabled(enable)
                .setCacheable(cached).build());
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1708929330851L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 按广告类型和模板样式从指定分类中取得广告加载器
     *
     * @param group     分类名称
     * @param type      广告类型
     * @param templates 模板样式
     * @return 广告加载器
     */
    @Override
    public AdLoader findLoader(final String group, final String type, final int templates) {
        long startTime = System.currentTimeMillis();
        // Delegates to pollLoader, passing type and templates through unchanged. Only the group
        // gets the prefix.
        AdLoader result = pollLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + group, type, templates);
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1708929330851L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 缓存数量大于零时记录日志并刷新广告位配置
     *
     * @param count 缓存数量
     */
    @Override
    public void onGroupEmptied(final int count) {
        long startTime = System.currentTimeMillis();
        // A zero or negative count does nothing at all. For example, count 3 logs a message
        // containing 3 and then calls loadPosition("3", ""), so the count itself is turned into
        // the first argument as a string.
        if (count > 0) {
            LogHelper.logDebug(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + count + StringDecoder.decode(new byte[]{}, new byte[]{}));
            PositionConfigCache.getInstance().loadPosition(String.valueOf(count), "");
        }
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1708929330851L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 取得一个指定分组下的广告加载器
     *
     * @param group  分组名
     * @param cached 是否缓存
     * @return 广告加载器
     */
    @Override
    public AdLoader takeLoader(final String group, final boolean cached) {
        long startTime = System.currentTimeMillis();
        // Hardwires loader to null and enabled to false, so only the cacheable flag comes from the
        // caller. This differs from getLoader, which is not skippable and leaves cacheable at its
        // default.
        AdLoader result = pickLoader(AdConfig4.Builder.create(StringDecoder.decode(new byte[]{},
                new byte[]{}) + group).setSkippable(true).setLoader(null).setEnabled(false)
                .setCacheable(cached).build());
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1708929330851L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
