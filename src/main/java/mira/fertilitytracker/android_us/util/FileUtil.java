/*
 * Copies an OkHttp response body into a file, replacing any file already at that path, and reports
 * success as a boolean instead of throwing.
 */
package mira.fertilitytracker.android_us.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public class FileUtil {
   
   public  static boolean writeResponseBodyToDisk(ResponseBody body, File file) {
       
            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                // The stream is copied in 4096-byte chunks until read returns -1, and each write
                // uses only the count just read, since the last chunk is usually short.
                byte[] fileReader = new byte[4096];

                body.contentLength();

                inputStream = body.byteStream();
                
                //判断文件是否存在，如果存在则删除
               
                if(file.exists()){
                    file.delete();
                }
                file.createNewFile();
                outputStream = new FileOutputStream(file);

                while (true) {
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);

                }
                
                outputStream.flush();
                
                return true;
                } catch (IOException e) {
                return false;
                } finally {
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        
                        if (outputStream != null) {
                            outputStream.close();
                        }
                        
                    }  catch (IOException e) {
                // A return in this finally block overrides the earlier one, so an error while
                // closing either stream returns false even after a complete copy.
                return false;
                }
        }
    }
}
