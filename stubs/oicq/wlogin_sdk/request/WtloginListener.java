/*
 * Stand-in for the QQ sign-in SDK's result listener (oicq.wlogin_sdk.request.WtloginListener),
 * outside code: WtloginHelper calls these on the main looper when a request it accepted ends.
 */
package oicq.wlogin_sdk.request;

import java.util.List;

import oicq.wlogin_sdk.tools.ErrMsg;

public class WtloginListener {

	public void OnCheckPictureAndGetSt(String account, byte[] bufSig, WUserSigInfo userSig, int ret, ErrMsg errMsg) {
	}

	public void OnGetStWithPasswd(String account, long dwSrcAppid, int subAppId, long mainSigMap, String tmp_account,
			WUserSigInfo userSig, int ret, ErrMsg errMsg) {
	}

	public void OnGetStWithoutPasswd(String account, long dwSrcAppid, long dwDstAppid, int subDstAppId, long mainSigMap,
			WUserSigInfo userSig, int ret, ErrMsg errMsg) {
	}

	public void OnRefreshPictureData(String account, WUserSigInfo userSig, byte[] codeData, int ret, ErrMsg errMsg) {
	}

	public void OnVerifyCode(String account, byte[] bufSig, long imgFormat, List<byte[]> listDST, WUserSigInfo userSig,
			byte[] bufDST, int regetCodeCmd) {
	}

	public void OnCloseCode(String account, byte[] bufSig, long imgFormat, WUserSigInfo userSig, byte[] bufDST,
			int regetCodeCmd) {
	}
}
