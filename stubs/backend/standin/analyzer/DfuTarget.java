/*
 * Stands in for the hormone analyzer's firmware-update side (the Nordic Secure DFU service, 0xFE59, that the app's
 * DFU library talks to), for the tests and the start only. Like the device's bootloader it takes the init packet
 * (command object) and the image (data objects) over the packet characteristic, answers the control point (select,
 * create, set PRN, calculate checksum, execute) with the CRC32 of what it holds, and on the last execute checks the
 * image against the size and CRC32 the init packet names; a good image becomes the device's firmware and the device
 * resets. pack() builds the package a firmware host serves: manifest.json, the init packet (.dat) and the image (.bin).
 * This stand-in's init packet: firmware version (4 bytes, as the 90 frame carries it), image size and image CRC32
 * (little-endian).
 */
package standin.analyzer;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class DfuTarget {
    static final UUID SERVICE = UUID.fromString("0000fe59-0000-1000-8000-00805f9b34fb");
    static final UUID CONTROL_POINT = UUID.fromString("8ec90001-f315-4f60-9fb8-838830daea50");
    static final UUID PACKET = UUID.fromString("8ec90002-f315-4f60-9fb8-838830daea50");
    static final int COMMAND = 1, DATA = 2;
    static final int MAX_COMMAND = 256, MAX_DATA = 4096;
    static final int SUCCESS = 1, NOT_SUPPORTED = 2, INVALID_PARAMETER = 3, INVALID_OBJECT = 5, NOT_PERMITTED = 8;

    /** The image is good: its new firmware version (hex, as the 90 frame carries it). */
    private final Consumer<String> installed;
    private final ByteArrayOutputStream command = new ByteArrayOutputStream();
    private final ByteArrayOutputStream image = new ByteArrayOutputStream();
    private int current;
    private int objectEnd;
    private int executed;
    private int prn;
    private int packets;
    private byte[] init;
    private String done;

    DfuTarget(Consumer<String> installed) {
        this.installed = installed;
    }

    /** The DFU service a connection discovers (its control point notifies). */
    static BluetoothGattService service() {
        BluetoothGattService s = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic cp = new BluetoothGattCharacteristic(CONTROL_POINT,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        cp.addDescriptor(new BluetoothGattDescriptor(Analyzer.CCCD,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        s.addCharacteristic(cp);
        s.addCharacteristic(new BluetoothGattCharacteristic(PACKET, BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE));
        return s;
    }

    static boolean owns(BluetoothGattCharacteristic c) {
        return CONTROL_POINT.equals(c.getUuid()) || PACKET.equals(c.getUuid());
    }

    /** A write to the packet characteristic or the control point; what the control point notifies goes to answer. */
    synchronized void write(BluetoothGattCharacteristic c, byte[] v, Consumer<byte[]> answer) {
        if (PACKET.equals(c.getUuid())) {
            ByteArrayOutputStream to = current == COMMAND ? command : current == DATA ? image : null;
            if (to == null || to.size() + v.length > objectEnd) return;           // no object, or past its end: dropped
            to.writeBytes(v);
            if (prn > 0 && ++packets % prn == 0) answer.accept(checksum(3, to));
            return;
        }
        int op = v[0] & 0xFF;
        switch (op) {
            case 6 -> {                                                          // select: max size, offset, CRC
                current = v[1];
                ByteArrayOutputStream o = v[1] == COMMAND ? command : image;
                answer.accept(ByteBuffer.allocate(15).order(ByteOrder.LITTLE_ENDIAN).put((byte) 0x60).put((byte) 6)
                        .put((byte) SUCCESS).putInt(v[1] == COMMAND ? MAX_COMMAND : MAX_DATA).putInt(o.size())
                        .putInt(crc(o.toByteArray())).array());
            }
            case 1 -> {                                                          // create an object of the given size
                int size = ByteBuffer.wrap(v, 2, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
                int max = v[1] == COMMAND ? MAX_COMMAND : MAX_DATA;
                if (size <= 0 || size > max || (v[1] == DATA && init == null)) {
                    answer.accept(result(op, size > max ? INVALID_PARAMETER : NOT_PERMITTED));
                    return;
                }
                current = v[1];
                packets = 0;
                if (current == COMMAND) {
                    command.reset();
                    objectEnd = size;
                } else {                                                         // unexecuted data is discarded
                    byte[] kept = Arrays.copyOf(image.toByteArray(), executed);
                    image.reset();
                    image.writeBytes(kept);
                    objectEnd = executed + size;
                }
                answer.accept(result(op, SUCCESS));
            }
            case 2 -> {
                prn = (v[1] & 0xFF) | ((v[2] & 0xFF) << 8);
                answer.accept(result(op, SUCCESS));
            }
            case 3 -> answer.accept(checksum(op, current == COMMAND ? command : image));
            case 4 -> {
                answer.accept(execute());
                if (done != null) installed.accept(done);            // after its answer the device resets
                done = null;
            }
            default -> answer.accept(result(op, NOT_SUPPORTED));
        }
    }

    private byte[] execute() {
        if (current == COMMAND) {
            byte[] p = command.toByteArray();
            if (p.length != 12) return result(4, INVALID_OBJECT);
            init = p;
            image.reset();
            executed = 0;
            return result(4, SUCCESS);
        }
        if (current != DATA || image.size() != objectEnd) return result(4, NOT_PERMITTED);
        executed = image.size();
        ByteBuffer in = ByteBuffer.wrap(init).order(ByteOrder.LITTLE_ENDIAN);
        int size = in.getInt(4);
        if (executed < size) return result(4, SUCCESS);
        if (executed != size || crc(image.toByteArray()) != in.getInt(8)) return result(4, INVALID_OBJECT);
        StringBuilder version = new StringBuilder();
        for (int i = 0; i < 4; i++) version.append(String.format("%02X", init[i]));
        current = 0;
        init = null;
        command.reset();
        image.reset();
        executed = 0;
        done = version.toString();
        return result(4, SUCCESS);
    }

    private static byte[] checksum(int op, ByteArrayOutputStream o) {
        return ByteBuffer.allocate(11).order(ByteOrder.LITTLE_ENDIAN).put((byte) 0x60).put((byte) op).put((byte) SUCCESS)
                .putInt(o.size()).putInt(crc(o.toByteArray())).array();
    }

    private static byte[] result(int op, int code) {
        return new byte[] {0x60, (byte) op, (byte) code};
    }

    static int crc(byte[] b) {
        CRC32 c = new CRC32();
        c.update(b);
        return (int) c.getValue();
    }

    /** A firmware package for the version (hex, e.g. "01020305") with an image of size bytes. */
    public static byte[] pack(String version, int size) {
        byte[] bin = new byte[size];
        for (int i = 0; i < size; i++) bin[i] = (byte) (i * 31 + 7);
        byte[] dat = ByteBuffer.allocate(12).order(ByteOrder.LITTLE_ENDIAN).put(Analyzer.hex(version)).putInt(size)
                .putInt(crc(bin)).array();
        String manifest = "{\"manifest\":{\"application\":{\"bin_file\":\"analyzer.bin\",\"dat_file\":\"analyzer.dat\"}}}";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("manifest.json"));
            zip.write(manifest.getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("analyzer.dat"));
            zip.write(dat);
            zip.putNextEntry(new ZipEntry("analyzer.bin"));
            zip.write(bin);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
