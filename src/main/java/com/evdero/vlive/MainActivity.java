/*
 * Sign-in screen, and the entry point to sign-up and password reset. A tap on sign in checks both
 * fields locally, shows the wait dialog and queues a sign-in request on the app-wide queue. The
 * success and error callbacks get this activity and use its public dialog and preference editor to
 * close the dialog, store the user and open the dashboard. The other two links only start their
 * screens.
 */
package com.evdero.vlive;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import network.VolleySingleton;

import app.vlive.screens.SignInErrorCallback;
import app.vlive.screens.SignInRequest;
import app.vlive.screens.SignInSuccessCallback;

public class MainActivity extends AppCompatActivity {

    public EditText emailEdit, passwordEdit;
    public Button signinButton;
    /**
     * Public so the callbacks can close it; it is created once per activity and reused for every
     * attempt.
     */
    public ProgressDialog progressDialog;
    /**
     * Editor on the shared preference file, kept open for the success callback to fill and commit.
     */
    public SharedPreferences.Editor prefsEditor;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        emailEdit = findViewById(R.id.email_ed);
        passwordEdit = findViewById(R.id.password_ed);
        signinButton = findViewById(R.id.signin_btn);
        TextView signupText = findViewById(R.id.signup_tv);
        TextView forgotText = findViewById(R.id.forgot_tv);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setIndeterminate(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        // MODE_PRIVATE keeps the file to this app; ForgotActivity opens the same file by name.
        SharedPreferences prefs = getSharedPreferences("vLivePref", MODE_PRIVATE);
        prefsEditor = prefs.edit();

        signinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String email = emailEdit.getText().toString();
                String password = passwordEdit.getText().toString();
                // If either field is empty, this stops with a message before the dialog shows or
                // any request is made. The email format is not checked.
                if (email.isEmpty() || password.isEmpty()) {
                    Toast.makeText(MainActivity.this, "Enter email and password", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The dialog covers the form until one of the callbacks closes it.
                progressDialog.show();
                SignInRequest signInRequest = new SignInRequest(MainActivity.this,
                        new SignInSuccessCallback(MainActivity.this),
                        new SignInErrorCallback(MainActivity.this), email, password);
                VolleySingleton.getInstance(MainActivity.this).addToRequestQueue(signInRequest);
            }
        });

        signupText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, SignupActivity.class));
            }
        });

        forgotText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, ForgotActivity.class));
            }
        });
    }
}
