/*
 * Shows a screen with an Up arrow in the action bar and a text view holding the app version.
 * onCreate inflates activity_about, finds version_text, builds the binding from the root layout
 * and that view, and fills the label. onOptionsItemSelected finishes the activity when the Up
 * arrow is tapped.
 */
package com.dalsaro.mytv.activity;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsaro.mytv.R;

import androidx.appcompat.app.AppCompatActivity;

public final class AboutActivity extends AppCompatActivity {
    public databinding.ActivityAboutBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A null parent and false leave the root unattached until setContentView attaches it
        // below.
        View root = getLayoutInflater().inflate(R.layout.activity_about, null, false);
        int missingId = R.id.version_text;
        TextView versionText = ViewBindings.findChildViewById(root, R.id.version_text);
        // If the layout lacks version_text, the lookup returns null and the NullPointerException
        // at the end names that id.
        if (versionText != null) {
            this.binding = new databinding.ActivityAboutBinding((LinearLayout) root, versionText);
            setContentView(root);
            androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
            databinding.ActivityAboutBinding activityAboutBinding = this.binding;
            if (activityAboutBinding != null) {
                // The version label is a fixed string written in code, not read from the package.
                activityAboutBinding.versionText.setText("Phiên bản: 3.3.0");
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // android.R.id.home is the Up arrow in the action bar. Up closes the screen
        // instead of moving to a parent screen.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
