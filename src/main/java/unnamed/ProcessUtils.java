/*
 * Finds the current process name: the platform call on API 28 and up when it gives a non-empty
 * name, else the cmdline file; any failure yields an empty string.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;

/**
 * 进程名，在没有 Context 时也可用
 */
public final class ProcessUtils {

    private ProcessUtils() {
    }

    public static String getProcessName() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                String name = Application.getProcessName();
                if (!TextUtils.isEmpty(name)) {
                    return name;
                }
            }
            try (FileInputStream in = new FileInputStream("/proc/self/cmdline")) {
                byte[] buf = new byte[256];
                int n = Math.max(in.read(buf), 0);
                int end = 0;
                // cmdline holds NUL-separated arguments, so the bytes before the first NUL, within
                // the first 256 read, form the name; a read of -1 becomes 0 and gives an empty
                // name.
                while (end < n && buf[end] != 0) {
                    end++;
                }
                return new String(buf, 0, end, StandardCharsets.UTF_8);
            }
        } catch (Throwable e) {
            return "";
        }
    }
}
