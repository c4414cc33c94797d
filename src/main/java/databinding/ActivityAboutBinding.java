/*
 * Holds the views of the about screen: the root layout and the text view for the version, both as
 * passed in.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

/** The views of activity_about. */
public final class ActivityAboutBinding {
    public final LinearLayout root;
    public final TextView versionText;

    public ActivityAboutBinding(LinearLayout root, TextView versionText) {
        this.root = root;
        this.versionText = versionText;
    }
}
