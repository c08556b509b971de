/*
 * Wire enum of sub-command numbers; values run 1 to 8, then jump to 32, 33 and 128, so code must
 * use getValue rather than ordinal() to get the wire number.
 */
package com.tencent.protocol.usercentersvr;

import com.squareup.wire.ProtoEnum;

public enum usercentersvr_subcmd_types
  implements ProtoEnum
{
  SUBCMD_GET_USER_PROFILE(1),
  SUBCMD_SET_USER_PROFILE(2),
  SUBCMD_GET_USER_PROFILE_BY_TYPE(3),
  SUBCMD_GET_USER_FRIEND_LIST(4),
  SUBCMD_GET_USER_GROUP_LIST(5),
  SUBCMD_BT_GET_USER_PROFILE_BY_TYPE(6),
  SUBCMD_BT_GET_ONLINE_STATE_BY_TYPE(7),
  SUBCMD_USER_REG(8),
  /**
   * From here on, ordinal() and getValue differ: this constant has ordinal 8 but value 32.
   */
  SUBCMD_BT_GET_USER_LOL_PROFILE(32),
  SUBCMD_GET_USER_GAME_ONLINE_STATE(33),
  SUBCMD_BT_QUERY_USER_ID(128);
  
  private final int value;
  
  private usercentersvr_subcmd_types(int value)
  {
    this.value = value;
  }
  
  public int getValue()
  {
    return this.value;
  }
}
