/*
 * Produces a per-install device identifier and caches it in MMKV under "DeviceId", building a new
 * one only when that entry is missing or empty. generateDeviceId joins the Android ID, the build
 * serial and a UUID derived from Build field lengths with "|" separators. It hashes the joined
 * string with SHA-1 and hex-encodes the digest into 40 lowercase characters. Each source getter
 * catches its own exception and returns an empty string, so a failing source simply drops out of
 * the join. If hashing fails, the id comes from a random UUID instead.
 */
package mira.fertilitytracker.android_us.util

import android.content.Context
import android.os.Build
import android.provider.Settings
import com.syteto.commonlib.application.BaseApplication
import com.tencent.mmkv.MMKV
import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.Locale
import java.util.UUID
import okhttp3.internal.and

object DeviceIdUtil {

    /**
     * If MMKV throws, the freshly generated id is returned without being stored, so later calls
     * rebuild it rather than reading a cached copy.
     */
    fun getDeviceId(): String {
        try {
            val localId = MMKV.defaultMMKV().decodeString("DeviceId")
            if (localId.isNullOrEmpty()) {
                return generateDeviceId().also {
                    MMKV.defaultMMKV().encode("DeviceId", it)
                }
            } else {
                return localId
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return generateDeviceId()
        }
    }

    fun generateDeviceId(): String {
        val buffer = StringBuilder()
        val androidId = getAndroidId(BaseApplication.getBaseContext())
        val deviceSerial = getDeviceSerial()
        val uuid = getDeviceUUID().replace("-", "")

        // Empty parts are skipped together with their separator; for example androidId "a1", an
        // empty serial and uuid "ab12" give "a1|ab12".
        if (androidId.isNotEmpty()) {
            buffer.append(androidId).append("|")
        }
        if (deviceSerial.isNotEmpty()) {
            buffer.append(deviceSerial).append("|")
        }
        if (uuid.isNotEmpty()) {
            buffer.append(uuid)
        }
        if (buffer.isNotEmpty()) {
            getFixedLengthHex(buffer.toString())?.let { return it }
        }
        // 设备信息不可用时退回到随机 UUID
        val randomId = UUID.randomUUID().toString().replace("-", "")
        // If hashing the random string also fails, the raw 32-character UUID hex is returned, so
        // ids are 40 characters in the normal case and 32 in this one.
        return getFixedLengthHex(randomId) ?: randomId
    }

    /**
     * getHashByString returns an empty array when SHA-1 is unavailable, and bytesToHex then yields
     * "". The non-local return inside apply turns that empty string into null, which makes callers
     * fall back.
     */
    private fun getFixedLengthHex(randomUUID: String): String? {
        try {
            return bytesToHex(getHashByString(randomUUID)).apply {
                if (isEmpty()) {
                    return null
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    private fun getAndroidId(context: Context): String {
        try {
            return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    private fun getDeviceSerial(): String {
        try {
            return Build.SERIAL
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    private fun getDeviceUUID(): String {
        try {
            // Appends one digit per Build field, each field's length mod 10, after a fixed prefix;
            // for example a BOARD of length 7 contributes "7" and a MODEL of length 12 contributes
            // "2".
            val dev = ("5664567" + Build.BOARD.length % 10) + Build.BRAND.length % 10 +
                    Build.DEVICE.length % 10 + Build.HARDWARE.length % 10 +
                    Build.ID.length % 10 + Build.MODEL.length % 10 +
                    Build.PRODUCT.length % 10 + Build.SERIAL.length % 10
            // The digit string's hashCode becomes the high 64 bits and the serial's hashCode the
            // low 64 bits. Both are Ints sign-extended by toLong, so the same build always yields
            // the same UUID.
            return UUID(dev.hashCode().toLong(), Build.SERIAL.hashCode().toLong()).toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    private fun getHashByString(data: String): ByteArray {
        try {
            val digester = MessageDigest.getInstance("SHA1")
            digester.reset()
            digester.update(data.toByteArray(Charset.forName("UTF-8")))

            return digester.digest()
        } catch (e: Exception) {
            return "".toByteArray()
        }
    }

    /**
     * Each byte is masked to 0..255 and left-padded to two hex digits, so 0x0A becomes "0a" and a
     * 20-byte SHA-1 digest becomes 40 characters.
     */
    private fun bytesToHex(data: ByteArray): String {
        val buffer = StringBuilder()
        for (byteData in data) {
            val toHexString = Integer.toHexString(byteData and 0xFF)
            if (toHexString.length == 1) {
                buffer.append("0")
            }
            buffer.append(toHexString)
        }
        return buffer.toString().lowercase(Locale.ROOT)
    }
}
