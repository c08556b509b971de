package com.tencent.dnf.zone;

/**
 * The two nested types declare no members.
 */
public class PlayedGameInfoManager
{
	private boolean loaded = false;

	public class InnerRoleInfo
	{
	}

	public static interface PlayedGameInfoListener
	{
	}
}
