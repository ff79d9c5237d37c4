/*
 * Decodes an image from a file path, an input stream or an app resource at reduced resolution.
 * Each overload makes two decode passes: the first reads only the image size,
 * calculateInSampleSize turns that size and the requested size into a sample factor, and the
 * second pass decodes pixels with that factor. The stream overload first copies the whole stream
 * into memory with readStream, because a stream can only be consumed once but the bytes are
 * decoded twice.
 */
package mira.fertilitytracker.android_us.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * 位图宽高压缩工具类
 */

public final class BitmapUtils {
    /**
     * 对位图进行压缩
     */
    public static Bitmap getCompressedBitmap(String pathName, int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, the decode fills only outWidth and outHeight and allocates
        // no pixels, so the size can be read cheaply before choosing a sample size.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);
        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        // This second pass runs with inJustDecodeBounds cleared, so it allocates the pixels,
        // downsampled by the factor chosen above.
        return BitmapFactory.decodeFile(pathName, options);
    }

    /**
     * Returns null if reading the stream throws. readStream closes the stream, so the caller
     * cannot reuse it afterwards.
     */
    public static Bitmap getCompressedBitmap(InputStream in, int reqWidth, int reqHeight) {
        final byte[] data;
        try {
            data = readStream(in);
        } catch (Exception e) {
            return null;
        }
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The same byte array is decoded twice, first for bounds and then for pixels.
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    public static Bitmap getCompressedBitmap(Resources res, int id, int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, id, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, id, options);
    }

    /**
     * 计算采样率
     *
     * @param options
     *            解析options对象
     * @param reqWidth
     *            所需求的宽
     * @param reqHeight
     *            所需求的高
     * @return 最终计算的采样率
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 位图的原始宽高
        int width = options.outWidth;
        int height = options.outHeight;
        // A factor of 1 means no downsampling, which is kept when the image already fits in both
        // dimensions.
        int inSampleSize = 1;
        if (width > reqWidth || height > reqHeight) {
            // Each ratio is rounded, not floored, and the larger one wins. For 4000x3000 against
            // 1000x1000 the ratios are 4 and 3, so 4 is used. For 1400x900 against 1000x1000 the
            // width ratio rounds to 1, so the result stays wider than requested.
            int widthRadio = Math.round((float) width / (float) reqWidth);
            int heightRadio = Math.round((float) height / (float) reqHeight);
            inSampleSize = widthRadio > heightRadio ? widthRadio : heightRadio;
        }
        return inSampleSize;
    }



    /**
     * 将一个输入流转为字节数组
     */
    public static byte[] readStream(InputStream inputStream) throws Exception{
        //创建一个Buffer字符串
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        //每次读取的字符串长度，如果为-1，代表全部读取完毕
        int len;
        //使用一个字节数组作为缓存区
        byte[] buffer = new byte[2048];
        //当len为-1的时候，说明输入流已全部读取到缓存区了
        while ((len = inputStream.read(buffer)) != -1){
            // Only len bytes are copied, because the last read can fill just part of the buffer.
            outputStream.write(buffer, 0, len);
        }
        //关闭资源
        outputStream.close();
        // The caller's stream is closed here as well as the buffer.
        inputStream.close();
        return outputStream.toByteArray();
    }
}
