/*
 * Shows download progress as a system notification for an ad action: createProgressListener builds
 * one NotificationProgressListener per download, which posts a notification as soon as it is
 * constructed and reposts it under the same id on start and on each rise in percent. When the file
 * is ready the notification is removed and the ad slot's download listener is told the download
 * finished. On error the notification is only removed. Every post is also passed to
 * PushAutoTrackHelper.onNotify.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.UUID;

public class DownloadNotificationHelper extends AdActionBase {
    public static final String CHANNEL_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CHANNEL_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * One builder and one id are kept for the listener's life, so every update replaces the same
     * notification; progress holds the highest percent shown so far.
     */
    public class NotificationProgressListener implements DownloadCallback2 {

        public NotificationManager notificationManager;
        public int notificationId;
        public Notification.Builder builder;

        public int progress;

        public NotificationProgressListener(Activity activity) {
            notificationManager = (NotificationManager) activity.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The plain small icon is used when DeviceInfo3.isRootedOrEmulator returns true, the
            // white variant otherwise.
            int b = DeviceInfo3.isRootedOrEmulator()
                    ? R.drawable.business_app_icon_small :
                    R.drawable.business_app_icon_small_white;
            builder = new Notification.Builder(activity)
                    .setDefaults(8)
                    .setContentTitle(AppUtils2.getAppLabel(activity, activity.getPackageName()))
                    .setContentText(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setSmallIcon(b)
                    .setWhen(System.currentTimeMillis())
                    .setShowWhen(true)
                    .setVibrate(new long[]{0})
                    .setLights(0, 0, 0)
                    .setSound(null)
                    .setAutoCancel(false);

            // Channels exist from API 26 on. The channel is created with high importance but with
            // no sound and an empty vibration pattern, and the builder is bound to it; creating an
            // existing channel again does not fail.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}), NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setSound(null, null);
                notificationChannel.setVibrationPattern(new long[0]);
                notificationManager.createNotificationChannel(notificationChannel);
                builder.setChannelId(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Flags are assigned after build, replacing those from the builder. 0x10 is
            // Notification.FLAG_AUTO_CANCEL, so both branches include it. Only this first post
            // carries these flags; later posts rebuild from the builder.
            Notification notification = builder.build();
            // Device type 5 keeps the notification ongoing
            if (DeviceInfo3.getDeviceType() == 5) {
                notification.flags = Notification.FLAG_ONGOING_EVENT | 0x10;
            } else {
                notification.flags = 0x10;
            }
            // The id is the absolute hash of a random UUID, so listeners get distinct
            // notifications in practice.
            notificationId = Math.abs(UUID.randomUUID().hashCode());
            Notification notification3 = notification;
            int i = notificationId;
            notificationManager.notify(i, notification);
            PushAutoTrackHelper.onNotify(notificationManager, i, notification3);
        }

        @Override
        public void onStart() {
            Notification notification = builder.build();
            notificationManager.notify(notificationId, notification);
            PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
        }

        @Override
        public void onProgress(long downloadSize, long totalSize) {
            // Float division gives the percent, truncated by the int cast: 512 of 2048 bytes gives
            // 0.25 * 100 = 25. With totalSize 0 the result is infinity or NaN, which cast to
            // Integer.MAX_VALUE or 0.
            int percent = (int) (downloadSize * 1F / totalSize * 100);
            // Reposting only on a rise ignores repeated or smaller values, so a normal download
            // posts at most once per percent.
            if (progress < percent) {
                progress = percent;
                builder.setProgress(100, percent, false);
                Notification notification = builder.build();
                notificationManager.notify(notificationId, notification);
                PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
            }
        }

        @Override
        public void onFileReady(File apkFile) {
            // The listener is reached through the outer helper's adSlot and receives the current
            // top activity, not the constructor's activity; apkFile itself is not used here.
            notificationManager.cancel(notificationId);
            getCallbackHolder(DownloadNotificationHelper.this).getDownloadListener()
                    .onDownloadFinished(ActivityUtils.getTopActivity());
        }

        @Override
        public void onError(Throwable t) {
            notificationManager.cancel(notificationId);
        }
    }

    /**
     * Returns the adSlot field inherited from AdActionBase so the inner listener can reach the
     * download listener.
     */
    public static AdSlot2 getCallbackHolder(DownloadNotificationHelper helper) {
        return helper.adSlot;
    }

    @Override
    public DownloadCallback2 createProgressListener(UpdateInfo updateInfo, Activity activity) {
        // updateInfo is not used; the activity supplies the NotificationManager and the app label.
        return new NotificationProgressListener(activity);
    }

    public static ChannelConfig createConfig() {
        return new ChannelConfig(CHANNEL_ID, CHANNEL_NAME);
    }
}
