/*
 * A public class with no fields or methods.
 */
package com.tencent.dnf.base.search;

public class PopularRecord {
}
