/*
 * Caches one privacy text chosen by category. It reads a JSON array of PrivacyConfigBean from an
 * app asset, picks the first entry whose categoryIn matches, and formats its categoryOut and
 * content into one string. The string is stored in an MMKV instance, and all of this runs inside a
 * task given to TaskExecutor2.executeTimed.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.pack.bean.PrivacyConfigBean;

public class PrivacyConfigLoader {
    public static void cachePrivacyItem(String category) {
        long startTime = System.currentTimeMillis(); 
        // Does nothing when PrivacyManager reports logged out or the category is null or empty;
        // the empty check also keeps category non-null for the equals call below.
        if (!PrivacyManager.getInstance().isLoggedOut() && !TextUtils.isEmpty(category)) {
            TaskExecutor2.executeTimed(() -> {
                long lambdaStartTime = System.currentTimeMillis(); 
                String readAssets2String =
                        ResourceUtils.readAssets2String( StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The loop body runs at most once: a null asset breaks at once, a normal pass
                // breaks after the for loop, and after an exception the condition is false because
                // the string is non-null.
                do {
                    if (readAssets2String == null) {
                        break;
                    }
                    try {
                        // Only the first bean matching the category is stored
                        for (PrivacyConfigBean privacyConfigBean : JSON.parseArray(readAssets2String, PrivacyConfigBean.class)) {
                            // No matching entry means nothing is written, and any value stored
                            // earlier under the key stays as it was.
                            if (privacyConfigBean != null && category.equals(privacyConfigBean.categoryIn)) {
                                String content = String.format( StringDecoder.decode(new byte[]{}, new byte[]{}), privacyConfigBean.categoryOut, privacyConfigBean.content);
                                // The same instance name and key are used for every category, so
                                // each successful call overwrites the previous cached text.
                                MmkvLoader.openMmkv( StringDecoder.decode(new byte[]{},
                                        new byte[]{})).encode( StringDecoder.decode(new byte[]{},
                                        new byte[]{}), content);
                                break;
                            }
                        }
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } while (readAssets2String == null);
                long lambdaEndTime = System.currentTimeMillis(); 
                if (lambdaEndTime - lambdaStartTime > 1708929330993L) {
                    System.out.println(lambdaEndTime - lambdaStartTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            long endTime = System.currentTimeMillis(); 
            if (endTime - startTime > 1708929330993L) {
                System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        long endTime = System.currentTimeMillis(); 
        if (endTime - startTime > 1708929330993L) {
            System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
