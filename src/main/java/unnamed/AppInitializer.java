package unnamed;

import android.app.Application;

/**
 * 应用程序初始化器
 */
public interface AppInitializer {
    //初始化
    void init(Application application);
}
