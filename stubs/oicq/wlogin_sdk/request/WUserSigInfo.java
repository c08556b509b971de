/*
 * Stand-in for the QQ sign-in SDK's signature set (oicq.wlogin_sdk.request.WUserSigInfo), outside
 * code: the caller lists the domains it wants per-domain signatures for, and a sign-in fills in
 * the account and its tickets. A quick sign-in's signature also holds the account the QQ app named.
 */
package oicq.wlogin_sdk.request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WUserSigInfo {
	/** The QQ number signed in, as text; null until a sign-in fills it. */
	public String uin;
	/** Domains to issue per-domain signatures for. */
	public List<String> _domains = new ArrayList<String>();

	/** The QQ number that the mobile QQ app's quick sign-in answer names; null for any other signature. */
	String qqAppUin;

	/** Tickets by type, filled by a sign-in. */
	final Map<Integer, Ticket> tickets = new HashMap<Integer, Ticket>();
}
