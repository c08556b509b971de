/*
 * Generic tree node that wraps one data object and keeps a list of child nodes. Each node can
 * carry a visit listener and a feedback listener, set through its setters, plus an untyped extras
 * map and a list of feedback filters. The nested interfaces define the listener roles for forward
 * and reverse traversal and the filter applied to feedback sent up to parents. VisitEvent records
 * an integer event type.
 */
package com.tencent.dnf.component.widget.viewcontroller.treestruct;

import com.tencent.common.log.TLog;
import com.tencent.qt.alg.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 树中的节点<br>
 */
public class TreeNode<OBJ> {

    /** GAME-LOGGER */
    private static final TLog.TLogger LOG = new TLog.TLogger("ViewController", "TreeNode");

    // 本节点关联的数据
    private OBJ data;
    // 所有的子节点
    private List<TreeNode<OBJ>> children = new LinkedList<>();

    // 树节点被访问时的监听器
    private OnVisitListener<OBJ> visitListener;
    // 树节点被访问后的反馈监听器
    private OnVisitFeedbackListener<OBJ> feedbackListener;

    // 额外的信息
    private Map extras = new HashMap<>();

    // 访问后的反馈过滤器列表
    private List<VisitFeedbackFilter> filters = new ArrayList<>();


    // 以关联数据初始化节点
    public TreeNode(OBJ data) {
        // Both listeners stay null until their setters are called; ViewController sets both right
        // after creating its node.
        this.data = data;
    }

    /**
     * Replaces any earlier visit listener; passing null clears it.
     */
    public void setVisitListener(OnVisitListener<OBJ> visitListener) {
        this.visitListener = visitListener;
    }

    /**
     * Replaces any earlier feedback listener; passing null clears it.
     */
    public void setFeedbackListener(OnVisitFeedbackListener<OBJ> feedbackListener) {
        this.feedbackListener = feedbackListener;
    }


    /** ************************** 接口定义类 ************************** */

    /**
     * 正向遍历节点被访问时的监听器<br>
     *
     * @param <OBJ>  本树节点的关联数据类型
     */
    public interface OnVisitListener<OBJ> {
    }


    /**
     * 反向遍历节点被访问后反馈的监听器<br>
     *
     * @param <OBJ>  本树节点的关联数据类型
     */
    public interface OnVisitFeedbackListener<OBJ> {

    }


    /**
     * 反向遍历节点被访问时的监听器<br>
     *
     * @param <OBJ>  本树节点的关联数据类型
     */
    public interface OnReverseVisitListener<OBJ> {
    }

    /** ************************** 工具类 ************************** */

    /**
     * 树节点被访问的事件类<br>
     */
    public static class VisitEvent{

        // 事件类型
        private int eventType;

        /**
         * Formats eventType through StringUtils.intToString rather than printing the raw int.
         */
        @Override public String toString() {
            return "VisitEvent{" +
                    "eventType=" + StringUtils.intToString(eventType) +
                    '}';
        }
    }

    /**
     * 过滤器<br>
     * 过滤传播到父节点上的反馈信息<br>
     */
    public interface VisitFeedbackFilter{}

}
