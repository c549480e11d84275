/*
 * Loads font data into read-only memory-mapped ByteBuffers, either from a content Uri or from a
 * raw resource. A resource goes through a temporary file: createTempFile reserves a unique name in
 * the cache directory, copyResourceToFile streams the resource into it, and mapFileToBuffer maps
 * it. The file is deleted afterward in a finally block. I/O failures come back as null rather than
 * as a thrown IOException.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public class TempFontFiles {
    /**
     * Tolerates null and swallows IOException, so a close error inside a finally block cannot
     * replace the result being returned.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
          if (closeable != null) {
            closeable.close();
          }
        } catch (IOException e) {
          // ignore exception
        }
      }


      public static ByteBuffer loadResourceFontBuffer(Context context,
              Resources resources, int id) {
        File tmpFile = createTempFile(context);
        if (tmpFile == null) {
          return null;
        }
        try  {
          // A failed copy still reaches the finally block, so once the temp file exists it is
          // removed on every path.
          if (!copyResourceToFile(tmpFile, resources, id)) {
            return null;
          }
          return mapFileToBuffer(tmpFile);
        } finally {
          // Ignore return value as there is no action to take in failure case
          tmpFile.delete();
        }
      }

      public static boolean copyResourceToFile(File file, Resources resources, int id) {
        InputStream inputStream = null;
        try {
          inputStream = resources.openRawResource(id);
          return copyStreamToFile(file, inputStream);
        } finally {
          closeQuietly(inputStream);
        }
      }

      public static boolean copyStreamToFile(File file, InputStream inputStream) {
        FileOutputStream outputStream = null;
        // Disk writes are permitted on this thread only during the copy, and the previous
        // StrictMode policy is restored in finally even when the copy fails.
        StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskWrites();
        try {
          // Passing false truncates any content left in the file.
          outputStream = new FileOutputStream(file, false);
          byte[] buffer = new byte[1024];
          int bytesRead = 0;
          // Copies in 1024-byte chunks until read returns -1, e.g. a 2500-byte stream takes three
          // writes of 1024, 1024 and 452 bytes.
          while ((bytesRead = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, bytesRead);
          }
          return true;
        } catch (IOException e) {
          return false;
        } finally {
          closeQuietly(outputStream);
          StrictMode.setThreadPolicy(oldPolicy);
        }
      }

      public static File createTempFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
          return null;
        }

        // Build a unique file name for this process and thread.
        final String prefix = ".font" + android.os.Process.myPid() + "-"
                + android.os.Process.myTid() + "-";
        // Check 100 files and give up after that.
        for (int i = 0; i < 100; ++i) {
          // createNewFile is atomic, so an existing name, e.g. .font1234-5678-0, is skipped and
          // the next index is tried; after indexes 0 to 99 all fail the method returns null.
          File file = new File(cacheDir, prefix + i);
          try {
            boolean created = file.createNewFile();
            if (created) {
              // The file did not exist before and has now been created.
              return file;
            }
          } catch (IOException e) {
            // ignore
          }
        }
        return null;
      }

      public static ByteBuffer mapUriToBuffer(
              Context context, CancellationSignal cancellationSignal, Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        // try-with-resources closes both the descriptor and the stream after mapping, and a
        // FileChannel mapping stays valid after its channel is closed.
        try (ParcelFileDescriptor file =
                resolver.openFileDescriptor(uri, "r", cancellationSignal)) {
          // A null descriptor from the resolver yields null, as does any IOException such as a Uri
          // that cannot be opened.
          if (file == null) {
            return null;
          }
          try (FileInputStream inputStream = new FileInputStream(file.getFileDescriptor())) {
            FileChannel channel = inputStream.getChannel();
            long size = channel.size();
            // Maps the whole file, from offset 0 to its current size.
            return channel.map(FileChannel.MapMode.READ_ONLY, 0, size);
          }
        } catch (IOException e) {
          return null;
        }
      }

      public static ByteBuffer mapFileToBuffer(File file) {
        try (FileInputStream inputStream = new FileInputStream(file)) {
          FileChannel channel = inputStream.getChannel();
          long size = channel.size();
          return channel.map(FileChannel.MapMode.READ_ONLY, 0, size);
        } catch (IOException e) {
          return null;
        }
      }
}
