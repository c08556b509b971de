/*
 * Handles the reply to saving the selected role on the server, sent from
 * SelectRoleDialogHelper.saveSelectedRole. Success, failure with its code and message, and timeout
 * are only logged under the SelectRoleDialogHelper tag; nothing is retried or shown to the user.
 */
package com.tencent.dnf.games.common.helpers;

import com.tencent.common.log.TLog;
import com.tencent.dnf.network.ProtocolCallback;
import com.tencent.dnf.zone.proxy.SetSelectedRoleProtocol;

final class SetRoleCallback implements ProtocolCallback<SetSelectedRoleProtocol.Result> {
    @Override
    public void onSuccess(SetSelectedRoleProtocol.Result result) {
        TLog.info("SelectRoleDialogHelper", "set select role info success");
    }

    @Override
    public void onFailure(int retCode, String msg) {
        TLog.error("SelectRoleDialogHelper",
                " set select role info fail ," + "code=" + retCode + " msg=" + msg);
    }

    @Override
    public void onTimeout() {
        TLog.error("SelectRoleDialogHelper",
                "set select role info timeout");
    }
}
