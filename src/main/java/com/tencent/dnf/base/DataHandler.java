package com.tencent.dnf.base;

/**
 * Single-object counterpart of ListDataHandler.
 */
public abstract class DataHandler<Data> {
    /**
     * 处理单个数据对象的回调接口
     *
     * @param data     业务数据对象
     * @param fromnet  是否从网络加载的数据
     */
    public abstract void handleData(Data data, boolean fromnet);
}
