/*
 * Builds the home screen: it inflates the layout, fails fast if any expected view is absent, shows
 * the stored user name and queues a home-data request whose success and error listeners are handed
 * this fragment. The progress bar is left visible while that request is pending. The add button
 * opens the QR code reader. A Dexter check for DisclaimerActivity.PERMISSIONS runs every time the
 * view is created. User details come from the same vLivePref preferences that the sign-up and
 * splash screens use.
 */
package com.evdero.vlive.ui.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.Dexter;
import com.evdero.vlive.DisclaimerActivity;
import com.evdero.vlive.QRCodeReaderActivity;
import com.evdero.vlive.R;

import java.util.ArrayList;

import app.vlive.screens.CarModel;

import homedata.PermissionResultListener;
import homedata.HomeDataSuccessListener;
import homedata.HomeDataRequest;
import homedata.HomeDataErrorListener;

import network.VolleySingleton;

import androidx.viewbinding.ViewBindings;

public class HomeFragment extends Fragment {

    public TextView welcomeToText,subtitleText;
    public RecyclerView carsRecycler;
    public String email = "";
    public SharedPreferences prefs;
    public ProgressBar progressBar;
    public Button addButton;
    /**
     * The list is created empty and never reassigned, and nothing in this class adds to it.
     */
    public final ArrayList<CarModel> cars = new ArrayList<>();

    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home, container, false);

        // every view of the layout must be present
        int missingId = 0;
        // The checks run in a fixed order and stop at the first absent id, so only that one is
        // reported even if several are missing.
        if (ViewBindings.findChildViewById(root, R.id.add_btn) == null) {
            missingId = R.id.add_btn;
        } else if (ViewBindings.findChildViewById(root, R.id.cars_recycler) == null) {
            missingId = R.id.cars_recycler;
        } else if (ViewBindings.findChildViewById(root, R.id.progressBar) == null) {
            missingId = R.id.progressBar;
        } else if (ViewBindings.findChildViewById(root, R.id.tv1) == null) {
            missingId = R.id.tv1;
        } else if (ViewBindings.findChildViewById(root, R.id.tv2) == null) {
            missingId = R.id.tv2;
        } else if (ViewBindings.findChildViewById(root, R.id.welcome) == null) {
            missingId = R.id.welcome;
        } else if (ViewBindings.findChildViewById(root, R.id.welcome_to) == null) {
            missingId = R.id.welcome_to;
        }
        if (missingId != 0) {
            // The message uses getResourceName, so it names the missing id in full, and a broken
            // layout fails here at inflation rather than later on a null view.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(missingId)));
        }
        // The layout's root must be a RelativeLayout; any other root type throws
        // ClassCastException here.
        RelativeLayout rootLayout = (RelativeLayout) root;

        // getActivity() is available because the fragment is attached while onCreateView runs.
        prefs = getActivity().getSharedPreferences("vLivePref",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();

        progressBar = rootLayout.findViewById(R.id.progressBar);
        subtitleText = rootLayout.findViewById(R.id.tv2);
        welcomeToText = rootLayout.findViewById(R.id.welcome_to);
        carsRecycler = rootLayout.findViewById(R.id.cars_recycler);
        addButton = rootLayout.findViewById(R.id.add_btn);

        // set values
        welcomeToText.setText("" + prefs.getString("name",""));
        email = prefs.getString("email","");

        // The bar is hidden and the list shown, then the bar is shown again once the layout
        // manager is set, so both are visible while the request below is pending.
        progressBar.setVisibility(View.GONE);
        carsRecycler.setVisibility(View.VISIBLE);

        // cars recycler
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        carsRecycler.setLayoutManager(layoutManager);

        progressBar.setVisibility(View.VISIBLE);

        // get Cars
        HomeDataSuccessListener successListener = new HomeDataSuccessListener(HomeFragment.this);
        HomeDataErrorListener errorListener = new HomeDataErrorListener(HomeFragment.this);
        HomeDataRequest homeDataRequest = new HomeDataRequest(HomeFragment.this,successListener, errorListener);
        // The request goes onto the app-wide Volley singleton and this method returns without
        // waiting; the listeners get this fragment to act on the result.
        VolleySingleton.getInstance(getContext()).addToRequestQueue(homeDataRequest);

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The host activity stays underneath the reader, so Back returns to this screen.
                startActivity(new Intent(getContext(), QRCodeReaderActivity.class));
            }
        });

        // Because this runs on every onCreateView, recreating the view repeats the check; results
        // go to a PermissionResultListener built with no reference to this fragment.
        Dexter.withContext(getContext())
                .withPermissions(DisclaimerActivity.PERMISSIONS)
                .withListener(new PermissionResultListener())
                .check();

        return rootLayout;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }


}
