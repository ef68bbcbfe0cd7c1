package com.syvetor.basis.componentprovider.account.other;

/** Hears how a sign-in goes: which way it started, and that it failed. */
public interface LoginCallback {

    /** The ways to sign in. */
    enum LOGIN_STYLE {
        WEIXIN
    }

    void onLoginStart(LOGIN_STYLE style);

    void onError();
}
