/*
 * Holds a static HashMap from String names to Registry instances.
 */
package cn.com.welvinor.dau.util;

import java.util.HashMap;
import java.util.Map;

public final class Registry {

    private static Map<String, Registry> instances = new HashMap<String, Registry>();

 
    
}
