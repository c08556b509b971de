/*
 * Declares an empty public class with no fields or methods.
 */
package com.tencent.dnf.sdk;

public class SDK {
}
