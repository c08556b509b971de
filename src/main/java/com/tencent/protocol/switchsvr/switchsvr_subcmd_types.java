/*
 * Protobuf enum of five sub-command numbers, 1 to 3 and then 145 and 146; getValue returns the
 * integer Wire encodes for each.
 */
package com.tencent.protocol.switchsvr;

import com.squareup.wire.ProtoEnum;

public enum switchsvr_subcmd_types
  implements ProtoEnum
{
  SUBCMD_SET_SWITCH(1),  SUBCMD_GET_SWITCH(2),  SUBCMD_GET_SWITCH_BATCH(3),  SUBCMD_RELOAD_SWITCH(145),  SUBCMD_SET_SWITCH_SYNC(146);
  
  private final int value;
  
  private switchsvr_subcmd_types(int value)
  {
    this.value = value;
  }
  
  public int getValue()
  {
    return this.value;
  }
}
