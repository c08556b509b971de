/*
 * Adds no members to BaseInfoEntity and only gives it a distinct type.
 */
package com.tencent.dnf.games.common.video;

import com.tencent.dnf.components.gallery.BaseInfoEntity;

public class TopVideoInfoEntity extends BaseInfoEntity {
}
