package com.example.LogUtitlity;

public final class R {

    public static final class drawable {
        public static final int ic_launcher = 0x7f0200a8;
    }

    public static final class layout {
        public static final int main = 0x7f0300ae;
    }

    public static final class string {
        public static final int app_name = 0x7f0d0014;
    }
}
