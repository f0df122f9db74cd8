package market.lib.ui.widget;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * The 60 s wait after an SMS code is sent, shown on the send button itself: the button reads "Ns"
 * and takes no taps until the minute is over, then gets its own text back.
 */
public class SmsCountDown {
    private static final long TOTAL_MS = 60000, TICK_MS = 1000;

    private final TextView button;
    private CharSequence buttonText;
    private CountDownTimer timer;

    public SmsCountDown(TextView button) {
        this.button = button;
    }

    public void start() {
        if (timer != null) timer.cancel();
        else buttonText = button.getText();
        button.setEnabled(false);
        timer = new CountDownTimer(TOTAL_MS, TICK_MS) {
            @Override
            public void onTick(long millisUntilFinished) {
                button.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                button.setText(buttonText);
                button.setEnabled(true);
                timer = null;
            }
        };
        timer.start();
    }
}
