/*
 * Builds its screen in code with no layout file: a single text view centred in the fragment,
 * showing a fixed label. It keeps no state, so every call returns a new view.
 */
package com.evdero.vlive.ui.service;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class ServiceFragment extends Fragment {

    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        TextView serviceText = new TextView(getContext());
        serviceText.setText("Service");
        serviceText.setGravity(Gravity.CENTER);
        return serviceText;
    }
}
