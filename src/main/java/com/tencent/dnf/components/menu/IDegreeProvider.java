/*
 * Declares an interface with no methods, so implementers take on no obligations.
 */
package com.tencent.dnf.components.menu;

public interface IDegreeProvider {
}
