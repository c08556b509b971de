/*
 * Stand-in for the QQ sign-in SDK's ticket (oicq.wlogin_sdk.request.Ticket), outside code: one
 * signature of a signed-in account, read with WtloginHelper.GetUserSigInfoTicket.
 */
package oicq.wlogin_sdk.request;

import java.util.Map;

public class Ticket {
	/** The signature. */
	public byte[] b;
	/** The session key that goes with the signature, where the ticket has one. */
	public byte[] c;
	/** Per-domain signatures, keyed by domain, where the ticket has them. */
	public Map<String, byte[]> f;

	Ticket(byte[] sig, byte[] key, Map<String, byte[]> domainSigs) {
		b = sig;
		c = key;
		f = domainSigs;
	}
}
