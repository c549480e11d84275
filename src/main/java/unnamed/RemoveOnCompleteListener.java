/*
 * When a task completes, removes the stored listener key from the owner's pending-task collection,
 * so that entry is no longer kept after its task finishes.
 */
package unnamed;

public final class RemoveOnCompleteListener implements TaskCompleteListener {

  public final PendingTaskRegistry owner;

  public final TaskCompletion listener;

  @Override
  public final void onComplete(TaskHandle task) {
    PendingTaskRegistry.getPendingTasks(this.owner).remove(this.listener);
  }

  public RemoveOnCompleteListener(PendingTaskRegistry owner, TaskCompletion listenerKey) {
    this.owner = owner;
    this.listener = listenerKey;
  }
}
