package com.tencent.common.config;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Settings shipped with the app in the class path resource "config.properties" (such as
 * new_version_host and chat_upload_host); empty where the app ships none, so callers use their
 * built-in values.
 */
public class AppConfig {
    public static final Properties properties = new Properties();

    static {
        InputStream in = AppConfig.class.getClassLoader().getResourceAsStream("config.properties");
        if (in != null) {
            try {
                properties.load(in);
            } catch (IOException ignored) {
            } finally {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
