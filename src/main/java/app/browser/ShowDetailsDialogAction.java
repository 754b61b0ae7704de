/*
 * A one-argument callback for AppDetailsFragment. Given a View, it shows the fragment's dialog
 * only when the dialog is not already showing, so repeated calls while it is open change nothing.
 * The view is null-checked and otherwise ignored.
 */
package app.browser;

import kotlin.jvm.internal.Lambda;

import android.view.View;

import com.stfalcon.ukrainealarm.map.features.main.info.AppDetailsFragment;

import kotlin.reflect.KProperty;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ShowDetailsDialogAction extends Lambda implements Function1 {
    public final AppDetailsFragment fragment;

    public ShowDetailsDialogAction(AppDetailsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object arg) {
        View it = (View) arg;

        Intrinsics.checkNotNullParameter(it, "it");
        KProperty<Object>[] properties = AppDetailsFragment.properties;
        AppDetailsFragment fragment = this.fragment;

        if (!fragment.getDialog().isShowing()) {
            fragment.getDialog().show();
        }

        return Unit.INSTANCE;
    }
}
