package unnamed;

/**
 * Ignores the task and always yields null.
 */
public final class NullTaskContinuation implements h32 {
  /**
   * It holds no state, so all callers can share this one instance.
   */
  public static final h32 instance = new NullTaskContinuation();

  @Override
  public final Object then(p32 task) {
    // The task's outcome is never read.
    return null;
  }
}
