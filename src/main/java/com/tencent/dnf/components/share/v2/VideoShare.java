/*
 * Holds only an empty ShareContext interface, with no members or share logic.
 */
package com.tencent.dnf.components.share.v2;

public class VideoShare {

    public interface ShareContext {
    }

}
