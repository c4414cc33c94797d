package dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import app.billing.ActionClickListener;

/** A dialog of the football screen; its close control dismisses it and tells the listener. */
public final class MatchDialog extends Dialog {
    /** Told when the dialog is closed; optional. */
    public Listener listener;

    public interface Listener {
        void onClose();
    }

    public MatchDialog(Context context) {
        super(context);
        ImageView close = new ImageView(context);
        // Gets the platform close id, so it can be found by that id.
        close.setId(android.R.id.closeButton);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setOnClickListener(new ActionClickListener(1, this));
        // The close icon is the dialog's whole content.
        setContentView(close);
    }
}
