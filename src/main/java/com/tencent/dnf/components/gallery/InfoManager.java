/*
 * Declares a generic class bounded by BaseInfoEntity that has no members.
 */
package com.tencent.dnf.components.gallery;

public class InfoManager<T extends BaseInfoEntity> {
}
