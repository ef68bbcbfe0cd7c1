package com.syvetor.basis.componentprovider.account.alipay;

/** What an Alipay authorisation hands back: the user's Alipay ids. */
public class AlipayAuthBean {
    public final String aliUserId;
    public final String aliOpenId;

    public AlipayAuthBean(String aliUserId, String aliOpenId) {
        this.aliUserId = aliUserId;
        this.aliOpenId = aliOpenId;
    }
}
