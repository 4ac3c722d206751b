/*
 * Shows the update prompt. Its button opens a market: URI built from this app's package name, for
 * the store app to handle.
 */
package com.app.app14f269771c01.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.app.app14f269771c01.R;

/**
 * Says that a new version is out; the button opens the app's store page.
 */
public class UpdateLay extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_lay);
        findViewById(R.id.mUpdateBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            }
        });
    }
}
