package com.tencent.dnf.network;

import com.tencent.dnf.loginservice.NetworkAddress;
import com.tencent.dnf.util.DebugConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The built-in network settings: the base key of the login channels (2 and 3) and the address of the
 * account server that channel 2 asks for the proxy list.
 */
public class NetworkHelper {

	/**
	 * Base key of channels 2 and 3, used until a login gives the session its own key.
	 */
	public static final byte[] keyBytes = { 0x44, 0x4e, 0x46, 0x2d, 0x62, 0x61, 0x73, 0x65, 0x2d, 0x6b, 0x65,
			0x79, 0x2d, 0x30, 0x30, 0x31 };

	static final String AUTH_HOST = "auth.example";
	static final int AUTH_PORT = 8000;

	/**
	 * The account server's address. A hosts-file mapping of its name ("auth.example=host:port" or
	 * "auth.example=host", see DebugConfig) replaces the name, and its port when one is given.
	 */
	public static List<NetworkAddress> buildAddressList() {
		String host = AUTH_HOST;
		int port = AUTH_PORT;
		String mapping = DebugConfig.getHostMapping(AUTH_HOST);
		if (mapping != null && mapping.trim().length() > 0) {
			host = mapping.trim();
			int colon = host.lastIndexOf(':');
			if (colon > 0) {
				port = Integer.parseInt(host.substring(colon + 1));
				host = host.substring(0, colon);
			}
		}
		List<NetworkAddress> list = new ArrayList<NetworkAddress>();
		list.add(new NetworkAddress(host, port));
		return list;
	}
}
