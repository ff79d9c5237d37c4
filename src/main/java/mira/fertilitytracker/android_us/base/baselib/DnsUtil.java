package mira.fertilitytracker.android_us.base.baselib;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

/**
 * Looks host names up once and keeps the address for later requests.
 */
public class DnsUtil {

    private static final DnsUtil INSTANCE = new DnsUtil();

    private final Map<String, String> mCache = new HashMap<>();

    public static DnsUtil getInstance() {
        return INSTANCE;
    }

    /**
     * The IP text of host, or null when it cannot be resolved.
     */
    public synchronized String query(String host) {
        String ip = mCache.get(host);
        if (ip != null) {
            return ip;
        }
        try {
            ip = InetAddress.getByName(host).getHostAddress();
            mCache.put(host, ip);
            return ip;
        } catch (UnknownHostException e) {
            return null;
        }
    }
}
