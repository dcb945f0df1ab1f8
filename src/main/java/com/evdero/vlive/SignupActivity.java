/*
 * Runs a three-step sign-up on one screen, using the sign-up button's label to mark the step. With
 * "SIGN UP" it reads name, email and mobile, makes a six-digit code and queues an email
 * verification request. With "VERIFY" it compares the typed code with the stored one and, on a
 * match, swaps the code field for the password fields and relabels the button "FINISH". With
 * "FINISH" it checks the passwords and queues the sign-up request. Both requests go through the
 * shared Volley queue and are given this activity plus callback objects built around it, while
 * typed values and the generated code stay in public fields between clicks.
 */
package com.evdero.vlive;

import android.app.ProgressDialog;
import android.content.Intent;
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

import app.vlive.screens.SignUpSuccessCallback;
import app.vlive.screens.SignUpErrorCallback;
import app.vlive.screens.SignUpRequest;
import app.vlive.screens.EmailVerificationSuccessCallback;
import app.vlive.screens.SignUpNetworkErrorCallback;
import app.vlive.screens.EmailVerificationRequest;

public class SignupActivity extends AppCompatActivity {

    public EditText nameEdit,emailEdit,mobileEdit,passwordEdit,confirmPasswordEdit,otpEdit;
    public Button signupButton;
    public TextView otpTextView;
    /**
     * These start empty and are overwritten only when their step runs; generatedOtp keeps its
     * value from the last SIGN UP click, and that is the value VERIFY compares against.
     */
    public String userName = "" , userEmail ="",userMobile="",confirmPassword ="",password="",enteredOtp="",generatedOtp="";
    public ProgressDialog  progressDialog;
    public SharedPreferences.Editor prefsEditor;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);

        nameEdit = findViewById(R.id.name_ed);
        emailEdit = findViewById(R.id.email_ed);
        mobileEdit = findViewById(R.id.mobile_ed);
        passwordEdit = findViewById(R.id.password_ed);
        confirmPasswordEdit = findViewById(R.id.conf_password_ed);
        otpEdit = findViewById(R.id.otp_ed);
        signupButton = findViewById(R.id.signup_btn);
        Button loginButton = findViewById(R.id.login_btn);
        otpTextView = findViewById(R.id.otp_tv);

        // A single dialog is built once and shown before each network request; tapping outside
        // cannot dismiss it, and nothing in this class hides it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setIndeterminate(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        SharedPreferences prefs = getSharedPreferences("vLivePref", MODE_PRIVATE);
        prefsEditor = prefs.edit();

        signupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label alone picks the branch and the comparisons are exact, so any other
                // text, including a different letter case, makes the click do nothing.
                String currentButtonText = signupButton.getText().toString();
                if(currentButtonText.equals("SIGN UP")){ //initial sign up state
                    userName = nameEdit.getText().toString();
                    userEmail = emailEdit.getText().toString();
                    userMobile = mobileEdit.getText().toString();
                    // If any of the three fields is empty, the click ends with no message and no
                    // request.
                    if(userName.isEmpty() || userMobile.isEmpty() || userEmail.isEmpty()){
                        return;
                    }
                    progressDialog.show();
                    // get otp
                    SecureRandom r = new SecureRandom();
                    // nextInt(999999) yields 0 to 999998 and %06d pads with leading zeros, so 42
                    // becomes "000042" and every code is six characters, matching the length check
                    // in the VERIFY step.
                    generatedOtp = String.format("%06d", r.nextInt(999999));

                    // Only the email address is passed here; this branch never changes the button
                    // label, so the VERIFY branch runs only once something else relabels the
                    // button.
                    EmailVerificationRequest emailVerificationRequest = new EmailVerificationRequest(SignupActivity.this,
                            new EmailVerificationSuccessCallback(SignupActivity.this,userEmail),
                            new SignUpNetworkErrorCallback(SignupActivity.this), userEmail);

                    // Access the RequestQueue through your singleton class.
                    VolleySingleton.getInstance(SignupActivity.this).
                            addToRequestQueue(emailVerificationRequest);
                }
                else if(currentButtonText.equals("VERIFY")) { // verify otp from user's email
                    enteredOtp = otpEdit.getText().toString();
                    // The entry must be exactly six characters before it is compared; otherwise an
                    // error is set on the field instead of showing the toast.
                    if(!enteredOtp.isEmpty() && enteredOtp.length()==6){
                        // A mismatch leaves the screen in the VERIFY step, so the user can type
                        // the code again.
                        if(enteredOtp.equals(generatedOtp)) {

                            otpEdit.setVisibility(View.GONE);
                            otpTextView.setVisibility(View.GONE);
                            passwordEdit.setVisibility(View.VISIBLE);
                            confirmPasswordEdit.setVisibility(View.VISIBLE);
                            signupButton.setText("FINISH");

                        }
                        else { // if otp is not equals, try again
                            Toast.makeText(SignupActivity.this,"OTP not valid",Toast.LENGTH_LONG).show();
                        }
                    }
                    else otpEdit.setError("Enter Valid 6 OTP Sent to mail");
                }
                else if(currentButtonText.equals("FINISH")){ // complete sign up process
                    // Neither password is trimmed, so spaces count toward the eight-character
                    // minimum.
                    password = passwordEdit.getText().toString();
                    confirmPassword = confirmPasswordEdit.getText().toString();

                    // Length is checked before equality, so "abc" and "abc" get the minimum-length
                    // message, while "password1" and "password2" pass here and fail the match
                    // check below.
                    if (TextUtils.isEmpty(password) || TextUtils.isEmpty(confirmPassword)
                            || password.length()<8 || confirmPassword.length()<8)
                    {
                        Toast.makeText(SignupActivity.this, "Password minimum length 8", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if(!password.equals(confirmPassword)) {
                        Toast.makeText(SignupActivity.this,"Password not matched",Toast.LENGTH_SHORT).show();
                        confirmPasswordEdit.setError("Password not matched");
                        return;
                    }

                    // The dialog is shown only after both checks pass; the request's constructor
                    // receives this activity and the callbacks, but no field values.
                    progressDialog.show();
                    // sign up request
                    SignUpRequest signUpRequest = new SignUpRequest(SignupActivity.this,
                            new SignUpSuccessCallback(SignupActivity.this),
                            new SignUpErrorCallback(SignupActivity.this));

                    // Access the RequestQueue through your singleton class.
                    VolleySingleton.getInstance(SignupActivity.this).addToRequestQueue(signUpRequest);
                }
            }
        });

    }


    /**
     * Has the public (View) signature that an XML onClick attribute requires; it starts
     * MainActivity without finishing this screen, so Back returns here.
     */
    public void openLoginLog(View view) {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

}
