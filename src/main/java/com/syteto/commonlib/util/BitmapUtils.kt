/*
 * Compresses, scales, rotates and measures bitmaps. The main path, compressByInSampleSizeAndScale,
 * turns a content or file URI into a path and copies the file unchanged if it already fits the
 * target size. Otherwise it decodes the image subsampled in RGB_565, scales it into the target box
 * and rotates it by its EXIF orientation. It then lowers JPEG quality until the image fits and
 * writes it into outPath. The other public helpers each do one of these steps on bytes or bitmaps,
 * and the size helpers report memory in a chosen SizeType unit.
 */
package com.syteto.commonlib.util

import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import androidx.exifinterface.media.ExifInterface
import com.syteto.commonlib.application.BaseApplication
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.min

/**
 * The suppression covers the deprecated MediaStore.Images.Media.DATA column read in
 * getRealPathFromUri.
 */
@Suppress("DEPRECATION")
object BitmapUtils {
    /**
     * Size logging in compressScale, compressInSampleSize and compressQuality runs only when this
     * is true.
     */
    private const val DEBUG = false
    private val TAG = "BitmapUtils"

    /**
     * @param imgOriginPath
     * 原图片的路径
     * @param outPath
     * 需要保存的路径，已经存在，可以不执行create
     * @param targetWidth
     * 缩放后图像宽度
     * @param targetHeight
     * 缩放后图像高度
     * @param targetSize
     * 压缩后图片目标大小 单位kb
     * @return 返回压缩后图像路径
     */
    @JvmStatic
    fun compressByInSampleSizeAndScale(imgOriginPath: String, outPath: String, targetWidth: Int, targetHeight: Int, targetSize: Int): String {
        // get real path from uri
        try {
            // The image must be reachable through a content or file URI; any other string gives a
            // null path here, File(null) then throws, and the outer catch returns an empty string.
            val mContext = BaseApplication.getBaseContext()
            val originalPath = getRealPathFromUri(mContext, Uri.parse(imgOriginPath))
            val imgOrigin = File(originalPath)
            if (!imgOrigin.exists() || !imgOrigin.canRead()) return ""
            // create out path if not exist
            val dir = File(outPath)
            if (!dir.exists()) dir.mkdirs()
            // read picture rotate degree
            val degree = readPictureDegree(originalPath)
            // set picture name
            val currentTimeMills = System.currentTimeMillis()
            // The output name is the source name without its extension and spaces, e.g. "my
            // photo.jpg" becomes "myphoto"; names over 15 characters are replaced by the current
            // time in milliseconds, and a same-named file in outPath is overwritten.
            var imgName = imgOrigin.name.substringBeforeLast(".").replace(" ", "")
            if (imgName.length > 15) {
                imgName = currentTimeMills.toString()
            }
            // if the original is already within the target size, copy it as is
            var fip: FileInputStream? = null
            var fop: FileOutputStream? = null
            try {
                fip = FileInputStream(imgOrigin)
                // available() on a fresh file stream gives the file length; e.g. a 180 KB file
                // with targetSize 200 is copied byte for byte, keeping its own format and EXIF
                // data under the .jpeg name. A failure here is only printed, and the method goes
                // on to decode.
                if (fip.available() / 1024f <= targetSize) {
                    fop = FileOutputStream("$outPath/compress_$imgName.jpeg")
                    fop.write(fip.readBytes())
                    return "$outPath/compress_$imgName.jpeg"
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                fop?.close()
                fip?.close()
            }

            // This first decode fills only outWidth and outHeight, without allocating pixels.
            val op = BitmapFactory.Options()
            op.inJustDecodeBounds = true
            BitmapFactory.decodeFile(originalPath, op)
            var sampleSize = 1
            // The sample size doubles while either side is too large, but steps back one doubling
            // as soon as either side fits, so one side stays at least as large as the target. E.g.
            // 4000x3000 into 1000x1000: 2 gives 2000x1500, 4 would give 1000x750, so it steps back
            // to 2.
            while (op.outWidth / sampleSize > targetWidth || op.outHeight / sampleSize > targetHeight) {
                sampleSize *= 2
                if (op.outWidth / sampleSize <= targetWidth || op.outHeight / sampleSize <= targetHeight) {
                    sampleSize /= 2
                    break
                }
            }
            op.inJustDecodeBounds = false
            // RGB_565 uses 2 bytes per pixel instead of 4, halving decode memory but dropping
            // alpha.
            op.inPreferredConfig = Bitmap.Config.RGB_565
            op.inSampleSize = sampleSize
            var srcBitmap = BitmapFactory.decodeFile(originalPath, op)
            // Continuing the example, min(1000/2000, 1000/1500) is 0.5, so the 2000x1500 bitmap
            // becomes 1000x750; a scale of 1 or more leaves the bitmap as decoded, so it is never
            // enlarged.
            val widthScale = 1f * targetWidth / srcBitmap.width
            val heightScale = 1f * targetHeight / srcBitmap.height
            val scale = min(widthScale, heightScale)
            if (scale < 1) {
                srcBitmap = Bitmap.createScaledBitmap(srcBitmap, (srcBitmap.width * scale).toInt(), (srcBitmap.height * scale).toInt(), true)
            }
            // 旋转图片
            if (degree > 0) {
                // Rotation follows scaling, so the target box applies to the unrotated dimensions;
                // a 90 or 270 degree turn swaps the width and height of the result.
                srcBitmap = rotaingImageView(degree, srcBitmap)
            }
            val baos = ByteArrayOutputStream()
            var options = 100
            srcBitmap.compress(Bitmap.CompressFormat.JPEG, options, baos)
            /**
             * 质量压缩
             */
            if (baos.toByteArray().size / 1024f > targetSize) {
                while (baos.toByteArray().size / 1024f > targetSize) {
                    baos.reset()
                    // Quality drops by 10 while above 70 and then by 5, giving 90, 80, 70, 65, 60;
                    // the loop ends when the output fits or after the encode at 60, so the written
                    // JPEG may still exceed targetSize.
                    options -= when {
                        options > 70 -> {
                            10
                        }
                        else -> {
                            5
                        }
                    }
                    srcBitmap.compress(Bitmap.CompressFormat.JPEG, options, baos)
                    if (options <= 60) {
                        break
                    }
                    continue
                }
            } else {
                // When quality 100 already fits, the image is still re-encoded at 90, which comes
                // out smaller.
                baos.reset()
                srcBitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos)
            }
            // Only the encoded bytes in baos are needed from here on, so the bitmap's pixels can
            // be released.
            srcBitmap?.recycle()

            /**
             * write to new File
             */
            fop = FileOutputStream("$outPath/compress_$imgName.jpeg")
            // use closes the stream even if the write fails; that exception reaches the outer
            // catch, and the method returns an empty string.
            fop.use { it.write(baos.toByteArray()) }
            baos.close()
            return "$outPath/compress_$imgName.jpeg"
         } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * @param byteArray
     * 图片（png/jpg/jpeg）的byteArray
     * @return
     * 返回 Bitmap, or null when the bytes are no image that can be decoded
     */
    @JvmStatic
    fun compressRGB565(byteArray: ByteArray): Bitmap? {
        // decodeByteArray returns null for bytes it cannot decode, so null comes back in that case
        // as well as when an exception is caught.
        return try {
            val options = BitmapFactory.Options()
            options.inPreferredConfig = Bitmap.Config.RGB_565
            BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size, options)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * @param bitmap
     * 原图 Bitmap
     * @param targetWidth
     * 目标图片 宽度
     * @param targetHeight
     * 目标图片 高度
     * @return
     * 返回 Bitmap
     */
    @JvmStatic
    fun compressScale(bitmap: Bitmap, targetWidth: Int, targetHeight: Int): Bitmap {
        try {
            // The smaller ratio keeps the aspect ratio and fits both sides; e.g. 800x600 into
            // 400x400 gives 0.5 and a 400x300 result. A ratio above 1 enlarges the bitmap.
            val widthScale = 1f * targetWidth / bitmap.width
            val heightScale = 1f * targetHeight / bitmap.height
            val scale = min(widthScale, heightScale)

            val matrix = Matrix()
            matrix.setScale(scale, scale)
            val outBitmap = Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true)
            val srcBytes = bitmapToByteArray(bitmap)
            val outBytes = bitmapToByteArray(outBitmap)
            if (DEBUG) {
                Log.i(TAG, "压缩前文件大小 ：${srcBytes.size / 1024} kb")
                Log.i(TAG, "缩放率 ：$scale ")
                Log.i(TAG, "压缩后文件大小 ：${outBytes.size / 1024} kb")
            }
            return outBitmap
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // On any failure the input bitmap itself is returned.
        return bitmap
    }

    /**
     * @param byteArray
     * 原图 byteArray
     * @param targetWidth
     * 目标图片 宽度
     * @param targetHeight
     * 目标图片 高度
     * @return
     * 返回压缩后的 byteArray
     */
    @JvmStatic
    fun compressInSampleSize(byteArray: ByteArray, targetWidth: Int, targetHeight: Int): ByteArray {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size, options)
        var sampleSize = 1
        // Unlike the loop in compressByInSampleSizeAndScale, this one keeps doubling until both
        // sides fit, e.g. 4000x3000 into 1000x1000 gives 4 and 1000x750.
        while (options.outWidth / sampleSize > targetWidth || options.outHeight / sampleSize > targetHeight) {
            sampleSize *= 2
        }
        options.inJustDecodeBounds = false
        options.inSampleSize = sampleSize
        val newBitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size, options)
        // The result is re-encoded as JPEG at quality 100, whatever the input format was.
        val outBytes = bitmapToByteArray(newBitmap)
        if (DEBUG) {
            Log.i(TAG, "压缩前文件大小 ：${byteArray.size / 1024} kb")
            Log.i(TAG, "采样率 ：$sampleSize ")
            Log.i(TAG, "压缩后文件大小 ：${outBytes.size / 1024} kb")
        }
        return outBytes
    }

    /**
     * @param bitmap
     * 原图 Bitmap
     * @param targetSize
     * 目标图片 大小kb
     * @param declineQuality
     * 每次质量下降下降的数值
     * @return
     * 返回压缩后的 byteArray
     */
    @JvmStatic
    fun compressQuality(bitmap: Bitmap, targetSize: Int, declineQuality: Int = 10): ByteArray {
        val baos = ByteArrayOutputStream()
        var option = 100
        bitmap.compress(Bitmap.CompressFormat.JPEG, option, baos)
        if (DEBUG) {
            Log.i(TAG, "压缩前文件大小：${baos.toByteArray().size / 1024} kb")
        }
        // The integer division truncates, so up to 1023 bytes over targetSize KB still ends the
        // loop. Each pass lowers quality by declineQuality, starting from 100, and stops at 0.
        while (baos.toByteArray().size / 1024 > targetSize && option > 0 && declineQuality > 0) {
            baos.reset() // 重置baos即清空baos
            // With declineQuality 30 the qualities tried are 70, 40, 10 and then 0 after clamping;
            // a declineQuality of 0 or less skips the loop and returns the quality-100 bytes.
            option = maxOf(option - declineQuality, 0)
            bitmap.compress(Bitmap.CompressFormat.JPEG, option, baos)
        }
        if (DEBUG) {
            Log.i(TAG, "压缩后文件大小：${baos.toByteArray().size / 1024} kb")
        }
        return baos.toByteArray()
    }

    @Throws(FileNotFoundException::class)
    fun storeImage(bitmap: Bitmap, outPath: String?): Boolean {
        val pictureFile = FileOutputStream(outPath)
        // The stream is closed by use in either case; a path that cannot be opened throws
        // FileNotFoundException before anything is written.
        return pictureFile.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
    }

    @Throws(IOException::class)
    fun getFileSize(imgPath: String?): Int {
        var flip: FileInputStream? = null
        var size = 0
        try {
            // A missing or unreadable file throws FileNotFoundException, which is an IOException,
            // so the method returns 0 instead of throwing.
            flip = FileInputStream(File(imgPath))
            size = flip.available()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            flip?.close()
        }
        return size
    }

    @JvmStatic
    fun bitmapToByteArray(bitmap: Bitmap): ByteArray {
        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        val inArray = baos.toByteArray()
        return inArray
    }

    fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray {
        val output = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, output)
        // The bitmap is recycled after encoding, so a caller passing true must not read or draw it
        // afterwards.
        if (needRecycle) {
            bmp.recycle()
        }

        val result = output.toByteArray()
        try {
            output.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    @JvmStatic
    fun getMemorySize(bitmap: Bitmap, sizeType: SizeType = SizeType.KB): Int {
        // allocationByteCount is the memory actually reserved, which can exceed the current pixel
        // data when a larger buffer is reused. Each unit step divides by 1024 and truncates, e.g.
        // 1,500,000 bytes gives 1464 KB, 1 MB and 0 GB.
        var requestedBitmapSize: Int = bitmap.allocationByteCount
        when (sizeType) {
            SizeType.B -> {
                return requestedBitmapSize
            }
            SizeType.KB -> {
                requestedBitmapSize = requestedBitmapSize / 1024
            }
            SizeType.MB -> {
                requestedBitmapSize = requestedBitmapSize / 1024 / 1024
            }
            SizeType.GB -> {
                requestedBitmapSize = requestedBitmapSize / 1024 / 1024 / 1024
            }
        }
        return requestedBitmapSize
    }

    @JvmStatic
    fun calculateMemorySize(bitmap: Bitmap, sizeType: SizeType = SizeType.KB): Int {
        // The size comes from the dimensions and bytes per pixel, e.g. 1000x750 in ARGB_8888 is
        // 3,000,000 bytes, 2929 KB or 2 MB; any config not listed, including null, counts as 4
        // bytes.
        var requestedBitmapSize = bitmap.width * bitmap.height

        when (bitmap.config) {
            Bitmap.Config.ALPHA_8 -> {
                requestedBitmapSize *= 1
            }
            Bitmap.Config.RGB_565, Bitmap.Config.ARGB_4444 -> {
                requestedBitmapSize *= 2
            }
            else -> {
                requestedBitmapSize *= 4
            }
        }

        when (sizeType) {
            SizeType.B -> {
                return requestedBitmapSize
            }
            SizeType.KB -> {
                requestedBitmapSize /= 1024
            }
            SizeType.MB -> {
                requestedBitmapSize = requestedBitmapSize / 1024 / 1024
            }
            SizeType.GB -> {
                requestedBitmapSize = requestedBitmapSize / 1024 / 1024 / 1024
            }
        }
        return requestedBitmapSize
    }

    /**
     * get real path from uri
     * @param context
     * @param fileUrl
     * @return
     */
    fun getRealPathFromUri(context: Context, fileUrl: Uri): String? {
        // Content URIs are resolved through the MediaStore DATA column of the first row, file URIs
        // give their path directly, and any other scheme, or none, gives null.
        return when (fileUrl.scheme) {
            "content" -> {
                var path: String? = null
                val cursor: Cursor? = context.contentResolver.query(fileUrl, null, null, null, null)
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        try {
                            // A provider without a DATA column throws here and leaves path null;
                            // the cursor is closed in every branch.
                            val index: Int = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                            path = cursor.getString(index)
                        } catch (e: IllegalArgumentException) {
                            e.printStackTrace()
                        } finally {
                            cursor.close()
                        }
                    } else {
                        cursor.close()
                    }
                }
                path
            }
            "file" -> fileUrl.path
            else -> null
        }

    }

    /**
     * read picture degree
     * @param path
     * @return
     */
    private fun readPictureDegree(path: String?): Int {
        var degree = 0
        try {
            val exifInterface = ExifInterface(path!!)
            // Only the three plain rotations map to degrees; normal, flipped and transposed
            // orientations, and any failure to read the file, give 0.
            val orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_270 -> {
                    degree = 270
                }
                ExifInterface.ORIENTATION_ROTATE_180 -> {
                    degree = 180
                }
                ExifInterface.ORIENTATION_ROTATE_90 -> {
                    degree = 90
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return degree
    }

    private fun rotaingImageView(angle: Int, bitmap: Bitmap): Bitmap {
        // 旋转图片 动作
        val matrix = Matrix();
        matrix.postRotate(angle.toFloat());
        // 创建新的图片
        var resizedBitmap: Bitmap? = null
        try {
            resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                    bitmap.width, bitmap.height, matrix, true);
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // If creating the rotated copy fails, the original bitmap is returned and is not recycled.
        if (resizedBitmap == null) {
            resizedBitmap = bitmap
        }
        // The source is recycled only when a separate bitmap was made, so callers must go on with
        // the returned bitmap, not the one they passed in.
        if (bitmap != resizedBitmap) {
            // recycle old bitmap
            bitmap.recycle()
        }
        return resizedBitmap
    }

    /**
     * These are the units for getMemorySize and calculateMemorySize; each step up divides by 1024.
     */
    enum class SizeType {
        B, KB, MB, GB
    }
}
