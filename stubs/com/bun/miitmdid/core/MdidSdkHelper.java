// Stand-in for the MSA OAID SDK (com.bun.miitmdid, not served): only the members the app calls.
// This host has no device-id (OAID) provider, so InitSdk reports the device as unsupported, as the SDK does on
// such devices: the listener hears (false, a supplier with no ids) and the code says so.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public final class MdidSdkHelper {
    private MdidSdkHelper() {
    }

    public static int InitSdk(Context context, boolean logOn, IIdentifierListener listener) {
        IdSupplier none = new IdSupplier() {
            @Override
            public boolean isSupported() {
                return false;
            }

            @Override
            public String getOAID() {
                return "";
            }
        };
        if (listener != null) {
            listener.OnSupport(false, none);
        }
        return ErrorCode.INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
