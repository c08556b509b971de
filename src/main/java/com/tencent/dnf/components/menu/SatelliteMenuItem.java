/*
 * Declares an empty class with no fields and no methods.
 */
package com.tencent.dnf.components.menu;

public class SatelliteMenuItem {
}
