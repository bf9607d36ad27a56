/*
 * Holds the current user in process-wide static state: a plain field read and written through
 * static accessors, and a separate LiveData reached through the singleton instance.
 */
package com.sysabex.bizce.data;

import androidx.lifecycle.MutableLiveData;

import com.sysabex.bizce.model.User;

public final class UserManager {

    public static final UserManager INSTANCE = new UserManager();

    public static User user;

    private static final MutableLiveData<User> userLiveData = new MutableLiveData<>();

    private UserManager() {

    }

    public static User getUser() {
        return user;
    }

    /**
     * Only replaces the static field; observers of getUserLiveData are not notified, because that
     * LiveData changes only when a value is posted to it directly.
     */
    public static void setUser(User user) {
        UserManager.user = user;
    }

    public final MutableLiveData<User> getUserLiveData() {
        return userLiveData;
    }
}
