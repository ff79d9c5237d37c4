/*
 * Checks the app's analyzer frame code against frames built by frame(). Covered are the start and
 * completeness checks, the parsing of A4, 90 and 92 replies into the stored user record and an
 * upload bean, and the bytes the command senders write to a Robolectric GATT. The signed-in user
 * record put in MMKV before each test supplies the user id and bound device id that parsing and
 * sending read. Two more tests limit how long a connection attempt may hang and check how battery
 * voltage maps to a fraction.
 */
package mira.fertilitytracker.android_us;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import com.syteto.ble2.BleManager;
import com.syteto.ble2.bean.UploadDataRequestBean;
import com.syteto.ble2.utils.AnalyzerUtil;
import com.syteto.ble2.utils.BleCommandUtil;
import com.syteto.ble2.utils.ByteUtil;
import com.syteto.ble2.utils.MiraTimeCache;
import com.syteto.uilib.bean.GLoginInforBeen;
import com.tencent.mmkv.MMKV;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import mira.fertilitytracker.android_us.utils.BluetoothCommandUtil;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

/** The analyzer protocol as the app reads and writes it: frame checks, the replies it parses, the frames it sends. */
@RunWith(RobolectricTestRunner.class)
public class AnalyzerFramesTest {

    @Before
    public void signedIn() {
        // MMKV has to be initialised before defaultMMKV is used.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        GLoginInforBeen user = new GLoginInforBeen();
        user.setUserId(1001);
        // This bound device id turns up again at the end of the 90 command frame.
        user.setBindDevice("5A17C3E800C0FFEE");
        MMKV.defaultMMKV().encode("userInfor", user);
    }

    /** A frame as the device sends it: A5 0000 D0E0, command, length, payload, CRC-16/MODBUS, 5A. */
    private static String frame(String cmd, String payload) {
        // The length field is the payload in bytes as four hex digits; 32 hex characters give
        // 0010.
        String head = "A50000D0E0" + cmd + String.format("%04X", payload.length() / 2) + payload;
        // The CRC covers every byte before it, head included, and goes as four hex digits ahead of
        // the tail.
        return head + String.format("%04X", ByteUtil.gen_crc16(ByteUtil.hexStringToByteArray(head), head.length() / 2)) + "5A";
    }

    @Test
    public void aFrameIsCompleteOnlyWithItsWholeLengthAndTail() {
        assertEquals(0x4B37, ByteUtil.gen_crc16("123456789".getBytes(), 9));   // the CRC-16/MODBUS check value
        String a4 = frame("A4", "313030312D2D2D2D" + "5A17C3E800C0FFEE");
        // A chunk holding the frame's first 40 hex characters counts as a start, and the rest of
        // the frame does not.
        assertTrue(AnalyzerUtil.checkIsStartPack(a4.substring(0, 40)));
        assertFalse(AnalyzerUtil.checkIsStartPack(a4.substring(40)));
        // A frame cut short, or one whose last byte is not the tail, is incomplete.
        assertFalse(AnalyzerUtil.checkIsPackageComplete(a4.substring(0, 40)));
        assertFalse(AnalyzerUtil.checkIsPackageComplete(a4.substring(0, a4.length() - 2) + "00"));
        assertTrue(AnalyzerUtil.checkIsPackageComplete(a4));
    }

    @Test
    public void repliesAreReadIntoTheAccountAndTheTestRecord() {
        // Parsing an A4 reply stores its device id as the bound device and derives the serial
        // number from it.
        ByteUtil.convertData(frame("A4", "313030312D2D2D2D" + "5A17C3E8ABCDEF01"));
        // The last four bytes of a 90 reply are stored as the bind version.
        ByteUtil.convertData(frame("90", "313030312D2D2D2D" + "000000000000" + "01020304"));
        GLoginInforBeen user = MMKV.defaultMMKV().decodeParcelable("userInfor", GLoginInforBeen.class);
        assertEquals("5A17C3E8ABCDEF01", user.getBindDevice());
        assertEquals("E3ABCDEF01", user.getSn());
        assertEquals("01020304", user.getBindVersion());

        // 92: user, device, firmware, flags, first and complete time, wand 16 (FSH), lot, number, lines, ...
        StringBuilder record = new StringBuilder("313030312D2D2D2D" + "5A17C3E8ABCDEF01" + "01020304" + "00" + "0001" + "01"
                + "6553F0D4" + "6553F100" + "16" + "00000961" + "00000001");
        // The fields above come to 82 hex characters, so 306 zeros bring the record to 396 (198
        // bytes), ending in 0FA0 and 0000.
        record.append("0".repeat(396 - record.length() - 8)).append("0FA0" + "0000");
        Map<?, ?> read = ByteUtil.convertData(frame("92", record.toString()));
        // convertData returns a map holding the command under "cmd" and the parsed bean under
        // "92Data".
        UploadDataRequestBean bean = (UploadDataRequestBean) read.get("92Data");
        assertEquals("92", read.get("cmd"));
        assertEquals(1001, (int) bean.getUserId());
        assertEquals("5A17C3E8ABCDEF01", bean.getSn());
        assertEquals("16", bean.getReagentType());
        // Original time is the second time field, in seconds, turned into milliseconds.
        assertEquals(String.valueOf(0x6553F100 * 1000L), bean.getOriginalTime());
        // The raw payload is kept whole for upload.
        assertEquals(record.toString(), bean.getUploadOriginalData());
        assertEquals("0FA0", bean.getBatteryVoltage());

        // a test the device took for no user
        Map<?, ?> unowned = ByteUtil.convertData(frame("92", "FFFFFFFFFFFFFFFF" + record.substring(16)));
        // With the user field all FF, the user id reads as -1.
        assertEquals(-1, (int) ((UploadDataRequestBean) unowned.get("92Data")).getUserId());
    }

    @Test
    public void commandFramesCarryTheirLengthAndCrc() {
        // Writes to this GATT are read back through its Robolectric shadow.
        BluetoothGatt gatt = ShadowBluetoothGatt.newInstance(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("C4:7F:51:00:00:01"));
        shadowOf(gatt).setGattCallback(new BluetoothGattCallback() {
        });
        // Service and characteristic use random UUIDs; only the written bytes are checked.
        BluetoothGattService service = new BluetoothGattService(UUID.randomUUID(), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(UUID.randomUUID(),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        service.addCharacteristic(write);

        // The 92 request carries the stored upload time in seconds, as eight hex digits.
        MiraTimeCache.setUpLoadTime("1700000000000");
        BleCommandUtil.send92Cmd(gatt, write);
        String sent = ByteUtil.toRAWHexString(shadowOf(gatt).getLatestWrittenBytes());
        assertEquals(frame("92", String.format("%08X", 1700000000L)), sent);

        BleCommandUtil.send91Cmd(gatt, write);
        // 91 has an empty payload, so its length field is 0000.
        assertEquals(frame("91", ""), ByteUtil.toRAWHexString(shadowOf(gatt).getLatestWrittenBytes()));

        BleCommandUtil.send90Cmd(gatt, write);
        String connect = ByteUtil.toRAWHexString(shadowOf(gatt).getLatestWrittenBytes());
        assertTrue(AnalyzerUtil.checkIsPackageComplete(connect));
        assertTrue(connect.startsWith("A50000D0E090001B" + "313030312D2D2D2D" + "01020304"));
        // The last 6 hex characters are the CRC and tail, so the bound device id from @Before
        // comes just before them.
        assertTrue(connect.endsWith("5A17C3E800C0FFEE" + connect.substring(connect.length() - 6)));
        // Rebuilding the frame from the payload between the 16-character head and the 6-character
        // CRC and tail gives the same frame, so length and CRC are right whatever time the payload
        // holds.
        assertEquals(frame("90", connect.substring(16, connect.length() - 6)), connect);

        // the zone sent is the offset at the time sent, summer time included (one of these two keeps it now)
        TimeZone phone = TimeZone.getDefault();
        TimeZone zone = TimeZone.getTimeZone(TimeZone.getTimeZone("America/New_York").inDaylightTime(new Date()) ? "America/New_York" : "Australia/Sydney");
        TimeZone.setDefault(zone);
        try {
            BleCommandUtil.send90Cmd(gatt, write);
            String summer = ByteUtil.toRAWHexString(shadowOf(gatt).getLatestWrittenBytes());
            BluetoothCommandUtil.sendA3Cmd(gatt, write);
            String older = ByteUtil.toRAWHexString(shadowOf(gatt).getLatestWrittenBytes());
            // The send time in the 90 frame, seconds as eight hex digits, is read back and must
            // fall in daylight time.
            long at = Long.parseLong(summer.substring(42, 50), 16) * 1000;
            assertTrue(zone.inDaylightTime(new Date(at)));
            // Whole hours as the low 16 bits, so a negative offset wraps: minus 4 h is FFFC, plus
            // 11 h is 000B.
            String hours = String.format("%04X", zone.getOffset(at) / 3600000 & 0xFFFF);
            assertEquals(hours, summer.substring(50, 54));
            // The A3 frame carries the same hours at its own position.
            assertEquals(hours, older.substring(40, 44));
        } finally {
            // Restores the phone's zone even when an assert fails, so later tests see the usual
            // default.
            TimeZone.setDefault(phone);
        }
    }

    @Test
    public void aConnectionWhoseServicesAreNeverFoundEndsOnceTheLinkIsGone() throws Exception {
        PhoneSteps.bluetoothOn();
        BleManager ble = new BleManager();
        ble.init(RuntimeEnvironment.getApplication());
        // a device that offers no services (each discovery request fails) and is not among the phone's connected ones
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("C4:7F:51:00:00:02");
        // connect runs on its own daemon thread so a hang cannot keep the JVM from exiting, and
        // join waits at most 3 s for it.
        Thread connecting = new Thread(() -> ble.connect(device));
        connecting.setDaemon(true);
        connecting.start();
        connecting.join(3000);
        // A thread still running after 3 s means the connection attempt never ended.
        assertFalse(connecting.isAlive());
    }

    @Test
    public void theBatteryReadingMapsToAFraction() {
        // 3412 maps to the empty end and 4127 to the full end; 4126 already maps above 0.99.
        assertEquals(0.0, ByteUtil.convertVoltage(3412), 0);
        assertEquals(1.0, ByteUtil.convertVoltage(4127), 0);
        double mid = ByteUtil.convertVoltage(3800);
        assertTrue(mid > 0.4 && mid < 0.9);
        assertTrue(ByteUtil.convertVoltage(4126) > 0.99);
    }
}
