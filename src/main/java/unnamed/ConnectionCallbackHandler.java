package unnamed;

import android.os.Bundle;

/**
 * Forwards connection callbacks to the manager while holding its lock.
 */
public final class ConnectionCallbackHandler implements xb0 {

  public final dd0 manager;

  public ConnectionCallbackHandler(dd0 manager) {
    this.manager = manager;
  }

  /**
   * Stores the given result on the manager and lets it continue.
   * @param connectionResult The result handed over by the caller.
   */
  @Override
  public final void a(e80 connectionResult) {
    // Store and continue run under one lock hold, so other holders of this lock never see the
    // result stored but not yet acted on.
    dd0.l(manager).lock();
    try {
      dd0.v(manager, connectionResult);
      dd0.w(manager);
    } finally {
      // Unlocking in finally keeps the lock from staying held if either call throws.
      dd0.l(manager).unlock();
    }
  }

  /**
   * Stores the default result on the manager and lets it continue.
   * @param bundle The (optional) bundle with additional information.
   */
  @Override
  public final void b(Bundle bundle) {
    dd0.l(manager).lock();
    try {
      // With no result passed in, the fixed e80.e is stored, and the rest matches a().
      dd0.v(manager, e80.e);
      dd0.w(manager);
    } finally {
      dd0.l(manager).unlock();
    }
  }

  /**
   * Either hands the suspension back to the manager or reports it to the manager's listener,
   * flipping the manager's flag each time.
   * @param cause The cause of the suspension.
   */
  @Override
  public final void c(int cause, boolean makezero) {
    dd0.l(manager).lock();
    try {
      // The flag flips on every call. With y true it is cleared and the call goes to r; otherwise
      // it is set and the listener is told.
      if (dd0.y(manager)) {
        dd0.u(manager, false);
        dd0.r(manager, cause, makezero);
      } else {
        dd0.u(manager, true);
        dd0.B(manager).onConnectionSuspended(cause);
      }
    } finally {
      dd0.l(manager).unlock();
    }
  }

  /**
   * The second argument is ignored.
   */
  public ConnectionCallbackHandler(dd0 manager, gd0 unused) {
    this(manager);
  }
}
