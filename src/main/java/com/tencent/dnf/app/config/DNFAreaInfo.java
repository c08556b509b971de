package com.tencent.dnf.app.config;

public class DNFAreaInfo {
	public int id;				//大区id
	public String name;			//大区名称

	public DNFAreaInfo(int id, String name) {
		this.id = id;
		this.name = name;
	}

	@Override
	public String toString() {
		return "DNFAreaInfo{" +
				"id=" + id +
				", name='" + name + '\'' +
				'}';
	}
}
