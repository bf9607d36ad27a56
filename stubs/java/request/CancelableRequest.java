/*
 * A plain stand-in for the sign-in service's pending-request handle that the active sessions
 * screen cancels when it is destroyed.
 */
package request;

public interface CancelableRequest {

    void cancelRequests();
}
