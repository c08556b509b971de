/*
 * Holds only an empty nested Listener interface that declares no methods.
 */
package com.tencent.dnf.personalcenter.userprofileeditor;

public class GenderMenuHelper {

    public interface Listener {
    }

}
