package com.tencent.dnf.main;

import java.util.HashMap;

class MainExActivity$7 extends HashMap<String, IntentHandler> {

    MainExActivity$7(MainExActivity activity1) {
        super();
        activity = activity1;
        put("dnf_huodong_sub", new HuoDSubIntentHandler(activity));
    }

    final MainExActivity activity;
}
