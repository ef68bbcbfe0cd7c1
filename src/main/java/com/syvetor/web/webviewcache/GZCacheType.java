package com.syvetor.web.webviewcache;

/** How the web cache treats a request: the request header CacheHeaderInterceptor reads carries the ordinal. */
public enum GZCacheType {
    NORMAL,
    GZ_REVIEW_FORCE
}
