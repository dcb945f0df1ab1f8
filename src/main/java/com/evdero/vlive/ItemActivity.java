/*
 * Fills five text views from string extras of the starting intent; nothing is loaded from the
 * network or from preferences.
 */
package com.evdero.vlive;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows one vehicle, as CarItemClickListener passes it in the extras.
 */
public class ItemActivity extends AppCompatActivity {
    public TextView regnoText, brandModelText, yearText, deviceText, nicknameText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item);

        regnoText = findViewById(R.id.regno_tv);
        brandModelText = findViewById(R.id.brandmodel_tv);
        yearText = findViewById(R.id.year_tv);
        deviceText = findViewById(R.id.device_tv);
        nicknameText = findViewById(R.id.name_tv);

        Intent intent = getIntent();
        // A missing extra comes back null. setText shows that as empty here, but the
        // concatenations below print the word null, e.g. Year: null.
        regnoText.setText(intent.getStringExtra("regno"));
        // Brand and model share one view, joined by a spaced dash, e.g. Brand - Model.
        brandModelText.setText(intent.getStringExtra("carbrand") + " - " + intent.getStringExtra("carmodel"));
        yearText.setText("Year: " + intent.getStringExtra("caryear"));
        deviceText.setText("Device: " + intent.getStringExtra("device_number"));
        nicknameText.setText("Nickname: " + intent.getStringExtra("nickname"));
    }
}
