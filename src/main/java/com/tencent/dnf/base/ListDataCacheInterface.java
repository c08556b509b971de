/*
 * Generic interface with no operations. ListDataHandler passes it along as the cache parameter.
 */
package com.tencent.dnf.base;

public interface ListDataCacheInterface<Key, Data> {

}
