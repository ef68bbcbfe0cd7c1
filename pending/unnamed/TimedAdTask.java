package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Locale;

public class TimedAdTask extends PositionAdLoader {
    public TimedAdTask(Context context, AbstractSdkInitializer abstractSdkInitializer, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener adEventListener, AdSlotState adSlotState, String str) {
        super(context, abstractSdkInitializer, positionConfigItem, adEventListener, adSlotState, str);
    }

    @Override
    public void doLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        super.doLoad();
        LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.mAdSourceId);
        String decode = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.mAdSourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.mAdPlatform + StringDecoder.decode(new byte[]{}, new byte[]{});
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
        if (TextUtils.isEmpty(this.mAdSourceId) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(this.mAdSourceId)) {
            str2 = this.mAdPlatform;
        } else {
            str2 = this.mAdSourceId;
        }
        LogHelper.logErrorLocal(this.mLogTAG, String.format(Locale.CHINA, StringDecoder.decode(new byte[]{}, new byte[]{}), TimedAdTask.class.getSimpleName(), this.mSlotId, this.mLoadState, str2));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330841L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
