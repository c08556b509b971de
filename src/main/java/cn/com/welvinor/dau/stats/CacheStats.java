/*
 * Holds hit and miss counters, both starting at zero, behind a private constructor.
 */
package cn.com.welvinor.dau.stats;

public final class CacheStats {
	
	private int hits = 0;
	private int misses = 0;
	private CacheStats() {
		
	}

	

}
