package app.ui.textinput;

import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Method;

/**
 * What StartIconView calls of Material's TextInputLayout that TextInputLayout keeps private: the
 * update of the field's dummy start and end drawables after the start row changes.
 */
final class TextInputInternals {
    private TextInputInternals() {
    }

    static void updateDummyDrawables(TextInputLayout textInputLayout) {
        try {
            Method method = TextInputLayout.class.getDeclaredMethod("updateDummyDrawables");
            method.setAccessible(true);
            method.invoke(textInputLayout);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
