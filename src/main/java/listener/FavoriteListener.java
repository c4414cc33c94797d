package listener;

import android.view.View;
import android.widget.ImageView;

import com.dalsaro.mytv.R;
import com.dalsaro.mytv.activity.MainActivity;
import com.dalsaro.mytv.activity.PlayActivity;
import com.dalsaro.mytv.model.Channel;

import java.util.HashSet;
import java.util.Set;

import settings.PlayerSettings;

/**
 * The heart button: flips its icon, saves the favourite ids and reloads the channel list so every
 * list shows the new flag.
 */
public final class FavoriteListener implements View.OnClickListener {
    public final PlayActivity activity;
    public final ImageView icon;

    public FavoriteListener(PlayActivity activity, ImageView icon) {
        this.activity = activity;
        this.icon = icon;
    }

    @Override
    public final void onClick(View view) {
        Channel channel = activity.channel;
        // The flag is left as it is on the Channel that the TV tab holds too: the reload below
        // brings the new flag, so the TV tab's diff sees it change.
        boolean favorite = !channel.isFavorite();
        icon.setImageResource(favorite ? R.drawable.ic_favorited : R.drawable.ic_favorite);
        // Copied so that the saved set is changed only through setFavorites.
        Set<String> ids = new HashSet<>(PlayerSettings.getFavorites());
        if (favorite) {
            // Adding an id that is already present, or removing one that is absent, leaves the set
            // unchanged.
            ids.add(channel.getId());
        } else {
            ids.remove(channel.getId());
        }
        PlayerSettings.setFavorites(ids);
        // The reload refills the shared list with new Channel objects (the TV tab hears of it):
        // the player takes up its channel and the overlay list rebinds.
        MainActivity.loadChannels();
        // Read back by position because the reload replaced the old Channel object.
        activity.channel = MainActivity.channels.get(activity.getPosition());
        activity.getChannelAdapter().notifyDataSetChanged();
    }
}
