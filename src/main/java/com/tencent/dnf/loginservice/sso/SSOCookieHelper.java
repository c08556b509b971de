/*
 * Builds HTTP cookie values for a domain from the ticket held by the current application Session.
 * buildCookieList walks from the session to its QQTicket and WUserSigInfo. It then optionally adds
 * the uin and skey pair, and adds the p_uin and p_skey pair for the given domain.
 * cookiePairsToString joins the pairs into one header string. Any missing link in that chain, or
 * any exception, yields null, while a found ticket without usable keys yields an empty list.
 */
package com.tencent.dnf.loginservice.sso;

import android.text.TextUtils;

import com.tencent.common.base.BaseApp;
import com.tencent.common.downloader.NameValuePair;
import com.tencent.common.log.TLog;
import com.tencent.dnf.app.Session;
import com.tencent.dnf.app.TApplication;
import com.tencent.dnf.loginservice.ticket.QQTicket;
import com.tencent.dnf.loginservice.ticket.Ticket;

import java.util.ArrayList;
import java.util.List;

import oicq.wlogin_sdk.request.WUserSigInfo;
import oicq.wlogin_sdk.request.WtloginHelper;

public class SSOCookieHelper {
    private static final String TAG = "devuser|SSOCookieHelper";

    public static String buildCookieString(String domain, boolean fetchSkeyTicket) {
        // Returns null when the list is null or empty, for example when neither key is found.
        return cookiePairsToString(buildCookieList(domain, fetchSkeyTicket));
    }

    public static List<NameValuePair> buildCookieList(String domain, boolean fetchSkeyTicket) {
        // Stays null on every failed lookup, so null means no usable ticket rather than no
        // cookies.
        List<NameValuePair> cookies = null;

        try {

            Session session = TApplication.getSession(BaseApp.getInstance());

            if (session == null) {
                TLog.e(TAG, "[buildCookieString] session is null");

            } else {
                Ticket ticket = session.getTicket();
                if (ticket == null || !(ticket instanceof QQTicket)) {
                    TLog.e(TAG, "[buildCookieString] get qq-ticket failed");

                } else {
                    QQTicket qqTicket = (QQTicket) ticket;
                    WUserSigInfo userSigInfo = qqTicket.userSigInfo;
                    if (userSigInfo == null) {
                        TLog.e(TAG, "[buildCookieString] no sig-info in qq-ticket");

                    } else {
                        // Both cookie uins use the session id with an o prefix; for example,
                        // session id 12345 gives o12345.
                        String uin = String.format("o%s", session.getSessionId());

                        cookies = new ArrayList<NameValuePair>();

                        if (fetchSkeyTicket) {
                            boolean skeyCookieAdded = addSkeyCookie(cookies, uin, qqTicket);
                            TLog.debug(TAG, String.format("[buildCookieString] skeyCookieAdded = %s", skeyCookieAdded));
                        }

                        boolean pskeyCookieAdded = addPskeyCookie(cookies, uin, qqTicket, domain);
                        TLog.debug(TAG, String.format("[buildCookieString] pskeyCookieAdded = %s", pskeyCookieAdded));
                    }
                }
            }

        } catch (Exception ex) {
            // Any exception, including ones from the SDK lookups, discards a partly filled list
            // and returns null.
            ex.printStackTrace();
            cookies = null;
        }

        return cookies;
    }

    private static boolean addSkeyCookie(List<NameValuePair> cookies, String strUin, QQTicket qqTicket) {
        boolean added = false;

        // 4096 selects the skey ticket
        final oicq.wlogin_sdk.request.Ticket skeyTicket = WtloginHelper.GetUserSigInfoTicket(qqTicket.userSigInfo, 4096);
        // The pair is added only for a non-empty skey, and uin is added together with it, so
        // neither appears alone.
        if (skeyTicket != null && skeyTicket.b != null && skeyTicket.b.length > 0) {
            // The bytes are decoded with the platform default charset.
            String strBSkey = new String(skeyTicket.b);
            cookies.add(new NameValuePair("uin", strUin));
            cookies.add(new NameValuePair("skey", strBSkey));

            added = true;
        }

        return added;
    }

    private static boolean addPskeyCookie(List<NameValuePair> cookies, String strUin, QQTicket qqTicket, String domain) {
        boolean added = false;

        // 1048576 selects the per-domain pskey ticket
        final oicq.wlogin_sdk.request.Ticket pskeyTicket = WtloginHelper.GetUserSigInfoTicket(qqTicket.userSigInfo, 1048576);
        // The map key must match domain exactly; if there is no pskey for that domain, neither
        // p_uin nor p_skey is added.
        if (pskeyTicket != null && pskeyTicket.f != null && pskeyTicket.f.containsKey(domain)) {

            String strPSkey = new String(pskeyTicket.f.get(domain));
            cookies.add(new NameValuePair("p_uin", strUin));
            cookies.add(new NameValuePair("p_skey", strPSkey));
            added = true;

        }

        return added;
    }

    public static String cookiePairsToString(List<NameValuePair> cookies) {
        String strCookies = null;

        if (cookies != null && !cookies.isEmpty()) {
            List<String> composedCookies = new ArrayList<String>();
            for (NameValuePair pair : cookies) {
                // Names and values are joined verbatim without escaping, so the pairs uin=o1 and
                // skey=k become uin=o1; skey=k.
                composedCookies.add(String.format("%s=%s", pair.getName(), pair.getValue()));
            }

            strCookies = TextUtils.join("; ", composedCookies);

            TLog.debug(TAG, String.format("[cookiePairsToCookieString] cookie count = %d", composedCookies.size()));
        }

        return strCookies;
    }
}
