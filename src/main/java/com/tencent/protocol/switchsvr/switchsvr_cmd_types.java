/*
 * Protobuf enum with a single command number, 13620; getValue returns the integer Wire writes for
 * it.
 */
package com.tencent.protocol.switchsvr;

import com.squareup.wire.ProtoEnum;

public enum switchsvr_cmd_types
  implements ProtoEnum
{
  CMD_SWITCHSVR(13620);
  
  private final int value;
  
  private switchsvr_cmd_types(int value)
  {
    this.value = value;
  }
  
  public int getValue()
  {
    return this.value;
  }
}
