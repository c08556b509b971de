package com.tencent.dnf.app.config;

public class DNFCareerInfo {
	public int id;				//职业id
	public String name;			//职业名称
	public String portraitUrl;	//职业头像地址

	public DNFCareerInfo(int id, String name, String portraitUrl) {
		this.id = id;
		this.name = name;
		this.portraitUrl = portraitUrl;
	}

	@Override
	public String toString() {
		return "DNFCareerInfo{" +
				"id=" + id +
				", name='" + name + '\'' +
				", portraitUrl='" + portraitUrl + '\'' +
				'}';
	}
}
