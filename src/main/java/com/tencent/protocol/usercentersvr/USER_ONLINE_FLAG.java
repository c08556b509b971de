/*
 * Protobuf enum for Wire with three constants whose wire numbers, 0 to 2, equal their declaration
 * ordinals.
 */
package com.tencent.protocol.usercentersvr;

import com.squareup.wire.ProtoEnum;

public enum USER_ONLINE_FLAG
  implements ProtoEnum
{
  USER_ONLINE_FLAG_NOT(0),
  USER_ONLINE_FLAG_TGP(1),
  USER_ONLINE_FLAG_GAME(2);
  
  private final int value;
  
  private USER_ONLINE_FLAG(int value)
  {
    this.value = value;
  }
  
  public int getValue()
  {
    return this.value;
  }
}
