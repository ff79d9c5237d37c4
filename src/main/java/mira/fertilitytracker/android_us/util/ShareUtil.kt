/*
 * Bundles helpers for sharing and saving files. shareMsg and sharePdf build an ACTION_SEND
 * chooser, attaching the file as a FileProvider content URI on API 24+ and as a file URI below
 * that. saveImg writes a bitmap as JPEG through MediaStore on API 30+ and then resolves the new
 * row back to a filesystem path; below API 30 it writes to external storage and falls back to
 * saveOther in app-specific storage. saveFileByMediaStore writes PDF bytes both to a new
 * MediaStore entry and to a cache copy whose path it returns, and falls back to saveFile on
 * unexpected errors.
 */
package mira.fertilitytracker.android_us.util

import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.util.Base64
import androidx.annotation.RequiresApi
import androidx.core.content.FileProvider
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

object ShareUtil {
    /**
     * A null or empty imgPath shares text only; otherwise the file is attached as image/jpg, with
     * msgTitle as the subject and the chooser title and msgText as the body.
     */
    fun shareMsg(context: Context, msgTitle: String?, msgText: String?, imgPath: String?) {
        val intent = Intent(Intent.ACTION_SEND)
        if (imgPath == null || imgPath == "") {
            intent.type = "text/plain" // 纯文本
        } else {
            val f = File(imgPath)
            intent.type = "image/jpg"

            if (Build.VERSION.SDK_INT >= 24) {
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                val imageContentUri = FileProvider.getUriForFile(context, "mira.fertilitytracker.android_us.fileProvider", f)
                intent.putExtra(Intent.EXTRA_STREAM, imageContentUri)
            } else {
                val uri = Uri.fromFile(f)
                intent.putExtra(Intent.EXTRA_STREAM, uri)
            }
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.putExtra(Intent.EXTRA_SUBJECT, msgTitle)
        intent.putExtra(Intent.EXTRA_TEXT, msgText)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(Intent.createChooser(intent, msgTitle))
    }

    /**
     * Follows the same flow as shareMsg, but a file is always attached; a null filePath makes the
     * File constructor throw.
     */
    fun sharePdf(context: Context, msgTitle: String?, msgText: String?, filePath: String?) {
        val intent = Intent(Intent.ACTION_SEND)

        intent.type = "application/octet-stream"
        val f = File(filePath)
        if (Build.VERSION.SDK_INT >= 24) {
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            val pdfContentUri = FileProvider.getUriForFile(
                context,
                "mira.fertilitytracker.android_us.fileProvider",
                f
            )
            intent.putExtra(Intent.EXTRA_STREAM, pdfContentUri)
        } else {
            val uri = Uri.fromFile(f)
            intent.putExtra(Intent.EXTRA_STREAM, uri)
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.putExtra(Intent.EXTRA_SUBJECT, msgTitle)
        intent.putExtra(Intent.EXTRA_TEXT, msgText)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(Intent.createChooser(intent, msgTitle))
    }

    /**
     * Returns null for a null or malformed Base64 string, because the decode exception is caught,
     * and also when the bytes are not a decodable image, because decodeByteArray returns null.
     */
    fun base64ToBitmap(base64Data: String?): Bitmap? {
        return try {
            val bytes = Base64.decode(base64Data, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } catch (e: java.lang.Exception) {
            null
        }
    }

    /**
     * Returns the saved image's filesystem path, or null when the bitmap is null or saving fails.
     */
    fun saveImg(bitmap: Bitmap?, name: String, context: Context): String? {
        if (bitmap == null) {
            return null
        }
        if (Build.VERSION.SDK_INT >= 30) {
            val contentResolver: ContentResolver = context.contentResolver
            val values = ContentValues()
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures//")
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            values.put(MediaStore.MediaColumns.WIDTH, bitmap.width)
            values.put(MediaStore.MediaColumns.HEIGHT, bitmap.height)
            // insert returns null when the provider refuses the row, and the method then gives up
            // before anything is written.
            val insertUri =
                contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                    ?: return null
            var outputStream: OutputStream? = null
            try {
                outputStream = contentResolver.openOutputStream(insertUri)
                if (outputStream != null) {
                    // Quality 100 keeps the most detail in the JPEG at the cost of file size.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                return null
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.flush()
                        outputStream.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
            // The path comes from querying the DATA column of the newly inserted content URI, and
            // it is null if that query finds nothing.
            return getRealPathFromUriAboveApi19(context, insertUri)
        } else {
            try {
                // Files go to "picture" under the external storage root, and an existing file with
                // the same name is overwritten.
                val path = Environment.getExternalStorageDirectory().path + "/picture"
                var file = File(path)
                if (!file.exists()) {
                    file.mkdirs()
                }
                file = File(path, name)
                FileOutputStream(file).use { outputStream ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                }
                val uri = Uri.fromFile(file)
                // The media-scanner broadcast lets gallery apps index the new file.
                context.sendBroadcast(
                    Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        uri
                    )
                )
                return file.path
            } catch (e: Exception) {
                e.printStackTrace()
                // Any failure here, such as missing storage permission, retries the write in the
                // app-specific directory.
                return saveOther(bitmap, name, context)
            }
        }
    }

    /**
     * Writes to a "picture" folder inside the app's external Pictures directory, which the app can
     * write without storage permission from API 19, and returns null on any exception.
     */
    fun saveOther(bitmap: Bitmap, name: String, context: Context): String? {
        try {
            val path =
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.path + "/picture"
            var file = File(path)
            if (!file.exists()) {
                file.mkdirs()
            }
            file = File(path, name)
            FileOutputStream(file).use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            }
            val uri = Uri.fromFile(file)
            context.sendBroadcast(
                Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    uri
                )
            )
            return file.path
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return null
    }

    // 保存文件到外部存储的 pdf 目录
    // 返回文件的绝对路径，失败时返回空串
    private fun saveFile(name: String, content: ByteArray, context: Context): String {
        var outStream: FileOutputStream? = null
        var fileInputStream: ByteArrayInputStream? = null
        var filePath = ""
        // The "pdf" folder is created outside the try block; if that fails, opening the output
        // stream throws and the method returns "".
        val path = Environment.getExternalStorageDirectory().path + "/pdf/"
        val f = File(path)
        if (!f.exists()) {
            f.mkdirs()
        }
        try {
            val file = File(path + name)
            //获得一个文件输出流
            outStream = FileOutputStream(file)
            fileInputStream = ByteArrayInputStream(content)
            // Copies through a 1024-byte buffer, so 2500 bytes are written as chunks of 1024, 1024
            // and 452.
            val bytes = ByteArray(1024)
            var len: Int
            while (fileInputStream.read(bytes).also { len = it } != -1) {
                //将缓冲区写入输出流
                outStream.write(bytes, 0, len)
            }
            val uri = Uri.fromFile(file)
            context.sendBroadcast(
                Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    uri
                )
            )
            filePath = file.path
        } catch (ex: Exception) {
            filePath = ""
        } finally {
            //关闭输出流
            try {
                outStream?.flush()
                outStream?.close()
                fileInputStream?.close()
            } catch (ex: java.lang.Exception) {
            }
        }
        return filePath
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private fun getRealPathFromUriAboveApi19(context: Context, uri: Uri): String? {
        var filePath: String? = null
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // 如果是 document 类型的 uri, 则通过 document id 来进行处理
            val documentId = DocumentsContract.getDocumentId(uri)
            if (isMediaDocument(uri)) { // MediaProvider
                // 使用 ':' 分割
                val id = documentId.split(":".toRegex()).toTypedArray()[1]
                val selection = MediaStore.Images.Media._ID + "=?"
                val selectionArgs = arrayOf(id)
                filePath = getDataColumn(
                    context,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    selection,
                    selectionArgs
                )
            } else if (isDownloadsDocument(uri)) { // DownloadsProvider
                val contentUri: Uri = ContentUris.withAppendedId(
                    Uri.parse("content://downloads/public_downloads"),
                    java.lang.Long.valueOf(documentId)
                )
                filePath = getDataColumn(context, contentUri, null, null)
            }
        } else if (ContentResolver.SCHEME_CONTENT.equals(uri.scheme, ignoreCase = true)) {
            // 如果是 content 类型的 Uri
            filePath = getDataColumn(context, uri, null, null)
        } else if ("file" == uri.scheme) {
            // 如果是 file 类型的 Uri,直接获取图片对应的路径
            filePath = uri.path
        }
        return filePath
    }

    /**
     * Queries only the DATA column and returns its value from the first row. It returns null when
     * the cursor is null or empty or when any exception occurs, and the cursor is closed on every
     * path.
     */
    private fun getDataColumn(
        context: Context, uri: Uri?, selection: String?,
        selectionArgs: Array<String>?
    ): String? {
        var cursor: Cursor? = null
        val column = MediaStore.Images.Media.DATA
        val projection = arrayOf(column)
        try {
            cursor = context.contentResolver.query(uri!!, projection, selection, selectionArgs, null)
            if (cursor != null && cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndexOrThrow(column)
                return cursor.getString(columnIndex)
            }
        } catch (ex: java.lang.Exception) {
        } finally {
            if (cursor != null) cursor.close()
        }
        return null
    }

    private fun isMediaDocument(uri: Uri): Boolean {
        return "com.android.providers.media.documents" == uri.authority
    }

    private fun isDownloadsDocument(uri: Uri): Boolean {
        return "com.android.providers.downloads.documents" == uri.authority
    }

    //使用MediaStore
    fun saveFileByMediaStore(name: String, content: ByteArray, context: Context): String {
        //0 创建ContentResolver
        val contentResolver: ContentResolver = context.contentResolver
        //1 创建ContentValues
        val contentValues = ContentValues()
        //2 设置文件名
        contentValues.put(MediaStore.Files.FileColumns.DISPLAY_NAME, name)
        //MIME类型
        contentValues.put(
            MediaStore.Files.FileColumns.MIME_TYPE,
            "application/pdf"
        )

        //在应用私有目录下创建文件
        val cacheDirectory = context.cacheDir.path + "/"
        // The cache copy is the file whose path is finally returned, not the MediaStore entry.
        val file = File(cacheDirectory, name)
        var input: InputStream? = null
        var fos: OutputStream? = null
        var `is`: FileOutputStream? = null
        try {
            //3 获取Uri
            val file_uri = contentResolver.insert(MediaStore.Files.getContentUri("external"), contentValues)
                ?: return ""
            //4 通过Uri获取文件输出流
            fos = contentResolver.openOutputStream(file_uri)

            // Any earlier cache file with the same name is deleted, so each call starts from an
            // empty file.
            if (file.exists()) {
                file.delete()
            }
            file.createNewFile()


            // 同时写入到缓存文件
            `is` = FileOutputStream(file)
            // Content of up to 1024 bytes goes to both streams in one write; larger content is
            // copied to both in 1024-byte chunks, so 3000 bytes become 1024, 1024 and 952.
            if (content.size <= 1024) {
                fos!!.write(content)
                `is`.write(content)
            } else {
                input = ByteArrayInputStream(content)
                val bytes = ByteArray(1024)
                var len: Int
                while (input.read(bytes).also { len = it } != -1) {
                    fos!!.write(bytes, 0, len)
                    `is`.write(bytes, 0, len)
                }
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return ""
        } catch (e: Exception) {
            // Any exception other than FileNotFoundException falls back to saveFile, whose path
            // under the external "pdf" folder is returned instead, or "" if that write also fails.
            return saveFile(name, content, context)
        } finally {
            try {
                // The cache stream is flushed and closed inside the same null check as the
                // MediaStore stream, so it is closed only when that stream was opened.
                input?.close()
                if (fos != null) {
                    fos.flush()
                    `is`!!.flush()
                    `is`.close()
                    fos.close()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return file.path

    }

}
