/*
 * Shows a disclaimer with decline, accept, close and continue buttons. Accept asks for camera and
 * location permissions in one Dexter request whose outcome goes to PermissionsListener. Continue
 * opens MainActivity and ends this screen, while decline and close just end it. Two further
 * methods open the privacy policy and terms pages in whatever app handles web links.
 */
package com.evdero.vlive;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.karumi.dexter.Dexter;

import app.vlive.screens.PermissionsListener;

public class DisclaimerActivity extends AppCompatActivity {

    // Android 11 and newer ignore a batch that holds background location: there the accept
    // listener asks for it on its own.
    public static final String[] PERMISSIONS = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
            ? new String[]{Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION}
            : new String[]{Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION};

    public Button declineButton, acceptButton, closeButton, continueButton;
    public LinearLayout layoutOne, layoutTwo, buttonLayoutOne, buttonLayoutTwo;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disclaimer);

        layoutOne = findViewById(R.id.ll1);

        // Layout 2
        layoutTwo = findViewById(R.id.ll2);

        // Button Layouts
        buttonLayoutOne = findViewById(R.id.btn_ll1);
        buttonLayoutTwo = findViewById(R.id.btn_ll2);

        declineButton = findViewById(R.id.p_btn1);
        acceptButton = findViewById(R.id.p_btn2);
        closeButton = findViewById(R.id.d_btn1);
        continueButton = findViewById(R.id.d_btn2);

        declineButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Declining ends the screen without asking for any permission.
                finish();
            }
        });

        acceptButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The permissions are requested in one batch, and the listener receives the
                // combined result.
                Dexter.withContext(getApplicationContext())
                        .withPermissions(PERMISSIONS)
                        .withListener(new PermissionsListener(DisclaimerActivity.this))
                        .check();
            }
        });

        continueButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i1 = new Intent(DisclaimerActivity.this, MainActivity.class);
                startActivity(i1);
                // Finishing after starting MainActivity takes the disclaimer off the back stack,
                // so Back from MainActivity doesn't return here.
                finish();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The View parameter gives the signature that a layout onClick attribute needs; startActivity
     * throws ActivityNotFoundException if no app can handle the link.
     */
    public void openPrivacy(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://vehicle-app.example/playstore/vlive_privacy_policy.html"));
        startActivity(intent);
    }

    public void openTerms(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://vehicle-app.example/playstore/vlive_terms_and_conditions.html"));
        startActivity(intent);
    }
}
