/*
 * Builds app-private file and cache path strings, preferring external storage and falling back to
 * internal storage. getPrivateFileRootPath and both overloads of getPrivateFilePath all go through
 * the three-argument getPrivateFilePath, which picks the base directory and then appends the file
 * name. getPrivateCachePath applies the same mounted-and-non-null test to the cache directory.
 * Only strings are built; the internal-storage subdirectory is not created here.
 */
package com.syteto.commonlib.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

public class SdCardUtil {
    /**
     * 获取SD卡私有文件夹
     * @param context
     * @param directoryName
     * @return 返回SD卡storage/emulated/0/Android/data/包名/files/directoryName
     * 如果sd卡没有挂在，返回/data/data/包名/files/directoryName
     */
    public static String getPrivateFilePath(Context context, String directoryName){
        return getPrivateFilePath(context,directoryName,"");
    }

    /**
     * 获取SD卡私有文件夹路径
     * @param context
     * @return 如果SD卡存在
     * {@link Environment#getExternalStorageDirectory()}+ "/Android/data/包名/files"
     * 如果SD卡不存在
     * /data/data/包名/files
     */
    public static String getPrivateFileRootPath(Context context){
        String filePath = null;
        // A null directoryName makes getExternalFilesDir return the root files directory. The
        // internal fallback skips the empty name, so no subdirectory is appended.
        filePath = getPrivateFilePath(context,null,"");
        return filePath;
    }

    /**
     * 获取SD卡私有文件夹
     * @param context
     * @param directoryName
     * @param filename
     * @return 返回SD卡storage/emulated/0/Android/data/包名/files/directoryName/filename
     * 如果sd卡没有挂在，返回/data/data/包名/files/directoryName/filename
     */
    public static String getPrivateFilePath(Context context, String directoryName, String filename) {
        String filesDir = null;
        // getExternalFilesDir is called before the mounted check, so it runs even when internal
        // storage ends up being used.
        File file = context.getExternalFilesDir(directoryName);
        // External storage is used only when the state is mounted and a directory was returned; a
        // null result by itself also forces the internal path.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && file != null) {
            //sd卡挂载了，且sd卡下对该应用创建的目录存在的时候
            //存储文件位置为：/storage/emulated/0/Android/data/包名/files
            filesDir = file.getAbsolutePath();
        } else {//sd卡未挂载,则获取内置存储设备存储路径
            //内置存储设备存储路径：/data/data/包名/files
            if (!TextUtils.isEmpty(directoryName))
                filesDir = new StringBuffer().append(context.getFilesDir()).append(File.separator).append(directoryName).toString();
            else
                filesDir = context.getFilesDir().getAbsolutePath();
        }
        // The file name is appended with File.separator in either branch. For example,
        // directoryName logs and filename a.txt on the internal path give the files directory
        // followed by /logs/a.txt.
        if(!TextUtils.isEmpty(filename)) {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(filesDir)
                    .append(File.separator)
                    .append(filename);
            filesDir = stringBuffer.toString();
        }
        return filesDir;
    }

    /**
     * 获取SD卡的缓存目录
     * @param context
     * @return 如果SD卡存在
     * {@link Environment#getExternalStorageDirectory()}+ "/Android/data/包名/cache"
     * 如果SD卡不存在
     * /data/data/包名/cache
     */
    public static String getPrivateCachePath(Context context){
        String cacheDir = null;
        //获取外部存储的缓存目录:sdcard/Android/data/包名/cache
        File externalCacheDir = context.getExternalCacheDir();

        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && externalCacheDir != null) {
            //sd卡挂了，且SD卡下该应用的缓存目录存在
            cacheDir = externalCacheDir.getAbsolutePath();
        } else {
            //SD卡未挂载，则获取内置存储设备缓存目录的路径:/data/data/包名/cache
            cacheDir = context.getCacheDir().getAbsolutePath();
        }
        return cacheDir;
    }

}
