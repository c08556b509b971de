package com.tencent.dnf.loginservice.ticket;

/**
 * 登陆票据
 */
public abstract class Ticket
{
}
