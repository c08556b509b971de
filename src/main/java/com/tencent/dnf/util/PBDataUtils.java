/*
 * Declares an empty public class with no fields or methods.
 */
package com.tencent.dnf.util;

public class PBDataUtils {
}
