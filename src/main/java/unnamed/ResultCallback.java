/*
 * Splits result handling into onSuccess with the result and onFailure with a Status.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public abstract class ResultCallback<R extends ApiResult> implements ResultHandler<R> {

  public abstract void onSuccess(R result);

  public abstract void onFailure(Status status);
}
