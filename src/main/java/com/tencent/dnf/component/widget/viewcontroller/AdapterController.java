/*
 * Abstract RefreshableViewController subtype that declares no members of its own.
 */
package com.tencent.dnf.component.widget.viewcontroller;

public abstract class AdapterController extends RefreshableViewController {
}
