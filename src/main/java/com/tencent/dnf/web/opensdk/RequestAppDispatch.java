package com.tencent.dnf.web.opensdk;

/**
 * 图片浏览器的URI dispatch
 */
public interface RequestAppDispatch extends  UriDispatch {
}
