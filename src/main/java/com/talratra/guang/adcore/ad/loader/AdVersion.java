package com.talratra.guang.adcore.ad.loader;

/**
 * The ad networks a position can name; each is its own target code and name.
 */
public enum AdVersion {
    CSJ, GDT, KuaiShou, MOBVISTA, BAIDU, Sigmob, Vloveplay, MUSTANG, CSJMediation, TopOn, Bingomobi, OPPO, VIVO, TANX, ZJ;

    public int getTargetCode() {
        return ordinal();
    }

    public String getTargetName() {
        return name();
    }
}
