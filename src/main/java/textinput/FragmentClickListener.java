package textinput;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

/**
 * A click that does the fragment's action of the given type. Type 3 (the About screen's back
 * text) goes back to the previous screen.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final int type;
    public final Fragment fragment;

    public FragmentClickListener(int type, Fragment fragment) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (type == 3) {
            NavHostFragment.findNavController(fragment).popBackStack();
        }
    }
}
