/*
 * Starts an online state request for a user and hands its answer to GameOnlineStateCallback, which
 * updates the given view.
 */
package com.tencent.dnf.games.common.gameonlinestate;

import android.widget.TextView;

import com.tencent.protocol.usercentersvr.SOURCE_TYPE;
import com.tencent.protocol.usercentersvr.USER_ID_TYPE;

public class GameOnlineStateHelper {
    /**
     * Boxed as Integer so the callback can compare them with equals; the values follow the
     * documented states of GetGameOnlineStateProtocol.Result.
     */
    final static Integer offlineState = 0;
    final static Integer onlineState = 1;
    final static Integer inGameState = 2;

    // Requests the user's game online state and shows it on the text view once the response arrives
    public static void bindOnlineState(long uin, int areaId, TextView textView) {
        GetGameOnlineStateProtocol.Param param = new GetGameOnlineStateProtocol.Param();
        param.idType = USER_ID_TYPE.USER_ID_TYPE_UIN.getValue();
        param.userId = uin;
        // The area id is sent in the gameId field.
        param.gameId = areaId;
        param.sourceType = SOURCE_TYPE.SOURCE_TYPE_GAME_DATA_LIST.getValue();
        GetGameOnlineStateProtocol mGetOnlineStateProtocol = new GetGameOnlineStateProtocol();
        mGetOnlineStateProtocol.send(param, new GameOnlineStateCallback(textView));
    }
}
