package app.browser;

import app.util.m_2;

import android.view.View;

import com.stfalcon.ukrainealarm.map.features.main.info.AppDetailsFragment;

import g8.f_2;

import o7.j_2;

import z7.l_2;

public final class ShowDetailsDialogAction extends m_2 implements l_2 {
    public final AppDetailsFragment fragment;

    public ShowDetailsDialogAction(AppDetailsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object p(Object arg) {
        View it = (View) arg;

        a8.l_2.f(it, "it");
        f_2<Object>[] properties = AppDetailsFragment.properties;
        AppDetailsFragment fragment = this.fragment;

        // The check keeps a repeated click from calling show on a dialog that is already visible.
        if (!fragment.getDialog().isShowing()) {
            fragment.getDialog().show();
        }

        return j_2.a;
    }
}
