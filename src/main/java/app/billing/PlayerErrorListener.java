package app.billing;

import Q1.B0_2;
import Q1.Y0_2;
import Q1.Z0_2;
import Q1.r1_2;
import Q1.v0_2;

import android.widget.Toast;

import com.dalsaro.mytv.activity.PlaySoccerActivity;

import databinding.ActivityPlaySoccerBinding;

import java.util.List;

/**
 * Player listener that drives the loading view and reports playback errors; every other callback
 * is ignored.
 */
public final class PlayerErrorListener implements Z0_2.c_2 {

    public final PlaySoccerActivity activity;

    public PlayerErrorListener(PlaySoccerActivity playSoccerActivity) {
        this.activity = playSoccerActivity;
    }

    // State 2 shows the loading view, state 3 hides it
    @Override
    public final void L(int i) {
        PlaySoccerActivity playSoccerActivity = this.activity;
        // Any state other than 2 or 3 leaves the loading view unchanged.
        if (i != 2) {
            if (i == 3) {
                ActivityPlaySoccerBinding activityPlaySoccerBinding = playSoccerActivity.binding;
                if (activityPlaySoccerBinding != null) {
                    activityPlaySoccerBinding.loading.setVisibility(8);
                    return;
                } else {
                    O5.i_2.k("binding");
                    throw null;
                }
            } else {
                return;
            }
        }
        ActivityPlaySoccerBinding activityPlaySoccerBinding2 = playSoccerActivity.binding;
        if (activityPlaySoccerBinding2 != null) {
            activityPlaySoccerBinding2.loading.setVisibility(0);
        } else {
            O5.i_2.k("binding");
            throw null;
        }
    }

    @Override
    public final void d(Q1.t_2 error) {
        // Fails early when error is null.
        O5.i_2.f(error, "error");
        PlaySoccerActivity playSoccerActivity = this.activity;
        ActivityPlaySoccerBinding activityPlaySoccerBinding = playSoccerActivity.binding;
        if (activityPlaySoccerBinding != null) {
            activityPlaySoccerBinding.loading.setVisibility(8);
            ActivityPlaySoccerBinding activityPlaySoccerBinding2 = playSoccerActivity.binding;
            if (activityPlaySoccerBinding2 != null) {
                activityPlaySoccerBinding2.rvListStream.setVisibility(0);
                Toast.makeText(playSoccerActivity,
                        "Rất tiếc không thể phát link này. Bạn hãy thử link khác nhé!",
                        1).show();
            } else {
                O5.i_2.k("binding");
                throw null;
            }
        } else {
            O5.i_2.k("binding");
            throw null;
        }
    }

    @Override
    public final void B(E2.d_2 value) {
    }

    @Override
    public final void D(int i, boolean z) {
    }

    @Override
    public final void F(int i, boolean z) {
    }

    @Override
    public final void H(int i, Z0_2.d_2 from, Z0_2.d_2 to) {
    }

    @Override
    public final void J(Z0_2.a_2 value) {
    }

    @Override
    public final void M(Y0_2 value) {
    }

    @Override
    public final void Q(Q1.t_2 error) {
    }

    @Override
    public final void R(B0_2 value) {
    }

    @Override
    public final void V(boolean z) {
    }

    @Override
    public final void W(int i, int i2) {
    }

    @Override
    public final void a(S2.z_2 value) {
    }

    @Override
    public final void c0(Z0_2.b_2 value) {
    }

    @Override
    public final void e(int i) {
    }

    @Override
    public final void f(int i) {
    }

    @Override
    public final void f0(O2.E_2 value) {
    }

    @Override
    public final void h(j2.a_2 value) {
    }

    @Override
    public final void h0(boolean z) {
    }

    @Override
    public final void m(int i) {
    }

    @Override
    public final void p(v0_2 value, int i) {
    }

    @Override
    public final void r(boolean z) {
    }

    @Override
    public final void s() {
    }

    @Override
    public final void t(r1_2 value) {
    }

    @Override
    public final void v(boolean z) {
    }

    @Override
    public final void z(List list) {
    }
}
