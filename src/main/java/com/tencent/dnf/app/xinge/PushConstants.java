/*
 * Empty interface that declares no members.
 */
package com.tencent.dnf.app.xinge;

public interface PushConstants {
}
