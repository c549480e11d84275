/*
 * Runs in the background to download a package file from the URL in its input, reporting percent
 * progress as bytes arrive, then opens the system installer on the saved file. The file goes to
 * the download directory and file name taken from CartStore, and is shared through a FileProvider
 * content URI. Any exception ends the work as a failure.
 */
package com.quarizo.onestopkitchen.update;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.FileProvider;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import unnamed.CartStore;
import unnamed.DownloadProgressReporter;

public class ApkDownloadWorker extends Worker {

    /** The input key of the URL to download, the update answer's ApkUrl. */
    public static final String APK_URL = "ApkUrl";

    /**
     * Obtained from DownloadProgressReporter.getInstance when the worker is built; it receives a
     * percentage after every chunk read.
     */
    public DownloadProgressReporter progressReporter;

    public ApkDownloadWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        progressReporter = DownloadProgressReporter.getInstance();
    }


    @Override
    public Result doWork() {
        try {
            // The directory is created if absent, and an existing file with the same name is
            // overwritten by the stream below.
            File directory = CartStore.getDownloadDirectory(getApplicationContext());
            if (!directory.exists()) {
                directory.mkdirs();
            }
            // Create Output file in Main File
            File outputFile = new File(directory, CartStore.apkFileName);

            URL url = new URL(getInputData().getString(APK_URL)); //Create Download URl
            URLConnection connection = url.openConnection();
            connection.connect();
            // The server-reported length is the divisor for every progress value.
            int fileSize = connection.getContentLength();

            // Outgoing Bytes to file
            FileOutputStream fos = new FileOutputStream(outputFile);

            // Incoming Bytes from url
            InputStream inputStream = connection.getInputStream();

            // Download all bytes
            byte[] buffer = new byte[1024];
            long totalDownloaded = 0;
            int readBytes;

            // read returns -1 at end of stream, which ends the loop; each chunk is up to 1024
            // bytes.
            while ((readBytes = inputStream.read(buffer)) > 0) {
                // Count
                totalDownloaded += readBytes;
                // Computed in long so that 100 times the count cannot overflow; for example,
                // 500,000 of 2,000,000 bytes reports 25.
                int progress = (int) (((long) 100 * totalDownloaded) / fileSize);

                progressReporter.report(progress);

                // Write
                fos.write(buffer, 0, readBytes);
            }

            fos.close();
            inputStream.close();

            // Install the downloaded file
            Intent install = new Intent(Intent.ACTION_VIEW);
            // The authority string must match a FileProvider declared by the app, or getUriForFile
            // fails.
            install.setDataAndType(FileProvider.getUriForFile(getApplicationContext(), "com.quarizo.onestopkitchen.share", outputFile), "application/vnd.android.package-archive");
            // NEW_TASK is required to start an activity from the application context, and the read
            // grant lets the installer open the content URI.
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            getApplicationContext().startActivity(install);

        } catch (Exception e) {
            e.printStackTrace();
            // Any error in the download, the file I/O or the installer launch lands here.
            return Result.failure();
        }

        return Result.success();
    }
}
