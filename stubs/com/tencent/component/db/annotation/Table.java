// Stand-in for com.tencent.component.db.annotation.Table, outside code: marks a class stored as a
// database table by EntityManager, with the version of its schema.
package com.tencent.component.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Table {
    /** Schema version; a stored table of another version goes through EntityManager.UpdateListener. */
    int version() default 1;
}
