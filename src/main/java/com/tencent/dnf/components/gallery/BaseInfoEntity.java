/*
 * Holds one gallery item's image URL, title and jump URL; no field starts null.
 */
package com.tencent.dnf.components.gallery;

public class BaseInfoEntity {
    public String imageUrl = "";
    public String title = "";
    public String jumpUrl = "";
}
