/*
 * Shows a report dialog listing six fixed reasons and passes the chosen one to the caller as a
 * number starting at 1. The list click is converted by ReportItemClickListener, which adds 1 to
 * the clicked position.
 */
package com.tencent.dnf.comment;

import android.content.Context;

import com.tencent.dnf.components.dialog.DialogHelper;

public class Against {

    /**
     * The order of this array sets the numbers the handler receives: index 0 arrives as 1 and the
     * last entry arrives as 6.
     */
    public static final String[] REASONS = new String[]{"广告", "色情", "辱骂", "骚扰", "反动", "其他"};

    /**
     * 显示举报对话框
     *
     * @param ctx     Context
     * @param handler OnReportSelectionHandler对象
     */
    public static void showReportDialog(Context ctx, OnReportSelectionHandler handler) {

        ReportItemClickListener clickListener = new ReportItemClickListener(handler);

        // The title, REASONS and the position-converting listener all go to DialogHelper.
        DialogHelper.showListDialog(ctx, "请选择举报理由", REASONS, clickListener);
    }

    /**
     * 选择举报原因回调接口
     */
    public interface OnReportSelectionHandler {
        /**
         * 选择举报原因回调
         *
         * @param which 举报原因序号,从1开始
         */
        void onReasonSelected(int which);
    }
}
