/*
 * Maps three reconnect constants to the wire integers 1, 2 and 3, which getValue returns when Wire
 * encodes the enum.
 */
package com.tencent.protocol.serviceproxy;

import com.squareup.wire.ProtoEnum;

public enum reconnect_type
  implements ProtoEnum
{
  reconnect_tcp(1),  reconnect_st(2),  reconnect_regist_online(3);
  
  private final int value;
  
  private reconnect_type(int value)
  {
    this.value = value;
  }
  
  public int getValue()
  {
    return this.value;
  }
}
