/*
 * Plain holder for one switch: its name as a string and its integer value.
 */
package com.tencent.dnf.setting.gamemessage;

/**
 * 本地使用的开关键值对
 * 
 * @see com.tencent.protocol.switchsvr.SwitchPair
 * 
 */
public class LocalSwitchPair
{
	public String name;
	public int value;
}
