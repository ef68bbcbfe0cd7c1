/*
 * Chooses one of four LoadStrategy tasks for an ad loader and position. Each task reads a key from
 * the AdPositionLoader and logs it. It then looks up a label for that key in a registry from
 * AdLoaderCache3, reports an event, registers the loader under the key, and looks the label up
 * again. The tasks differ only in which key and which registry they use. Each body is timed, and
 * the elapsed time is printed only past a fixed bound.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/*
 *  *广告加载任务 创建 工厂*
 */
 public class AdTaskFactory{

	public static LoadStrategy create(@NonNull AdLoader adLoader, AdPositionLoader position, String pageId){
		long startTime = System.currentTimeMillis();
		// The order of checks sets precedence: quaternary over secondary, secondary over tertiary,
		// else plain. A loader answering true to both useSecondaryLoader and useTertiaryLoader
		// gets a SecondaryLoadTask.
		LoadStrategy strategy = adLoader.useQuaternaryLoader()?new QuaternaryLoadTask(position, pageId):adLoader.useSecondaryLoader()?new SecondaryLoadTask(position, pageId):adLoader.useTertiaryLoader()?new TertiaryLoadTask(position, pageId):new PlainLoadTask(position, pageId);
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1708929330863L) {
			System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return strategy;
	}

	/**
	 * Registers the loader under the position's request key in the registry from
	 * getRequestFactory.
	 */
	public static final class PlainLoadTask implements LoadStrategy{
		private final AdPositionLoader source;
		private final String pageId;

		public PlainLoadTask(AdPositionLoader position, String pageId){
			this.source = position;
			this.pageId = pageId;
		}

		@Override
		public void execute(AdPositionStrategy requirement, AdLoader adLoader){
			long startTime = System.currentTimeMillis();
			String requestId = source.getRequestKey();
			LogHelper.logInfoLocal(pageId, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId);
			AdLoaderManager3 adLoaderFactory = AdLoaderCache3.getRequestFactory();
			// The requirement handed to reportDetailed carries the label looked up before this
			// loader is registered.
			requirement.setLabel(adLoaderFactory.lookupName(requestId));
			EventReporter5.reportDetailed(requirement, requestId, 3, adLoader.getAdId());
			adLoaderFactory.registerLoader(requestId, adLoader);
			// The label is looked up again after registerLoader, so the requirement ends with what
			// the registry now maps for this key.
			requirement.setLabel(adLoaderFactory.lookupName(requestId));
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1708929330863L) {
				System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
	
		}
	}

	/**
	 * Same steps as PlainLoadTask, but keyed by the stats key in the getStatsFactory registry via
	 * putLoader.
	 */
	public static final class SecondaryLoadTask implements LoadStrategy{
		private final AdPositionLoader source;
		private final String pageId;

		public SecondaryLoadTask(AdPositionLoader position, String pageId){
			this.source = position;
			this.pageId = pageId;
		}

		@Override
		public void execute(AdPositionStrategy requirement, AdLoader adLoader){
			long startTime = System.currentTimeMillis();
			String sequence = this.source.getStatsKey();
			LogHelper.logInfoLocal(this.pageId, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sequence);
			AdLoaderRegistry adLoaderMap = AdLoaderCache3.getStatsFactory();
			// This label is set before registration, so the reported event sees the prior mapping.
			// It is refreshed once the loader is stored.
			requirement.setLabel(adLoaderMap.lookupName(sequence));
			EventReporter5.reportDetailed(requirement, sequence, 3, adLoader.getAdId());
			adLoaderMap.putLoader(sequence, adLoader);
			requirement.setLabel(adLoaderMap.lookupName(sequence));
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1708929330863L) {
				System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
	
		}
	}

	/**
	 * Same steps, keyed by the tracker key in the getTrackerFactory registry.
	 */
	public static final class TertiaryLoadTask implements LoadStrategy{
		private final AdPositionLoader source;
		private final String pageId;

		public TertiaryLoadTask(AdPositionLoader position, String pageId){
			this.pageId = pageId;
			this.source = position;
		}

		@Override
		public void execute(AdPositionStrategy requirement, AdLoader adLoader){
			long startTime = System.currentTimeMillis();
			String priority2 = this.source.getTrackerKey();
			LogHelper.logInfoLocal(this.pageId, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority2);
			AdLoaderManager2 adLoaderUtils = AdLoaderCache3.getTrackerFactory();
			requirement.setLabel(adLoaderUtils.lookupName(priority2));
			EventReporter5.reportDetailed(requirement, priority2, 3, adLoader.getAdId());
			adLoaderUtils.putLoader(priority2, adLoader);
			requirement.setLabel(adLoaderUtils.lookupName(priority2));
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1708929330862L) {
				System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
	
		}
	}

	/**
	 * Same steps, keyed by the alternate stats key in the getStatsFactoryAlt registry via
	 * setLoader.
	 */
	public static final class QuaternaryLoadTask implements LoadStrategy{
		private final AdPositionLoader source;
		private final String pageId;

		public QuaternaryLoadTask(AdPositionLoader position, String pageId){
			this.pageId = pageId;
			this.source = position;
		}

		@Override
		public void execute(AdPositionStrategy requirement, AdLoader adLoader){
			long startTime = System.currentTimeMillis();
			String priorityLabel = this.source.getAltStatsKey();
			LogHelper.logInfoLocal(this.pageId, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + priorityLabel);
			AdLoaderCache2 adLoaderMemoryManager = AdLoaderCache3.getStatsFactoryAlt();
			requirement.setLabel(adLoaderMemoryManager.lookupName(priorityLabel));
			EventReporter5.reportDetailed(requirement, priorityLabel, 3, adLoader.getAdId());
			adLoaderMemoryManager.setLoader(priorityLabel, adLoader);
			requirement.setLabel(adLoaderMemoryManager.lookupName(priorityLabel));
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1708929330863L) {
				System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
	
		}
	}

}
