/*
 * Logging contract with five levels; only the debug method accepts any Object.
 */
package com.sysabex.bizce.util.logger;

public interface TLogger {
    public void wtf(String message);
    public void i(String message);
    public void d(Object message);
    public void w(String warn);
    public void e(String error);
}
