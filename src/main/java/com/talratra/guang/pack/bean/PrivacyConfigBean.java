package com.talratra.guang.pack.bean;

/** One entry of the privacy-text asset: the category it is asked for by, the category it is shown under, its text. */
public class PrivacyConfigBean {
    public String categoryIn;
    public String categoryOut;
    public String content;
}
