/*
 * Callback base for a single operation. Subclasses must implement onResult, onError does nothing
 * unless overridden, and showNetworkError shows a short toast using the application context.
 */
package com.tencent.dnf.base;

import com.tencent.dnf.app.TApplication;
import com.tencent.dnf.util.TToast;

public abstract class OperationHandler<OperationObject> {
    /**
     * 处理单个操作
     */
    public abstract void onResult(int checkCode, OperationObject object);

    /**
     * 网络错误回调接口，默认不做处理
     *
     */
    public void onError(int errorCode, String message) {
    }

    /**
     * 显示网络错误
     */
    public void showNetworkError() {
        TToast.show(TApplication.getInstance(), "网络异常", false);
    }
}
