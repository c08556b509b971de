/*
 * Ticket subtype holding one public WUserSigInfo that is set at construction.
 */
package com.tencent.dnf.loginservice.ticket;

import oicq.wlogin_sdk.request.WUserSigInfo;

public class QQTicket extends Ticket
{
    public WUserSigInfo userSigInfo;

    public QQTicket(WUserSigInfo userSigInfo)
    {
        this.userSigInfo = userSigInfo;
    }
}
