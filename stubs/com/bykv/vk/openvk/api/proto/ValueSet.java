// Stand-in for CSJ's open-SDK bridge types (com.bykv.vk.openvk.api.proto, not served): only what the app implements.
package com.bykv.vk.openvk.api.proto;

import java.util.Set;

public interface ValueSet {
    int size();

    boolean isEmpty();

    Set<Integer> keys();

    boolean containsKey(int key);

    boolean booleanValue(int key);

    boolean booleanValue(int key, boolean def);

    String stringValue(int key);

    String stringValue(int key, String def);

    int intValue(int key);

    int intValue(int key, int def);

    long longValue(int key);

    long longValue(int key, long def);

    float floatValue(int key);

    float floatValue(int key, float def);

    double doubleValue(int key);

    <T> T objectValue(int key, Class<T> type);

    <T> T[] arrayValue(int key, Class<T> type);
}
