/*
 * Finds the enum constant whose protocol value equals a given integer, scanning every constant in
 * declaration order.
 */
package com.tencent.dnf.util;

import com.squareup.wire.ProtoEnum;

public class EnumTranslation
{
	public static <T extends Enum<T> & ProtoEnum> T fromValue(Class<T> enumClass, Integer value)
	{
		return fromValue(enumClass, value, null);
	}

	/**
	 * 根据ProtoEnum的值查找对应的枚举常量，找不到或value为null时返回defaultValue
	 */
	public static <T extends Enum<T> & ProtoEnum> T fromValue(Class<T> enumClass, Integer value, T defaultValue)
	{
		if(value != null)
		{
			for(T theEnum : enumClass.getEnumConstants())
			{
				// value is unboxed here, so the comparison is numeric. The first matching constant
				// wins.
				if(theEnum.getValue() == value)
				{
					return theEnum;
				}
			}
		}

		return defaultValue;
	}
}
