/*
 * Keeps an in-process registry of BroadcastReceivers and delivers queued broadcasts to them.
 * registerReceiver files each record twice, under the receiver and under every action in its
 * filter. unregisterReceiver removes the record from both maps and marks it dead.
 * executePendingBroadcasts drains pendingBroadcasts and calls onReceive on each live receiver. All
 * three collections are guarded by the receiversByReceiver monitor, but receiver callbacks run
 * outside it. One shared instance is created lazily from the application context.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;

public final class LocalBroadcastManager
{
  public static final Object lock = new Object();
  public static LocalBroadcastManager instance;
  
  public static LocalBroadcastManager getInstance(Context context) {
    // Creating under the lock makes concurrent first callers share one instance, and using the
    // application context avoids keeping a caller's activity alive.
    synchronized (lock)
    {
      if (instance == null)
      {
        instance = new LocalBroadcastManager(context.getApplicationContext());
      }
      return instance;
    }
  }
  
  public final Context context;
  public final HashMap<BroadcastReceiver, ArrayList<ReceiverRecord>> receiversByReceiver = new HashMap();
  
  public final HashMap<String, ArrayList<ReceiverRecord>> receiversByAction = new HashMap();
  
  public final ArrayList<LocalBroadcastManager.BroadcastRecord> pendingBroadcasts = new ArrayList();
  
  public LocalBroadcastManager(Context context)
  {
    this.context = context;
    // Message code 1 drains the pending queue on the main looper's thread; every other code goes
    // to the default handling.
    new Handler(context.getMainLooper()) {
      @Override
      public void handleMessage(Message msg) {
        switch (msg.what) {
        case 1: 
          executePendingBroadcasts();
          break;
        default: 
          super.handleMessage(msg);
        }
      }
    };
  }
  
  public void executePendingBroadcasts() {
    // Loops until the queue is empty, so broadcasts queued while receivers run are delivered in
    // the same call.
    for (;;) {
      LocalBroadcastManager.BroadcastRecord[] brs = null;
      int N;
      synchronized (receiversByReceiver) {
        N = pendingBroadcasts.size();
        if (N <= 0) {
          return;
        }
        // The queue is copied and cleared under the lock so onReceive runs with the lock released,
        // and other threads can keep registering while receivers run.
        brs = new LocalBroadcastManager.BroadcastRecord[N];
        pendingBroadcasts.toArray(brs);
        pendingBroadcasts.clear();
      }
      for (int i = 0; i < N; i++) {
        LocalBroadcastManager.BroadcastRecord br = brs[i];
        int nbr = br.receivers.size();
        for (int j = 0; j < nbr; j++) {
          LocalBroadcastManager.ReceiverRecord rec = (LocalBroadcastManager.ReceiverRecord)br.receivers.get(j);
          // The dead flag skips receivers that were unregistered after this broadcast's receiver
          // list was captured.
          if (!rec.dead) {
            rec.receiver.onReceive(context, br.intent);
          }
        }
      }
    }
  }
  
  public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
    synchronized (receiversByReceiver) {
      LocalBroadcastManager.ReceiverRecord entry = new LocalBroadcastManager.ReceiverRecord(filter, receiver);
      ArrayList<LocalBroadcastManager.ReceiverRecord> filters = (ArrayList)receiversByReceiver.get(receiver);
      if (filters == null) {
        filters = new ArrayList(1);
        receiversByReceiver.put(receiver, filters);
      }
      filters.add(entry);
      // A filter with no actions leaves the record only in receiversByReceiver, so no action
      // lookup ever finds it.
      for (int i = 0; i < filter.countActions(); i++) {
        String action = filter.getAction(i);
        filters = (ArrayList)receiversByAction.get(action);
        if (filters == null) {
          filters = new ArrayList(1);
          receiversByAction.put(action, filters);
        }
        filters.add(entry);
      }
    }
  }
  
  public void unregisterReceiver(BroadcastReceiver receiver) {
    synchronized (receiversByReceiver) {
      ArrayList<LocalBroadcastManager.ReceiverRecord> filters = (ArrayList)receiversByReceiver.remove(receiver);
      if (filters == null) {
        return;
      }
      for (int i = filters.size() - 1; i >= 0; i--) {
        LocalBroadcastManager.ReceiverRecord filter = (LocalBroadcastManager.ReceiverRecord)filters.get(i);
        filter.dead = true;
        for (int j = 0; j < filter.filter.countActions(); j++) {
          String action = filter.filter.getAction(j);
          ArrayList<LocalBroadcastManager.ReceiverRecord> receivers = (ArrayList)receiversByAction.get(action);
          if (receivers != null) {
            for (int k = receivers.size() - 1; k >= 0; k--) {
              LocalBroadcastManager.ReceiverRecord rec = (LocalBroadcastManager.ReceiverRecord)receivers.get(k);
              // Matching is by receiver identity, so one pass removes all of this receiver's
              // records for the action, and empty action lists are then dropped.
              if (rec.receiver == receiver) {
                rec.dead = true;
                receivers.remove(k);
              }
            }
            if (receivers.size() <= 0) {
              receiversByAction.remove(action);
            }
          }
        }
      }
    }
  }
  
  public static final class ReceiverRecord {
    public final IntentFilter filter;
    public final BroadcastReceiver receiver;
    public boolean dead;
    
    public ReceiverRecord(IntentFilter _filter, BroadcastReceiver _receiver) {
      filter = _filter;
      receiver = _receiver;
    }
    

    @Override
    public String toString()
    {
      StringBuilder builder = new StringBuilder(128);
      builder.append("Receiver{");
      builder.append(receiver);
      builder.append(" filter=");
      builder.append(filter);
      if (dead) {
        builder.append(" DEAD");
      }
      builder.append("}");
      return builder.toString();
    }
  }
  
  public static final class BroadcastRecord {
    public Intent intent;
    /**
     * Delivery walks this stored list rather than the live maps, relying on each record's dead
     * flag to skip removed receivers.
     */
    public ArrayList<LocalBroadcastManager.ReceiverRecord> receivers;
  }
}
