/*
 * Hand-written view binding for the About screen's layout that holds its root ConstraintLayout,
 * the Air Forces Telegram switch and two text views. It can be built three ways: from views
 * already found, by inflating the layout, or by binding an existing root view. bind looks each
 * required view up by id and fails on the first one it cannot find, and inflate always builds
 * through bind. The three-view constructor has no root argument, so it finds the root by climbing
 * the parents of the back text view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.stfalcon.ukrainealarm.map.R;

/**
 * The view binding of fragment_app_details (the About screen), written by hand: the views its
 * code reads.
 */
public final class FragmentAppDetailsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final SwitchMaterial appDetailsAboutAppShowAirForcesTelegramSwitch;
    public final TextView appDetailsAboutAppTv;
    public final TextView appDetailsToolbarBackTv;

    public FragmentAppDetailsBinding(ConstraintLayout rootView, SwitchMaterial appDetailsAboutAppShowAirForcesTelegramSwitch,
            TextView appDetailsAboutAppTv, TextView appDetailsToolbarBackTv) {
        this.rootView = rootView;
        this.appDetailsAboutAppShowAirForcesTelegramSwitch = appDetailsAboutAppShowAirForcesTelegramSwitch;
        this.appDetailsAboutAppTv = appDetailsAboutAppTv;
        this.appDetailsToolbarBackTv = appDetailsToolbarBackTv;
    }

    /** The form AppDetailsBinder makes, once it has found every view: the root is the layout's. */
    public FragmentAppDetailsBinding(SwitchMaterial appDetailsAboutAppShowAirForcesTelegramSwitch, TextView appDetailsAboutAppTv,
            TextView appDetailsToolbarBackTv) {
        // The root comes from appDetailsToolbarBackTv, so that view must already sit under the
        // view with id appDetailsRootCl, or layoutRoot throws IllegalArgumentException.
        this(layoutRoot(appDetailsToolbarBackTv), appDetailsAboutAppShowAirForcesTelegramSwitch, appDetailsAboutAppTv,
                appDetailsToolbarBackTv);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentAppDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentAppDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; when attachToParent is true the root is added by hand,
        // and parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_app_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Fails, as a generated binding does, when a view the code reads is missing. */
    public static FragmentAppDetailsBinding bind(View rootView) {
        // The cast throws ClassCastException if the given root is not a ConstraintLayout.
        return new FragmentAppDetailsBinding((ConstraintLayout) rootView,
                required(rootView, R.id.appDetailsAboutAppShowAirForcesTelegramSwitch),
                required(rootView, R.id.appDetailsAboutAppTv),
                required(rootView, R.id.appDetailsToolbarBackTv));
    }

    private static <T extends View> T required(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            // The message names the missing view by its resource name, such as the entry for
            // appDetailsAboutAppTv.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }

    /** The layout's root: the ancestor of one of its views that carries the root's id. */
    private static ConstraintLayout layoutRoot(View view) {
        View current = view;
        // If the starting view itself carries the root id, the loop never runs and that view is
        // returned.
        while (current.getId() != R.id.appDetailsRootCl) {
            ViewParent parent = current.getParent();
            // A parent that is not a View, or null, means the top of the hierarchy was reached
            // without finding the root id.
            if (!(parent instanceof View)) {
                throw new IllegalArgumentException("Not a view of fragment_app_details");
            }
            current = (View) parent;
        }
        return (ConstraintLayout) current;
    }
}
