// Stand-in for com.tencent.component.db.annotation.Id, outside code: marks the field that is a
// table's primary key.
package com.tencent.component.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Id {
    /** The database assigns the key (an int or long field left 0 or null). */
    int AUTO_INCREMENT = 3;

    /** AUTO_INCREMENT, or any other value for a key the entity sets itself. */
    int strategy() default 0;
}
