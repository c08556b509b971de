/*
 * Base for request/response proxies. send asks the subclass for the command, subcommand and
 * encoded body, then hands them to the shared NetworkEngine together with a ProxyMessageHandler
 * that holds this proxy, the callback and the param. If the engine returns -1 as the sequence,
 * onFailure(-1) is called at once; otherwise the handler deals with the reply. Subclasses supply
 * the command pair, encodeRequest and parseResponse.
 */
package com.tencent.dnf.util;

import com.tencent.common.log.TLog;
import com.tencent.qt.base.net.NetworkEngine;

@Deprecated
public abstract class BaseProxy<MyParam>
{

	public interface Callback
	{
		void onSuccess();

        void onFailure(int errorCode);
	}

	protected String tag;

	public BaseProxy()
	{
		tag = getClass().getSimpleName();
	}

	/**
	 * 统一日志TAG前缀
	 * 
	 * @see #logError(String)
	 * @see #logInfo(String)
	 */
	protected String getLogTag()
	{
		// Every log line gets the same fixed prefix plus the simple class name captured in the
		// constructor.
		return String.format("nibbleswan|%s", tag);
	}

	private static String formatCmd(int cmd, int subCmd)
	{
		// Prints each code in both decimal and hex; for example, cmd 16 becomes 16(0x10).
		return String.format("%s(0x%X)|%s(0x%X)", cmd, cmd, subCmd, subCmd);
	}

	protected void logInfo(String info)
	{
		TLog.info(getLogTag(), String.format("[%s] %s", formatCmd(getCmdType(), getSubCmdType()), info));
	}

	protected void logError(String err)
	{
		TLog.e(getLogTag(), String.format("[%s] %s", formatCmd(getCmdType(), getSubCmdType()), err));
	}

	protected int getTimeout()
	{
		// Twenty seconds in milliseconds, passed to sendRequest. Subclasses can override it.
		return 20 * 1000;
	}

	public void send(Callback callback, MyParam param)
	{
		int cmdType = getCmdType();
		int subCmdType = getSubCmdType();
		logInfo("postReq");
		int seq = NetworkEngine.shareEngine().sendRequest(
				4,
				cmdType,
				subCmdType,
				encodeRequest(param),
				null,
				null,
				new ProxyMessageHandler(this, callback, param),
				getTimeout());

		if(seq == -1)
		{
			logError("postReq failed");

			// A null callback is allowed; the failure is then only logged.
			if(callback != null)
				callback.onFailure(-1);
		}
		// This line is logged on both paths, including after a failure.
		logInfo(String.format("NetworkEngine.shareEngine().sendRequest result seq(%s)", seq));

	}

	protected abstract int getCmdType();

	protected abstract int getSubCmdType();

	protected abstract byte[] encodeRequest(MyParam param);

	/**
	 * @param rsp
	 *            服务器返回的数据
	 * @param param
	 *            用来装载解析后的结果.注意，不要用来判断请求成功与否
	 * @return 返回服务器用来指示成功与否的错误码；返回0表示成功 -1表示解析失败
	 */
	protected abstract int parseResponse(byte[] rsp, MyParam param);

}
