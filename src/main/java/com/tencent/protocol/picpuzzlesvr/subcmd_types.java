/*
 * Declares the single subcommand number known here as a Wire enum, and getValue returns the
 * integer 1 that encodes it.
 */
package com.tencent.protocol.picpuzzlesvr;

import com.squareup.wire.ProtoEnum;

public enum subcmd_types
  implements ProtoEnum
{
  SUBCMD_CREATE_GROUP_EVENT(1);
  
  private final int value;
  
  private subcmd_types(int value)
  {
    this.value = value;
  }
  
  public int getValue()
  {
    return this.value;
  }
}
