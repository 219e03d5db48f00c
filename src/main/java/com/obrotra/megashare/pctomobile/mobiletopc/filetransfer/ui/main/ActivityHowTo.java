/*
 * Shows the how-to screen. Its continue button stores isonce as false in the share_once
 * preferences, so SplahActivity sends later launches straight to ActivityMain, and then the button
 * opens the main screen.
 */
package com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.ui.main;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.R;

public class ActivityHowTo extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_how_to);

        findViewById(R.id.contunue_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences preferences = getSharedPreferences("share_once", MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("isonce", false);
                // apply() writes the flag in the background, so the click handler does not wait on
                // storage before starting the next screen.
                editor.apply();

                startActivity(new Intent(ActivityHowTo.this, ActivityMain.class));
                // Closing the guide means Back from ActivityMain does not show it again.
                finish();
            }
        });

    }
}
