/*
 * Stands in for the hormone analyzer (the maker's Bluetooth LE device), for the tests and the start only. It lives
 * on Robolectric's Bluetooth shadows: it advertises to the LE scans the app starts, accepts the app's GATT
 * connection with a UART-like service (a write characteristic the app sends to, a notify characteristic it answers
 * on, in 20-byte notifications), and answers each command frame (A5 0000 D0E0 cmd length payload CRC-16 5A) with
 * the frames the app reads: A4 when its home button is pressed during pairing, 90 with its firmware version, 91
 * with its status (battery, wand incubation countdown) and 92 with each finished test. Serial, firmware, battery and
 * the wands' readings (or the error or warning a wand reads with) are set by a person or a test. Like the device, it
 * flags a wand used after its expiry date (warning 06) and keeps its tests until they are read, unbound (A8) or the
 * device is restored (96). Each connection also offers the firmware-update service (DfuTarget); a direct connectGatt
 * is connected as the Bluetooth stack does.
 */
package standin.analyzer;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import java.io.ByteArrayOutputStream;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class Analyzer {
    static final UUID SERVICE = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e");
    static final UUID RX = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e");
    static final UUID TX = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e");
    static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    static final byte[] NO_USER = {-1, -1, -1, -1, -1, -1, -1, -1};

    /** A test wand: its product code (01 LH, 02 hCG, 03 E3G, 09 PdG, 14 hCG2, 16 FSH), lot, expiry and what it reads. */
    public static final class Wand {
        public final String type;
        public final double reading;
        public LocalDate expires = LocalDate.now().plusYears(1);
        public int lot = 2401;
        public int number = 1;
        /** A fault the device detects while reading this wand (E01..E06), 0 for none. */
        public int error;
        /** A warning the device gives on this wand (W01 reading failed), 0 for none; an expired wand gives 06. */
        public int warning;

        public Wand(String type, double reading) {
            this.type = type;
            this.reading = reading;
        }
    }

    /** A finished test kept on the device. */
    static final class Test {
        final Wand wand;
        final long insertedAt;
        final long completedAt;
        byte[] owner;

        Test(Wand wand, long insertedAt, long completedAt, byte[] owner) {
            this.wand = wand;
            this.insertedAt = insertedAt;
            this.completedAt = completedAt;
            this.owner = owner;
        }
    }

    public final String address;
    /** 8 bytes as hex: the id the device reports when paired (the app shows "E3" + its last 8 digits). */
    public volatile String deviceId = "5A17C3E800C0FFEE";
    /** 4 bytes as hex, as the 90 and 92 frames carry it. */
    public volatile String firmware = "01020304";
    /** Battery voltage in mV, as 91 and 92 report it. */
    public volatile int batteryMv = 4000;
    public volatile int temperatureC = 24;
    /** Command bytes the app wrote, in order ("A3", "A4", "90", ...). */
    public final List<String> commands = new CopyOnWriteArrayList<>();

    private final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    private final BluetoothDevice device;
    /** The Bluetooth stack's thread: notifications and connection events reach the app here. */
    private final ScheduledExecutorService radio = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "analyzer-radio");
        t.setDaemon(true);
        return t;
    });
    private final List<Test> tests = new CopyOnWriteArrayList<>();
    private volatile byte[] user;
    private final List<Link> links = new CopyOnWriteArrayList<>();
    /** Connection requests made while it is off: as the Bluetooth stack's, each waits 30 s for the device, then fails. */
    private final List<Link> waiting = new CopyOnWriteArrayList<>();
    /** Takes a firmware update; a good image becomes the firmware, then the device resets (its links drop). */
    private final DfuTarget dfu = new DfuTarget(version -> {
        firmware = version;
        radio.schedule(this::dropLinks, 500, TimeUnit.MILLISECONDS);
    });
    private volatile Link pairing;
    private volatile Wand incubating;
    private volatile long insertedAt;
    private volatile long incubationEnds;
    private volatile Thread advertiser;

    public Analyzer(String address, String name) {
        this.address = address;
        device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(this::accept);
    }

    /** Switches the device on: it advertises every 300 ms until switched off. */
    public synchronized Analyzer powerOn() {
        if (advertiser != null) return this;
        advertiser = new Thread(() -> {
            while (!Thread.currentThread().isInterrupted()) {
                for (BluetoothAdapter.LeScanCallback scan : new ArrayList<>(shadowOf(adapter).getLeScanCallbacks())) {
                    scan.onLeScan(device, -58, advertisement());
                }
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "analyzer-advertising");
        advertiser.setDaemon(true);
        advertiser.start();
        for (Link l : waiting) {
            waiting.remove(l);
            if (!shadowOf(l.gatt).isClosed()) l.onConnectionStateChange(l.gatt, 0, BluetoothProfile.STATE_CONNECTED);
        }
        return this;
    }

    /** Switches it off: advertising stops, a connected app sees the link drop, and no connection is taken until it is on. */
    public synchronized void powerOff() {
        if (advertiser != null) advertiser.interrupt();
        advertiser = null;
        dropLinks();
    }

    private void dropLinks() {
        for (Link l : links) {
            links.remove(l);
            radio.execute(() -> l.app.onConnectionStateChange(l.gatt, 0, BluetoothProfile.STATE_DISCONNECTED));
        }
    }

    /** The person presses the home button: while the app is pairing (it sent A3) the device answers A4. */
    public void pressHomeButton() {
        Link l = pairing;
        if (l != null) l.notify(frame(0xA4, concat(l.pairingUser, hex(deviceId))));
    }

    /** A wand goes in; the reading is done after the incubation time, then kept until the app reads it. */
    public void insertWand(Wand wand, int incubationSeconds) {
        incubating = wand;
        insertedAt = System.currentTimeMillis();
        incubationEnds = insertedAt + incubationSeconds * 1000L;
        if (incubationSeconds <= 0) finishIncubation();
    }

    /** The user the device is bound to, as the ASCII id the app sent, or null. */
    public String boundUser() {
        byte[] u = user;
        return u == null ? null : new String(u);
    }

    /** Tests kept on the device, not yet read by the app. */
    public int storedTests() {
        return tests.size();
    }

    private synchronized void finishIncubation() {
        Wand w = incubating;
        if (w == null || System.currentTimeMillis() < incubationEnds) return;
        incubating = null;
        tests.add(new Test(w, insertedAt, Math.max(incubationEnds, insertedAt + 1000), user));
    }

    private static byte[] advertisement() {
        // flags, then the complete 128-bit service UUID list
        return new byte[] {2, 1, 6, 17, 7, -98, -54, -36, 36, 14, -27, -87, -32, -109, -13, -93, -75, 1, 0, 64, 110};
    }

    // ---- the GATT side --------------------------------------------------------------------------------------

    /** One connection of the app: the app's callback, and whether it turned notifications on. */
    private final class Link extends BluetoothGattCallback {
        final BluetoothGatt gatt;
        final BluetoothGattCallback app;
        final BluetoothGattCharacteristic tx;
        volatile boolean notifying;
        byte[] pairingUser;

        Link(BluetoothGatt gatt, BluetoothGattCallback app, BluetoothGattCharacteristic tx) {
            this.gatt = gatt;
            this.app = app;
            this.tx = tx;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            synchronized (this) {     // one connection event, whoever asked for it
                if (newState != BluetoothProfile.STATE_CONNECTED) {
                    links.remove(this);
                    waiting.remove(this);
                } else if (links.contains(this) || waiting.contains(this)) return;
                else if (advertiser == null) {     // switched off: no connection until it is on, or a timeout (133)
                    waiting.add(this);
                    radio.schedule(() -> {
                        if (waiting.remove(this) && !shadowOf(g).isClosed())
                            app.onConnectionStateChange(g, 133, BluetoothProfile.STATE_DISCONNECTED);
                    }, 30, TimeUnit.SECONDS);
                    return;
                } else links.add(this);
            }
            radio.execute(() -> app.onConnectionStateChange(g, status, newState));
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            radio.execute(() -> app.onMtuChanged(g, mtu, status));
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            radio.execute(() -> app.onServicesDiscovered(g, status));
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            if (CCCD.equals(d.getUuid())) notifying = Arrays.equals(d.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            // the write completes a connection interval later, as over the air (the DFU library waits for it only then)
            radio.schedule(() -> app.onDescriptorWrite(g, d, status), 50, TimeUnit.MILLISECONDS);
        }

        /** The app wrote a frame: the write completes at once, the answer follows as notifications. */
        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            byte[] written = c.getValue().clone();
            if (DfuTarget.owns(c)) {     // packets are taken before their write completes, commands acknowledged first
                boolean command = DfuTarget.CONTROL_POINT.equals(c.getUuid());
                if (command) app.onCharacteristicWrite(g, c, status);
                dfu.write(c, written, answer -> radio.execute(() -> {
                    if (!links.contains(this)) return;
                    c.setValue(answer);
                    app.onCharacteristicChanged(gatt, c);
                }));
                if (!command) app.onCharacteristicWrite(g, c, status);
                return;
            }
            radio.execute(() -> receive(this, written));
            app.onCharacteristicWrite(g, c, status);
        }

        void notify(byte[] frame) {
            radio.execute(() -> {
                if (!notifying || !links.contains(this)) return;
                for (int i = 0; i < frame.length; i += 20) {
                    tx.setValue(Arrays.copyOfRange(frame, i, Math.min(frame.length, i + 20)));
                    app.onCharacteristicChanged(gatt, tx);
                }
            });
        }
    }

    /** The app called connectGatt on this device: offer the service and stand between the shadow and the app. */
    private void accept(BluetoothGatt gatt) {
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic rx = new BluetoothGattCharacteristic(RX,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic tx = new BluetoothGattCharacteristic(TX, BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_READ);
        tx.addDescriptor(new BluetoothGattDescriptor(CCCD,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(rx);
        service.addCharacteristic(tx);
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).allowCharacteristicNotification(tx);
        BluetoothGattService update = DfuTarget.service();
        shadowOf(gatt).addDiscoverableService(update);
        shadowOf(gatt).allowCharacteristicNotification(update.getCharacteristic(DfuTarget.CONTROL_POINT));
        shadowOf(gatt).setGattCallback(new Link(gatt, shadowOf(gatt).getGattCallback(), tx));
        radio.schedule(() -> {     // connectGatt(autoConnect = false) connects unless the app's connect() did already
            if (advertiser != null && !shadowOf(gatt).isConnected() && !shadowOf(gatt).isClosed()) gatt.connect();
        }, 100, TimeUnit.MILLISECONDS);
    }

    /** One command frame from the app. Frames with a bad header, length or CRC are ignored, as by the device. */
    private void receive(Link l, byte[] f) {
        if (f.length < 11 || (f[0] & 0xFF) != 0xA5 || (f[3] & 0xFF) != 0xD0 || (f[4] & 0xFF) != 0xE0
                || (f[f.length - 1] & 0xFF) != 0x5A) return;
        int length = ((f[6] & 0xFF) << 8) | (f[7] & 0xFF);
        if (length != f.length - 11) return;
        int crc = ((f[f.length - 3] & 0xFF) << 8) | (f[f.length - 2] & 0xFF);
        if (crc != crc16(f, f.length - 3)) return;
        int cmd = f[5] & 0xFF;
        byte[] p = Arrays.copyOfRange(f, 8, 8 + length);
        commands.add(String.format("%02X", cmd));
        switch (cmd) {
            case 0xA3 -> {                        // pairing: wait for the home button
                l.pairingUser = Arrays.copyOf(p, 8);
                pairing = l;
            }
            case 0xA4 -> {                        // the app took the pairing: bind to its user
                user = Arrays.copyOf(p, 8);
                pairing = null;
            }
            case 0x90 -> {                        // connect: answer with the firmware version if it names this device
                if (!Arrays.equals(Arrays.copyOfRange(p, 19, 27), hex(deviceId))) return;
                user = Arrays.copyOf(p, 8);
                l.notify(frame(0x90, concat(user, new byte[6], hex(firmware))));
            }
            case 0x91 -> l.notify(frame(0x91, status()));
            case 0x92 -> {                        // the first test finished after the given time
                finishIncubation();
                long after = (((p[0] & 0xFFL) << 24) | ((p[1] & 0xFF) << 16) | ((p[2] & 0xFF) << 8) | (p[3] & 0xFF)) * 1000;
                for (Test t : tests) {
                    if (t.completedAt / 1000 * 1000 > after) {
                        l.notify(frame(0x92, record(t)));
                        return;
                    }
                }
            }
            case 0x93 -> tests.removeIf(t -> t.completedAt <= lastSent);   // read: the device lets it go
            case 0x94 -> {                        // keep (1) or drop (0) the tests of no user
                if (p[0] == 1) tests.forEach(t -> {
                    if (t.owner == null) t.owner = user;
                });
                else tests.removeIf(t -> t.owner == null);
            }
            case 0xA8 -> user = null;             // unbind
            case 0x96 -> {                        // restore to factory state
                user = null;
                tests.clear();
            }
            default -> {
            }
        }
    }

    /** Completion time of the last test sent in a 92 frame. */
    private volatile long lastSent;

    /** 91: result flag, battery (mV), device status, incubation status, wand type, seconds of incubation left. */
    private byte[] status() {
        finishIncubation();
        Wand w = incubating;
        long left = w == null ? 0 : Math.max(0, (incubationEnds - System.currentTimeMillis() + 999) / 1000);
        return new byte[] {(byte) (tests.isEmpty() ? 0 : 1), (byte) (batteryMv >> 8), (byte) batteryMv, 0,
                (byte) (w == null ? 0 : 1), w == null ? 0 : code(w.type), (byte) (left >> 8), (byte) left};
    }

    /** 92: one test, 198 bytes: user, device id, firmware, flags, times, wand, five test lines, three control lines, ... */
    private byte[] record(Test t) {
        lastSent = t.completedAt;
        Wand w = t.wand;
        byte[] line = new byte[20];
        long hundredths = Math.round(w.reading * 100);
        System.arraycopy(int4(hundredths), 0, line, 0, 4);
        byte[] control = new byte[16];
        System.arraycopy(int4(10000), 0, control, 0, 4);
        LocalDate on = java.time.Instant.ofEpochMilli(t.completedAt).atZone(ZoneId.systemDefault()).toLocalDate();
        int warning = on.isAfter(w.expires) ? 6 : w.warning;
        return concat(t.owner == null ? NO_USER : t.owner, hex(deviceId), hex(firmware), new byte[] {0},
                new byte[] {0, (byte) tests.size()}, new byte[] {1}, int4(t.insertedAt / 1000), int4(t.completedAt / 1000),
                new byte[] {code(w.type)}, int4(w.lot), int4(w.number), line, new byte[20], new byte[20], new byte[20],
                new byte[20], control, new byte[16], new byte[16], new byte[] {0, 40}, new byte[] {0, 38},
                new byte[] {(byte) temperatureC}, new byte[] {(byte) (batteryMv >> 8), (byte) batteryMv},
                new byte[] {(byte) w.error, (byte) warning});
    }

    /** The product code's two digits as one byte ("16" -> 0x16), as the frames carry it. */
    private static byte code(String type) {
        return (byte) Integer.parseInt(type, 16);
    }

    static byte[] frame(int cmd, byte[] payload) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[] {(byte) 0xA5, 0, 0, (byte) 0xD0, (byte) 0xE0, (byte) cmd,
                (byte) (payload.length >> 8), (byte) payload.length});
        out.writeBytes(payload);
        byte[] head = out.toByteArray();
        int crc = crc16(head, head.length);
        out.writeBytes(new byte[] {(byte) (crc >> 8), (byte) crc, 0x5A});
        return out.toByteArray();
    }

    /** CRC-16/MODBUS over the first n bytes. */
    static int crc16(byte[] data, int n) {
        int crc = 0xFFFF;
        for (int i = 0; i < n; i++) {
            crc ^= data[i] & 0xFF;
            for (int j = 0; j < 8; j++) crc = (crc & 1) != 0 ? (crc >> 1) ^ 0xA001 : crc >> 1;
        }
        return crc;
    }

    private static byte[] int4(long v) {
        return new byte[] {(byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v};
    }

    static byte[] hex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return b;
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) out.writeBytes(p);
        return out.toByteArray();
    }

    /** Stops the device's threads (end of a test). */
    public void shutdown() {
        powerOff();
        radio.shutdownNow();
        try {
            radio.awaitTermination(1, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
