/*
 * Counts seconds on its own thread. Each loop adds one to recLen, sleeps a second, then passes the
 * new count to the subclass's getTime. This repeats until stopThread clears the volatile flag,
 * which is checked only at the top of the loop, so one more tick can arrive after the stop.
 */
package wb.welfarebuy.com.wb.wbmethods.thread;

/**
 * 秒表计时线程，每秒CallBack一次
 */

public abstract class OneSecondThread extends Thread {
    public int recLen = 0;
    public volatile boolean flag = true;

    @Override
    public void run() {
        while (flag) {
            try {
                recLen++;
                sleep(1000);
                getTime(recLen);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public void stopThread() {
        if (flag) {
            flag = false;
        }
    }

    protected abstract void getTime(int time);
}
