/*
 * Shows the splash layout for about one second, then starts MainActivity and finishes this
 * activity with finishAffinity, so back does not return to it.
 */
package com.dalsaro.mytv.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.appcompat.app.AppCompatActivity;

import com.dalsaro.mytv.R;

public final class SplashActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // The total time and the tick interval are both 1000 ms, so onTick does nothing and
        // onFinish runs once after about a second.
        new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                finishAffinity();
            }
        }.start();
    }
}
