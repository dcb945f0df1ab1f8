/*
 * Collects a vehicle's registration number and nickname for the device named in the launching
 * intent and sends them to a server through the shared Volley queue. onCreate binds the views,
 * reads the saved email, builds the progress dialog and queues a VehicleDataRequest straight away.
 * The add button later validates the two text fields and queues an AddVehicleRequest. initSpinners
 * is a static helper that gives the three spinners their adapters and selection listeners. The
 * requests, callbacks and listeners are all handed the activity itself, so its public fields are
 * the state they can share.
 */
package com.evdero.vlive;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import network.VolleySingleton;

import app.vlive.screens.AddVehicleErrorCallback;
import app.vlive.screens.AddVehicleNetworkErrorCallback;
import app.vlive.screens.AddVehicleRequest;
import app.vlive.screens.AddVehicleSuccessCallback;
import app.vlive.screens.BrandSpinnerListener;
import app.vlive.screens.ModelSpinnerListener;
import app.vlive.screens.VehicleDataRequest;
import app.vlive.screens.VehicleDataSuccessCallback;
import app.vlive.screens.YearSpinnerListener;

public class AddActivity extends AppCompatActivity {
    /**
     * Each starts as an empty string; regNumber and nickname are overwritten from the text fields
     * on every add-button click.
     */
    public String deviceNumber = "", regNumber = "", selectedBrand = "", selectedModel = "", nickname = "",
            selectedYear = "", userEmail = "";
    public SharedPreferences preferences;
    public final String welcomeSoundUrl = "https://vehicle-app.example/score/app_play/api_v1.0/welcome_sound_api.php";
    public ProgressDialog progressDialog;
    public Spinner firstSpinner, secondSpinner, yearSpinner;
    public ArrayAdapter<String> firstAdapter, secondAdapter;
    public final String[] typeOptions = {"Default", "AI Based"};
    /**
     * Listed newest first, so the year spinner's first position is 2023 and its last is 2000.
     */
    public final String[] yearOptions =
            {"2023", "2022", "2021", "2020", "2019", "2018", "2017", "2016", "2015", "2014", "2013", "2012", "2011", "2010", "2009", "2008", "2007", "2006", "2005",
                    "2004", "2003", "2002", "2001", "2000"};
    public final ArrayList firstItems = new ArrayList<>(), secondItems = new ArrayList<>(), brandItems = new ArrayList<>(), modelItems = new ArrayList<>();
    public EditText regNumberField, nicknameField;
    public Button addButton;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add);

        preferences = getSharedPreferences("vLivePref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        // Init
        firstSpinner = findViewById(R.id.sp1);
        secondSpinner = findViewById(R.id.sp2);
        yearSpinner = findViewById(R.id.sp3);
        regNumberField = findViewById(R.id.regno_ed);
        nicknameField = findViewById(R.id.nickname_ed);
        addButton = findViewById(R.id.add_veh_btn);

        // With no saved email the default is the four-letter text "null", not a null reference.
        userEmail = preferences.getString("email", "null");

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        // Outside taps can't dismiss the dialog; in this file it is shown only once a vehicle
        // request is queued.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setIndeterminate(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

    Intent readPackageIntent = getIntent();
    // The intent must carry a device_number extra: getStringExtra returns null when it is absent,
    // and calling toString on that throws.
    deviceNumber = readPackageIntent.getStringExtra("device_number").toString();

    // Queued as soon as the screen is created, before any user input; its success and failure
    // callbacks receive this activity.
    VehicleDataRequest vehicleDataRequest = new VehicleDataRequest(this, welcomeSoundUrl, new VehicleDataSuccessCallback(this), new AddVehicleNetworkErrorCallback(this));
    VolleySingleton.getInstance(this).addToRequestQueue(vehicleDataRequest);

    // Add Button Functionality
        addButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            regNumber = regNumberField.getText().toString();
            nickname = nicknameField.getText().toString();
            String toastMessage = "";

            // Checks run in order, and an empty field wins over length, so a blank nickname with a
            // short number reports "Fill all fields". A number of 8 characters such as "ABC12345"
            // fails the length check; 9 or more passes.
            if (TextUtils.isEmpty(regNumber) || TextUtils.isEmpty(nickname)) {
                toastMessage = "Fill all fields";
            } else if (regNumber.length() < 9) {
                toastMessage = "Enter Valid Vehicle Reg Number";
            } else { //All Checks pass, good to proceed
                progressDialog.show();
                AddVehicleRequest addVehicleRequest = new AddVehicleRequest(AddActivity.this, new AddVehicleSuccessCallback(AddActivity.this), new AddVehicleErrorCallback(AddActivity.this));
                VolleySingleton.getInstance(AddActivity.this).addToRequestQueue(addVehicleRequest);
                // Returning here skips the toast, so only the two failing branches reach it.
                return;
            }


            Toast.makeText(AddActivity.this, toastMessage, Toast.LENGTH_SHORT).show();
        }
    });
}

public static void initSpinners(AddActivity addActivity) {
    final ArrayAdapter<String> firstAdapter = new ArrayAdapter<>(addActivity,
            android.R.layout.simple_spinner_dropdown_item, addActivity.typeOptions);

    final ArrayList aiFileAddresses = new ArrayList(), fileAddresses = new ArrayList();

    // These adapters wrap firstItems and secondItems directly, so whatever fills those lists must
    // then call notifyDataSetChanged on the adapter for the spinners to show the new items.
    addActivity.firstAdapter = new ArrayAdapter<>(addActivity,
            android.R.layout.simple_spinner_dropdown_item, addActivity.firstItems);
    addActivity.secondAdapter = new ArrayAdapter<>(addActivity,
            android.R.layout.simple_spinner_dropdown_item, addActivity.secondItems);

    addActivity.firstSpinner.setAdapter(addActivity.firstAdapter);
    addActivity.secondSpinner.setAdapter(addActivity.secondAdapter);

    ArrayAdapter yearAdapter = new ArrayAdapter<>(addActivity, android.R.layout.simple_spinner_dropdown_item, addActivity.yearOptions);

    addActivity.yearSpinner.setAdapter(yearAdapter);

    // The brand listener receives two fresh empty lists along with the activity.
    addActivity.firstSpinner.setOnItemSelectedListener(new BrandSpinnerListener(addActivity, aiFileAddresses, fileAddresses));
    addActivity.secondSpinner.setOnItemSelectedListener(new ModelSpinnerListener(addActivity));
    addActivity.yearSpinner.setOnItemSelectedListener(new YearSpinnerListener(addActivity));
}

}
