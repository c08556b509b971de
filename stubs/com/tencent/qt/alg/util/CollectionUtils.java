// Stand-in for com.tencent.qt.alg.util.CollectionUtils, outside code: null-safe emptiness checks
// of collections.
package com.tencent.qt.alg.util;

import java.util.Collection;

public class CollectionUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }
}
