/*
 * Declares the single command number of this service as a Wire enum, and getValue returns the
 * integer written for it on the wire.
 */
package com.tencent.protocol.picpuzzlesvr;

import com.squareup.wire.ProtoEnum;

public enum cmd_types
  implements ProtoEnum
{
  CMD_PICPUZZLESVR(20489);
  
  private final int value;
  
  private cmd_types(int value)
  {
    this.value = value;
  }
  
  public int getValue()
  {
    return this.value;
  }
}
