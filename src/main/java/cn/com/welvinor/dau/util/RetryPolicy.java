/*
 * Holds defaults of one initial size, one concurrency and a five-second timeout.
 */
package cn.com.welvinor.dau.util;

public final class RetryPolicy {

    private int initialSize = 1;
    private int concurrency = 1;
    private long timeoutSeconds = 5;

    private RetryPolicy() {
    }

 
}
