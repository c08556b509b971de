/*
 * Declares an empty interface with no constants or methods.
 */
package com.tencent.dnf.app;

public interface SessionState {
}
