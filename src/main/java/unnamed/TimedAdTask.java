/*
 * Position ad loader that adds logging around loading and result reporting. loadAd runs the
 * parent's loading first, then logs the ad source id. reportResult logs the position id, load
 * status and a source label through a format string.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Locale;

public class TimedAdTask extends PositionAdLoader {
    public TimedAdTask(Context context, AbstractSdkInitializer abstractSdkInitializer, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener adEventListener, AdSlotState adSlotState, String positionId) {
        super(context, abstractSdkInitializer, positionConfigItem, adEventListener, adSlotState, positionId);
    }

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        super.loadAd();
        LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adSourceId);
        String decode = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adSourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adPlatform + StringDecoder.decode(new byte[]{}, new byte[]{});
        // Prints the elapsed time when it exceeds the threshold.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330841L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportResult(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        String str2;
        // The label falls back to adPlatform when adSourceId is empty or equals the decoded
        // string; otherwise it is adSourceId. For example, an empty source id gives the platform
        // value.
        if (TextUtils.isEmpty(this.adSourceId) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(this.adSourceId)) {
            str2 = this.adPlatform;
        } else {
            str2 = this.adSourceId;
        }
        // Locale.CHINA fixes how numbers are formatted no matter what the device locale is. The
        // format is filled in this order: class simple name, position id, load status, then the
        // label.
        LogHelper.logErrorLocal(this.logTag, String.format(Locale.CHINA, StringDecoder.decode(new byte[]{}, new byte[]{}), TimedAdTask.class.getSimpleName(), this.positionId, this.loadStatus, str2));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330841L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
