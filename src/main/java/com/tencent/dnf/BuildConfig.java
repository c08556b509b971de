package com.tencent.dnf;

public final class BuildConfig {
}
