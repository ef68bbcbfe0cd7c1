// Stand-in for the UpdatePlugin library's org.lzh.framework.updatepluginlib.impl.HttpException (JitPack only, not
// served): the failure of an update-check request, with the HTTP status and message the server answered.
package org.lzh.framework.updatepluginlib.impl;

public class HttpException extends RuntimeException {
    private final int code;

    public HttpException(int code, String message) {
        super(code + " " + message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
