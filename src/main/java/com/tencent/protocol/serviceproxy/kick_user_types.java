/*
 * Maps two kick constants to the wire integers 1 and 2, which getValue returns when Wire encodes
 * the enum.
 */
package com.tencent.protocol.serviceproxy;

import com.squareup.wire.ProtoEnum;

public enum kick_user_types
  implements ProtoEnum
{
  kick_by_sys(1),  kick_by_another_login(2);
  
  private final int value;
  
  private kick_user_types(int value)
  {
    this.value = value;
  }
  
  public int getValue()
  {
    return this.value;
  }
}
