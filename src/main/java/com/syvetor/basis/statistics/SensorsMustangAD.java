package com.syvetor.basis.statistics;

import unnamed.AbstractSdkPlugin;

/**
 * Sensors events of the web pages' plug-in ads (ComponentLoader): shown, closed, and the page's ad id with them.
 * Callers reach it as {@code SensorsMustangAD.Companion.getInstance()}.
 * No event or property is named for them, so nothing is sent.
 */
public class SensorsMustangAD {
    private static final SensorsMustangAD instance = new SensorsMustangAD();

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public SensorsMustangAD getInstance() {
            return instance;
        }
    }

    private SensorsMustangAD() {
    }

    public void reportAdShown(AbstractSdkPlugin plugin) {
    }

    public void reportAdClosed(AbstractSdkPlugin plugin) {
    }

    public void reportAdEvent(AbstractSdkPlugin plugin, String pageAdId) {
    }
}
