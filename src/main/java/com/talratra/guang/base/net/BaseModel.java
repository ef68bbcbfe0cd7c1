package com.talratra.guang.base.net;

/** Base of the models the app server's JSON answers are read into: whether the call succeeded, and its code. */
public class BaseModel {
    private boolean success;
    private int code;

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
