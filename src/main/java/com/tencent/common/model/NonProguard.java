package com.tencent.common.model;

/**
 * Marks a class whose names must survive obfuscation, such as those filled by reflection from JSON.
 */
public interface NonProguard {
}
