// Stand-in for the Shuzilm device id SDK (cn.shuzilm.core, not served): the callback that gets an id.
package cn.shuzilm.core;

public interface Listener {
    void handler(String result);
}
