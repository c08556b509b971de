package com.handmark.pulltorefresh;

public interface FloatHeaderDelegate {
	/**
	 * 
	 * @return height of the float header placeholder
	 */
	int a();
	
	
	void a(int height);
}
