/*
 * Resolves the app's storage directories once and provides static helpers for creating
 * directories, deleting files by age, reading a content-provider path column and copying files.
 * The static initializer fills the four directory fields from StoragePath using the application
 * context, so CommonBusinessApplication.getContext() must already return a usable context when any
 * member of the class is first touched. The helpers share no state beyond those fields and need no
 * particular call order. Most of them report failure by returning false or null rather than
 * throwing.
 */
package com.pelnemex.common.business.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.pelnemex.common.business.CommonBusinessApplication;
import com.pelnemex.common.storage.FileUtil;
import com.pelnemex.common.storage.StoragePath;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AppStorageUtil {

    public static final String TAG = "AppStorageUtil";

    /**
     * These absolute paths are set once by initSandbox. They are public and non-final, so any code
     * can reassign them after the class loads.
     */
    public static String CACHE_DIR;
    public static String LOG_DIR;
    public static String CONFIG_DIR;
    public static String PORTRAIT_DIR;

    static {
        // Runs at class load, so the first access to any member of this class triggers the
        // StoragePath lookups below.
        initSandbox();
    }

    private static void initSandbox() {
        CACHE_DIR = StoragePath.getCacheDirectory(CommonBusinessApplication.getContext()).getAbsolutePath();
        // Log, config and portrait paths are named subdirectories obtained from
        // StoragePath.getIndividualFilesDirectory, while the cache path comes from a separate
        // StoragePath call.
        LOG_DIR = StoragePath.getIndividualFilesDirectory(CommonBusinessApplication.getContext(), "Logs").getAbsolutePath();
        CONFIG_DIR = StoragePath.getIndividualFilesDirectory(CommonBusinessApplication.getContext(), "Config").getAbsolutePath();
        PORTRAIT_DIR = StoragePath.getIndividualFilesDirectory(CommonBusinessApplication.getContext(), "Portrait").getAbsolutePath();
    }


    /**
     * Returns true unconditionally, so a caller's branch for the false case does not run.
     */
    public static boolean isGE21() {
        return true;
    }

    /**
     * 创建目录
     *
     * @param path 创建的目录路径
     * @return true:创建成功，false:创建失败
     */
    public static boolean createDir(String path) {
        boolean result = false;
        try {
            File file = new File(path);
            if (!file.exists()) {
                // The mkdirs result is ignored. Success is judged afterwards only by existence and
                // writability, so a path that already exists as a writable plain file also yields
                // true.
                file.mkdirs();
            }
            result = file.exists() && file.canWrite();
        } catch (Exception e) {
            Log.e(TAG, "createDir exception = " + e.getMessage());
        }

        return result;
    }

    /**
     * 删除过期的文件
     *
     * @param pathName 删除的文件路径，如果是文件夹，递归删除里面所有文件
     * @param maxAge   最大过期时间长度
     * @return true:删除成功，false:删除失败
     */
    public static boolean deleteAgedFileOrDir(String pathName, long maxAge) {
        if (TextUtils.isEmpty(pathName)) {
            return false;
        }
        return deleteAgedFileOrDir(new File(pathName), maxAge);
    }

    /**
     * 删除过期的文件
     *
     * @param file   删除的文件，如果是文件夹，递归删除里面所有文件
     * @param maxAge 最大过期时间长度
     * @return true:删除成功，false:删除失败
     */
    public static boolean deleteAgedFileOrDir(File file, long maxAge) {
        if (null == file || !file.exists()) {
            return true;
        }

        // Read before the children are removed, because deleting entries updates a directory's
        // modification time and would make an old directory look fresh.
        long lastModified = file.lastModified();
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (null != files) {
                for (File child : files) {
                    // Child results are ignored. A child that is still too new stays in place, and
                    // then the directory's own delete below fails, since File.delete removes only
                    // empty directories.
                    deleteAgedFileOrDir(child, maxAge);
                }
            }
        }

        // Example: with maxAge 604800000 (seven days in ms), a file last modified eight days ago
        // is deleted, while one modified yesterday returns false. A null or missing file already
        // returned true above, so true means the file was removed or was already gone.
        if ((System.currentTimeMillis() - lastModified > maxAge) && file.canWrite()) {
            try {
                return file.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 从Uri中获取数据
     */
    public static String getDataColumn(Context context, Uri uri, String selection,
                                       String[] selectionArgs) {

        Cursor cursor = null;
        // Only the _data column is requested. getColumnIndexOrThrow throws
        // IllegalArgumentException if the provider does not return it.
        final String column = "_data";
        final String[] projection = {
                column
        };

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            // Only the first row is read. A null cursor or an empty result falls through to return
            // null.
            if (cursor != null && cursor.moveToFirst()) {
                final int index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(index);
            }
        } finally {
            // Closing in finally releases the cursor both on the early return and on any
            // exception.
            if (cursor != null)
                cursor.close();
        }
        return null;
    }


    /**
     * @param uri The Uri to check.
     * @return 是否为谷歌相册
     */
    public static boolean isGooglePhotosUri(Uri uri) {
        // This check and the three below compare only the URI authority against a fixed provider
        // authority. A null authority gives false, but a null uri throws.
        return "com.google.android.apps.photos.content".equals(uri.getAuthority());
    }

    /**
     * @param uri The Uri to check.
     * @return 是否为媒体文档
     */
    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * @param uri The Uri to check.
     * @return 是否为下载文件夹中的文档
     */
    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    /**
     * @param uri The Uri to check.
     * @return 是否为外部存储中的文档
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    /**
     * 复制文件到目标目录
     *
     * @return 返回目标地址
     */
    public static String copyFile(String from, String toPathName) {
        File src = new File(from);
        if (!src.exists() || src.isDirectory()) {
            return null;
        }

        File dst = null;
        InputStream is = null;
        OutputStream os = null;
        try {
            is = new FileInputStream(src);
            File file = new File(toPathName);
            // The target directory is created if it is absent. If mkdirs fails, the method returns
            // null, and the input stream already opened above is still closed by the finally
            // block.
            if (!file.exists() && !file.mkdirs()) {
                return null;
            }
            String targetPath = FileUtil.makePath(toPathName, src.getName());
            // The final file name is whatever FileUtil.getNExistsPath returns for the source name
            // inside toPathName. createNewFile then returns false, and this method returns null,
            // if that path already exists.
            targetPath = FileUtil.getNExistsPath(new File(targetPath));

            dst = new File(targetPath);
            if (!dst.createNewFile()) {
                return null;
            }

            os = new FileOutputStream(dst);
            // Copies in 102400-byte chunks and writes only the count each read returned, so the
            // last partial chunk is not padded.
            int length = 100 * 1024; // 100kb
            byte[] buffer = new byte[length];
            int read = -1;
            while ((read = is.read(buffer, 0, length)) != -1) {
                os.write(buffer, 0, read);
            }
            // Returns the destination path chosen above rather than toPathName itself.
            return targetPath;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (os != null) {
                    os.close();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        // Reached only after an IOException. By then the destination file may already have been
        // created and partly written.
        return null;
    }
}
