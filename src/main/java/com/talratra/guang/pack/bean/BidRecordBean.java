/*
 * Holds one bid's record in public fields: the session ids, source key and position, an integer
 * bid price, the eCPM, the source type, whether it was shown, and its request time.
 */
package com.talratra.guang.pack.bean;

/**
 * A bid that took part in a position's last request (fastjson bean kept by BidRecordCache).
 */
public class BidRecordBean {
    public String sessionId;
    public String sourceSessionId;
    public String sourceKey;
    public String sourcePos;
    public int bidPrice;
    public double ecpm;
    public String sourceType;
    public boolean isShowed;
    public long requestTime;

    /**
     * The empty constructor lets a mapper create the bean first and then fill its public fields
     * one by one.
     */
    public BidRecordBean() {
    }

    public BidRecordBean(String sessionId, String sourceSessionId, String sourceKey, String sourcePos, int bidPrice,
                         double ecpm, String sourceType, boolean isShowed, long requestTime) {
        this.sessionId = sessionId;
        this.sourceSessionId = sourceSessionId;
        this.sourceKey = sourceKey;
        this.sourcePos = sourcePos;
        this.bidPrice = bidPrice;
        this.ecpm = ecpm;
        this.sourceType = sourceType;
        this.isShowed = isShowed;
        this.requestTime = requestTime;
    }
}
