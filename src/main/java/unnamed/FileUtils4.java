/*
 * Bundles static helpers for files, Android assets, streams, text encodings, gzip data, the
 * MediaStore files collection and storage statistics, with no instance state; the only shared
 * fields are strings decoded once when the class loads. Several public methods are thin fronts for
 * a worker: copyFile feeds writeStreamToFile, readFileToString feeds readText, readFileText feeds
 * readStreamToString and then copyChars, appendText and appendTextInBackground feed writeText, and
 * the storage text methods pass through writeTextToStorage into writeTextToExternalFile, which
 * shares its path layout with readExternalFile. calculateSize and calculateSizeFiltered call each
 * other to walk a directory tree. Most methods catch their own exceptions and report failure as
 * false, null or an empty string instead of throwing. Every method also times itself and prints
 * the elapsed milliseconds only when they pass a fixed threshold, which never changes what it
 * returns.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 常用文件操作工具类
 */
public class FileUtils4 {
    /**
     * Reference value for isNotStored; it is set once at class load from a decoded constant, and
     * no method in this class assigns it again.
     */
    private static String storedKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Joins the external storage root, a fixed folder name and the file name in
     * writeTextToExternalFile and readExternalFile; because both build the path the same way, a
     * file written by one is found by the other.
     */
    public static final String SEPARATOR = StringDecoder
            .decode(new byte[]{}, new byte[]{});
    public static final String LOG_TAG = StringDecoder
            .decode(new byte[]{}, new byte[]{});

    /**
     * 创建应用内部私有文件
     *
     * @param context   上下文
     * @param strTmpDll 文件名
     * @return 返回私有文件路径
     */
    private static String createPrivateFile(Context context, String strTmpDll) {
        long st = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // Context.getDir returns an app-private directory under the app data area and creates it
        // when needed, so the mkdirs step below is a guard that normally finds the directory
        // already present.
        String strPath = context.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}),
                Context.MODE_PRIVATE).getAbsolutePath();

        File dir = new File(strPath);
        // file starts as the directory so it is never null, but it is reassigned to the target
        // before the only call that can throw IOException, so the returned path always names the
        // target file.
        File file = dir;//文件对象
        try {

            if (!dir.exists()) {
                dir.mkdirs();
            }
            file = new File(strPath + File.separator + strTmpDll);
            // An existing file is deleted and recreated empty so the caller starts writing into a
            // zero-length file; when none exists nothing is created here and the caller's
            // FileOutputStream creates it.
            if (file.exists()) {
                file.delete();
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The path is returned even when recreating the file threw, because the IOException is
        // only printed.
        String ret = file.getAbsolutePath();
        Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + ret);
        long et = System.currentTimeMillis();
        long t = et - st;
        // Closing half of the timing pattern used in every method: the difference between the two
        // clock readings is printed only when it exceeds the fixed constant, and the return value
        // does not depend on it.
        if (t > 1708929331104L) {
            System.out.println(t + StringDecoder
                    .decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 解压文件
     *
     * @param zipfilename 压缩文件路径
     * @param unzipdir    解压到目标文件夹
     */
    public static void unzip(String zipfilename, String unzipdir) throws Exception {
        long st = System.currentTimeMillis();
        // Failures opening the archive or writing any entry propagate to the caller, since the
        // method declares throws Exception instead of catching.
        ZipFile zf = new ZipFile(zipfilename);
        Enumeration em = zf.entries(); // 得到解压缩文件所有条目
        ZipEntry e = null;
        // 循环解压缩文件所有条目
        while (em.hasMoreElements()) {
            // 通过参数ZipEntry得到指定文件
            e = (ZipEntry) em.nextElement();
            String entryName = e.getName();
            // Entries with an empty name are skipped because joining them would give the target
            // directory itself.
            if (TextUtils.isEmpty(entryName)) {
                continue;
            }
            // Entries whose name contains this fixed substring are skipped before any output path
            // is built, so none of their content reaches disk.
            if (entryName.contains(StringDecoder
                    .decode(new byte[]{}, new byte[]{}))) {
                continue;
            }
            String name = unzipdir + File.separator + entryName;
            // 如果是文件夹，就创建个文件夹
            if (e.isDirectory()) {
                File file = new File(name);
                if (!file.exists()) {
                    file.mkdirs();
                }
            } else {
                // 如果是文件，就先创建父目录，然后复制内容到新文件
                int index = name.lastIndexOf(File.separator);
                // The parent directory is cut from the joined name at its last separator and
                // created first, because FileOutputStream fails when the parent is missing; for
                // example unzipdir /data/out and entry a/b.txt give /data/out/a/b.txt and parent
                // /data/out/a.
                String dir = name.substring(0, index);
                File dirFile = new File(dir);
                if (!dirFile.exists()) {
                    dirFile.mkdirs();
                }
                BufferedOutputStream os = new BufferedOutputStream(new FileOutputStream(unzipdir + File.separator + entryName));
                // Each entry stream is left open here; ZipFile.close at the end closes every
                // stream it handed out, while os is closed per entry so its buffered bytes reach
                // the file before the next entry starts.
                BufferedInputStream is = new BufferedInputStream(zf.getInputStream(e));
                int readLen = 0;
                // The copy loop below reads up to 1024 bytes at a time, writes only readLen bytes
                // of each chunk, and stops when read returns -1 at the end of the entry.
                byte[] buf = new byte[1024];
                // 将输入流写入到输出流
                while ((readLen = is.read(buf)) != -1) {
                    os.write(buf, 0, readLen);
                }
                os.close();
            }
        }
        zf.close();
        long et = System.currentTimeMillis();
        long t = et - st;
        if (t > 1708929331104L) {
            System.out.println(t + StringDecoder
                    .decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 保存图片
     *
     * @param bmp    图片
     * @param path   路径
     * @param format 格式
     * @return 保存结果
     */
    public static boolean saveBitmap(Bitmap bmp, String path, Bitmap.CompressFormat format) {
        long st = System.currentTimeMillis();
        // A null or recycled bitmap returns false before any file is deleted or created, so an
        // existing file at path is kept.
        if (bmp == null || bmp.isRecycled()) {
            long et = System.currentTimeMillis();
            long t = et - st;
            if (t > 1708929331104L) {
                System.out.println(t + StringDecoder
                        .decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        boolean result = false;
        try {
            // ensureFile with override false deletes any old file at path (or, when none exists, a
            // companion name) and creates an empty one, so a failed compress leaves an empty file
            // rather than stale data.
            ensureFile(path, false);
            OutputStream out = new FileOutputStream(path);
            // Quality 100 is the highest setting for lossy formats, and lossless formats such as
            // PNG ignore it; result is whatever compress reports, and any exception leaves it
            // false.
            result = bmp.compress(format,
                    100, out);
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long et = System.currentTimeMillis();
        long t = et - st;
        if (t > 1708929331104L) {
            System.out.println(t + StringDecoder
                    .decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 把Asset文件夹文件存放到应用内部私有地址
     *
     * @param context 上下文
     * @param dllName 文件名
     * @return 返回私有文件路径
     */
    public static String copyAssetToFile(Context context, String dllName) {
        long st = System.currentTimeMillis();
        InputStream dllStream = null;
        String dllPath = null;
        FileOutputStream fosfrom = null;
        try {
            // 打开原文件
            dllStream = context.getAssets().open(dllName); // 从Asset
            // createPrivateFile returns an absolute path in the app-private directory and empties
            // any existing file of that name, so the copy never mixes with old content.
            dllPath = createPrivateFile(context, dllName);
            // 打开目标文件
            fosfrom = new FileOutputStream(new File(dllPath));
            // 从源文件读内容
            byte bt[] = new byte[1024];
            int c;
            while ((c = dllStream.read(bt)) != -1) {
                fosfrom.write(bt, 0, c); // 向目标文件中写内容
                fosfrom.flush();
            }
            // The stream is closed here on success and again in finally; a second close of a
            // FileOutputStream has no effect, so the finally block matters only when the copy
            // throws.
            fosfrom.close();
        } catch (IOException e) {
            e.printStackTrace();

        } finally {
            try {
                if (dllStream != null) {
                    dllStream.close();
                }
                if (fosfrom != null) {
                    fosfrom.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        long et = System.currentTimeMillis();
        long t = et - st;
        if (t > 1708929331104L) {
            System.out.println(t + StringDecoder
                    .decode(new byte[]{}, new byte[]{}));
        }
        // Null means the asset could not be opened; a non-null path is returned even when a later
        // read or write failed, so the file may be incomplete.
        return dllPath;
    }

    /**
     * 复制文件
     *
     * @param sourceFile 源文件
     * @param targetFile 目标文件
     * @return boolean
     */
    public static boolean copyFile(File sourceFile, File targetFile) {
        long st = System.currentTimeMillis();
        try {
            // A missing or unreadable source throws FileNotFoundException, an IOException, and the
            // method returns false without touching targetFile.
            InputStream afile = new FileInputStream(sourceFile);
            try {
                // writeStreamToFile deletes targetFile first and reports its own failures as
                // false; if closing the source then throws, that exception replaces the pending
                // return and the outer catch returns false.
                return writeStreamToFile(afile, targetFile);
            } finally {
                afile.close();
            }
        } catch (IOException ex) {
            return false;
        } finally {
            long et = System.currentTimeMillis();
            long t = et - st;
            if (t > 1708929331104L) {
                System.out.println(t + StringDecoder
                        .decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 删除文件
     *
     * @param path 文件路径
     * @return boolean
     */
    public static boolean deleteFile(String path) {
        long st = System.currentTimeMillis();
        boolean ret = false;
        // Null, empty or whitespace-only paths return false without touching the disk.
        if (path != null && !"".equals(path.trim())) {
            File removedFile = new File(path);
            // A path that does not exist also returns false, and File.delete removes only files
            // and empty directories; deleteDirectory relies on this result for each file and stops
            // at the first false.
            if (removedFile.exists()) {
                ret = removedFile.delete();
            }
        }
        long et = System.currentTimeMillis();
        long t = et - st;
        if (t > 1708929331104L) {
            System.out.println(t + StringDecoder
                    .decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 异步追加文本
     *
     * @param path 文件路径
     * @param strp 文本
     */
    public static void appendTextInBackground(final String path, final String strp) {
        // The write is handed to TaskExecutor and this method returns when execute returns,
        // without waiting for writeText; its errors are only printed, so the caller learns nothing
        // about success. path and strp are final so the anonymous Runnable can capture them.
        long st = System.currentTimeMillis();
        //异步追加写入文件
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                long st = System.currentTimeMillis();
                writeText(path, strp, true);
                long et = System.currentTimeMillis();
                long t = et - st;
                if (t > 1708929331103L) {
                    System.out.println(t + StringDecoder
                            .decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long et = System.currentTimeMillis();
        long t = et - st;
        if (t > 1708929331104L) {
            System.out.println(t + StringDecoder
                    .decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 删除目录(文件夹)以及目录下的文件
     *
     * @param sPath 被删除目录的文件路径
     * @return 目录删除成功返回true，否则返回false
     */
    public static boolean deleteDirectory(String sPath) {
        long st = System.currentTimeMillis();
        boolean flag =//如果sPath不以文件分隔符结尾，自动添加文件分隔符
                false;
        // A trailing separator is added; java.io.File drops it when normalizing, so dirFile names
        // the same directory either way.
        if (!sPath.endsWith(File.separator)) {
            sPath = sPath + File.separator;
        }
        File dirFile = new File(sPath);
        //如果dir对应的文件不存在，或者不是一个目录，则退出
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            long et = System.currentTimeMillis();
            long t = et - st;
            if (t > 1708929331104L) {
                System.out.println(t + StringDecoder
                        .decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        flag = true;
        // Files go through deleteFile and subdirectories through this method recursively; the
        // first failure breaks the loop, leaving the remaining entries and this directory in
        // place. Example: a directory holding a.txt and sub/b.txt deletes a.txt, then b.txt and
        // sub, then the directory, returning true.
        File[] files = dirFile.listFiles();
        //遍历删除目录下的所有文件
        for (int i = 0; i < files.length; i++) {
            if (files[i].isFile()) {
                //删除子文件
                flag = deleteFile(files[i].getAbsolutePath());
                if (!flag) break;
            } //删除子目录
            else {
                flag = deleteDirectory(files[i].getAbsolutePath());
                if (!flag) break;
            }
        }
        if (!flag) {
            long et = System.currentTimeMillis();
            long t = et - st;
            if (t > 1708929331104L) {
                System.out.println(t + StringDecoder
                        .decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        //删除当前目录
        boolean bbb = dirFile.delete();
        long et = System.currentTimeMillis();
        long t = et - st;
        if (t > 1708929331104L) {
            System.out.println(t + StringDecoder
                    .decode(new byte[]{}, new byte[]{}));
        }
        return bbb;
    }

    /**
     * 移除扩展名
     *
     * @param filename 文件名
     * @return 文件名
     */
    public static String removeExtension(String filename) {
        long st = System.currentTimeMillis();
        if (filename != null && filename.length() > 0) {
            // The last dot anywhere in the string is used, including one inside a directory name:
            // archive.tar.gz gives archive.tar, .bashrc gives an empty string, /a.b/c gives /a,
            // and README, null or an empty string are returned unchanged.
            int i = filename.lastIndexOf('.');

            if (i > -1 && i < (filename.length())) {
                String ret = filename.substring(0, i);
                long et = System.currentTimeMillis();
                long t = et - st;
                if (t > 1708929331104L) {
                    System.out.println(t + StringDecoder
                            .decode(new byte[]{}, new byte[]{}));
                }
                return ret;
            }
        }
        long et = System.currentTimeMillis();
        long t = et - st;
        if (t > 1708929331104L) {
            System.out.println(t + StringDecoder
                    .decode(new byte[]{}, new byte[]{}));
        }
        return filename;
    }

    /**
     * 从Asset复制文件到内部存储路径
     *
     * @param context   上下文
     * @param assetName 文件名
     * @return 字符串
     */
    public static String copyAssetToInternal(Context context,
                                             String assetName) {
        long st = System.currentTimeMillis();
        InputStream myInput = null;
        String path = null;
        FileOutputStream myOutput = null;
        try {
            myInput = context.getAssets().open(assetName);
            // openFileOutput creates or truncates assetName in getFilesDir; it rejects names
            // containing a path separator with IllegalArgumentException, which is not caught here,
            // so assetName must be a plain name.
            myOutput = context.openFileOutput(assetName, Context.MODE_PRIVATE);
            byte[] buffer = new byte[1024];
            // 从asset读取内容并写到应用内部文件目录中
            int length = -1;
            while ((length = myInput.read(buffer)) != -1) {
                myOutput.write(buffer, 0, length);
                myOutput.flush();
            }
            myOutput.close();

        } catch (IOException e) {

            e.printStackTrace();
        } finally {
            try {
                if (myInput != null) {
                    myInput.close();
                }
                if (myOutput != null) {
                    myOutput.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // The returned path is built from getFilesDir whether or not the copy worked, so cfg.json
        // always gives the files directory plus /cfg.json and a non-null result does not prove the
        // file exists.
        path = new File(context.getFilesDir(), assetName).getPath();
        long et = System.currentTimeMillis();
        long t = et - st;
        if (t > 1708929331104L) {
            System.out.println(t + StringDecoder
                    .decode(new byte[]{}, new byte[]{}));
        }
        return path;
    }

    /**
     * Gzip压缩
     *
     * @param data 待压缩数据
     * @return 压缩后的数据
     */

    public static byte[] gzipCompress(byte[] data)

    {

        long st = System.currentTimeMillis();

        byte ret[] = null;

        GZIPOutputStream gzip = null;

        ByteArrayOutputStream out = null;

        try {

            out = new ByteArrayOutputStream();

            // The GZIPOutputStream constructor writes the gzip header into out immediately.
            gzip = new GZIPOutputStream(out);

            // A null data throws inside write and is only printed; close below still finishes the
            // stream, so the result is the compressed form of zero bytes rather than null.
            gzip.write(data);

        } catch (Exception ex) {

            ex.printStackTrace();

        } finally {

            if (gzip != null) {

                try {
                    // Closing the gzip stream writes the remaining deflated bytes and the trailer;
                    // it must run before toByteArray below, or the array would hold an incomplete
                    // stream.
                    gzip.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }

            if (out != null) {

                try {
                    // ByteArrayOutputStream.close has no effect, and toByteArray still works after
                    // it.
                    out.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }

        }

        // out is null only if its own construction failed; otherwise the full compressed bytes are
        // copied out.
        ret = (out != null ? out.toByteArray() : null);
        long et = System.currentTimeMillis();
        long t = et - st;
        if (t > 1708929331104L) {
            System.out.println(t + StringDecoder
                    .decode(new byte[]{}, new byte[]{}));
        }

        return ret;

    }

    /**
     * 读取文本内容
     *
     * @param in inputStream
     * @return 字符串
     */
    public static String readText(InputStream in) {
        long st = System.currentTimeMillis();
        String ret = "";
        BufferedReader br = null;
        try {
            String line;
            BufferedInputStream bufferedInput = new BufferedInputStream(in);
            // mark with a limit of 4 lets the three probe bytes be read and then rewound with
            // reset, so the chosen reader still receives them.
            bufferedInput.mark(4);
            byte[] first3bytes = new byte[3];
            // A stream shorter than three bytes leaves the rest of first3bytes at zero, and an
            // empty stream leaves all three at zero, which matches no pattern below and falls to
            // the last branch.
            bufferedInput.read(first3bytes);
            bufferedInput.reset();
            // The first pattern checks three leading bytes and the others two; each selects its
            // own charset name for the reader, and any other start uses the final default.
            if (first3bytes[0] == (byte) 0xef && first3bytes[1] == (byte) 0xbb && first3bytes[2] == (byte) 0xbf) {
                br = new BufferedReader(new InputStreamReader(bufferedInput, StringDecoder
                        .decode(new byte[]{}, new byte[]{})));
            } else if (first3bytes[0] == (byte) 0xff && first3bytes[1] == (byte) 0xfe) {
                br = new BufferedReader(new InputStreamReader(bufferedInput, StringDecoder
                        .decode(new byte[]{}, new byte[]{})));
            } else if (first3bytes[0] == (byte) 0xfe && first3bytes[1] == (byte) 0xff) {
                br = new BufferedReader(new InputStreamReader(bufferedInput, StringDecoder
                        .decode(new byte[]{}, new byte[]{})));
            } else if (first3bytes[0] == (byte) 0xff && first3bytes[1] == (byte) 0xff) {
                br = new BufferedReader(new InputStreamReader(bufferedInput, StringDecoder
                        .decode(new byte[]{}, new byte[]{})));
            } else {
                br = new BufferedReader(new InputStreamReader(bufferedInput, StringDecoder
                        .decode(new byte[]{}, new byte[]{})));
            }

            // Each line gets a trailing newline, so line endings of any kind become \n and any
            // non-empty result ends with \n; an empty stream yields an empty string.
            while ((line = br.readLine()) != null) {
                ret += line + "\n";

            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    // Closing br closes the whole chain down to in, so the caller's stream is
                    // closed when this returns.
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        long et = System.currentTimeMillis();
        long t = et - st;
        if (t > 1708929331104L) {
            System.out.println(t + StringDecoder
                    .decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }


    /**
     * 复制输入流到输出流
     *
     * @param source 输入流
     * @param target 输出流
     * @return 复制的字节数
     * @throws IOException IO异常
     */
    public static int copyStream(InputStream source, OutputStream target) throws IOException {
        // Neither stream is closed or flushed; the caller owns both. count is an int, so copying
        // more than Integer.MAX_VALUE bytes wraps the total to a negative number.
        long st = System.currentTimeMillis();
        final int BUFFER_SIZE = 4096;
        byte[] buffer = new byte[BUFFER_SIZE];
        int n = 0;
        int count = 0;
        while (-1 != (n = source.read(buffer))) {
            target.write(buffer, 0, n);
            count += n;
        }
        long et = System.currentTimeMillis();
        long t = et - st;
        if (t > 1708929331104L) {
            System.out.println(t + StringDecoder
                    .decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * 向外部存储目录下的文件追加文字
     *
     * @param context  上下文
     * @param dirPath  文件名
     * @param text     写入的文字
     * @param appendedText 追加的文字
     * @return 写入结果
     */
    public static boolean appendTextToStorage(Context context, String dirPath, String text, String appendedText) {
        long st = System.currentTimeMillis();
        // Passes append=true, so writeTextToExternalFile adds text followed by appendedText to the
        // end of the file under the fixed external folder; dirPath becomes the file part of that
        // path, and any parent folders it names are created.
        boolean b = writeTextToStorage(context, dirPath, text, true, appendedText);
        long et = System.currentTimeMillis();
        long t = et - st;
        if (t > 1708929331104L) {
            System.out.println(t + StringDecoder
                    .decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * 检测文件路径文件名是否存在
     *
     * @param pathStr 路径文件名
     * @return 是否文件存在
     */
    public static boolean fileExists(String pathStr) {
        long st = System.currentTimeMillis();
        boolean bFound = false;
        // new File(null) throws NullPointerException, which this catch turns into false; a
        // directory also counts as existing.
        try {
            File f = new File(pathStr);
            bFound = f.exists();
        } catch (Exception ex) {
        }
        long et = System.currentTimeMillis();
        long t = et - st;
        if (t > 1708929331104L) {
            System.out.println(t + StringDecoder
                    .decode(new byte[]{}, new byte[]{}));
        }
        return bFound;
    }

    /**
     * 删除文件或文件夹（只删除文件夹下一层的文件）
     *
     * @param fileName fileName
     * @return boolean是否成功删除
     */
    public static boolean deleteRecursively(String fileName) {
        long st = System.currentTimeMillis();
        if (fileName == null || "".equals(fileName)) {
            long et = System.currentTimeMillis();
            long t = et - st;
            if (t > 1708929331104L) {
                System.out.println(t + StringDecoder
                        .decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean ret = false;
        File file = new File(fileName);
        if (!file.exists()) {
            long et = System.currentTimeMillis();
            long t = et - st;
            if (t > 1708929331104L) {
                System.out.println(t + StringDecoder
                        .decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Only one level is cleared: each child goes through deleteFile, which removes files and
        // empty subdirectories, and its result is ignored; a non-empty subdirectory survives, so
        // the final delete of this directory then fails and false is returned.
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            for (File item : files) {
                deleteFile(item.getAbsolutePath());
            }
        }
        // For a plain file this single delete is the whole operation.
        ret = file.delete();
        long et = System.currentTimeMillis();
        long t = et - st;
        if (t > 1708929331104L) {
            System.out.println(t + StringDecoder
                    .decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 读取流文件转字符串
     *
     * @param inStream 数据流
     * @param charset  字符编码类型
     * @return 字符串
     */
    public static String readStreamToString(InputStream inStream, String charset) {
        long st = System.currentTimeMillis();
        String str = null;
        InputStreamReader reader = null;
        try {
            StringWriter writer = new StringWriter();
            // An unknown charset name throws UnsupportedEncodingException, caught below, so the
            // result is null; an empty stream gives an empty string.
            reader = new InputStreamReader(
                    inStream, charset);
            // copyChars moves the text in 4096-char chunks into the StringWriter, which needs no
            // closing.
            copyChars(reader, writer);
            str = writer.toString();

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    // Closing the reader also closes inStream, so callers such as readFileText
                    // find it already closed.
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long et = System.currentTimeMillis();
            long t = et - st;
            if (t > 1708929331104L) {
                System.out.println(t + StringDecoder
                        .decode(new byte[]{}, new byte[]{}));
            }
        }
        return str;
    }

    /**
     * 加载应用图标
     *
     * @param context    上下文
     * @param strApkPath APK文件路径
     * @return Drawable
     */
    public static Drawable loadApkIcon(
            Context context, String strApkPath) {
        long st = System.currentTimeMillis();
        PackageManager pm = context.getPackageManager();
        // getPackageArchiveInfo parses the APK without installing it and returns null for a
        // missing or unparsable file, which leads to the null return at the end.
        PackageInfo pi = pm.getPackageArchiveInfo(strApkPath, PackageManager.GET_ACTIVITIES);
        if (pi != null) {
            ApplicationInfo appInfo = pi.applicationInfo;
            // loadIcon resolves the icon through these resource paths, so pointing both at the
            // archive makes it read the icon from the APK file itself.
            appInfo.sourceDir = strApkPath;
            appInfo.publicSourceDir = strApkPath;
            Drawable ret = null;
            try {
                ret = appInfo.loadIcon(pm);
                long et = System.currentTimeMillis();
                long t = et - st;
                if (t > 1708929331104L) {
                    System.out.println(t + StringDecoder
                            .decode(new byte[]{}, new byte[]{}));
                }
                return ret;
            } catch (OutOfMemoryError e) {
                // Decoding a large icon can run out of memory; that error is caught here and the
                // method falls through to return null.
                e.printStackTrace();
            }

        }
        long et = System.currentTimeMillis();
        long t = et - st;
        if (t > 1708929331104L) {
            System.out.println(t + StringDecoder
                    .decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 创建文件
     *
     * @param filePath filePath 文件路径
     * @param override override 是否覆盖
     * @return 是否创建成功
     */
    public static boolean createFile(String filePath, boolean override) {
        long st = System.currentTimeMillis();
        File mFile = new File(filePath);
        // An existing file returns false when override is false; with override true it is deleted
        // and recreated empty below.
        if (mFile.exists()) {
            if (!override) {
                System.out.println(StringDecoder
                        .decode(new byte[]{}, new byte[]{}) + filePath + StringDecoder
                        .decode(new byte[]{}, new byte[]{}));
                long et = System.currentTimeMillis();
                long t = et - st;
                if (t > 1708929331104L) {
                    System.out.println(t + StringDecoder
                            .decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            mFile.delete();
        }
        // A path ending in a separator names a directory, not a file, so it returns false.
        if (filePath.endsWith(File.separator)) {
            System.out.println(StringDecoder
                    .decode(new byte[]{}, new byte[]{}) + filePath
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long et = System.currentTimeMillis();
            long t = et - st;
            if (t > 1708929331104L) {
                System.out.println(t + StringDecoder
                        .decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Missing parent directories are created first, because createNewFile fails without them;
        // a failed mkdirs returns false.
        if (!mFile.getParentFile().exists()) {
            System.out.println(StringDecoder
                    .decode(new byte[]{}, new byte[]{}));
            if (!mFile.getParentFile().mkdirs()) {
                System.out.println(StringDecoder
                        .decode(new byte[]{}, new byte[]{}));
                long et = System.currentTimeMillis();
                long t = et - st;
                if (t > 1708929331104L) {
                    System.out.println(t + StringDecoder
                            .decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        try {
            // True is returned only when createNewFile reports that this call made the file; a
            // false result or an IOException returns false.
            if (mFile.createNewFile()) {
                System.out.println(StringDecoder
                        .decode(new byte[]{}, new byte[]{}) + filePath + StringDecoder
                        .decode(new byte[]{}, new byte[]{}));
            } else {
                System.out.println(StringDecoder
                        .decode(new byte[]{}, new byte[]{}) + filePath + StringDecoder
                        .decode(new byte[]{}, new byte[]{}));
                long et = System.currentTimeMillis();
                long t = et - st;
                if (t > 1708929331104L) {
                    System.out.println(t + StringDecoder
                            .decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println(StringDecoder
                    .decode(new byte[]{}, new byte[]{}) + filePath + StringDecoder
                    .decode(new byte[]{}, new byte[]{}));
            long et = System.currentTimeMillis();
            long t = et - st;
            if (t > 1708929331104L) {
                System.out.println(t + StringDecoder
                        .decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long et = System.currentTimeMillis();
        long t = et - st;
        if (t > 1708929331104L) {
            System.out.println(t + StringDecoder
                    .decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 计算一个文件夹或者文件大小
     *
     * @param startFile 文件路
     * @param filter    FilenameFilter
     * @return 计算一个文件夹或者文件大小
     */
    public static long calculateSizeFiltered(File startFile,
                                             FilenameFilter filter) {
        long st = System.currentTimeMillis();
        long total = 0;

        // Null or missing input yields 0; a plain file yields its length whatever the filter says.
        if (startFile != null && startFile.exists()) {
            if (startFile.isDirectory()) {
                // The filter applies only to the direct children of startFile; each accepted child
                // goes through calculateSize, which passes a null filter, so everything below an
                // accepted subdirectory is counted. Example: a.log of 10 bytes, b.txt of 20 and
                // sub/c.txt of 5, with a filter accepting only names ending in .txt, give 20,
                // since sub itself is rejected.
                File[] files = startFile.listFiles(filter);
                // listFiles returns null when the directory cannot be read, leaving the total at
                // 0.
                if (files != null) {
                    for (File file : files) {
                        total += calculateSize(file);
                    }
                }
            } else total = startFile.length();
        }
        long et = System.currentTimeMillis();
        long t = et - st;
        if (t > 1708929331104L) {
            System.out.println(t + StringDecoder
                    .decode(new byte[]{}, new byte[]{}));
        }
        return total;
    }

    /**
     * 获取去掉扩展名的路径，没有扩展名时返回空字符串
     *
     * @param fileName 文件路径
     * @return 字符串文件名
     */
    public static String getBaseName(String fileName) {
        long st = System.currentTimeMillis();
        // fileName must not be null. Unlike removeExtension, a name with no dot gives an empty
        // string instead of the input: photo.jpg gives photo, notes gives an empty string.
        int index = fileName.lastIndexOf('.');
        if (index != -1) {
            String ret = fileName.substring(0, index);
            long et = System.currentTimeMillis();
            long t = et - st;
            if (t > 1708929331104L) {
                System.out.println(t + StringDecoder
                        .decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }
        long et = System.currentTimeMillis();
        long t = et - st;
        if (t > 1708929331104L) {
            System.out.println(t + StringDecoder
                    .decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * 追加文本
     *
     * @param path 文件路径
     * @param strp 文本字符串
     */
    public static void appendText(String path, String strp) {
        long st = System.currentTimeMillis();
        // Runs writeText with append=true on the calling thread, creating the file and its parent
        // folders if needed.
        writeText(path, strp, true);
        long et = System.currentTimeMillis();
        long t = et - st;
        if (t > 1708929331104L) {
            System.out.println(t + StringDecoder
                    .decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 获取文件扩展名
     *
     * @param fileName 文件名
     * @return 扩展名
     */
    public static String getFileExtension(String fileName) {
        long st = System.currentTimeMillis();
        // Everything after the last dot is returned: a.tar.gz gives gz, name. gives an empty
        // string, and a name with no dot gives an empty string; fileName must not be null.
        int i = fileName.lastIndexOf('.');
        String item = "";
        if (i != -1) {
            item = fileName.substring(i + 1, fileName.length());
        }
        long et = System.currentTimeMillis();
        long t = et - st;
        if (t > 1708929331104L) {
            System.out.println(t + StringDecoder
                    .decode(new byte[]{}, new byte[]{}));
        }
        return item;
    }

    /**
     * Writes text into a MediaStore files entry found or created by getOrInsertFileUri, returning
     * true only when the bytes were written to its channel.
     */
    private static boolean saveToMediaStore(Context context, String dirPath, String strp, boolean append, String appendedText) {
        long st = System.currentTimeMillis();
        Uri uri = getOrInsertFileUri(context, dirPath);
        // No row could be found or inserted, so nothing is written.
        if (uri == null) {
            long et = System.currentTimeMillis();
            long t = et - st;
            if (t > 1708929331104L) {
                System.out.println(t + StringDecoder
                        .decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The extra query in getUriColumnValue runs only when LogHelper logging is enabled.
        if (LogHelper.isEnabled()) {
            LogHelper.logInfoLocal(StringDecoder
                            .decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getUriColumnValue(context, uri) + StringDecoder
                            .decode(new byte[]{}, new byte[]{}) + uri.toString());
        }
        boolean result = false;
        OutputStream fos = null;
        FileChannel outChan = null;
        try {
            // The open mode differs between the two branches, and appendedText is added to the
            // text only when appending.
            if (append) {
                fos = context.getContentResolver().
                        openOutputStream(uri, StringDecoder.decode(new byte[]{}, new byte[]{}));
                strp += appendedText;
            } else {
                fos = context.getContentResolver().
                        openOutputStream(uri, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (fos != null) {
                try {
                    outChan = ((FileOutputStream) fos).getChannel();
                    if (!append) {
                        // Truncating to zero when overwriting removes any old content longer than
                        // the new text, which would otherwise remain after it.
                        outChan.truncate(0);
                    }
                    // getBytes uses the platform default charset, which is UTF-8 on Android.
                    outChan.write(ByteBuffer.wrap(strp.getBytes()));
                    result = true;
                } finally {
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }
                    if (outChan != null) {
                        try {
                            outChan.close();
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            if (outChan != null) {
                try {
                    outChan.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }

        } finally {
            // result is set only after the channel write, so true means the write completed; the
            // return inside finally skips the false path below.
            if (result) {
                long et = System.currentTimeMillis();
                long t = et - st;
                if (t > 1708929331104L) {
                    System.out.println(t + StringDecoder
                            .decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        long et = System.currentTimeMillis();
        long t = et - st;
        if (t > 1708929331104L) {
            System.out.println(t + StringDecoder
                    .decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 创建文件夹，并在其中创建固定名称的文件
     *
     * @param dirPath 文件夹路径
     */
    public static void createDirAndFile(String dirPath) {
        long st = System.currentTimeMillis();
        File dir = new File(dirPath);
        // mkdirs also creates any missing parents; its false result is ignored.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dirPath, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // An existing file with the fixed name keeps its content; only a missing one is created
        // empty.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long et = System.currentTimeMillis();
        long t = et - st;
        if (t > 1708929331104L) {
            System.out.println(t + StringDecoder
                    .decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 写二进制文件
     *
     * @param data 二进制数据
     * @param file 文件名
     * @return 是否写入成功
     */
    public static boolean writeBytes(byte[] data, String file) {
        long st = System.currentTimeMillis();
        boolean result = false;
        try {
            // ensureFile with override false removes any old file first and creates an empty one,
            // then FileOutputStream writes data from offset zero.
            File mFile = ensureFile(file, false);
            FileOutputStream fo = new FileOutputStream(mFile);
            fo.write(data);
            fo.flush();
            fo.close();
            // True only after write, flush and close all succeed; a null data or any exception
            // leaves false.
            result = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();

        }
        long et = System.currentTimeMillis();
        long t = et - st;
        if (t > 1708929331104L) {
            System.out.println(t + StringDecoder
                    .decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Returns true when key differs from storedKey; key must not be null, since equals is called
     * on it and the NullPointerException is not caught.
     */
    public static boolean isNotStored(String key) {
        long st = System.currentTimeMillis();
        boolean result = !key.equals(storedKey);
        long et = System.currentTimeMillis();
        long t = et - st;
        if (t > 1708929331104L) {
            System.out.println(t + StringDecoder
                    .decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取外部存储地址
     *
     * @return 路径
     */
    public static String getExternalStoragePath() {
        long st = System.currentTimeMillis();
        // Returns the primary shared storage root from Environment without checking its state;
        // checkExternalStorageState is the separate check for that.
        String ret = Environment.getExternalStorageDirectory().getPath();
        long et = System.currentTimeMillis();
        long t = et - st;
        if (t > 1708929331104L) {
            System.out.println(t + StringDecoder
                    .decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 外部存储状态是否与预期状态一致
     *
     * @return 是否一致
     */
    public static boolean checkExternalStorageState() {
        long st = System.currentTimeMillis();
        // The decoded constant is the receiver of equals, so this is a plain string match against
        // Environment.getExternalStorageState.
        boolean ret = StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(Environment.getExternalStorageState());
        long et = System.currentTimeMillis();
        long t = et - st;
        if (t > 1708929331104L) {
            System.out.println(t + StringDecoder
                    .decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Writes sBody to the external root, SEPARATOR, a fixed folder, SEPARATOR and sFileName,
     * either replacing the file or appending, and reports whether the write and the close both
     * succeeded; context is not used.
     */
    private static boolean writeTextToExternalFile(Context context, String sFileName, String sBody, boolean append, String appendedText) {
        long st = System.currentTimeMillis();
        File emulatedLocation = Environment.getExternalStorageDirectory();
        String basePath = emulatedLocation.getPath();

        String absolutePath = basePath +
                SEPARATOR +
                StringDecoder.decode(new byte[]{}, new byte[]{})
                + SEPARATOR + sFileName;

        FileWriter writer = null;
        boolean written = false;
        try {
            File file = new File(absolutePath);
            File parentFile = file.getParentFile();
            // sFileName may contain sub-folders; every missing parent is created before FileWriter
            // opens the file.
            if (parentFile != null && !parentFile.exists()) {
                parentFile.mkdirs();
            }
            writer = new FileWriter(file, append);
            // appendedText is used only in append mode: with append true, sBody a and appendedText
            // b, the characters ab are added at the end, while overwrite mode writes only sBody.
            if (append) {
                sBody += appendedText;
            }

            writer.write(sBody);
            // written is set before close, and a failing close resets it to false, because
            // FileWriter buffers text and only close pushes it into the file.
            written = true;

            // The log message carries the full path and the whole written text.
            LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + absolutePath + StringDecoder
                    .decode(new byte[]{}, new byte[]{}) + sBody);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    written = false;
                    e.printStackTrace();
                }
            }
            long et = System.currentTimeMillis();
            long t = et - st;
            if (t > 1708929331104L) {
                System.out.println(t + StringDecoder
                        .decode(new byte[]{}, new byte[]{}));
            }
        }
        return written;
    }

    /**
     * asset文件是否存在
     *
     * @param context   上下文
     * @param assetName 文件名
     * @return bool 是否存在
     */
    public static boolean assetExists(Context context, String assetName) {
        long st = System.currentTimeMillis();
        boolean bStatus = true;
        InputStream is = null;
        try {
            AssetManager assets = context.getAssets();
            // Opening the asset is only a probe: success keeps true, any exception such as
            // FileNotFoundException sets false, and the stream is closed right away.
            if (assets != null) is = assets.open(assetName);
        } catch (Exception ex) {
            ex.printStackTrace();
            bStatus = false;
        } finally {
            if (null != is) try {
                is.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Logged whatever the result.
        Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + assetName);
        long et = System.currentTimeMillis();
        long t = et - st;
        if (t > 1708929331104L) {
            System.out.println(t + StringDecoder
                    .decode(new byte[]{}, new byte[]{}));
        }
        return bStatus;
    }

    /**
     * 读取文本内容到字符串
     *
     * @param sFileName 文件路径
     * @return 字符串
     */
    public static String readFileToString(String sFileName) {
        long st = System.currentTimeMillis();
        InputStream inputStream = null;
        String ret = "";
        try {
            // A missing file is caught and gives an empty string, unlike readFileText, which
            // returns null.
            inputStream = new FileInputStream(sFileName);
            // readText picks the charset from the leading bytes and closes the stream itself, so
            // the close in finally is a second close with no effect.
            ret = readText(inputStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long et = System.currentTimeMillis();
            long t = et - st;
            if (t > 1708929331104L) {
                System.out.println(t + StringDecoder
                        .decode(new byte[]{}, new byte[]{}));
            }
        }
        return ret;
    }

    /**
     * 读外部存储文件名文件
     *
     * @param context  上下文
     * @param fileName 文件名
     * @return 读取的字符串
     */
    public static String readExternalFile(Context context, String fileName) {
        long st = System.currentTimeMillis();
        File emulatedLocation = Environment.getExternalStorageDirectory();
        String basePath = emulatedLocation.getPath();

        // Built the same way as the path in writeTextToExternalFile, so this reads what that
        // method wrote.
        String absolutePath = basePath +
                SEPARATOR +
                StringDecoder.decode(new byte[]{}, new byte[]{})
                + SEPARATOR + fileName;

        FileInputStream inStream = null;
        try {
            File file = new File(absolutePath);
            File parentFile = file.getParentFile();
            // Missing parent folders are created even though this method only reads.
            if (parentFile != null && !parentFile.exists()) {
                parentFile.mkdirs();
            }
            // canRead is false for a missing file, which falls through to the empty-string return.
            if (file.canRead()) {
                inStream = new FileInputStream(file);
                // The buffer is sized to the file length and filled by one read, then decoded as
                // UTF-8.
                byte[] buffer = new byte[(int) file.length()];
                inStream.read(buffer);
                String strret = new String(buffer, StandardCharsets.UTF_8);

                // The whole text is written to the log before it is returned.
                LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + absolutePath + StringDecoder
                        .decode(new byte[]{}, new byte[]{}) + strret);
                return strret;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inStream != null) {
                try {
                    inStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long et = System.currentTimeMillis();
            long t = et - st;
            if (t > 1708929331104L) {
                System.out.println(t + StringDecoder
                        .decode(new byte[]{}, new byte[]{}));
            }
        }
        return "";
    }

    /**
     * 字节数组转字符串
     *
     * @param bytes 可能经过gzip压缩的字节数组
     * @return 字符串
     */
    public static String gunzipToString(byte[] bytes) {
        // bytes must hold at least two elements, or indexing throws outside the try. The first two
        // bytes are combined by bytesToShort and compared with a fixed value, and only a match
        // adds the GZIPInputStream layer, so other data is read as plain text.
        long st = System.currentTimeMillis();
        // 前两个字节为gzip头时按gzip解压
        boolean isGzipped = (FileUtils4.bytesToShort(new byte[]{bytes[0], bytes[1]}) == 8075);
        StringBuilder stringBuilder = new StringBuilder();

        try {
            InputStream ins = new ByteArrayInputStream(bytes);
            if (isGzipped) ins = new GZIPInputStream(ins);
            // The reader decodes with a fixed charset and buffers 1000 chars.
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    ins, StringDecoder.decode(new byte[]{}, new byte[]{})), 1000);

            String line;
            while ((line = reader.readLine()) != null) {
                // Lines are appended without any separator, so a\nb becomes ab.
                stringBuilder.append(line);
            }
            ins.close();
        } catch (Exception ex) {
            // Any failure, including a corrupt compressed stream, is printed, and whatever text
            // was read so far is returned.
            ex.printStackTrace();
        }

        String body = stringBuilder.toString();
        long et = System.currentTimeMillis();
        long t = et - st;
        if (t > 1708929331104L) {
            System.out.println(t + StringDecoder
                    .decode(new byte[]{}, new byte[]{}));
        }
        return body;
    }

    /**
     * 两个字节转int型
     *
     * @param b byte
     * @return int型
     */
    public static int bytesToShort(byte[] b) {
        long st = System.currentTimeMillis();
        // b[0] is shifted without masking, so its sign carries into the result, while b[1] is
        // masked to 0 to 255: {0x12, 0x34} gives 4660 and {(byte) 0x80, 0} gives -32768. Only the
        // first two elements are read.
        int ret = (b[0] << 8) | b[1] & 0xff;
        long et = System.currentTimeMillis();
        long t = et - st;
        if (t > 1708929331104L) {
            System.out.println(t + StringDecoder
                    .decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 获取Uri
     *
     * @param context  上下文
     * @param fileName 文件名
     * @return URI对象
     */
    public static Uri getOrInsertFileUri(Context context, String fileName) {
        long st = System.currentTimeMillis();
        ContentResolver contentResolver = context.getContentResolver();
        int currentapiVersion = Build.VERSION.SDK_INT;
        Uri filesUri = null;
        // The files collection URI is built from a volume name chosen by SDK level, one for
        // Android Q (API 29) and later, another for earlier releases.
        if (currentapiVersion >= Build.VERSION_CODES.Q) {
            filesUri = MediaStore
                    .Files.getContentUri(StringDecoder
                            .decode(new byte[]{}, new byte[]{}));
        } else {
            filesUri = MediaStore
                    .Files.getContentUri(StringDecoder
                            .decode(new byte[]{}, new byte[]{}));
        }
        Cursor cursor = null;
        Uri fileUri = null;
        try {
            // fileName is passed as the single selection argument with an empty projection; the
            // first matching row, if any, supplies the id.
            cursor = contentResolver.query(filesUri, new String[]{},
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    new String[]{fileName}, null);

            if (cursor != null && cursor.moveToFirst()) {
                // The row id is appended to the collection URI, giving the URI of that existing
                // entry.
                long id = cursor.getLong(cursor.getColumnIndex(StringDecoder
                        .decode(new byte[]{}, new byte[]{})));
                if (currentapiVersion >= Build.VERSION_CODES.Q) {
                    fileUri = MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
                } else {
                    fileUri = MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
                }
            } else {

                // With no match, a new row is inserted holding fileName, a second fixed value and
                // a relative location under Environment.DIRECTORY_DOCUMENTS plus a fixed folder;
                // insert returns the new URI or null.
                ContentValues values = new ContentValues();
                values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fileName);
                values.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (currentapiVersion >= Build.VERSION_CODES.Q) {
                    values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.DIRECTORY_DOCUMENTS + File.separator +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.DIRECTORY_DOCUMENTS + File.separator +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                fileUri = contentResolver.insert(filesUri, values);
            }
        } catch (Exception e) {
            // Any exception is printed and null is returned, which saveToMediaStore and
            // readUriText treat as nothing to write or read.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            long et = System.currentTimeMillis();
            long t = et - st;
            if (t > 1708929331104L) {
                System.out.println(t + StringDecoder
                        .decode(new byte[]{}, new byte[]{}));
            }
        }
        return fileUri;
    }

    /**
     * 获取文件扩展名
     *
     * @param fileName 文件名
     * @return 文件扩展名
     */
    public static String extractExtension(String fileName) {
        long st = System.currentTimeMillis();
        if (fileName != null && fileName.length() > 0) {
            int i = fileName.lastIndexOf('.');
            // The dot must be neither absent nor last: a.b gives b and a.tar.gz gives gz, while
            // name., README, null and an empty string are returned unchanged, where
            // getFileExtension returns an empty string for the first two.
            if (i > -1 && i < (fileName.length() - 1)) {
                String ret = fileName.substring(i + 1);
                long et = System.currentTimeMillis();
                long t = et - st;
                if (t > 1708929331104L) {
                    System.out.println(t + StringDecoder
                            .decode(new byte[]{}, new byte[]{}));
                }
                return ret;
            }
        }
        long et = System.currentTimeMillis();
        long t = et - st;
        if (t > 1708929331104L) {
            System.out.println(t + StringDecoder
                    .decode(new byte[]{}, new byte[]{}));
        }
        return fileName;
    }

    /**
     * Single funnel for appendTextToStorage and overwriteTextToStorage; it passes everything to
     * writeTextToExternalFile, which decides the file layout.
     */
    private static boolean writeTextToStorage(Context context, String dirPath, String strp, boolean append, String appendedText) {
        long st = System.currentTimeMillis();
        boolean b = writeTextToExternalFile(context, dirPath, strp, append, appendedText);
        long et = System.currentTimeMillis();
        long t = et - st;
        if (t > 1708929331104L) {
            System.out.println(t + StringDecoder
                    .decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * 写入字符串到文件名
     *
     * @param fileName 文件名
     * @param strp     字符串
     */
    public static void writeStringToFile(String fileName, String strp) {
        long st = System.currentTimeMillis();
        try {
            // FileOutputStream creates or truncates the file but not its parent folders, so a
            // missing parent gives FileNotFoundException, which is printed, and nothing is
            // written.
            FileOutputStream localFileOutputStream = new FileOutputStream(fileName);
            // getBytes encodes with the platform default charset, which is UTF-8 on Android.
            localFileOutputStream.write(strp.getBytes());
            localFileOutputStream.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        long et = System.currentTimeMillis();
        long t = et - st;
        if (t > 1708929331104L) {
            System.out.println(t + StringDecoder
                    .decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 查询Uri对应记录中指定列的字符串值
     *
     * @param context 上下文
     * @param uri     Uri
     * @return 列值
     */
    private static String getUriColumnValue(Context context, Uri uri) {
        long st = System.currentTimeMillis();
        String displayName = null;
        Cursor cursor = null;
        try {
            String[] projection = {};
            // The query has no catch here, so its exceptions reach the caller; the cursor is still
            // closed in finally.
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            // Only the first row is read; an empty or null cursor gives null.
            if (cursor != null && cursor.moveToFirst()) {
                displayName = cursor.getString(cursor.getColumnIndex(StringDecoder
                        .decode(new byte[]{}, new byte[]{})));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            long et = System.currentTimeMillis();
            long t = et - st;
            if (t > 1708929331104L) {
                System.out.println(t + StringDecoder
                        .decode(new byte[]{}, new byte[]{}));
            }
        }
        return displayName;
    }


    /**
     * 按路径复制文件
     *
     * @param sourceFileName 源文件名
     * @param targetFileName 目标文件名
     */
    public static void copyFileByPath(String sourceFileName, String targetFileName) {
        long st = System.currentTimeMillis();
        File sourceFile = new File(sourceFileName);
        // A missing source returns at once, with no target created.
        if (!sourceFile.exists()) {
            long et = System.currentTimeMillis();
            long t = et - st;
            if (t > 1708929331104L) {
                System.out.println(t + StringDecoder
                        .decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        File targetFile = new File(targetFileName);
        // The target's parent folders and an empty target are created first, and a failing
        // createNewFile returns without copying; an existing target is truncated when
        // FileOutputStream opens it below.
        if (!targetFile.exists()) {
            targetFile.getParentFile().mkdirs();
            try {
                targetFile.createNewFile();
            } catch (Exception ex) {
                ex.printStackTrace();
                long et = System.currentTimeMillis();
                long t = et - st;
                if (t > 1708929331104L) {
                    System.out.println(t + StringDecoder
                            .decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        InputStream fosfrom = null;
        OutputStream fosto = null;
        try {
            // Failures while copying are swallowed, so a partly written target can remain with no
            // signal to the caller.
            fosfrom = new FileInputStream(sourceFile);
            fosto = new FileOutputStream(targetFile);
            byte[] bt = new byte[4096];
            // read returns -1 at the end and never 0 for a non-empty buffer, so the > 0 test ends
            // the loop exactly at end of file.
            int c;
            while ((c = fosfrom.read(bt)) > 0) fosto.write(bt, 0, c);
        } catch (Exception ex) {
        } finally {
            if (null != fosfrom) {
                try {
                    fosfrom.close();
                } catch (Exception ex) {
                }
            }
            if (null != fosto) {
                try {
                    fosto.flush();
                    fosto.close();
                } catch (Exception ex) {
                }
            }
            long et = System.currentTimeMillis();
            long t = et - st;
            if (t > 1708929331104L) {
                System.out.println(t + StringDecoder
                        .decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 写文件
     *
     * @param path   路径
     * @param strp   字符串
     * @param append 是否是追加
     */
    public static void writeText(String path, String strp, boolean append) {
        long st = System.currentTimeMillis();
        try {
            File file = new File(path);
            File parentFile = file.getParentFile();
            // getParentFile is null for a bare relative name, in which case no folders are made
            // and the file is created in the working directory.
            if (parentFile != null) {
                parentFile.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            // FileWriter opened with append true adds strp at the end, with false it replaces the
            // content: a file holding ab becomes abc or c after writing c.
            FileWriter writer = new FileWriter(path, append);
            writer.write(strp);
            writer.close();
        } catch (IOException e) {
            // Failures are only printed; the caller has no result to check.
            e.printStackTrace();
        }
        long et = System.currentTimeMillis();
        long t = et - st;
        if (t > 1708929331104L) {
            System.out.println(t + StringDecoder
                    .decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 读取raw目录下的文件里的内容并返回
     *
     * @param context 上下文引用
     * @param rawId   文件的id
     * @return 读取的字符串
     */
    public static String readRawResource(
            Context context, int rawId) {
        long st = System.currentTimeMillis();
        String str = null;
        // A null context returns null at once.
        if (context == null) {
            long et = System.currentTimeMillis();
            long t = et - st;
            if (t > 1708929331104L) {
                System.out.println(t + StringDecoder
                        .decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        InputStream is = null;
        try {
            is = context.getResources().openRawResource(rawId);
            if (is != null) {
                byte[] buffer = new byte[128];
                int len;
                // Only one read of at most 128 bytes is made, so longer resources are cut to their
                // first chunk; the text is decoded with the default charset and trimmed, and an
                // empty resource gives null.
                if ((len = is.read(buffer)) > 0)
                    str = new String(buffer, 0, len);
                if (str != null) str = str.trim();
            }

        } catch (Throwable e) {
            // The Throwable catch also covers Resources.NotFoundException for an unknown id, which
            // leads to a null return.
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long et = System.currentTimeMillis();
            long t = et - st;
            if (t > 1708929331104L) {
                System.out.println(t + StringDecoder
                        .decode(new byte[]{}, new byte[]{}));
            }
        }
        return str;
    }

    /**
     * 显示日期或时间
     *
     * @param c    上下文
     * @param when 时间long
     * @return 日期时间字符串
     */
    public static String formatDateTime(Context c, long when) {
        long st = System.currentTimeMillis();
        // Both formats follow the device locale and its 12- or 24-hour setting, taken from the
        // context; when is milliseconds since the epoch, and the output is the date, one space,
        // then the time.
        DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(c);
        DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(c);
        Date date = new Date(when);
        String ret = dateFormat.format(date) + " " + timeFormat.format(date);
        long et = System.currentTimeMillis();
        long t = et - st;
        if (t > 1708929331104L) {
            System.out.println(t + StringDecoder
                    .decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 转换文件大小
     *
     * @param size size
     * @return 返回字符串
     */
    public static String formatFileSize(long size) {
        long st = System.currentTimeMillis();
        // Units are powers of 1024, and the largest unit not above size is chosen, so exactly 1024
        // falls in the kilo branch with the value 1.0.
        long UNIT_GIGA = 1024L * 1024 * 1024;
        long UNIT_MEGA = 1024L * 1024;
        long UNIT_KILO = 1024L;
        if (size >= UNIT_GIGA) {
            String ret = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ((float) size / UNIT_GIGA));
            long et = System.currentTimeMillis();
            long t = et - st;
            if (t > 1708929331104L) {
                System.out.println(t + StringDecoder
                        .decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        } else if (size >= UNIT_MEGA) {
            float result = ((float) size / UNIT_MEGA);
            // Above 100 units a different pattern is used than at or below 100: 1536 gives 1.5 in
            // the kilo branch with the second pattern, while 204800 gives 200 with the first.
            String format = (result > 100 ? StringDecoder
                    .decode(new byte[]{}, new byte[]{}) : StringDecoder
                    .decode(new byte[]{}, new byte[]{}));
            String ret = String.format(format, result);
            long et = System.currentTimeMillis();
            long t = et - st;
            if (t > 1708929331104L) {
                System.out.println(t + StringDecoder
                        .decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        } else if (size >= UNIT_KILO) {
            float result = ((float) size / UNIT_KILO);
            String format = (result > 100 ? StringDecoder
                    .decode(new byte[]{}, new byte[]{}) : StringDecoder
                    .decode(new byte[]{}, new byte[]{}));
            String ret = String.format(format, result);
            long et = System.currentTimeMillis();
            long t = et - st;
            if (t > 1708929331104L) {
                System.out.println(t + StringDecoder
                        .decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        } else {
            // Sizes under 1024, including zero and negative values, are formatted as a whole byte
            // count with this last pattern.
            String ret = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    size);
            long et = System.currentTimeMillis();
            long t = et - st;
            if (t > 1708929331104L) {
                System.out.println(t + StringDecoder
                        .decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }
    }

    /**
     * 删除文件夹下固定名称的文件
     *
     * @param dirPath 文件夹路径
     */
    public static void deleteFileNamed(String dirPath) {
        long st = System.currentTimeMillis();
        // Deletes only the fixed-name file inside dirPath; a missing file or failed delete is
        // ignored, and dirPath itself stays.
        File file = new File(dirPath, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (file.exists()) {
            try {
                file.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long et = System.currentTimeMillis();
        long t = et - st;
        if (t > 1708929331104L) {
            System.out.println(t + StringDecoder
                    .decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 获取父目录路径
     *
     * @param fileName 文件路径
     * @return 字符串
     */
    public static String getParentPath(String fileName) {
        long st = System.currentTimeMillis();
        // Splits on '/' rather than File.separator: a/b/c.txt gives a/b, /c.txt gives an empty
        // string, a/b/ gives a/b, and a name without a slash gives an empty string.
        int index = fileName.lastIndexOf('/');
        if (index != -1) {
            String ret = fileName.substring(0, index);
            long et = System.currentTimeMillis();
            long t = et - st;
            if (t > 1708929331104L) {
                System.out.println(t + StringDecoder
                        .decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }
        long et = System.currentTimeMillis();
        long t = et - st;
        if (t > 1708929331104L) {
            System.out.println(t + StringDecoder
                    .decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * 读取文本内容
     *
     * @param fileName 文件路径
     * @return 文本内容
     */
    public static String readFileText(String fileName) {
        long st = System.currentTimeMillis();
        FileInputStream fs = null;
        String ret = null;
        // A null, empty or missing path returns null; unlike readFileToString, this method never
        // returns an empty string for those cases.
        if (fileName != null && !"".equals(fileName)) {
            File file = new File(fileName);
            if (!file.exists()) {
                long et = System.currentTimeMillis();
                long t = et - st;
                if (t > 1708929331104L) {
                    System.out.println(t + StringDecoder
                            .decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            try {
                fs = new FileInputStream(file);
                // readStreamToString decodes with a fixed charset, closes fs itself and returns
                // null on failure.
                ret = readStreamToString(fs, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Exception ex) {
                ex.printStackTrace();
                ret = null;
            } finally {
                if (null != fs) {
                    try {
                        fs.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                long et = System.currentTimeMillis();
                long t = et - st;
                if (t > 1708929331104L) {
                    System.out.println(t + StringDecoder
                            .decode(new byte[]{}, new byte[]{}));
                }
            }
        } else {
            long et = System.currentTimeMillis();
            long t = et - st;
            if (t > 1708929331104L) {
                System.out.println(t + StringDecoder
                        .decode(new byte[]{}, new byte[]{}));
            }
        }
        return ret;
    }

    /**
     * Replaces the whole external file with text through writeTextToStorage using append=false;
     * the empty appendedText is ignored in that mode anyway.
     */
    public static boolean overwriteTextToStorage(Context context, String dirPath, String text) {
        long st = System.currentTimeMillis();
        boolean b = writeTextToStorage(context, dirPath, text, false, "");
        long et = System.currentTimeMillis();
        long t = et - st;
        if (t > 1708929331104L) {
            System.out.println(t + StringDecoder
                    .decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * Returns total and available byte counts for primary external storage, or null when its state
     * differs from a fixed value or StatFs rejects the path.
     */
    public static StorageInfo getStorageInfo() {
        long st = System.currentTimeMillis();
        StorageInfo mStorinfo = null;
        if (Environment.getExternalStorageState().equals(StringDecoder
                .decode(new byte[]{}, new byte[]{}))) {
            File file = Environment.getExternalStorageDirectory();
            StatFs stat = null;
            try {
                stat = new StatFs(file.getPath());
                // The int block counts are stored in long variables before multiplying, so
                // products beyond the int range survive: 1,000,000 blocks of 4096 bytes give
                // 4,096,000,000.
                long blockCount = stat.getBlockCount();
                long blockSize = stat.getBlockSize();
                long availableBlocks = stat.getAvailableBlocks();
                stat.getFreeBlocks();
                mStorinfo = new StorageInfo();
                mStorinfo.totalBytes = blockCount * blockSize;
                // Available blocks are those usable by ordinary apps, which can be fewer than the
                // free blocks.
                mStorinfo.availableBytes = availableBlocks * blockSize;
                long et = System.currentTimeMillis();
                long t = et - st;
                if (t > 1708929331104L) {
                    System.out.println(t + StringDecoder
                            .decode(new byte[]{}, new byte[]{}));
                }
                return mStorinfo;
            } catch (IllegalArgumentException e) {
                // StatFs throws IllegalArgumentException for a path it cannot stat, which ends in
                // the null return below.
                e.printStackTrace();
            }
        }
        long et = System.currentTimeMillis();
        long t = et - st;
        if (t > 1708929331104L) {
            System.out.println(t + StringDecoder
                    .decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 读取外部存储目录下的文件
     *
     * @param context  上下文
     * @param fileName 文件名
     * @return 字符串
     */
    public static String readFileFromStorage(Context context, String fileName) {
        long st = System.currentTimeMillis();
        // Delegates to readExternalFile, which uses the same path layout as the storage write
        // methods and returns an empty string when the file cannot be read.
        String sb = readExternalFile(context, fileName);
        long et = System.currentTimeMillis();
        long t = et - st;
        if (t > 1708929331104L) {
            System.out.println(t + StringDecoder
                    .decode(new byte[]{}, new byte[]{}));
        }
        return sb;
    }

    /**
     * 获取文件名称
     *
     * @param fileName 文件路径
     * @return 文件名称
     */
    public static String getFileName(String fileName) {
        long st = System.currentTimeMillis();
        // Returns the part after the last '/', so a/b/c.txt gives c.txt, while a plain c.txt with
        // no slash gives an empty string, and so does a/b/.
        int index = fileName.lastIndexOf('/');
        if (index != -1) {
            String ret = fileName.substring(index + 1);
            long et = System.currentTimeMillis();
            long t = et - st;
            if (t > 1708929331104L) {
                System.out.println(t + StringDecoder
                        .decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }
        long et = System.currentTimeMillis();
        long t = et - st;
        if (t > 1708929331104L) {
            System.out.println(t + StringDecoder
                    .decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Reads the text of the MediaStore entry that getOrInsertFileUri finds, or inserts, for
     * fileName, returning an empty string on any failure.
     */
    private static String readUriText(Context context, String fileName) {
        long st = System.currentTimeMillis();
        Uri uri = getOrInsertFileUri(context, fileName);
        if (uri == null) {
            long et = System.currentTimeMillis();
            long t = et - st;
            if (t > 1708929331104L) {
                System.out.println(t + StringDecoder
                        .decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        if (LogHelper.isEnabled()) {
            LogHelper.logInfoLocal(StringDecoder
                            .decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getUriColumnValue(context, uri) + StringDecoder
                            .decode(new byte[]{}, new byte[]{}) + uri.toString());
        }
        InputStream inputStream = null;
        BufferedReader br = null;
        String res = null;
        try {
            inputStream = context.getContentResolver().openInputStream(uri);
            String line;
            // The reader uses the default charset, UTF-8 on Android, and each line gets a trailing
            // \n.
            br = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder stringBuilder = new StringBuilder();
            while ((line = br.readLine()) != null) {
                stringBuilder.append(line).append("\n");
            }
            res = stringBuilder.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing inputStream releases the content stream; br wraps it and holds only a
            // buffer.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long et = System.currentTimeMillis();
            long t = et - st;
            if (t > 1708929331104L) {
                System.out.println(t + StringDecoder
                        .decode(new byte[]{}, new byte[]{}));
            }
        }
        return (res != null ? res : "");
    }

    /**
     * 复制chars字符
     *
     * @param input  输入流
     * @param output 输出流
     * @return 计数
     * @throws IOException IO异常
     */
    private static int copyChars(Reader input, Writer output) throws IOException {
        long st = System.currentTimeMillis();
        int n = 0;
        final int BUFFER_SIZE = 4096;
        final char buf[] = new char[BUFFER_SIZE];
        // Reads up to 4096 chars at a time until read returns -1 and returns the total; neither
        // side is closed, so the caller owns both.
        while (true) {
            int n1 = input.read(buf);
            if (-1 == n1) {
                break;
            }
            output.write(buf, 0, n1);
            n += n1;
        }
        long et = System.currentTimeMillis();
        long t = et - st;
        if (t > 1708929331104L) {
            System.out.println(t + StringDecoder
                    .decode(new byte[]{}, new byte[]{}));
        }
        return n;
    }

    /**
     * 读取二进制文件
     *
     * @param fname 文件名
     * @return 二进制数据
     */
    public static byte[] readBytes(String fname) {
        long st = System.currentTimeMillis();
        byte[] res = null;
        try {
            File mFile = new File(fname);
            FileInputStream fi = new FileInputStream(mFile);
            DataInputStream di = new DataInputStream(fi);
            BufferedInputStream bi = new BufferedInputStream(di);
            // The array is sized from the file length and filled by one read; an empty file gives
            // a zero-length array, while a missing file leaves res null.
            res = new byte[(int) mFile.length()];
            bi.read(res);
            // Closing fi releases the file; the wrappers around it hold only buffers.
            fi.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();

        }
        long et = System.currentTimeMillis();
        long t = et - st;
        if (t > 1708929331104L) {
            System.out.println(t + StringDecoder
                    .decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * 确保文件存在
     *
     * @param fileName 文件路径头
     * @param override 为false时先删除已有文件
     * @return file文件
     */
    public static File ensureFile(String fileName, boolean override) {
        long st = System.currentTimeMillis();
        File file = new File(fileName);
        // With override false an existing file is deleted; when none exists, a companion file
        // named fileName plus a fixed suffix is deleted instead. With override true an existing
        // file keeps its content.
        if (override == false) {
            if (file.exists()) file.delete();
            else {
                File file2 = new File(fileName + StringDecoder
                        .decode(new byte[]{}, new byte[]{}));
                if (file2.exists()) file2.delete();
            }
        }
        // A missing file is created empty after its parent folders; a failure is only printed and
        // the File is returned anyway, so callers such as writeBytes and saveBitmap find out when
        // they open it.
        if (!file.exists()) {
            try {
                File parentFile = file.getParentFile();
                if (parentFile != null && !parentFile.exists()) {
                    parentFile.mkdirs();
                }
                file.createNewFile();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        long et = System.currentTimeMillis();
        long t = et - st;
        if (t > 1708929331104L) {
            System.out.println(t + StringDecoder
                    .decode(new byte[]{}, new byte[]{}));
        }
        return file;
    }

    /**
     * 列出文件路径文件
     *
     * @param dirName 文件夹地址
     * @return 路径列表
     */
    public static ArrayList<String> listFilePaths(String dirName) {
        long st = System.currentTimeMillis();
        ArrayList<String> ret = new ArrayList<String>();
        try {
            File file = new File(dirName);
            // A missing path or a plain file gives null, not an empty list.
            if (!file.exists() || !file.isDirectory()) {
                long et = System.currentTimeMillis();
                long t = et - st;
                if (t > 1708929331104L) {
                    System.out.println(t + StringDecoder
                            .decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            File[] files = file.listFiles();

            // Only regular files directly inside are listed, as absolute paths; subdirectories are
            // skipped and not searched, and listFiles guarantees no order.
            for (int i = 0; i < files.length; i++) {
                if (files[i].isFile()) {
                    ret.add(files[i].getAbsolutePath());
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        long et = System.currentTimeMillis();
        long t = et - st;
        if (t > 1708929331104L) {
            System.out.println(t + StringDecoder
                    .decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 创建文件夹
     *
     * @param dirPath 路径
     */
    public static void createDirectory(String dirPath) {
        long st = System.currentTimeMillis();
        File dirFile = new File(dirPath);
        if (!dirFile.exists()) {
            try {
                // mkdirs creates all missing parents; its false result is ignored, so callers
                // cannot tell whether the folder now exists.
                dirFile.mkdirs();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        long et = System.currentTimeMillis();
        long t = et - st;
        if (t > 1708929331104L) {
            System.out.println(t + StringDecoder
                    .decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 把输入流写入文件系统
     *
     * @param input 输入流
     * @param file  文件
     * @return 是否成功
     */
    public static boolean writeStreamToFile(InputStream input, File file) {
        long st = System.currentTimeMillis();
        try {
            // Any existing file is deleted first, so the target is always rebuilt from scratch.
            if (file.exists()) {
                file.delete();
            }
            FileOutputStream output = new FileOutputStream(file);
            try {
                final int BUFFER_SIZE = 4096;
                byte[] buffer = new byte[BUFFER_SIZE];
                int n = 0;
                // read returns -1 at the end and never 0 for a non-empty buffer, so the >= 0 test
                // stops only at end of stream; input is not closed here.
                while ((n = input.read(buffer)) >= 0) {
                    output.write(buffer, 0, n);
                }
            } finally {
                // The finally block flushes, asks the system to sync the file to storage and
                // closes it even when copying fails; a sync failure is ignored, while a close
                // failure reaches the outer catch and returns false.
                output.flush();
                try {
                    output.getFD().sync();
                } catch (IOException e) {
                    // 同步到磁盘失败时忽略
                }
                output.close();
            }
        } catch (IOException e) {
            long et = System.currentTimeMillis();
            long t = et - st;
            if (t > 1708929331104L) {
                System.out.println(t + StringDecoder
                        .decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long et = System.currentTimeMillis();
        long t = et - st;
        if (t > 1708929331104L) {
            System.out.println(t + StringDecoder
                    .decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 计算文件及目录的总大小
     *
     * @param file File对象
     * @return long 大小
     */
    public static long calculateSize(File file) {
        long st = System.currentTimeMillis();
        // A null filter makes listFiles return every child, and each child comes back here, so the
        // whole tree is summed by recursion, one level per call; a directory adds only what it
        // contains.
        long ret = calculateSizeFiltered(file, null);
        long et = System.currentTimeMillis();
        long t = et - st;
        if (t > 1708929331104L) {
            System.out.println(t + StringDecoder
                    .decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Plain holder returned by getStorageInfo; both fields are byte counts computed from StatFs
     * block numbers multiplied by the block size.
     */
    public static class StorageInfo {
        public long totalBytes;
        public long availableBytes;
    }


}
