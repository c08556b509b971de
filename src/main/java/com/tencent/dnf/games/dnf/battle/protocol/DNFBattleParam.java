/*
 * Request parameters for GetDNFBasicInfoProtocol and GetDNFCombatCapProtocol, which copy gameId,
 * areaId and roleName into a GameContext and userId and uin into a UserContext.
 */
package com.tencent.dnf.games.dnf.battle.protocol;

import com.tencent.protocol.mtgp_common.mtgp_game_id;

public class DNFBattleParam{
    public String userId;
    public long uin;
    public Integer gameId;
    public Integer areaId;
    public String roleName;

    /**
     * Fills gameId with the DNF game id and userId with an empty string.
     */
    public static DNFBattleParam ofDnfRole(long uin, int areaId, String roleName){
        return create("", uin, mtgp_game_id.MTGP_GAME_ID_DNF.getValue(), areaId, roleName);
    }

    /**
     * The int arguments are autoboxed into the Integer fields, so an instance built here never has
     * null ids.
     */
    public static DNFBattleParam create(String userId, long uin, int gameId, int areaId, String roleName) {
        DNFBattleParam result = new DNFBattleParam();
        result.userId = userId;
        result.uin = uin;
        result.gameId = gameId;
        result.areaId = areaId;
        result.roleName = roleName;
        return result;
    }

    @Override
    public String toString() {
        return "DNFBattleParam{" +
                "areaId=" + areaId +
                ", userId='" + userId + '\'' +
                ", uin=" + uin +
                ", gameId=" + gameId +
                ", roleName='" + roleName + '\'' +
                '}';
    }
}
