// Stand-in for the MSA OAID SDK's result codes (com.bun.miitmdid, not served): only the codes the app and the stand-in use.
package com.bun.miitmdid.core;

public final class ErrorCode {
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;
    public static final int INIT_ERROR_RESULT_DELAY = 1008614;

    private ErrorCode() {
    }
}
