/*
 * Fills the about screen from this app's own package data: the label from its application info and
 * the version name from the package info looked up by its package name.
 */
package com.app.app14f269771c01.about;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.app14f269771c01.R;

/**
 * Shows the app's name and its version name.
 */
public class About extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        TextView mAppName = findViewById(R.id.mAppName);
        TextView mVersion = findViewById(R.id.mVersion);
        mAppName.setText(getApplicationInfo().loadLabel(getPackageManager()));
        try {
            // With versionName "2.81" the view reads "Version 2.81". If NameNotFoundException is
            // thrown, setText is never reached, so the view keeps its layout text and only a stack
            // trace is printed.
            mVersion.setText("Version " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
