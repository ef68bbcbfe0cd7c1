package com.syvetor.basis.componentprovider.syh.bean;

/**
 * The device's advertising identifiers as the MSA (miit mdid) SDK reports them.
 */
public class MdidInfoBean {
    private String oaid;
    private String cdid;

    public MdidInfoBean(String oaid, String cdid) {
        this.oaid = oaid;
        this.cdid = cdid;
    }

    public String getOaid() {
        return oaid;
    }

    public String getCdid() {
        return cdid;
    }
}
