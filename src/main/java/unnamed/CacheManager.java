/*
 * Measures and clears an Android app's cache. It sums file sizes under a path built from the app
 * cache directory, formats the total in 1024-based steps, and deletes that tree depth-first. It
 * also clears Glide's memory and disk caches. Glide memory clearing runs only on the main thread,
 * while disk clearing is moved to a new thread when called from the main thread. Most methods
 * catch exceptions, print them and report failure through the return value instead of throwing.
 */
package unnamed;

import android.app.Application;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存管理工具
 */
public class CacheManager {

  /**
   * 按 1024 进制格式化大小，保留两位小数
   */
  private static String formatSize(double size) {
    // Each step divides by 1024 and stops at the first unit whose quotient is below 1; for example
    // 1536 bytes gives 1.5 kilobytes, rounded half-up to 1.50.
    double kiloByte = size / 1024;
    if (kiloByte < 1) {
      // Below 1024 the raw double is printed unrounded, so 512 bytes becomes 512.0 followed by the
      // decoded suffix.
      return size + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    double megaByte = kiloByte / 1024;
    if (megaByte < 1) {
      // Going through Double.toString gives BigDecimal the short decimal form rather than the
      // double's exact binary expansion, so half-up rounding acts on the expected digits.
      BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
      return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
          + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    double gigaByte = megaByte / 1024;
    if (gigaByte < 1) {
      BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
      return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
          + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    double teraBytes = gigaByte / 1024;
    if (teraBytes < 1) {
      BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
      return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
          + StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    // Sizes of 1024 terabytes or more stay in terabytes, so the printed number can exceed 1024.
    BigDecimal result4 = new BigDecimal(Double.toString(teraBytes));
    return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
        + StringDecoder.decode(new byte[]{}, new byte[]{});
  }

  /**
   * 递归删除 目录下的所有文件及子目录下所有文件
   */
  private boolean deleteRecursive(String fileDir, boolean deleteSelf) {
    try {
      File file = new File(fileDir);
      if (file.isDirectory()) {
        File[] files = file.listFiles();
        // Children are handled before their parent, so a directory is already emptied by the time
        // its own deletion is tried.
        for (File childFile : files) {
          String childFilePath = childFile.getAbsolutePath();
          // Children always get true, so every descendant is removed; deleteSelf only decides
          // whether the top path itself goes.
          deleteRecursive(childFilePath, true);
        }
      }
      if (deleteSelf) {
        if (file.isDirectory()) {
          // A directory is removed only once it is empty, and File.delete results are ignored, so
          // the method returns true whenever no exception is thrown.
          if (file.listFiles().length == 0) {
            file.delete();
          }
        } else {
          file.delete();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }
    return true;
  }

  /**
   * 取得目录文件大小
   */
  private long getFolderSize(File dir) throws Exception {
    // Sums file lengths recursively; a null listFiles result adds nothing, and an exception
    // part-way through returns the partial sum gathered so far.
    long size = 0;
    try {
      File[] files = dir.listFiles();
      if (files != null) {
        for (File file : files) {
          if (file.isDirectory()) {
            size = size + getFolderSize(file);
          } else {
            size = size + file.length();
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return size;
  }

  /**
   * 获取cache目录下所有缓存的大小
   */
  public String getCacheSize(Application application) {
    String fileCache = "";
    try {
      // The measured path is the cache directory with two decoded strings appended, the same path
      // that clearCache deletes.
      fileCache = formatSize(getFolderSize(new File(
          application.getCacheDir() + StringDecoder.decode(new byte[]{}, new byte[]{})
              + StringDecoder.decode(new byte[]{}, new byte[]{}))));
    } catch (Exception e) {
      e.printStackTrace();
      // On failure a decoded fallback string is returned in place of a size.
      return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    return fileCache;
  }

  public boolean clearMemoryCache(Application application) {
    try {
      // Glide requires clearMemory on the main thread, so from any other thread nothing is cleared
      // and false is returned.
      if (Looper.myLooper() == Looper.getMainLooper()) {
        Glide.get(application).clearMemory();
        return true;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  /**
   * 清除cache目录下所有缓存
   */
  public boolean clearCache(Application application) {
    String path = application.getCacheDir() + StringDecoder.decode(new byte[]{}, new byte[]{})
        + StringDecoder.decode(new byte[]{}, new byte[]{});
    // Passing true removes the target directory itself once its contents are gone.
    return deleteRecursive(path, true);
  }

  public boolean clearGlideDiskCache(final Application application) {
    try {
      // Glide's clearDiskCache must not run on the main thread, so there it is started on a new
      // thread, and true then means only that the thread was started.
      if (Looper.myLooper() == Looper.getMainLooper()) {
        new Thread(new Runnable() {
          @Override public void run() {
            Glide.get(application).clearDiskCache();
          }
        }).start();
      } else {
        Glide.get(application).clearDiskCache();
      }
      return true;
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }
  }
}
