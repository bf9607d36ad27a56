package com.sysabex.melvonia.client.model;

/**
 * Next step the server asks for. EXIT ends the flow with an error, NONE does nothing,
 * CONTINUE_LOGIN returns the login token, and any other value (SHOW_LOGIN_PAGE) opens the web
 * login page at the url of the response.
 */
public enum FlowType {
    EXIT,
    NONE,
    CONTINUE_LOGIN,
    SHOW_LOGIN_PAGE
}
