// Stand-in for Umeng share's platform enum (not served).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
