/*
 * Singleton holder of three string event tokens; the private constructor leaves INSTANCE as the
 * only object.
 */
package com.sysabex.bizce.util.adjust;

public final class AdjustConstants {
    public static final AdjustConstants INSTANCE = new AdjustConstants();

    public final static String GIRIS_YAP = "g8w11p";

    public final static String PRIVILEGE_IPUCU = "tplwyi";

    public final static String PRIVILEGE_O_MU_BU_MU = "4xzj1n";

    private AdjustConstants() {
    }

}
