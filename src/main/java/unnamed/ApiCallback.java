/*
 * onSuccess and onErrorBody carry the parsed body and the request id; onFailure has only a message
 * and no id.
 */
package unnamed;

/**
 * Results of networking.ApiBroker calls, tagged with the request id the call was started with.
 */
public interface ApiCallback {
    void onSuccess(Object data, int apiID);

    void onErrorBody(Object data, int apiID);

    void onFailure(String errorMsg);
}
