package unnamed;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public class FileLocator {

    // 单例实例，volatile 关键字确保多线程下安全初始化
    private static volatile FileLocator instance;

    // 双重检查创建单例
    public static FileLocator getInstance() {
        if (instance == null) {
            synchronized (FileLocator.class) { // 加锁以确保线程安全
                if (instance == null) {
                    instance = new FileLocator(); // 创建实例
                }
            }
        }
        return instance;
    }

    /**
     * 递归查找文件名是 URL 路径结尾的文件。
     *
     * @param currentPath 当前目录或文件路径
     * @param content 要匹配的 URL
     * @return 查找到的第一个匹配的文件，未找到则返回null
     */
    public File findFileEndingWith(File currentPath, String content) {
        String trimmedContent = extractUrlPath(content); // 提取 URL 中的路径部分

        if (currentPath.isDirectory()) {
            File[] files = currentPath.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isDirectory()) {
                        File result = findFileEndingWith(file, content);
                        if (result != null) {
                            return result; // 找到后立即返回
                        }
                    } else {
                        if (("/" + trimmedContent).endsWith("/" + file.getName())) {
                            return file; // 返回匹配文件
                        }
                    }
                }
            }
        } else {
            if (("/" + trimmedContent).endsWith("/" + currentPath.getName())) {
                return currentPath; // 返回当前文件
            }
        }
        return null; // 未找到
    }

    /**
     * 从 URL 中提取路径部分，并去掉开头的斜杠。
     *
     * @param urlString 完整 URL 字符串
     * @return 提取出的 URL 路径部分
     */
    public String extractUrlPath(String urlString) {
        String urlPath = ""; // 默认返回值为空字符串
        try {
            URL url = new URL(urlString); // 创建 URL 对象
            urlPath = url.getPath(); // 获取路径部分

            // 路径只有 "/" 时原样返回
            if (urlPath.startsWith("/")) {
                if (urlPath.length() == 1) return urlPath;
                urlPath = urlPath.substring(1); // 去掉开头的斜杠
            }
        } catch (MalformedURLException e) {
            e.printStackTrace(); // 处理格式错误的 URL
        }
        return urlPath; // 返回提取的路径
    }
}
