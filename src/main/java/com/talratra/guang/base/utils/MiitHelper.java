/*
 * Fetches the device's OAID from the MSA SDK and reports at most one outcome to the IdCallback.
 * The outcome is the id, or -1 when the SDK answers without an id, or InitSdk's own code when it
 * doesn't defer its answer.
 */
package com.talratra.guang.base.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.concurrent.atomic.AtomicBoolean;

import com.bun.miitmdid.core.ErrorCode;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IdSupplier;

/** Asks the MSA SDK for the device's OAID (DeviceIdFetcher) and hands it, or the SDK's error code, to the callback. */
public class MiitHelper {
    private final IdCallback callback;

    public MiitHelper(IdCallback callback) {
        this.callback = callback;
    }

    public void fetchId(Context context) {
        // Makes sure only one answer is given. The SDK listener and the returned code may both try
        // to report, and whichever sets the flag first wins.
        final AtomicBoolean answered = new AtomicBoolean(false);
        int code = MdidSdkHelper.InitSdk(context, false, (supported, supplier) -> {
            if (!answered.compareAndSet(false, true)) {
                return;
            }
            // An unsupported device or a null supplier gives null, which is reported as failure
            // -1, the same as an empty id.
            String oaid = supported && supplier != null ? supplier.getOAID() : null;
            if (TextUtils.isEmpty(oaid)) {
                callback.onFailure(-1);
            } else {
                callback.onSuccess(oaid);
            }
        });
        // INIT_ERROR_RESULT_DELAY means the listener will answer later, so it is not reported. Any
        // other code goes to onFailure unless the listener has already answered during InitSdk.
        if (code != ErrorCode.INIT_ERROR_RESULT_DELAY && answered.compareAndSet(false, true)) {
            callback.onFailure(code);
        }
    }

    public interface IdCallback {
        void onFailure(int errorCode);

        void onSuccess(String id);
    }
}
