/*
 * Keeps payment settings as string pairs in a lazily created singleton, which PayRequestser reads
 * for its "zfbprivate" signing key, and finds the device's IPv4 address.
 */
package com.selmetia.shool.payutils;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

public class PayUtils {

    private static PayUtils payUtils;
    /** 支付参数（服务器下发的密钥、回调地址） */
    private Map<String, String> payParameter = new HashMap<String, String>();

    private PayUtils() {

    }

    public static PayUtils getIntance() {
        if (null == payUtils) {
            payUtils = new PayUtils();
        }
        return payUtils;
    }

    public void setPayParameter(String key, String value) {
        payParameter.put(key, value);
    }

    /**
     * Returns null for a key that was never set.
     */
    public String getPayParameter(String key) {
        return payParameter.get(key);
    }

    /**
     * 本机IPv4地址（第一个非回环地址），没有网络时为回环地址
     */
    public static String getIPAddress(Context context) {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            // Walks every interface in order and returns the first non-loopback IPv4 address
            // found; IPv6 addresses are skipped.
            while (interfaces != null && interfaces.hasMoreElements()) {
                for (InetAddress address : Collections.list(interfaces.nextElement().getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        // Reached when no interface qualifies or listing fails, giving the loopback address text,
        // typically 127.0.0.1.
        return InetAddress.getLoopbackAddress().getHostAddress();
    }
}
