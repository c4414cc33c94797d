package com.dalsaro.mytv.activity;

import O2.E_2;

import O5.i_2;

import Q1.A_2;
import Q1.B0_2;
import Q1.Y0_2;
import Q1.Z0_2;
import Q1.a0_2;
import Q1.k_2;
import Q1.r1_2;
import Q1.t_2;
import Q1.v0_2;

import Q2.r_2;

import S2.z_2;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.dalsaro.mytv.R;

import f.h_2;

import java.util.List;

import listener.BackClickListener;
import listener.SkipClickListener;
import listener.ToggleClickListener;
import listener.ZoomClickListener;

import settings.PlayerSettings;

/**
 * Full-screen HLS player. The stream URL comes in the "link" extra and the title bar shows "title
 * - label".
 */
public final class PlayMovieActivity extends h_2  {
    public a0_2 player;
    public databinding.ActivityPlaybackBinding binding;
    /**
     * Constant that is set once in the static block below.
     */
    public static final int zero;

    static {
        zero = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        databinding.ActivityPlaybackBinding inflate = databinding.ActivityPlaybackBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        setContentView(inflate.root);
        databinding.ActivityPlaybackBinding activityPlaybackBinding = this.binding;
        if (activityPlaybackBinding == null) {
            i_2.k("binding");
            throw null;
        }
        // The video surface frame. The state callback below swaps it with the loading view.
        final View findViewById = activityPlaybackBinding.playerView.findViewById(R.id.exo_content_frame);
        databinding.ActivityPlaybackBinding activityPlaybackBinding2 = this.binding;
        if (activityPlaybackBinding2 == null) {
            i_2.k("binding");
            throw null;
        }
        TextView textView = (TextView) activityPlaybackBinding2.playerView.findViewById(R.id.title_text);
        // A missing extra shows as the text "null" in the title.
        textView.setText(getIntent().getStringExtra("title") + " - " + getIntent().getStringExtra("label"));
        a0_2 createdPlayer = new A_2(this).a();
        this.player = createdPlayer;
        // Only the error and playback-state callbacks do anything. Every other callback is left
        // empty on purpose.
        Z0_2.c_2 playerListener = new Z0_2.c_2() {
            @Override
            public final void B(E2.d_2 cues) {
            }

            @Override
            public final void D(int value, boolean flag) {
            }

            @Override
            public final void F(int value, boolean flag) {
            }

            @Override
            public final void H(int value, Z0_2.d_2 first, Z0_2.d_2 second) {
            }

            @Override
            public final void J(Z0_2.a_2 commands) {
            }

            @Override
            public final void M(Y0_2 parameters) {
            }

            @Override
            public final void Q(t_2 error) {
            }

            @Override
            public final void R(B0_2 metadata) {
            }

            @Override
            public final void V(boolean flag) {
            }

            @Override
            public final void a(z_2 size) {
            }

            @Override
            public final void c0(Z0_2.b_2 events) {
            }

            @Override
            public final void d(t_2 error) {
                // On a playback error the spinner is hidden and a long toast (1) is shown. The
                // screen stays open and nothing is retried.
                i_2.f(error, "error");
                error.printStackTrace();
                PlayMovieActivity playMovieActivity = PlayMovieActivity.this;
                databinding.ActivityPlaybackBinding activityPlaybackBinding3 = playMovieActivity.binding;
                if (activityPlaybackBinding3 != null) {
                    View view = activityPlaybackBinding3.loadingView;
                    view.setVisibility(8);
                    Toast.makeText(playMovieActivity, "Rất tiếc hiện tại chưa thể phát phim này. Chúng tôi đang cố gắng sửa lỗi này. Vui lòng thử lại sau!", 1).show();
                } else {
                    i_2.k("binding");
                    throw null;
                }
            }

            @Override
            public final void e(int i) {
            }

            @Override
            public final void f(int i) {
            }

            @Override
            public final void f0(E_2 selection) {
            }

            @Override
            public final void h(j2.a_2 metadata) {
            }

            @Override
            public final void h0(boolean flag) {
            }

            @Override
            public final void m(int i) {
            }

            @Override
            public final void p(v0_2 mediaItem, int i) {
            }

            @Override
            public final void r(boolean flag) {
            }

            @Override
            public final void s() {
            }

            @Override
            public final void t(r1_2 tracks) {
            }

            @Override
            public final void v(boolean flag) {
            }

            @Override
            public final void z(List list) {
            }

            // State 2 shows the loading view, state 3 shows the video content again
            @Override
            public final void L(int playbackState) {
                View view = findViewById;
                PlayMovieActivity playMovieActivity = PlayMovieActivity.this;
                // Other states, such as idle and ended, leave both views as they are.
                if (playbackState != 2) {
                    if (playbackState == 3) {
                        databinding.ActivityPlaybackBinding readyBinding = playMovieActivity.binding;
                        if (readyBinding == null) {
                            i_2.k("binding");
                            throw null;
                        }
                        readyBinding.loadingView.setVisibility(8);
                        view.setVisibility(0);
                    }
                } else {
                    databinding.ActivityPlaybackBinding bufferingBinding = playMovieActivity.binding;
                    if (bufferingBinding == null) {
                        i_2.k("binding");
                        throw null;
                    }
                    bufferingBinding.loadingView.setVisibility(0);
                    view.setVisibility(8);
                }
            }

            @Override
            public final void W(int width, int height) {
            }
        };
        // The listener is registered before the media is prepared, so the first buffering and
        // ready states reach it.
        createdPlayer.l.a(playerListener);
        databinding.ActivityPlaybackBinding activityPlaybackBinding3 = this.binding;
        if (activityPlaybackBinding3 != null) {
            a0_2 currentPlayer = this.player;
            if (currentPlayer != null) {
                activityPlaybackBinding3.playerView.setPlayer(currentPlayer);
                String stringExtra = getIntent().getStringExtra("link");
                // The "link" extra is required. Without it this throws before playback is set up.
                i_2.c(stringExtra);
                // Errors while building or preparing the source are only logged. The controls
                // below are still wired, and the screen shows no media.
                try {
                    v0_2 mediaItem = v0_2.b(stringExtra);
                    // The link is always treated as an HLS stream, whatever its extension.
                    HlsMediaSource mediaSource = new HlsMediaSource.Factory(new r_2.a_2()).a(mediaItem);
                    a0_2 currentPlayer3 = this.player;
                    if (currentPlayer3 != null) {
                        currentPlayer3.r0(mediaSource);
                        a0_2 currentPlayer4 = this.player;
                        if (currentPlayer4 != null) {
                            currentPlayer4.a();
                            a0_2 currentPlayer5 = this.player;
                            if (currentPlayer5 != null) {
                                // Playback starts by itself as soon as the media is ready.
                                currentPlayer5.t0(true);
                            } else {
                                i_2.k("player");
                                throw null;
                            }
                        } else {
                            i_2.k("player");
                            throw null;
                        }
                    } else {
                        i_2.k("player");
                        throw null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                databinding.ActivityPlaybackBinding activityPlaybackBinding4 = this.binding;
                if (activityPlaybackBinding4 != null) {
                    // Resize mode follows the zoom setting
                    int i = PlayerSettings.isZoomEnabled() ? 3 : 2;
                    activityPlaybackBinding4.playerView.setResizeMode(i);
                    databinding.ActivityPlaybackBinding activityPlaybackBinding5 = this.binding;
                    if (activityPlaybackBinding5 != null) {
                        ((ImageView) activityPlaybackBinding5.playerView.findViewById(R.id.exo_arrow_back)).setOnClickListener(new BackClickListener(this));
                        databinding.ActivityPlaybackBinding activityPlaybackBinding6 = this.binding;
                        if (activityPlaybackBinding6 != null) {
                            ImageView imageView = (ImageView) activityPlaybackBinding6.playerView.findViewById(R.id.exo_vpn);
                            // The listener gets the icon too, so it can update the icon's look
                            // when toggled.
                            imageView.setOnClickListener(new ToggleClickListener(this, imageView));
                            databinding.ActivityPlaybackBinding activityPlaybackBinding7 = this.binding;
                            if (activityPlaybackBinding7 != null) {
                                ((ImageView) activityPlaybackBinding7.playerView.findViewById(R.id.exo_skip)).setOnClickListener(new SkipClickListener(this));
                                databinding.ActivityPlaybackBinding activityPlaybackBinding8 = this.binding;
                                if (activityPlaybackBinding8 != null) {
                                    ((ImageView) activityPlaybackBinding8.playerView.findViewById(R.id.exo_zoom)).setOnClickListener(new ZoomClickListener(this));
                                    return;
                                } else {
                                    i_2.k("binding");
                                    throw null;
                                }
                            } else {
                                i_2.k("binding");
                                throw null;
                            }
                        } else {
                            i_2.k("binding");
                            throw null;
                        }
                    } else {
                        i_2.k("binding");
                        throw null;
                    }
                } else {
                    i_2.k("binding");
                    throw null;
                }
            } else {
                i_2.k("player");
                throw null;
            }
        } else {
            i_2.k("binding");
            throw null;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // onDestroy throws if onCreate never got as far as creating the player.
        a0_2 currentPlayer = this.player;
        if (currentPlayer != null) {
            // The player is stopped, then released. After release it must not be used again.
            currentPlayer.v0();
            a0_2 currentPlayer2 = this.player;
            if (currentPlayer2 != null) {
                currentPlayer2.o0();
            } else {
                i_2.k("player");
                throw null;
            }
        } else {
            i_2.k("player");
            throw null;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        k_2 currentPlayer = this.player;
        if (currentPlayer != null) {
            // Playback is paused whenever the screen leaves the foreground. onStop does the same,
            // since pausing twice does no harm.
            currentPlayer.b();
        } else {
            i_2.k("player");
            throw null;
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        k_2 currentPlayer = this.player;
        if (currentPlayer != null) {
            // Playback resumes only in onRestart, which runs after onStop. A pause with no stop,
            // such as a dialog over the screen, leaves the video paused.
            currentPlayer.x();
        } else {
            i_2.k("player");
            throw null;
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        k_2 currentPlayer = this.player;
        if (currentPlayer != null) {
            currentPlayer.b();
        } else {
            i_2.k("player");
            throw null;
        }
    }
}
