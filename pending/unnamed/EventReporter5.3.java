package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter5 {

    private Map<String, Object> collectDeviceInfo() {
        long startTime = System.currentTimeMillis();
        Map<String, Object> map = new HashMap<>();
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        String systemName = StringDecoder.decode(new byte[]{}, new byte[]{});
        String release = android.os.Build.VERSION.RELEASE;
        map.put(systemName, !(release != null) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : release);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), !(release != null) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : release);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoReporter.getBrand());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoReporter.getBrand());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.BRAND);
        String model = Build.MODEL;
        if (TextUtils.isEmpty(model)) {
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), model.trim());
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), model.trim());
        }

        try {
            PackageInfo packageInfo = AppBootstrap.getApplication().getPackageManager().getPackageInfo(AppBootstrap.getApplication().getPackageName(), 0);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), packageInfo.versionName);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), packageInfo.versionCode);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), packageInfo.versionName);
        } catch (Exception ignored) {
        }

        DisplayMetrics displayMetrics = AppBootstrap.getApplication().getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;

        try {
            Display display = ((WindowManager) AppBootstrap.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay();
            int rotation = display.getRotation();
            // On API 17 and above, use the real display size
            if (Build.VERSION.SDK_INT >= 17) {
                Point point = new Point();
                display.getRealSize(point);
                width = point.x;
                height = point.y;
            }

            map.put(StringDecoder.decode(new byte[]{0x15, 0x44, 0x5A, 0x4B, 0x55, 0x53, 0x57, 0x6C, 0x43, 0x5F, 0x55, 0x43, 0x51}, new byte[]{}), DeviceInfoReporter.selectOtherValue(rotation, width, height));
            map.put(StringDecoder.decode(new byte[]{0x15, 0x44, 0x5A, 0x4B, 0x55, 0x53, 0x57, 0x6C, 0x5C, 0x53, 0x58, 0x50, 0x51, 0x4D}, new byte[]{}), DeviceInfoReporter.selectValue(rotation, width, height));
            map.put(StringDecoder.decode(new byte[]{0x49, 0x5A, 0x66, 0x4A, 0x53, 0x44, 0x5C, 0x56, 0x5A, 0x69, 0x46, 0x5E, 0x5D, 0x4D, 0x58}, new byte[]{}), DeviceInfoReporter.selectOtherValue(rotation, width, height));
            map.put(StringDecoder.decode(new byte[]{0x49, 0x5A, 0x66, 0x4A, 0x53, 0x44, 0x5C, 0x56, 0x5A, 0x69, 0x59, 0x52, 0x50, 0x5E, 0x58, 0x42}, new byte[]{}), DeviceInfoReporter.selectValue(rotation, width, height));
        } catch (Exception readScreenSizeException) {
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), width);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), height);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), width);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), height);
        }

        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getDeviceToken());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 30014);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        Map unmodifiableMap = Collections.unmodifiableMap(map);
        long endTime = System.currentTimeMillis();

        // Elapsed-time logging
        if (endTime - startTime > 1708929330870L) {
            System.out.println("" + (endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return unmodifiableMap;
    }

    public static void reportEvent(AdPositionStrategy adConfig) {
        long startTime = System.currentTimeMillis();
        if (adConfig == null) {
            long endTime = System.currentTimeMillis();

            if (endTime - startTime > 1708929330869L) {
                System.out.println("" + (endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject eventObj = new JSONObject();
        try {
            fillEventDetails(adConfig, eventObj);

            eventObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adConfig.getBitrate());

            eventObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adConfig.getLocation());

            eventObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adConfig.getBaseline());

            eventObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adConfig.getFilled());

            eventObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adConfig.getElapsedTime());

            attachExtras(eventObj, adConfig);

            getReporter().sendEntry(StringDecoder.decode(new byte[]{}, new byte[]{}), eventObj);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }

        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1708929330869L) {
            System.out.println("" + (endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
