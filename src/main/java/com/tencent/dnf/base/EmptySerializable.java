/*
 * Serializable class with no state. Its fixed serialVersionUID keeps serialized instances readable
 * across builds.
 */
package com.tencent.dnf.base;

import java.io.Serializable;

public class EmptySerializable implements Serializable {
	private static final long serialVersionUID = -5963136298699403828L;
}
