// Stand-in for com.tencent.qt.alg.util.ContentView, outside code: names the layout a view class
// inflates as its content; read at run time by reflection.
package com.tencent.qt.alg.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ContentView {
    int value();
}
