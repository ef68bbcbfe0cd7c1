/*
 * Callback with a single no-argument action and no result value.
 */
package unnamed;

/**
 * 介绍：任务接口回调
 */
public interface SimpleTask {

    void execute();

}
