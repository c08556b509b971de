/*
 * Plain value holder pairing an advancement id and name with the career id it belongs to; toString
 * prints all three.
 */
package com.tencent.dnf.app.config;

public class DNFAdvancedInfo {
	public int advancedId;				//进阶id
	public int careerId;				//职业id
	public String advancedName;			//进阶名称
	
	/**
	 * The constructor takes careerId before advancedId, which is not the field order, so callers
	 * must pass the ids in this order.
	 */
	public DNFAdvancedInfo(int careerId, int advancedId, String advancedName) {
		this.advancedId = advancedId;
		this.advancedName = advancedName;
		this.careerId = careerId;
	}
	
	
	@Override
	public String toString() {
		return "DNFAdvancedInfo{" +
				"advancedId=" + advancedId +
				", careerId=" + careerId +
				", advancedName='" + advancedName + '\'' +
				'}';
	}
}
