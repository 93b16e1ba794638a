/*
 * Shows a static screen whose text ends in a tappable link, and tapping the link opens a fixed web
 * page in a Custom Tab. onCreateView sets the activity title, builds the link text from two string
 * resources and wires up the tap handling. The fragment keeps no state between calls.
 */
package com.evribex.mailbox.view.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.fragment.app.Fragment;

import com.evribex.mailbox.R;

public class ChangeAddressFragment extends Fragment {

    public ChangeAddressFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_change_address, container, false);
        getActivity().setTitle(R.string.nav_change_address);

        TextView textView = view.findViewById(R.id.changeOfAddressLink);

        // Each tap builds a default-styled Custom Tab and launches the page with the host activity
        // as its context.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                CustomTabsIntent customTabsIntent = builder.build();
                customTabsIntent.launchUrl(getActivity(), Uri.parse("https://moversguide.usps.com"));
            }
        };

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(getString(R.string.change_of_address_link1));
        SpannableString spannableString = new SpannableString(" " + getString(R.string.change_of_address_link2));
        // The span starts at index 1 so the added leading space stays plain text. For a
        // 10-character second string the value is 11 characters long and the span covers indexes 1
        // to 11.
        spannableString.setSpan(clickableSpan, 1, spannableString.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableStringBuilder.append(spannableString);

        textView.setText(spannableStringBuilder);
        // Without LinkMovementMethod the TextView would draw the span but would not pass taps to
        // it.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        return view;
    }

}
