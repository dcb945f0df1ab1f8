/*
 * Shows the splash layout for 4000 ms, then opens DashActivity if the stored isLogged flag is true
 * and DisclaimerActivity otherwise, and closes itself.
 */
package com.evdero.vlive;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {

    public Boolean isLogged = false;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        SharedPreferences prefs = getSharedPreferences("vLivePref", MODE_PRIVATE);
        // The flag is read once, before the delay starts, and a missing key counts as not logged
        // in.
        isLogged = prefs.getBoolean("isLogged",false);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent;
                if(isLogged){
                    intent = new Intent(SplashActivity.this, DashActivity.class);
                }
                else {
                    intent = new Intent(SplashActivity.this, DisclaimerActivity.class);
                }
                startActivity(intent);
                // Finishing removes the splash screen from the back stack, so Back from the next
                // screen does not return here.
                finish();
            }
        }, 4000);

    }


}
