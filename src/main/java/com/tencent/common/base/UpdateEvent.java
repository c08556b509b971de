package com.tencent.common.base;

/**
 * What the update server answered about a newer version: its result code, the update strategy
 * (0 for none), the release notes, the download url and the core version.
 */
public class UpdateEvent {
    public int code;
    public int strategy;
    public String features;
    public String url;
    public String coreVersion;

    @Override
    public String toString() {
        return "UpdateEvent{code=" + code + ", strategy=" + strategy + ", url=" + url
                + ", coreVersion=" + coreVersion + ", features=" + features + "}";
    }
}
