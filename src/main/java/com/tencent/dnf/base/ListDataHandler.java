package com.tencent.dnf.base;

import java.util.List;

/**
 * List counterpart of DataHandler that also receives a cache handle.
 */
public abstract class ListDataHandler<Key, Data> {
    /**
     * 处理列表数据对象的回调接口
     *
     * @param dataList     业务数据对象
     * @param fromnet      是否从网络加载的数据
     * @param baseCache    数据缓存操作接口类
     */
    public abstract void handleListData(List<Data> dataList, boolean fromnet, ListDataCacheInterface<Key, Data> baseCache);
}
