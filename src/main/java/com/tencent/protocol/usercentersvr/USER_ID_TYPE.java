/*
 * Wire protobuf enum of three codes numbered 0, 1 and 2, each reporting its wire number through
 * getValue.
 */
package com.tencent.protocol.usercentersvr;

import com.squareup.wire.ProtoEnum;

public enum USER_ID_TYPE
  implements ProtoEnum
{
  USER_ID_TYPE_UIN(0),
  USER_ID_TYPE_TGPID(1),
  USER_ID_TYPE_SHOWID(2);
  
  private final int value;
  
  private USER_ID_TYPE(int value)
  {
    this.value = value;
  }
  
  public int getValue()
  {
    return this.value;
  }
}
