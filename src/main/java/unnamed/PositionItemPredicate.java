/*
 * A single-method test of whether a position config item matches.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public interface PositionItemPredicate {


    boolean test(PositionConfigBean.PositionConfigItem item);
}
