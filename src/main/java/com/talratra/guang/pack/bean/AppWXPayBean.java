package com.talratra.guang.pack.bean;

/** A WeChat payment order as the app server hands it (WxLoginPayHelper.pay reads it into a PayReq). */
public class AppWXPayBean {
    public String appid;
    public String partnerId;
    public String prepayId;
    public String replacePackage;
    public String nonceStr;
    public String timestamp;
    public String sign;
}
