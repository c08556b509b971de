/*
 * Serializable IP and port pair. It is cached in the Pool as a list and split into parallel arrays
 * for NetworkEngine.setHosts.
 */
package com.tencent.dnf.loginservice;

import java.io.Serializable;
import java.util.List;

public class NetworkAddress implements Serializable{

	private static final long serialVersionUID = 3000234487082162313L;
	public String ipAddr;
	public int port;

	public NetworkAddress() {

	}

	public NetworkAddress(String ip, int port) {
		this.ipAddr = ip;
		this.port = port;
	}

	@Override
	public String toString() {
		return NetworkAddress.class.getSimpleName() + "[IP=" + ipAddr
				+ ", port=" + port + "]";
	}

	@Override
	public boolean equals(Object object){
		if (object != null && object instanceof NetworkAddress){
			NetworkAddress ip = (NetworkAddress)object;
			if (ip.ipAddr.equals(this.ipAddr)) {
				if (ip.port == this.port){
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Equal addresses give equal sums, so this agrees with equals.
		return 0 + ipAddr.hashCode()+ Integer.valueOf(port).hashCode();
	}

	/**
	 * ips and ports must each hold at least list.size() entries; index i of each array comes from
	 * element i of the list.
	 */
	public static void split(List<NetworkAddress> list, String[] ips, int[] ports) {

		for (int i = 0; i < list.size(); i++) {
			NetworkAddress address = list.get(i);
			ips[i] = address.ipAddr;
			ports[i] = address.port;
		}
	}
}
