package com.tencent.dnf.util.inject;

import android.app.Activity;
import android.view.View;

import com.tencent.qt.alg.util.ContentView;

import java.lang.reflect.Field;

/**
 * Fills the @InjectView fields of an object, those of its superclasses included, with the views of
 * their ids found under a view or in an activity. A view that is not found leaves its field null;
 * a null source leaves every field as it is.
 */
public class InjectUtil {

    public static void inject(Object target, Object source) {
        if (source instanceof View) {
            injectViews(target, (View) source);
        } else if (source instanceof Activity) {
            injectActivityViews(target, (Activity) source);
        }
    }

    public static void injectViews(Object target, View root) {
        if (root == null) {
            return;
        }
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int id = idOf(field);
                if (id != 0) {
                    set(target, field, root.findViewById(id));
                }
            }
        }
    }

    public static void injectViews(Object target, Activity activity) {
        injectActivityViews(target, activity);
    }

    public static void injectActivityViews(Object target, Activity activity) {
        if (activity == null) {
            return;
        }
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int id = idOf(field);
                if (id != 0) {
                    set(target, field, activity.findViewById(id));
                }
            }
        }
    }

    /**
     * The layout named by @ContentView on the object's class or its nearest superclass; 0 if none.
     */
    public static int getContentViewLayoutId(Object target) {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            ContentView contentView = c.getAnnotation(ContentView.class);
            if (contentView != null) {
                return contentView.value();
            }
        }
        return 0;
    }

    private static int idOf(Field field) {
        InjectView inject = field.getAnnotation(InjectView.class);
        if (inject == null) {
            return 0;
        }
        return inject.id() != 0 ? inject.id() : inject.value();
    }

    private static void set(Object target, Field field, View view) {
        try {
            field.setAccessible(true);
            field.set(target, view);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("can't inject " + field, e);
        }
    }
}
