/*
 * Concrete ViewController subclass that adds nothing to the base class.
 */
package com.tencent.dnf.component.widget.viewcontroller;

public class RootViewController extends ViewController {
}
