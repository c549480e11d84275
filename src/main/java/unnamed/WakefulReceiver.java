/*
 * Starts a service with a partial wake lock held for up to 60 seconds. The lock's numeric id goes
 * into the intent, and releasing it with that id lets the device sleep. The static wakeLocks map
 * and counter are shared by both methods, and both methods lock on the map.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.util.SparseArray;

@Deprecated
public abstract class WakefulReceiver extends BroadcastReceiver {
    /**
     * Maps each issued id to its lock; guarded by synchronizing on this map.
     */
    public static final SparseArray<PowerManager.WakeLock> wakeLocks = new SparseArray<>();
    public static int nextWakeLockId = 1;

    /**
     * Returns false when the intent carries no id (0), since issued ids start at 1. Otherwise it
     * releases and removes the matching lock, and returns true even when no lock is stored for
     * that id.
     */
    public static boolean completeWakefulIntent(Intent intent) {
        int intExtra = intent.getIntExtra("androidx.contentpager.content.wakelockid", 0);
        if (intExtra == 0) {
            return false;
        }
        SparseArray<PowerManager.WakeLock> sparseArray = wakeLocks;
        synchronized (sparseArray) {
            PowerManager.WakeLock wakeLock = sparseArray.get(intExtra);
            if (wakeLock != null) {
                // The lock is not reference counted, so this single release frees it.
                wakeLock.release();
                sparseArray.remove(intExtra);
                return true;
            }
            StringBuilder sb = new StringBuilder(45);
            sb.append("No active wake lock id #");
            sb.append(intExtra);
            return true;
        }
    }

    public static ComponentName startWakefulService(Context context, Intent intent) {
        SparseArray<PowerManager.WakeLock> sparseArray = wakeLocks;
        synchronized (sparseArray) {
            int i = nextWakeLockId;
            int i2 = i + 1;
            // For example, 2147483647 is issued, the increment overflows to negative, and the next
            // id becomes 1.
            nextWakeLockId = i2;
            // Wrap around so ids stay positive
            if (i2 <= 0) {
                nextWakeLockId = 1;
            }
            // The id is written before starting so the service receives it. An id is used up even
            // when the start fails.
            intent.putExtra("androidx.contentpager.content.wakelockid", i);
            ComponentName startService = context.startService(intent);
            // No lock is taken when the service could not be started.
            if (startService == null) {
                return null;
            }
            // Level 1 is a partial wake lock, tagged with the started component's short name.
            PowerManager.WakeLock newWakeLock = ((PowerManager) context.getSystemService("power")).newWakeLock(1, "androidx.core:wake:" + startService.flattenToShortString());
            newWakeLock.setReferenceCounted(false);
            newWakeLock.acquire(60000L);
            sparseArray.put(i, newWakeLock);
            return startService;
        }
    }
}
