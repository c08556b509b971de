/*
 * Maps two command constants to the adjacent wire integers 5376 and 5377. getValue returns the
 * number Wire writes for each constant.
 */
package com.tencent.protocol.serviceproxy;

import com.squareup.wire.ProtoEnum;

public enum serviceproxy_cmd_types
  implements ProtoEnum
{
  CMD_SERVICEPROXY(5376),  CMD_SERVICEPROXY_ONLINE(5377);
  
  private final int value;
  
  private serviceproxy_cmd_types(int value)
  {
    this.value = value;
  }
  
  public int getValue()
  {
    return this.value;
  }
}
