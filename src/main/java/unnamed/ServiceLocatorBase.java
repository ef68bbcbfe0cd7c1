/*
 * Abstract ResultCallback2 base whose getService fetches the AppConfig2 component from
 * ComponentRegistry on every call, keeping no copy of its own.
 */
package unnamed;

/**
 * 通过服务查找获取 AppConfig2 的基类
 */
public abstract class ServiceLocatorBase implements ResultCallback2 {

    public AppConfig2 getService() {
        long startTime = System.currentTimeMillis();
        AppConfig2 ret = ComponentRegistry.getComponent(AppConfig2.class);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708929330420L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
}
