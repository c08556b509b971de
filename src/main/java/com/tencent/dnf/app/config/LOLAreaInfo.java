package com.tencent.dnf.app.config;

public class LOLAreaInfo {
	public int id;				//大区id
	public String name;			//大区名称
	public String isp;			//运营商

	public LOLAreaInfo(int id, String name, String isp) {
		this.id = id;
		this.name = name;
		this.isp = isp;
	}

	@Override
	public String toString() {
		return "LOLAreaInfo{" +
				"id=" + id +
				", name='" + name + '\'' +
				", isp='" + isp + '\'' +
				'}';
	}
}
