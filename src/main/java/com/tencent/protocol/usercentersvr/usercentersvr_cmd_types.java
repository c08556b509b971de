/*
 * Single-constant Wire enum holding the command number 20482, exposed through getValue for
 * encoding.
 */
package com.tencent.protocol.usercentersvr;

import com.squareup.wire.ProtoEnum;

public enum usercentersvr_cmd_types
  implements ProtoEnum
{
  CMD_USERCENTERSVR(20482);
  
  private final int value;
  
  private usercentersvr_cmd_types(int value)
  {
    this.value = value;
  }
  
  public int getValue()
  {
    return this.value;
  }
}
