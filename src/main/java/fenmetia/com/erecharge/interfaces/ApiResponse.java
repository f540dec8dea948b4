/*
 * Callback that delivers a response object tagged with its request id.
 */
package fenmetia.com.erecharge.interfaces;

public interface ApiResponse {

    void getResponse(Object data, String requestId);

}
