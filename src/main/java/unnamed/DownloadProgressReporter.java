/*
 * Single shared instance that stores the latest percentage and posts itself on the bus.
 * Subscribers read getProgress from that same object, so a later report can change the value
 * before it is read.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * Takes the percentage of the app update that ApkDownloadWorker has downloaded, and posts itself
 * on the default EventBus for the screen that shows it.
 */
public class DownloadProgressReporter {

    private static final DownloadProgressReporter instance = new DownloadProgressReporter();

    /**
     * volatile so that a value written on the download thread is seen by the thread that reads it.
     */
    private volatile int progress;

    public static DownloadProgressReporter getInstance() {
        return instance;
    }

    public void report(int progress) {
        this.progress = progress;
        EventBus.getDefault().post(this);
    }

    public int getProgress() {
        return progress;
    }
}
