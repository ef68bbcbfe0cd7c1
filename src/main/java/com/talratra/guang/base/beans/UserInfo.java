/*
 * Holds the signed-in user's record as public fields with plain getters. Only the device id, the
 * current timestamp and the Alipay binding fields have setters.
 */
package com.talratra.guang.base.beans;

/** The signed-in user as the app server describes it (read and cached as JSON by UserInfoRepository). */
public class UserInfo {
    /**
     * The fields are public, so a JSON reader can fill and write them directly, and the accessors
     * neither check nor convert them.
     */
    public String userId;
    public String deviceId;
    public long ctime;
    public long currentTimeStamp;
    public String currentCity;
    public String currentIp;
    /**
     * A field the JSON leaves out keeps Java's default, which is 0 for numbers, false for flags
     * and null for strings.
     */
    public int mustangUserNum;
    /**
     * False unless the server's answer sets it.
     */
    public boolean bindWeixinFlag;
    public boolean bindAliFlag;
    public String aliUserId;
    public String weixinUnionId;
    public String weixinOpenId;
    public String weixinName;
    /**
     * Kept as the raw int the server sends, with no mapping to named values here.
     */
    public int sex;
    public String headImgUrl;
    public String accessToken;

    public String getUserId() {
        return userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Replaces the server's device id for the rest of this object's life, and the new value goes
     * into any later JSON written from it.
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public long getCtime() {
        return ctime;
    }

    public long getCurrentTimeStamp() {
        return currentTimeStamp;
    }

    /**
     * Lets a caller move the timestamp on without rebuilding the whole record.
     */
    public void setCurrentTimeStamp(long currentTimeStamp) {
        this.currentTimeStamp = currentTimeStamp;
    }

    public String getCurrentCity() {
        return currentCity;
    }

    public String getCurrentIp() {
        return currentIp;
    }

    public int getMustangUserNum() {
        return mustangUserNum;
    }

    public boolean isBindWeixinFlag() {
        return bindWeixinFlag;
    }

    public boolean isBindAliFlag() {
        return bindAliFlag;
    }

    public void setBindAliFlag(boolean bindAliFlag) {
        this.bindAliFlag = bindAliFlag;
    }

    public String getWeixinUnionId() {
        return weixinUnionId;
    }

    public String getWeixinOpenId() {
        return weixinOpenId;
    }

    public String getWeixinName() {
        return weixinName;
    }

    public int getSex() {
        return sex;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getAliUserId() {
        return aliUserId;
    }

    public void setAliUserId(String aliUserId) {
        this.aliUserId = aliUserId;
    }
}
