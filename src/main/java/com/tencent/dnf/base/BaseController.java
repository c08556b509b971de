/*
 * Base for controllers. refresh does nothing until a subclass overrides it to reload its data.
 */
package com.tencent.dnf.base;

public abstract class BaseController {

    /**
     * 刷新数据
     */
    public void refresh() {}

}
