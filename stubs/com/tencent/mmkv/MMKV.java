package com.tencent.mmkv;

import android.content.Context;
import android.os.Parcelable;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * Stands in for Tencent MMKV (com.tencent:mmkv), whose native library does not load on a JVM.
 * Same calls, real persistence: each mmap id is one properties file under the root directory
 * (default: filesDir/mmkv), rewritten on every change, so values survive a new instance on the
 * same root. Parcelable values are stored as Gson JSON of the object and read back into the class
 * the caller names.
 */
public class MMKV {
    private static final String DEFAULT_ID = "mmkv.default";
    private static final Gson GSON = new Gson();
    private static final Map<String, MMKV> INSTANCES = new HashMap<>();
    private static String rootDir;

    private final String mmapId;
    private final File file;
    private final Properties values = new Properties();

    private MMKV(String mmapId, File file) {
        this.mmapId = mmapId;
        this.file = file;
        if (file.isFile()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("cannot read " + file, e);
            }
        }
    }

    public static String initialize(Context context) {
        return initialize(new File(context.getFilesDir(), "mmkv").getAbsolutePath());
    }

    public static synchronized String initialize(String root) {
        new File(root).mkdirs();
        rootDir = root;
        return root;
    }

    public static String getRootDir() {
        return rootDir;
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID(DEFAULT_ID);
    }

    public static synchronized MMKV mmkvWithID(String mmapId) {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        File file = new File(rootDir, mmapId + ".properties");
        String key = file.getAbsolutePath();
        MMKV kv = INSTANCES.get(key);
        if (kv == null) {
            kv = new MMKV(mmapId, file);
            INSTANCES.put(key, kv);
        }
        return kv;
    }

    public String mmapID() {
        return mmapId;
    }

    // ---- encode ----

    public boolean encode(String key, boolean value) {
        return put(key, String.valueOf(value));
    }

    public boolean encode(String key, int value) {
        return put(key, String.valueOf(value));
    }

    public boolean encode(String key, long value) {
        return put(key, String.valueOf(value));
    }

    public boolean encode(String key, float value) {
        return put(key, String.valueOf(value));
    }

    public boolean encode(String key, double value) {
        return put(key, String.valueOf(value));
    }

    public boolean encode(String key, String value) {
        return value == null ? remove(key) : put(key, value);
    }

    public boolean encode(String key, Set<String> value) {
        return value == null ? remove(key) : put(key, GSON.toJson(value));
    }

    public boolean encode(String key, byte[] value) {
        return value == null ? remove(key) : put(key, Base64.getEncoder().encodeToString(value));
    }

    public boolean encode(String key, Parcelable value) {
        return value == null ? remove(key) : put(key, GSON.toJson(value));
    }

    // ---- decode ----

    public boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    public synchronized boolean decodeBool(String key, boolean defaultValue) {
        String v = values.getProperty(key);
        if ("true".equals(v)) return true;
        if ("false".equals(v)) return false;
        return defaultValue;
    }

    public int decodeInt(String key) {
        return decodeInt(key, 0);
    }

    public synchronized int decodeInt(String key, int defaultValue) {
        try {
            String v = values.getProperty(key);
            return v == null ? defaultValue : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public long decodeLong(String key) {
        return decodeLong(key, 0L);
    }

    public synchronized long decodeLong(String key, long defaultValue) {
        try {
            String v = values.getProperty(key);
            return v == null ? defaultValue : Long.parseLong(v);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public float decodeFloat(String key) {
        return decodeFloat(key, 0f);
    }

    public synchronized float decodeFloat(String key, float defaultValue) {
        try {
            String v = values.getProperty(key);
            return v == null ? defaultValue : Float.parseFloat(v);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public double decodeDouble(String key) {
        return decodeDouble(key, 0d);
    }

    public synchronized double decodeDouble(String key, double defaultValue) {
        try {
            String v = values.getProperty(key);
            return v == null ? defaultValue : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public synchronized String decodeString(String key, String defaultValue) {
        return values.getProperty(key, defaultValue);
    }

    public Set<String> decodeStringSet(String key) {
        return decodeStringSet(key, null);
    }

    public synchronized Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        String v = values.getProperty(key);
        if (v == null) return defaultValue;
        try {
            Set<String> set = GSON.fromJson(v, new TypeToken<HashSet<String>>() {}.getType());
            return set == null ? defaultValue : set;
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    public byte[] decodeBytes(String key) {
        return decodeBytes(key, null);
    }

    public synchronized byte[] decodeBytes(String key, byte[] defaultValue) {
        String v = values.getProperty(key);
        if (v == null) return defaultValue;
        try {
            return Base64.getDecoder().decode(v);
        } catch (IllegalArgumentException e) {
            return defaultValue;
        }
    }

    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        return decodeParcelable(key, tClass, null);
    }

    /**
     * Builds the object with Gson from its stored fields, not through the class's CREATOR as MMKV
     * does, so the class needs no CREATOR here, and state that its fields do not hold comes back
     * lost.
     */
    public synchronized <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass, T defaultValue) {
        String v = values.getProperty(key);
        if (v == null || tClass == null) return defaultValue;
        try {
            T t = GSON.fromJson(v, tClass);
            return t == null ? defaultValue : t;
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    // ---- keys ----

    public synchronized boolean containsKey(String key) {
        return values.containsKey(key);
    }

    public synchronized String[] allKeys() {
        return values.stringPropertyNames().toArray(new String[0]);
    }

    public synchronized long count() {
        return values.size();
    }

    public void removeValueForKey(String key) {
        remove(key);
    }

    public synchronized void removeValuesForKeys(String[] keys) {
        for (String k : keys) values.remove(k);
        save();
    }

    public synchronized void clearAll() {
        values.clear();
        save();
    }

    /** Every change is already on disk. */
    public void sync() {
    }

    /**
     * Does nothing, so the instance stays usable, whereas MMKV releases a closed instance and
     * later calls on it fail.
     */
    public void close() {
    }

    private synchronized boolean put(String key, String value) {
        values.setProperty(key, value);
        return save();
    }

    private synchronized boolean remove(String key) {
        values.remove(key);
        return save();
    }

    private boolean save() {
        file.getParentFile().mkdirs();
        File tmp = new File(file.getPath() + ".tmp");
        try (OutputStream out = new FileOutputStream(tmp)) {
            values.store(out, null);
        } catch (IOException e) {
            return false;
        }
        return tmp.renameTo(file) || (file.delete() && tmp.renameTo(file));
    }
}
