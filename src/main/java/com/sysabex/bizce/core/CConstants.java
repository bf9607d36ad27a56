/*
 * Exposes configuration strings for service URLs, per-environment app ids, keys and project
 * numbers through one singleton whose getters are all native, so every value comes from the loaded
 * library rather than from Java code.
 */
package com.sysabex.bizce.core;

public final class CConstants {

        static {
            // Runs at class initialisation, before INSTANCE is created; if the library cannot be
            // loaded, System.loadLibrary throws UnsatisfiedLinkError and the class cannot be used
            // at all.
            System.loadLibrary("constants");
        }

        public final static CConstants INSTANCE = new CConstants();

        private CConstants() {
        }

        /**
         * JNI finds each native getter by this class's package, class name and method name, so
         * renaming or moving any of them breaks the native lookup.
         */
        public final native String getControlUrl();

        public final native String getSslKey1();

        public final native String getSslKey2();

        public final native String getSslKey3();

        public final native String getSslKey4();

        public final native String getOmccUrl();

        public final native String getHostStbUrl();

        public final native String getHostPrpUrl();

        public final native String getHostProdUrl();

        public final native String getFastLoginAppIdProd();

        public final native String getFastLoginAppIdPrp();

        public final native String getFastLoginAppIdStb();

        public final native String getAdjustAppToken();

        public final native String getObsalioApiKeyTest();

        public final native String getObsalioApiKeyProd();

        public final native String getGoogleProjectNumberProd();

        public final native String getGoogleProjectNumberTest();

    }
