/*
 * Empty marker interface that listeners receive and store along with the Activity.
 */
package com.tencent.dnf.components.share.v1;

public interface ShareContext {
}
