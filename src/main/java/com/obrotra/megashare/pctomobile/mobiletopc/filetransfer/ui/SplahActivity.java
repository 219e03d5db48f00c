/*
 * Shows a splash layout for 2.5 seconds, then opens either the how-to screen or the main screen
 * and closes itself. The choice comes from the isonce flag in the share_once preferences, which is
 * true by default and is set to false by ActivityHowTo.
 */
package com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.R;
import com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.ui.main.ActivityHowTo;
import com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.ui.main.ActivityMain;

public class SplahActivity extends AppCompatActivity {

    boolean isOnce=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splah);

        // True until the how-to screen has been dismissed once
        SharedPreferences preferences = getSharedPreferences("share_once", MODE_PRIVATE);
        isOnce = preferences.getBoolean("isonce", true);

        // Runs once after 2500 ms on a Handler tied to the main thread. Each branch calls
        // finish(), so Back from the next screen does not return to the splash.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isOnce) {
                    startActivity(new Intent(SplahActivity.this, ActivityHowTo.class));
                    finish();
                } else {
                    startActivity(new Intent(SplahActivity.this, ActivityMain.class));
                    finish();
                }

            }
        }, 2500);
    }
}
