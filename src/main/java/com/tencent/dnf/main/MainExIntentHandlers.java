package com.tencent.dnf.main;

import java.util.HashMap;

class MainExIntentHandlers extends HashMap<String, IntentHandler> {

    MainExIntentHandlers(MainExActivity activity) {
        super();
        this.activity = activity;
        put("dnf_huodong_sub", new HuoDSubIntentHandler(activity));
    }

    final MainExActivity activity;
}
