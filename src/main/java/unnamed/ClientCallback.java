/*
 * Declares a single callback that receives a lifecycle event's outcome.
 */
package unnamed;

public interface ClientCallback {

    void onResult(nd lifecycleOwner, jd.a event, boolean cancelled, td result);
}
