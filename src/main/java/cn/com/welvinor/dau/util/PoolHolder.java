/*
 * Keeps a static HashMap from String keys to RetryPolicy objects, next to a separate static lock
 * object.
 */
package cn.com.welvinor.dau.util;

import java.util.HashMap;
import java.util.Map;

public final class PoolHolder {

    // unused allocations
    static {
        new Object();
        new Object();
        new Object();
    }

    private static Map<String, RetryPolicy> pool = new HashMap<String, RetryPolicy>();

    private static Object lock = new Object();
 

    
}
