package unnamed;

/**
 * Takes the percentage of the app update that ApkDownloadWorker has downloaded.
 */
public class DownloadProgressReporter {

    private static final DownloadProgressReporter instance = new DownloadProgressReporter();

    private volatile int progress;

    public static DownloadProgressReporter getInstance() {
        return instance;
    }

    public void report(int progress) {
        this.progress = progress;
    }
}
