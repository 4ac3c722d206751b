/*
 * Shows a disclaimer as a bottom sheet that back presses and outside taps cannot close, so the
 * user has to press one of its two controls. Both controls save "disclaime" as "true" and dismiss
 * the sheet. The privacy control also opens the privacy policy page in a browser first.
 */
package com.app.app14f269771c01.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.app14f269771c01.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BottomSheetDialog extends BottomSheetDialogFragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.disclaimer_view, container, false);
        Button desclaim = v.findViewById(R.id.desclaim);
        TextView privacy=v.findViewById(R.id.privacy);
        desclaim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Saved before dismiss so the flag is stored even though the sheet closes right
                // after.
                UtilMethods.savePreference(v.getContext(), "disclaime", "true");

                dismiss();
            }
        });
        privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opening the policy counts as accepting too, since the same flag is saved first.
                UtilMethods.savePreference(v.getContext(), "disclaime", "true");
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.news-portal.example/privacy-policy/"));
                startActivity(browserIntent);
               dismiss();
            }
        });
        return v;
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Set here so back presses and outside taps leave the sheet open.
        setCancelable(false);
        return super.onCreateDialog(savedInstanceState);
    }
    @Override
    public int getTheme() {
        // Applies the app's own bottom sheet style to the dialog that the superclass creates.
        return R.style.BottomSheetDialogTheme;

    }
}
