/*
 * Shows the stored name, email and mobile and wires four actions. Two labels open web pages, and
 * logout wipes every stored preference and restarts at MainActivity in a fresh task. Delete opens
 * an email draft that asks support to remove the account. All values are read once from vLivePref
 * when the view is created, and the editor obtained then is kept for the logout handler. The
 * layout's required views are checked before anything is looked up.
 */
package com.evdero.vlive.ui.profile;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.evdero.vlive.MainActivity;
import com.evdero.vlive.R;

import androidx.viewbinding.ViewBindings;

public class ProfileFragment extends Fragment {

    public TextView userText,emailText,mobileText,welcomeText,policyText,termsText;
    public Button logoutButton,deleteButton;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * These default to empty strings; onCreateView fills them, and the delete handler reuses email
     * and mobile in the message body.
     */
    public String userName ="", email = "",mobile = "";

    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_profile, container, false);

        // every view of the layout must be present
        int missingId = 0;
        // Ids are tested in a fixed order, and the first absent one ends the chain and is the only
        // one reported.
        if (ViewBindings.findChildViewById(root, R.id.delete_btn) == null) {
            missingId = R.id.delete_btn;
        } else if (ViewBindings.findChildViewById(root, R.id.email_tv) == null) {
            missingId = R.id.email_tv;
        } else if (ViewBindings.findChildViewById(root, R.id.logout_btn) == null) {
            missingId = R.id.logout_btn;
        } else if (ViewBindings.findChildViewById(root, R.id.mobile_tv) == null) {
            missingId = R.id.mobile_tv;
        } else if (ViewBindings.findChildViewById(root, R.id.policy_tv) == null) {
            missingId = R.id.policy_tv;
        } else if (ViewBindings.findChildViewById(root, R.id.terms_tv) == null) {
            missingId = R.id.terms_tv;
        } else if (ViewBindings.findChildViewById(root, R.id.user_tv) == null) {
            missingId = R.id.user_tv;
        } else if (ViewBindings.findChildViewById(root, R.id.welcome) == null) {
            missingId = R.id.welcome;
        } else if (ViewBindings.findChildViewById(root, R.id.welcome_to) == null) {
            missingId = R.id.welcome_to;
        }
        if (missingId != 0) {
            // Inflation fails here with the missing id's resource name instead of a later null
            // view.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(missingId)));
        }
        // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
        LinearLayout rootLayout = (LinearLayout) root;

        prefs = getActivity().getSharedPreferences("vLivePref",
                Context.MODE_PRIVATE);
        // The editor is kept in a field because the logout listener created below uses it after
        // this method has returned.
        prefsEditor = prefs.edit();

        userText = rootLayout.findViewById(R.id.user_tv);
        emailText = rootLayout.findViewById(R.id.email_tv);
        mobileText = rootLayout.findViewById(R.id.mobile_tv);
        policyText = rootLayout.findViewById(R.id.policy_tv);
        termsText = rootLayout.findViewById(R.id.terms_tv);
        logoutButton = rootLayout.findViewById(R.id.logout_btn);
        deleteButton = rootLayout.findViewById(R.id.delete_btn);
        welcomeText = rootLayout.findViewById(R.id.welcome_to);

        // Each key falls back to an empty string, so a missing value shows as a blank label and as
        // an empty entry in the deletion email.
        userName = prefs.getString("name","");
        email = prefs.getString("email","");
        mobile = prefs.getString("mobile","");


        // The name is shown twice: in the welcome heading and in the user label.
        welcomeText.setText(userName);
        emailText.setText(email);
        mobileText.setText(mobile);
        userText.setText(userName);

        // Opens a fixed web page with ACTION_VIEW, shown by whichever app handles web links.
        policyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app-site.example/playstore/vlive_privacy_policy.html"));
                startActivity(browserIntent);
            }
        });

        termsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app-site.example/playstore/vlive_terms_and_conditions.html"));
                startActivity(browserIntent);
            }
        });

        logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // clear() removes every key in vLivePref, including isLogged, so the splash screen
                // routes to DisclaimerActivity on the next launch; apply() saves asynchronously
                // and commit() saves synchronously.
                prefsEditor.clear();
                prefsEditor.apply();
                prefsEditor.commit();
                Intent intent = new Intent(getActivity(), MainActivity.class);
                // NEW_TASK together with CLEAR_TASK discards the current task, so Back from
                // MainActivity cannot return to this profile.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:")); // only email apps should handle this
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@app-site.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, "Request- Account Delete");
                // The body embeds the email and mobile read at view creation; they are not re-read
                // if the preferences change while the view is shown.
                intent.putExtra(Intent.EXTRA_TEXT, "Dear Support Team, \n, I request for account deletion, \n Email: "+ email +"\n Mobile: " + mobile + "\n Thanks Regards");
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getActivity(), "No email app found", Toast.LENGTH_LONG).show();
                }
            }
        });

        return rootLayout;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

}
