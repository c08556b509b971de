/*
 * Fills a TreeNode's feedback listener slot and keeps a reference to the ViewController that owns
 * that node.
 */
package com.tencent.dnf.component.widget.viewcontroller;

import com.tencent.dnf.component.widget.viewcontroller.treestruct.TreeNode;

/**
 * ViewController树节点被访问后的反馈监听器
 */
class ControllerFeedbackListener implements TreeNode.OnVisitFeedbackListener<ViewController> {

    final ViewController controller;

    ControllerFeedbackListener(ViewController controller) {
        this.controller = controller;
    }
}
