package scanner;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import defPackage.CleanApplication;

/** Files the scan tests lay out on the device's external storage, and waiting for scans. */
public final class StorageFiles {
    /**
     * Static helpers only.
     */
    private StorageFiles() {
    }

    /** Agrees to the privacy policy as the consent dialog does: the app then starts the scan engine. */
    public static void agreeToPrivacy() {
        ((CleanApplication) RuntimeEnvironment.getApplication()).agreePrivacy();
    }

    /** A file of the given length (sparse) at a path below the external storage root. */
    public static File write(String path, long bytes) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        // The result of mkdirs is not checked; it is also false when the folders already exist.
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            // setLength makes a sparse file, so large sizes cost no writing yet length() reports
            // the full size.
            out.setLength(bytes);
        }
        return file;
    }

    /** Runs the main looper until the condition holds (at most 30 s). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // 3000 rounds of 10 ms bound the wait at 30 s; idling the main looper each round lets
        // posted callbacks run.
        for (int wait = 0; !condition.getAsBoolean() && wait < 3000; wait++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if the condition still does not hold after the wait.
        assertTrue(condition.getAsBoolean());
    }
}
