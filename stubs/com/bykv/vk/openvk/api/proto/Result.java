// Stand-in for CSJ's open-SDK bridge types (com.bykv.vk.openvk.api.proto, not served): only what the app implements.
package com.bykv.vk.openvk.api.proto;

public interface Result {
    int code();

    boolean isSuccess();

    String message();

    ValueSet values();
}
