package com.tencent.dnf.app.config;

/**
 * One zone (game) the app serves: its config key ("lol", "dnf"), its game id, its name and its short
 * English name.
 */
public class ZoneInfo {
	public String key;
	public int id;
	public String name;
	public String enShortName;

	public ZoneInfo(String key, int id, String name, String enShortName) {
		this.key = key;
		this.id = id;
		this.name = name;
		this.enShortName = enShortName;
	}

	@Override
	public String toString() {
		return "ZoneInfo{" +
				"key='" + key + '\'' +
				", id=" + id +
				", name='" + name + '\'' +
				", enShortName='" + enShortName + '\'' +
				'}';
	}
}
