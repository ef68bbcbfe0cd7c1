// Stand-in for CSJ's UROI statistics SDK (com.bytedance.uroi, not served): the ad-network enum the app names.
package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

public final class UROIAdEnum {
    public enum ADN {
        bytedance_pangle, gdt, baidu, other
    }
}
