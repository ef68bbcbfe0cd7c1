package unnamed;

import androidx.annotation.Nullable;

/**
 * 从协议获取字符
 */
public interface StringResolver {

    /**
     * 从 url 协议中经过解析得到字符
     *
     * @param url 要解析的协议
     * @return 解析得到的字符, 如果解析不出来则返回 null
     */
    @Nullable
    String resolve(String url);
}
