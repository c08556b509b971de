// Stand-in for com.tencent.qt.alg.network.Network, outside code: describes the device's current
// network (local address, access point name, mobile operator) for reports.
package com.tencent.qt.alg.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.tencent.component.ComponentContext;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class Network {

    private static final Network INSTANCE = new Network();

    public static Network getInstance() {
        return INSTANCE;
    }

    /** The first IPv4 address of an interface that is up and not loopback; null if none. */
    public InetAddress getLocalAddress() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces != null && interfaces.hasMoreElements()) {
                NetworkInterface ni = interfaces.nextElement();
                if (!ni.isUp() || ni.isLoopback()) {
                    continue;
                }
                Enumeration<InetAddress> addresses = ni.getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address;
                    }
                }
            }
        } catch (SocketException e) {
            // no address to report
        }
        return null;
    }

    /** "wifi" on Wi-Fi, the access point name on mobile data, else the network's type name; null offline. */
    @SuppressWarnings("deprecation")
    public String getApn() {
        Context context = ComponentContext.getContext();
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return null;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        String apn = info.getExtraInfo();
        return apn != null ? apn.toLowerCase() : info.getTypeName();
    }

    /** The mobile operator's name; null when unknown. */
    public String getService() {
        Context context = ComponentContext.getContext();
        if (context == null) {
            return null;
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = tm == null ? null : tm.getNetworkOperatorName();
        return name == null || name.length() == 0 ? null : name;
    }
}
