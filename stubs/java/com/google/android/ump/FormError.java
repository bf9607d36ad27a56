/* Stand-in for the User Messaging Platform (see UserMessagingPlatform.java): a consent error. */
package com.google.android.ump;

public class FormError {
}
