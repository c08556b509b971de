package com.tencent.dnf.util.inject;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field that InjectUtil fills with the view of the given id, written as id = ... or as the
 * plain value; id wins where both are given.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface InjectView {
    int id() default 0;

    int value() default 0;
}
