/*
 * Base controller that owns one TreeNode holding the controller itself as data, so controllers can
 * be linked into a tree. Field initialization creates the node and a visit listener and a feedback
 * listener, each pointing back to this controller. The constructor then installs both listeners on
 * the node. HostEventType names lifecycle and result events coming from a hosting container.
 */
package com.tencent.dnf.component.widget.viewcontroller;

import com.tencent.common.log.TLog;
import com.tencent.dnf.component.widget.viewcontroller.treestruct.TreeNode;

/**
 * ViewController的基类.<br>
 * Controller是连接控件和数据层的桥梁,也是控件具体实现的容器.<br>
 */
public class ViewController {
    /** GAME-LOGGER */
    private static final TLog.TLogger LOG = new TLog.TLogger("ViewController", "ViewController");

    // 树
    private TreeNode<ViewController> treeNode = new TreeNode<>(this);
    // 树节点被访问时的监听器
    private TreeNode.OnVisitListener<ViewController> visitListener = new ControllerVisitListener(this);
    // 树节点被访问后的反馈监听器
    private final TreeNode.OnVisitFeedbackListener<ViewController> feedbackListener = new ControllerFeedbackListener(this);

    public ViewController() {
        // Field initializers run before the constructor body, so treeNode and both listeners
        // already exist when they are bound here.
        bindTreeListeners();
    }

    // 绑定树事件监听器
    private void bindTreeListeners() {
        treeNode.setVisitListener(visitListener);
        treeNode.setFeedbackListener(feedbackListener);
    }


    /** ************************** 宿主事件 ************************** */

    /**
     * 宿主相关事件
     */
    public enum HostEventType {
        // lifecycle
        CREATE,
        DESTROY,
        START,
        STOP,
        PAUSE,
        RESUME,
        // others
        ACTIVITY_RESULT
    }

}
