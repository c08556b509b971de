/*
 * Fills a TreeNode's visit listener slot and keeps a reference to the ViewController that owns the
 * node.
 */
package com.tencent.dnf.component.widget.viewcontroller;

import com.tencent.dnf.component.widget.viewcontroller.treestruct.TreeNode;

/**
 * ViewController节点被访问时的监听器
 */
class ControllerVisitListener implements TreeNode.OnVisitListener<ViewController> {

    final ViewController controller;

    ControllerVisitListener(ViewController controller) {
        this.controller = controller;
    }

}
