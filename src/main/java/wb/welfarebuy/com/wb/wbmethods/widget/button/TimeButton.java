package wb.welfarebuy.com.wb.wbmethods.widget.button;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * Countdown on a send-code button: while it runs the button is disabled and shows the seconds
 * left followed by the counting text; at the end it is enabled again, shows the finish text and
 * the listener is told.
 */
public class TimeButton {

    public interface OnFinishListener {
        void finish();
    }

    private final Button button;
    private final String finishText;
    private final String countingText;
    private final int totalSeconds;
    private final int stepSeconds;
    private OnFinishListener onFinishListener;

    public TimeButton(Button button, String finishText, String countingText, int totalSeconds, int stepSeconds) {
        this.button = button;
        this.finishText = finishText;
        this.countingText = countingText;
        this.totalSeconds = totalSeconds;
        this.stepSeconds = stepSeconds;
    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    public void start() {
        button.setEnabled(false);
        button.setText(totalSeconds + countingText);
        new CountDownTimer(totalSeconds * 1000L, stepSeconds * 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                button.setText(((millisUntilFinished + 999) / 1000) + countingText);
            }

            @Override
            public void onFinish() {
                button.setEnabled(true);
                button.setText(finishText);
                if (onFinishListener != null) {
                    onFinishListener.finish();
                }
            }
        }.start();
    }
}
