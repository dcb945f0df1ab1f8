/*
 * Runs the password reset screen as three steps chosen by the text on one button. SEND OTP takes
 * the email, makes a six-digit code on the device and queues a verification request. VERIFY
 * compares the typed code with that code locally, with no request. FINISH checks the new password
 * and queues the reset request. The email, password and code are kept in public fields, and the
 * requests and callbacks are handed the activity itself, along with the email for verification.
 * The steps only make sense in that order, since VERIFY needs generatedOtp and FINISH follows a
 * matching code.
 */
package com.evdero.vlive;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.security.SecureRandom;

import network.VolleySingleton;

import app.vlive.screens.ForgotEmailVerificationRequest;
import app.vlive.screens.ForgotEmailVerificationSuccessCallback;
import app.vlive.screens.ForgotNetworkErrorCallback;
import app.vlive.screens.ForgotPasswordErrorCallback;
import app.vlive.screens.ForgotPasswordRequest;
import app.vlive.screens.ForgotPasswordSuccessCallback;

public class ForgotActivity extends AppCompatActivity {

    public EditText emailEdit, otpEdit, passwordEdit, confirmPasswordEdit;
    public Button verifyButton;
    public TextView otpTextView;
    /**
     * All start empty. generatedOtp stays empty until SEND OTP, so no six-character entry can
     * match before then.
     */
    public String email = "", password = "", generatedOtp = "";
    /**
     * Shown before each request; nothing in this class closes it.
     */
    public ProgressDialog progressDialog;
    public SharedPreferences.Editor prefsEditor;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot);

        emailEdit = findViewById(R.id.email_ed);
        otpEdit = findViewById(R.id.otp_ed);
        passwordEdit = findViewById(R.id.password_ed);
        confirmPasswordEdit = findViewById(R.id.conf_password_ed);
        verifyButton = findViewById(R.id.verify_btn);
        otpTextView = findViewById(R.id.otp_tv);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setIndeterminate(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        // Same preference file name as the sign-in screen, so both screens edit the same stored
        // values.
        SharedPreferences prefs = getSharedPreferences("vLivePref", MODE_PRIVATE);
        prefsEditor = prefs.edit();

        verifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button label is the step state. The comparisons are exact, so any other
                // label matches no branch and the tap does nothing.
                String state = verifyButton.getText().toString();
                if (state.equals("SEND OTP")) {
                    email = emailEdit.getText().toString();
                    // An empty email returns with no message and no request.
                    if (email.isEmpty()) {
                        return;
                    }
                    progressDialog.show();
                    // nextInt(999999) gives 0 to 999998, and %06d pads it to six digits, so 4821
                    // becomes 004821. The code is kept only in generatedOtp.
                    generatedOtp = String.format("%06d", new SecureRandom().nextInt(999999));

                    // Only the verification request and its success callback receive the email;
                    // the error callback gets just the activity.
                    ForgotEmailVerificationRequest request = new ForgotEmailVerificationRequest(ForgotActivity.this,
                            new ForgotEmailVerificationSuccessCallback(ForgotActivity.this, email),
                            new ForgotNetworkErrorCallback(ForgotActivity.this), email);
                    VolleySingleton.getInstance(ForgotActivity.this).addToRequestQueue(request);
                }
                else if (state.equals("VERIFY")) {
                    String enteredOtp = otpEdit.getText().toString();
                    // Anything but exactly six characters gets a field error. Six wrong characters
                    // get a toast instead, and the step stays VERIFY either way.
                    if (!enteredOtp.isEmpty() && enteredOtp.length() == 6) {
                        if (enteredOtp.equals(generatedOtp)) {
                            // Swaps the code input for the two password inputs and moves the label
                            // to FINISH, so the next tap runs the last step.
                            otpEdit.setVisibility(View.GONE);
                            otpTextView.setVisibility(View.GONE);
                            passwordEdit.setVisibility(View.VISIBLE);
                            confirmPasswordEdit.setVisibility(View.VISIBLE);
                            verifyButton.setText("FINISH");
                        }
                        else {
                            Toast.makeText(ForgotActivity.this, "OTP not valid", Toast.LENGTH_LONG).show();
                        }
                    }
                    else otpEdit.setError("Enter Valid 6 OTP Sent to mail");
                }
                else if (state.equals("FINISH")) {
                    password = passwordEdit.getText().toString();
                    String confirmPassword = confirmPasswordEdit.getText().toString();
                    // Length is checked before equality, so short, mismatched passwords such as
                    // abc and abd report the length rule first.
                    if (TextUtils.isEmpty(password) || TextUtils.isEmpty(confirmPassword)
                            || password.length() < 8 || confirmPassword.length() < 8) {
                        Toast.makeText(ForgotActivity.this, "Password minimum length 8", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!password.equals(confirmPassword)) {
                        Toast.makeText(ForgotActivity.this, "Password not matched", Toast.LENGTH_SHORT).show();
                        confirmPasswordEdit.setError("Password not matched");
                        return;
                    }
                    progressDialog.show();
                    // The reset request gets no email or password arguments, only the activity;
                    // the password field is assigned at the start of this step, before the request
                    // is built.
                    ForgotPasswordRequest request = new ForgotPasswordRequest(ForgotActivity.this,
                            new ForgotPasswordSuccessCallback(ForgotActivity.this),
                            new ForgotPasswordErrorCallback(ForgotActivity.this));
                    VolleySingleton.getInstance(ForgotActivity.this).addToRequestQueue(request);
                }
            }
        });
    }
}
