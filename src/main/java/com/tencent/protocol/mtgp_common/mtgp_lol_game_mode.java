/*
 * Maps the player's usual game mode to protobuf enum values; StartMode(-1) and EndMode(9) sit just
 * below and just above the real modes, which run from 0 to 8.
 */
package com.tencent.protocol.mtgp_common;

import com.squareup.wire.ProtoEnum;

/* 玩家常玩模式 */

public enum mtgp_lol_game_mode implements ProtoEnum {
  StartMode(-1),
  
  
  AllMode(0),
  RankedSolo5X5Mode(1),
  RankedTeam3X3Mode(2),
  RankedTeam5X5Mode(3),
  RankedPremade3X3Mode(4),
  RankedPremade5X5Mode(5),
  CoopVsAIMode(6),
  AramUnRanked5X5Mode(7),
  UnrankedMode(8),

  EndMode(9);


  private final int value;

  private mtgp_lol_game_mode(int value) {
    this.value = value;
  }

  /**
   * Gets the int value of this constant.
   */
  public int getValue() {
    return value;
  }
}
