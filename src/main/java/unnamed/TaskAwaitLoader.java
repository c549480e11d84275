package unnamed;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * Loader that waits, for at most five seconds, until the given {@link w80} tasks
 * report completion through {@link y90}.
 */
public final class TaskAwaitLoader extends je
        implements y90 {

    public Semaphore semaphore;
    public Set<w80> pendingTasks;

    /**
     * @param context the application or activity context
     * @param pendingTasks the set of tasks to wait for
     */
    public TaskAwaitLoader(Context context,
            Set<w80> pendingTasks) {
        super(context);

        // The semaphore starts with zero permits, so each permit comes from one onComplete call.
        semaphore = new Semaphore(0);
        this.pendingTasks = pendingTasks;
    }

    /**
     * Waits on all {@link w80} tasks that accepted this loader as listener.
     */
    public final Void awaitTasks() {
        int tasksToWaitOn = 0;

        for (w80 task : pendingTasks) {
            // Only tasks that accept this loader as listener are counted, so the permits awaited
            // match the callbacks expected.
            if (task.q(this)) {
                tasksToWaitOn++;
            }
        }

        try {
            // The result is ignored: after five seconds the load ends whether or not every task
            // finished. With zero tasks counted it returns at once.
            semaphore.tryAcquire(tasksToWaitOn, 5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // Reset the interrupted status
            // to allow Loader to fail gracefully.
            Thread.currentThread().interrupt();
        }

        return null;
    }

    @Override
    public final Object loadInBackground() {
        return awaitTasks();
    }

    /**
     * Callback of the {@link y90} interface; releases one permit of the {@code semaphore}.
     */
    @Override
    public final void onComplete() {
        semaphore.release();
    }

    /**
     * Clears any permits left from earlier loads, then runs this loader.
     */
    @Override
    public final void onStartLoading() {
        // Consumes any held permits.
        semaphore.drainPermits();
        // Loads even if a previous result exists, so each start waits again.
        forceLoad();
    }
}
