/*
 * Callbacks for an operation's start, typed result, finish and lost session.
 */
package com.sysabex.melvonia;

public interface ResultListener<T> {
    void onResult(T t);

    void onStart();

    void onFinish();

    void onSessionLost();
}
