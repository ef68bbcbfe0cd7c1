package com.talratra.guang.adsource.gdtsource.apk;

/**
 * What GDT's open-or-install dialog is about: no downloaded app, an app to install, an installed app to open.
 */
public final class GdtApkType {
    private GdtApkType() {
    }

    public enum Type {
        NO_APP, INSTALL, OPEN
    }
}
