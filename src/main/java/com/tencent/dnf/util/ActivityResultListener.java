package com.tencent.dnf.util;

/**
 * Activity结果监听的标记接口
 * 
 */
public interface ActivityResultListener
{

}
