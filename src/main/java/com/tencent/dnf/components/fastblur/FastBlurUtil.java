/*
 * Declares a public class with no fields or methods.
 */
package com.tencent.dnf.components.fastblur;

public class FastBlurUtil {
}
