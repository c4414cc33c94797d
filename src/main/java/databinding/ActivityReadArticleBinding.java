/*
 * Holds the article screen's views exactly as given to the constructor: the root, the content
 * layout, the progress bar, and the sapo, time and title texts.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** The views of activity_read_article. */
public final class ActivityReadArticleBinding {
    public final RelativeLayout root;
    public final LinearLayout contentLayout;
    public final ProgressBar progressBar;
    public final TextView sapoText;
    public final TextView timeText;
    public final TextView titleText;

    /**
     * Each argument is stored as is, in parameter order. The three TextViews share a type, so
     * callers must keep their order.
     */
    public ActivityReadArticleBinding(RelativeLayout root, LinearLayout contentLayout, ProgressBar progressBar, TextView sapoText, TextView timeText, TextView titleText) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.sapoText = sapoText;
        this.timeText = timeText;
        this.titleText = titleText;
    }
}
