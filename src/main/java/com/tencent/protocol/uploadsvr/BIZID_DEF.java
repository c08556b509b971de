/*
 * Defines a Wire protobuf enum whose single constant maps to wire value 1 through getValue.
 */
package com.tencent.protocol.uploadsvr;

import com.squareup.wire.ProtoEnum;

public enum BIZID_DEF
  implements ProtoEnum
{
  BIZID_MTGP_SOUND(1);
  
  private final int value;
  
  private BIZID_DEF(int value)
  {
    this.value = value;
  }
  
  public final int getValue()
  {
    return this.value;
  }
}
