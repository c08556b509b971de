/*
 * Empty interface that declares no constants.
 */
package com.tencent.dnf.base;

public interface NotficationConstants {
}
