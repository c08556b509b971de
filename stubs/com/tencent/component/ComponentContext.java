// Stand-in for com.tencent.component.ComponentContext, outside code: holds the application context
// for code that has no context of its own.
package com.tencent.component;

import android.content.Context;

public class ComponentContext {

    private static volatile Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    /** The context given to init; null before init. */
    public static Context getContext() {
        return context;
    }
}
