/*
 * Defines a Wire protobuf enum whose single constant, SUBCMD_SOUND_UPLOAD, is encoded as wire
 * value 1.
 */
package com.tencent.protocol.uploadsvr;

import com.squareup.wire.ProtoEnum;

public enum subcmd_types
  implements ProtoEnum
{
  SUBCMD_SOUND_UPLOAD(1);
  
  private final int value;
  
  private subcmd_types(int value)
  {
    this.value = value;
  }
  
  public final int getValue()
  {
    return this.value;
  }
}
