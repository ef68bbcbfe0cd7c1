package com.syvetor.basis.bean;

/**
 * One entry of the splash timeout configuration (SplashTimeoutConfig): the user group it applies to and its timeout.
 */
public class FirstSplashTimeoutBean {
    public Integer userGroup;
    public Integer timeout;
}
