/*
 * Declares an empty class implementing IDegreeProvider, which requires no methods.
 */
package com.tencent.dnf.components.menu;

public class TGPDegreeProvider implements IDegreeProvider {
}
