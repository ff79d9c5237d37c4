/*
 * Stands in for the basal-body-temperature thermometer, an outside Bluetooth LE device, for the tests and the start
 * only. Under Robolectric's Bluetooth shadows it acts towards the app's own BLE code (com.syteto.bbt.BBTBleManager)
 * as the device does: it advertises under the name the app scans for, accepts the GATT connection, offers its
 * service with the notify channel (BBTAttributes.READ, with its client configuration descriptor) and the write
 * channel (BBTAttributes.WRITE), and, once the app has switched notifications on, notifies each measurement as one
 * frame. The app forwards a frame unread, as hex, to the backend, which reads it (standin.backend.BbtRoutes).
 *
 * Frame, 6 bytes:
 *   0    0xAA    header
 *   1    0x01    kind: measurement
 *   2    status  0 reading, 1 too high, 2 too low, 3 battery low, 4 device error
 *   3-4          temperature in hundredths of a degree Celsius, big-endian, unsigned
 *   5            checksum: low byte of the sum of bytes 0-4
 */
package standin.thermometer;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.os.Handler;
import android.os.Looper;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;

public final class Thermometer {
    public static final String NAME = "Bluetooth BP";
    static final UUID SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    static final UUID NOTIFY = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    static final UUID WRITE = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
    static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public static final int READING = 0, TOO_HIGH = 1, TOO_LOW = 2, BATTERY_LOW = 3, DEVICE_ERROR = 4;

    public final String address;
    private final BluetoothAdapter adapter;
    private final BluetoothDevice device;
    private final BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
    private final BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(NOTIFY,
            BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_READ,
            BluetoothGattCharacteristic.PERMISSION_READ);
    private final BluetoothGattDescriptor clientConfig = new BluetoothGattDescriptor(CLIENT_CONFIG,
            BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE);
    private BluetoothGatt gatt;

    public Thermometer(String address) {
        this.address = address;
        adapter = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter();
        device = adapter.getRemoteDevice(address);
        ShadowBluetoothDevice shadow = shadowOf(device);
        shadow.setName(NAME);
        shadow.setType(BluetoothDevice.DEVICE_TYPE_LE);
        notify.addDescriptor(clientConfig);
        service.addCharacteristic(notify);
        service.addCharacteristic(new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        shadow.setGattConnectionInterceptor(this::accept);
    }

    /** One advertisement: every LE scan the phone has running sees this device. */
    public void advertise() {
        byte[] name = NAME.getBytes(StandardCharsets.US_ASCII);
        byte[] record = new byte[3 + 2 + name.length];
        record[0] = 2;
        record[1] = 0x01;   // flags
        record[2] = 0x06;   // LE general discoverable, no BR/EDR
        record[3] = (byte) (name.length + 1);
        record[4] = 0x09;   // complete local name
        System.arraycopy(name, 0, record, 5, name.length);
        for (BluetoothAdapter.LeScanCallback scan : new ArrayList<>(shadowOf(adapter).getLeScanCallbacks())) {
            scan.onLeScan(device, -60, record);
        }
    }

    /** True once the app has connected and switched the notify channel on. */
    public boolean subscribed() {
        return gatt != null && shadowOf(gatt).isConnected()
                && Arrays.equals(clientConfig.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
    }

    /** A measurement of the given temperature in degrees Celsius. */
    public void measure(double celsius) {
        send(READING, celsius);
    }

    /** A frame with a status other than a plain reading (TOO_HIGH ... DEVICE_ERROR). */
    public void send(int status, double celsius) {
        if (!subscribed()) throw new IllegalStateException("the app has not subscribed to the thermometer");
        notify.setValue(frame(status, (int) Math.round(celsius * 100)));
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify);
    }

    static byte[] frame(int status, int centi) {
        byte[] f = {(byte) 0xAA, 0x01, (byte) status, (byte) (centi >> 8), (byte) centi, 0};
        int sum = 0;
        for (int i = 0; i < 5; i++) sum += f[i] & 0xFF;
        f[5] = (byte) sum;
        return f;
    }

    /** The app called connectGatt: the device answers, as a radio does, after the call has returned. */
    private void accept(BluetoothGatt newGatt) {
        gatt = newGatt;
        clientConfig.setValue(null);
        shadowOf(newGatt).addDiscoverableService(service);
        shadowOf(newGatt).allowCharacteristicNotification(notify);
        new Handler(Looper.getMainLooper()).post(() -> shadowOf(newGatt).notifyConnection(address));
    }
}
