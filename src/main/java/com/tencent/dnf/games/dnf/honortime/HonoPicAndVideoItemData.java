/*
 * One list row holding up to two same-day entries; right may be null.
 */
package com.tencent.dnf.games.dnf.honortime;

public class HonoPicAndVideoItemData {

  public HonoPicAndVideo left;

  public HonoPicAndVideo right;

}
