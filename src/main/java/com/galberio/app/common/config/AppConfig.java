package com.galberio.app.common.config;

import com.galberio.app.KJMApplication;
import com.galberio.app.common.cache.SysCache;

/**
 * App-wide settings: the server address comes from SysCache (FACTORY_URL, edited on the factory
 * screen), the storage folders and the push key.
 */
public class AppConfig {

    public static class ServerUrl {
        /**
         * A format string whose one %s takes {@link #getEncryptSuffix()}.
         */
        public static String getBaseUrl() {
            // Read on every call, so a change made on the factory screen applies to the next
            // request without a restart.
            return SysCache.init(KJMApplication.getInstance()).getFactoryUrl();
        }

        public static String getEncryptSuffix() {
            // "encrypt" when encryption is switched on, else "plain".
            return SysCache.init(KJMApplication.getInstance()).getFactoryEncrypt() ? "encrypt" : "plain";
        }
    }

    public static class DirConfig {
        /**
         * These folders are appended to StorageUtil.getRootPath, hence the leading and trailing
         * slashes.
         */
        public static final String TEMP_DIR = "/temp/";
        public static final String IMG_DIR = "/img/";
        public static final String APK_DIR = "/apk/";
    }

    public static class ApiKey {
        /** The key the push service is started with (its stand-in checks none). */
        public static String getSecret() {
            return "push_api_key";
        }
    }
}
