/*
 * Carries the details of a failed app-server exchange as a Volley error, with setters so the
 * status, code, message and response text can be filled in after construction.
 */
package com.syvetor.basis.net;

import com.android.volley.VolleyError;

/** A failed exchange with the app server: its status, error code, message and the response text. */
public class CommonServerError extends VolleyError {
    private int status;
    private int errorCode;
    private String message;
    private String response;

    public CommonServerError() {
    }

    /**
     * Keeps the detail both as the superclass message and in the message field, which getMessage
     * returns.
     */
    public CommonServerError(String detail) {
        super(detail);
        this.message = detail;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Returns the field, not the superclass message, so setMessage changes what callers see; after
     * the no-argument constructor it is null until set.
     */
    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
