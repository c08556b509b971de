/*
 * Maps six online subcommand constants to the wire integers that getValue returns.
 */
package com.tencent.protocol.serviceproxy;

import com.squareup.wire.ProtoEnum;

public enum serviceproxy_online_subcmd
  implements ProtoEnum
{
  /**
   * None of the numbers 7, 8, 11, 12, 13 and 17 appears in serviceproxy_subcmd, so the two enums
   * share no value.
   */
  SUBCMD_SERVICEPROXY_REGIST_ONLINE(7),  SUBCMD_SERVICEPROXY_REGIST_OFFLINE(8),  SUBCMD_SERVICEPROXY_GET_All_BUID_MASK(11),  SUBCMD_SERVICEPROXY_SET_ALL_BUID_MASK(12),  SUBCMD_SERVICEPROXY_SET_BUID_MASK(13),  SUBCMD_SERVICEPROXY_PHONE_LOGIN(17);
  
  private final int value;
  
  private serviceproxy_online_subcmd(int value)
  {
    this.value = value;
  }
  
  public int getValue()
  {
    return this.value;
  }
}
