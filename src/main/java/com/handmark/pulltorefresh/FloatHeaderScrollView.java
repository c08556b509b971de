package com.handmark.pulltorefresh;

/**
 * Marker for pull-to-refresh views that support a floating header.
 * 
 * @see FloatHeaderDelegate
 */
public interface FloatHeaderScrollView {

}
