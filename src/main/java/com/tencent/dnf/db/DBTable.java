/*
 * Empty abstract base that table classes such as User extend.
 */
package com.tencent.dnf.db;

public abstract class DBTable {
}
