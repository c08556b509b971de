/*
 * Wire protobuf enum with three codes, 0 to 2; getValue returns the number written on the wire for
 * each constant.
 */
package com.tencent.protocol.usercentersvr;

import com.squareup.wire.ProtoEnum;

public enum USER_FLAG
  implements ProtoEnum
{
  USER_FLAG_NOT_TGP_USER(0),
  USER_FLAG_HIT_TGP_USER(1),
  USER_FLAG_QUERY_ERROR(2);
  
  /**
   * Wire number of the constant, fixed at declaration.
   */
  private final int value;
  
  private USER_FLAG(int value)
  {
    this.value = value;
  }
  
  public int getValue()
  {
    return this.value;
  }
}
