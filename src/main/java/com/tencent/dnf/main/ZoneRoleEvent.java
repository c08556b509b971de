/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package com.tencent.dnf.main;

public class ZoneRoleEvent {
}
