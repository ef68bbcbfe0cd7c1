/*
 * Wraps one native ad object from the ad SDK, held as source by AdBaseController, and serves its
 * title, texts, icon and images through the base class getters. onRender attaches the ad to the
 * caller's view tree. It reuses a NativeAdContainer found among the parent's ancestors, or else
 * inserts a new container holding a small proxy click view, then binds the clickable views. The
 * SDK's exposure, click and error callbacks are routed to postAdReady, postAdClicked and
 * AdEventTracker. For video ads createView builds the MediaView that onRender later binds, so
 * createView must run before onRender for video to play. Each method times itself and prints the
 * elapsed milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class UnifiedNativeAdItem extends AdBaseController<NativeUnifiedADData> {
	/**
	 * Side length in pixels of the proxy click view, converted once from 15.0 when the class
	 * loads.
	 */
	private static final int clickAreaSize = ConversionUtils.toPixels(15.0F);
	/**
	 * Together with slotId and sourceTag, this is sent with error reports from onADError.
	 */
	private final String placementId;
	private final String slotId;
	private final String sourceTag;
	/**
	 * Created lazily by createView for video ads only; a non-null value is what makes onRender
	 * bind video.
	 */
	private MediaView mediaView;
	/**
	 * Null when built through the five-argument constructor; onRender then builds default options
	 * once and keeps them for later renders.
	 */
	private VideoOption videoOption;

	public UnifiedNativeAdItem(NativeUnifiedADData unifiedNativeADData, String placementId, String sourceTag, String slotId, AdEventListener originFetchListener) {
		// Delegates with null video options, so defaults are built on first video render.
		this(unifiedNativeADData, null, placementId, sourceTag, slotId, originFetchListener);
	}

	public UnifiedNativeAdItem(NativeUnifiedADData unifiedNativeADData, VideoOption videoOption, String placementId, String sourceTag, String slotId, AdEventListener originFetchListener) {
		super(unifiedNativeADData, originFetchListener);
		this.placementId = placementId;
		this.sourceTag = sourceTag;
		this.slotId = slotId;
		this.videoOption = videoOption;
	}

	@Override
	public View createView() {
		// Timing pattern repeated in every method: elapsed milliseconds are printed only when they
		// exceed the constant compared below.
		long timestamp = System.currentTimeMillis();
		View view = null;
		// Pattern type 2 is a video ad, which needs a media view
		if (source.getAdPatternType() == 2) {
			// The same MediaView is reused across calls, so the view returned to the caller is the
			// one onRender binds.
			if (mediaView == null) {
				mediaView = new MediaView(AppBootstrap.getApplication());
			}
			view = mediaView;
		}
		long splitTime = System.currentTimeMillis() - timestamp;
		if (splitTime > 1708929330497L) {
			System.out.println(splitTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		// Non-video ads return null here.
		return view;
	}

	@Override
	public String getDescription() {
		long timestamp = System.currentTimeMillis();
		// The description comes from the ad title; the ad's desc text is served by getDescText
		// instead.
		String description = source.getTitle();
		long splitTime = System.currentTimeMillis() - timestamp;
		if (splitTime > 1708929330497L) {
			System.out.println(splitTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return description;
	}

	@Override
	public String getButtonText() {
		long timestamp = System.currentTimeMillis();
		// Constant text from StringDecoder, not taken from the ad data.
		String buttonText = StringDecoder.decode(new byte[]{}, new byte[]{});
		long splitTime = System.currentTimeMillis() - timestamp;
		if (splitTime > 1708929330497L) {
			System.out.println(splitTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return buttonText;
	}

	@Override
	public void onRender(@NonNull final ViewGroup parent, @NonNull List<View> clickableViews) {
		long timestamp = System.currentTimeMillis();
		// With no parent or no clickable views, nothing is attached and no listeners are set.
		if (parent == null || clickableViews == null || clickableViews.size() == 0) {
			long splitTime = System.currentTimeMillis() - timestamp;
			if (splitTime > 1708929330497L) {
				System.out.println(splitTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return;
		}
		Context context = parent.getContext();
		// A container among the ancestors decides the branch: reuse and bind the caller's views
		// directly, or wrap everything through a proxy.
		NativeAdContainer container = findAdContainer(parent);
		List<View> boundViews;
		if (container == null) {
			container = new NativeAdContainer(context);
			// The new container fills the parent, since -1 is MATCH_PARENT for both width and
			// height.
			parent.addView(container, -1, -1);
			// Small proxy view bound to the SDK; clicks on the first caller view are forwarded to it
			View realClickView = new View(context);
			// In this branch only the proxy is bound to the SDK; the caller's views reach it
			// through the forwarded click below.
			boundViews = new ArrayList<>();
			boundViews.add(realClickView);
			container.addView(realClickView, clickAreaSize, clickAreaSize);
			// Only the first clickable view gets a listener, and it replaces any listener already
			// set on that view; other views in the list are not bound in this branch.
			clickableViews.get(0).setOnClickListener(v -> {
				long ts = System.currentTimeMillis();
				realClickView.performClick();
				// Reports the click on the caller's view to the analytics helper after forwarding
				// it.
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
				long split = System.currentTimeMillis() - ts;
				if (split > 1708929330497L) {
					System.out.println(split + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
			});
		} else {
			// An existing container lets the SDK handle clicks on the caller's views directly.
			boundViews = clickableViews;
		}
		// Logs the number of clickable views the caller passed, not the number bound.
		LogHelper.logInfoLocal(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + clickableViews.size());
		// Null layout params leave placement of the SDK's own elements to the SDK.
		source.bindAdToView(context, container, null, boundViews);
		// Set after binding; a later render replaces this listener with a new one.
		source.setNativeAdEventListener(new NativeADEventListener() {
			@Override
			public void onADClicked() {
				long ts = System.currentTimeMillis();
				// An SDK click is forwarded to the base class as the ad-clicked event.
				postAdClicked();
				long split = System.currentTimeMillis() - ts;
				if (split > 1708929330496L) {
					System.out.println(split + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
			}

			@Override
			public void onADError(AdError adError) {
				long ts = System.currentTimeMillis();
				// Error code and message are joined with a decoded separator into one detail
				// string.
				String errorCode = adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg();
				// Reported with type 1 and the identifiers read through the static accessors
				// below.
				AdEventTracker.getInstance(AppBootstrap.getApplication()).reportAdDetail(1, getPlacementId(UnifiedNativeAdItem.this), getSourceTag(UnifiedNativeAdItem.this), getSlotId(UnifiedNativeAdItem.this), errorCode);
				long split = System.currentTimeMillis() - ts;
				if (split > 1708929330496L) {
					System.out.println(split + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
			}

			@Override
			public void onADExposed() {
				long ts = System.currentTimeMillis();
				// Exposure is what marks the ad as ready, so postAdReady fires only after the SDK
				// sees the ad shown.
				postAdReady();
				long split = System.currentTimeMillis() - ts;
				if (split > 1708929330496L) {
					System.out.println(split + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
			}

			@Override
			public void onADStatusChanged() {
				long ts = System.currentTimeMillis();
				long split = System.currentTimeMillis() - ts;
				if (split > 1708929330496L) {
					System.out.println(split + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
			}
		});
		// Only reached for video ads after createView built the MediaView.
		if (mediaView != null) {
			if (videoOption == null) {
				videoOption = new VideoOption.Builder().build();
			}
			// The video callbacks below only time themselves; they change no state and post no
			// events.
			source.bindMediaView(mediaView, videoOption, new NativeADMediaListener() {
				@Override
				public void onVideoClicked() {
					long ts = System.currentTimeMillis();
					long split = System.currentTimeMillis() - ts;
					if (split > 1708929330496L) {
						System.out.println(split + StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
				}

				@Override
				public void onVideoCompleted() {
					long ts = System.currentTimeMillis();
					long split = System.currentTimeMillis() - ts;
					if (split > 1708929330496L) {
						System.out.println(split + StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
				}

				@Override
				public void onVideoError(AdError adError) {
					long ts = System.currentTimeMillis();
					long split = System.currentTimeMillis() - ts;
					if (split > 1708929330496L) {
						System.out.println(split + StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
				}

				@Override
				public void onVideoInit() {
					long ts = System.currentTimeMillis();
					long split = System.currentTimeMillis() - ts;
					if (split > 1708929330496L) {
						System.out.println(split + StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
				}

				@Override
				public void onVideoLoaded(int i) {
					long ts = System.currentTimeMillis();
					long split = System.currentTimeMillis() - ts;
					if (split > 1708929330496L) {
						System.out.println(split + StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
				}

				@Override
				public void onVideoLoading() {
					long ts = System.currentTimeMillis();
					long split = System.currentTimeMillis() - ts;
					if (split > 1708929330496L) {
						System.out.println(split + StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
				}

				@Override
				public void onVideoPause() {
					long ts = System.currentTimeMillis();
					long split = System.currentTimeMillis() - ts;
					if (split > 1708929330496L) {
						System.out.println(split + StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
				}

				@Override
				public void onVideoReady() {
					long ts = System.currentTimeMillis();
					long split = System.currentTimeMillis() - ts;
					if (split > 1708929330496L) {
						System.out.println(split + StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
				}

				@Override
				public void onVideoResume() {
					long ts = System.currentTimeMillis();
					long split = System.currentTimeMillis() - ts;
					if (split > 1708929330496L) {
						System.out.println(split + StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
				}

				@Override
				public void onVideoStart() {
					long ts = System.currentTimeMillis();
					long split = System.currentTimeMillis() - ts;
					if (split > 1708929330496L) {
						System.out.println(split + StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
				}

				@Override
				public void onVideoStop() {
					long ts = System.currentTimeMillis();
					long split = System.currentTimeMillis() - ts;
					if (split > 1708929330496L) {
						System.out.println(split + StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
				}
			});
		}
		long splitTime = System.currentTimeMillis() - timestamp;
		if (splitTime > 1708929330497L) {
			System.out.println(splitTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	// Looks up to six ancestors for an existing ad container
	private NativeAdContainer findAdContainer(ViewGroup viewGroup) {
		long timestamp = System.currentTimeMillis();
		// The search starts at the parent's parent, so a parent that is itself a container is not
		// matched. Example: parent P directly inside container C gives C on the first pass, i = 0.
		ViewParent validNode = viewGroup.getParent();
		// Six passes, i = 0 to 5, so at most six ancestors are checked.
		for (int i = 0; i <= 5; i++) {
			if (validNode instanceof NativeAdContainer) {
				NativeAdContainer adContainer = (NativeAdContainer) validNode;
				long splitTime = System.currentTimeMillis() - timestamp;
				if (splitTime > 1708929330497L) {
					System.out.println(splitTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return adContainer;
			}
			// Reaching the top of the hierarchy ends the search early with null.
			if (validNode == null) {
				break;
			}
			validNode = validNode.getParent();
		}
		long splitTime = System.currentTimeMillis() - timestamp;
		if (splitTime > 1708929330497L) {
			System.out.println(splitTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return null;
	}

	@Override
	public String getTitle() {
		long timestamp = System.currentTimeMillis();
		String result;
		// The app name from the ad's MIIT info wins when present and non-empty; otherwise the ad
		// title is used.
		if (source.getAppMiitInfo() != null && !TextUtils.isEmpty(source.getAppMiitInfo().getAppName())) {
			result = source.getAppMiitInfo().getAppName();
		} else {
			result = source.getTitle();
		}
		long splitTime = System.currentTimeMillis() - timestamp;
		if (splitTime > 1708929330497L) {
			System.out.println(splitTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	@Override
	public String getIconUrl() {
		long timestamp = System.currentTimeMillis();
		String iconUrl = source.getIconUrl();
		long splitTime = System.currentTimeMillis() - timestamp;
		if (splitTime > 1708929330497L) {
			System.out.println(splitTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return iconUrl;
	}

	@Override
	public void destroy2() {
		long timestamp = System.currentTimeMillis();
		// Exceptions from the SDK's destroy are swallowed, so destroy2 never throws from that
		// call.
		if (source != null) {
			try {
				source.destroy();
			} catch (Exception e) {
			}
		}
		long splitTime = System.currentTimeMillis() - timestamp;
		if (splitTime > 1708929330497L) {
			System.out.println(splitTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public void prepareView(@NonNull ViewGroup container, @NonNull View nothing) {
		long timestamp = System.currentTimeMillis();
		boolean hasOnRender = false;
		// Falls back to rendering here only when the base class lacks the list-based render method
		try {
			// getDeclaredMethod looks only at methods declared on AdBaseController itself, not its
			// superclasses, with parameters (ViewGroup, List).
			AdBaseController.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
			hasOnRender = true;
		} catch (NoSuchMethodException e) {
			// A missing method prints its stack trace and then leads to the fallback render below.
			e.printStackTrace();
		}
		if (!hasOnRender) {
			LogHelper.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
			List<View> clickableViews = new ArrayList<>();
			// The single view is wrapped as the only clickable view, so it becomes the forwarded
			// click target if a proxy is created.
			clickableViews.add(nothing);
			onRender(container, clickableViews);
		}
		long splitTime = System.currentTimeMillis() - timestamp;
		if (splitTime > 1708929330497L) {
			System.out.println(splitTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public String getAdvertiser() {
		long timestamp = System.currentTimeMillis();
		// Constant text from StringDecoder; the ad's advertiser is not read.
		String advertiser = StringDecoder.decode(new byte[]{}, new byte[]{});
		long splitTime = System.currentTimeMillis() - timestamp;
		if (splitTime > 1708929330497L) {
			System.out.println(splitTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return advertiser;
	}

	@Override
	public int getAdTagRes() {
		long timestamp = System.currentTimeMillis();
		long splitTime = System.currentTimeMillis() - timestamp;
		if (splitTime > 1708929330497L) {
			System.out.println(splitTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		// Zero means no tag resource is supplied for this ad type.
		return 0;
	}

	@Override
	public boolean isDownloadAd() {
		long timestamp = System.currentTimeMillis();
		// App ads count as download ads.
		boolean isDownloadAd = source.isAppAd();
		long splitTime = System.currentTimeMillis() - timestamp;
		if (splitTime > 1708929330497L) {
			System.out.println(splitTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return isDownloadAd;
	}

	@Override
	public List<String> getImageUrls() {
		long timestamp = System.currentTimeMillis();
		// Filled once into the base class field on first call; later changes in the ad data are
		// not picked up.
		if (imageUrls == null) {
			imageUrls = new ArrayList<>();
			List<String> imgList = source.getImgList();
			if (imgList != null && !imgList.isEmpty()) {
				imageUrls.addAll(imgList);
			} else {
				// With no image list, the single image URL is used, giving a one-entry list.
				imageUrls.add(source.getImgUrl());
			}
		}
		List<String> result = imageUrls;
		long splitTime = System.currentTimeMillis() - timestamp;
		if (splitTime > 1708929330497L) {
			System.out.println(splitTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	@Override
	public String getDescText() {
		long timestamp = System.currentTimeMillis();
		// Unlike getDescription, which returns the title, this returns the ad's desc text.
		String descText = source.getDesc();
		long splitTime = System.currentTimeMillis() - timestamp;
		if (splitTime > 1708929330497L) {
			System.out.println(splitTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return descText;
	}

	/**
	 * Static accessors, used by the anonymous SDK listener to read the identifiers for error
	 * reports.
	 */
	public static String getPlacementId(UnifiedNativeAdItem unifiedNativeAdItem) {
		long timestamp = System.currentTimeMillis();
		String result = unifiedNativeAdItem.placementId;
		long splitTime = System.currentTimeMillis() - timestamp;
		if (splitTime > 1708929330497L) {
			System.out.println(splitTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	public static String getSourceTag(UnifiedNativeAdItem unifiedNativeAdItem) {
		long timestamp = System.currentTimeMillis();
		String result = unifiedNativeAdItem.sourceTag;
		long splitTime = System.currentTimeMillis() - timestamp;
		if (splitTime > 1708929330497L) {
			System.out.println(splitTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	public static String getSlotId(UnifiedNativeAdItem unifiedNativeAdItem) {
		long timestamp = System.currentTimeMillis();
		String result = unifiedNativeAdItem.slotId;
		long splitTime = System.currentTimeMillis() - timestamp;
		if (splitTime > 1708929330497L) {
			System.out.println(splitTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}
}
