/*
 * Copies this process's logcat output into a file under external storage. init starts one daemon
 * thread that runs logcat, keeps the lines containing the process id in parentheses, and appends
 * them to a file named for the date of init. getInstance gives the shared instance, and a second
 * init does nothing once the thread exists.
 */
package wb.welfarebuy.com.wb.wbmethods.structure;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 把本进程的logcat日志按天写入外部存储的 wb/log/yyyy-MM-dd.log
 */
public class WriteLog {

    private static WriteLog instance;
    private Thread logThread;

    private WriteLog() {
    }

    public static synchronized WriteLog getInstance() {
        if (instance == null) {
            instance = new WriteLog();
        }
        return instance;
    }

    /**
     * 启动写日志线程（只启动一次）
     */
    public synchronized void init() {
        if (logThread != null) {
            return;
        }
        File dir = new File(Environment.getExternalStorageDirectory(), "wb" + File.separator + "log");
        // The date is fixed when init runs, so lines keep going to that file for as long as the
        // thread lives.
        String name = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()) + ".log";
        logThread = new Thread(new LogDumper(new File(dir, name), android.os.Process.myPid()), "WriteLog");
        // A daemon thread, so the endless read loop does not keep the JVM alive.
        logThread.setDaemon(true);
        logThread.start();
    }

    private static class LogDumper implements Runnable {
        private final File file;
        private final String pidTag;

        LogDumper(File file, int pid) {
            this.file = file;
            // Matches the pid field of "-v time" lines, padded to five columns; for example, pid
            // 812 becomes "(  812)".
            this.pidTag = String.format(Locale.US, "(%5d)", pid);
        }

        @Override
        public void run() {
            Process process = null;
            BufferedReader reader = null;
            FileWriter writer = null;
            try {
                File dir = file.getParentFile();
                // Stops silently if the directory can't be created.
                if (!dir.exists() && !dir.mkdirs()) {
                    return;
                }
                process = Runtime.getRuntime().exec(new String[]{"logcat", "-v", "time"});
                reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                writer = new FileWriter(file, true);
                String line;
                while ((line = reader.readLine()) != null) {
                    if (line.contains(pidTag)) {
                        writer.write(line);
                        writer.write("\n");
                        // Flushing after every line keeps the file current even if the process
                        // dies.
                        writer.flush();
                    }
                }
            } catch (IOException e) {
                Log.w("WriteLog", "log dump stopped: " + e.getMessage());
            } finally {
                // Destroying the logcat process ends the child process when reading stops or
                // fails.
                if (process != null) {
                    process.destroy();
                }
                try {
                    if (reader != null) {
                        reader.close();
                    }
                    if (writer != null) {
                        writer.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
