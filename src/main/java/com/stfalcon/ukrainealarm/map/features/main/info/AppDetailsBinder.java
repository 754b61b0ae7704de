/*
 * Turns a fragment's inflated view into a FragmentAppDetailsBinding after checking that every view
 * the layout should hold is present. invoke() walks a fixed chain of ID lookups. Each step records
 * the ID it is about to look for, so when a lookup returns null the chain falls through with
 * missingId naming that view, and a NullPointerException reports it by resource name. Only the
 * switch, the about text and the toolbar back text are kept for the binding; the other lookups
 * only prove presence. AppDetailsFragment hands an instance to its view binding delegate.
 */
package com.stfalcon.ukrainealarm.map.features.main.info;

import kotlin.jvm.internal.Lambda;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.stfalcon.ukrainealarm.map.R;

import databinding.FragmentAppDetailsBinding;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** Binds the fragment's view, failing when a required child view is missing. */
public final class AppDetailsBinder extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object o) {
        // The argument must be a Fragment; anything else fails with a ClassCastException before
        // the null check runs.
        Fragment fragment = (Fragment) o;
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // requireView throws IllegalStateException when the fragment has no view, so this may only
        // run between view creation and destruction.
        View view = fragment.requireView();
        // missingId is set before each lookup rather than after a failure, so the error path below
        // needs no extra branch to know which view was absent.
        int missingId = R.id.aboutAppWidgetTutorialFirstStep;
        // Each result is cast to the type the layout is expected to hold; a view that exists under
        // the ID but has another type throws ClassCastException here instead of reaching the
        // missing-view message.
        if ((TextView) ViewBindings.findChildViewById(view, R.id.aboutAppWidgetTutorialFirstStep) != null) {
            missingId = R.id.aboutAppWidgetTutorialFirstStepIndicator;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.aboutAppWidgetTutorialFirstStepIndicator) != null) {
                missingId = R.id.aboutAppWidgetTutorialFourthStep;
                if ((TextView) ViewBindings.findChildViewById(view, R.id.aboutAppWidgetTutorialFourthStep) != null) {
                    missingId = R.id.aboutAppWidgetTutorialFourthStepIndicator;
                    if ((TextView) ViewBindings.findChildViewById(view, R.id.aboutAppWidgetTutorialFourthStepIndicator) != null) {
                        missingId = R.id.aboutAppWidgetTutorialSecondIndicator;
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.aboutAppWidgetTutorialSecondIndicator) != null) {
                            missingId = R.id.aboutAppWidgetTutorialSecondStep;
                            if ((TextView) ViewBindings.findChildViewById(view, R.id.aboutAppWidgetTutorialSecondStep) != null) {
                                missingId = R.id.aboutAppWidgetTutorialThirdStep;
                                if ((TextView) ViewBindings.findChildViewById(view, R.id.aboutAppWidgetTutorialThirdStep) != null) {
                                    missingId = R.id.aboutAppWidgetTutorialThirdStepIndicator;
                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.aboutAppWidgetTutorialThirdStepIndicator) != null) {
                                        missingId = R.id.appDetailsAboutAppSettingsLl;
                                        if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.appDetailsAboutAppSettingsLl) != null) {
                                            missingId = R.id.appDetailsAboutAppShowAirForcesTelegramSwitch;
                                            // The switch is one of the three lookups whose result
                                            // is kept, because the binding is built from it.
                                            SwitchMaterial showAirForcesTelegramSwitch = (SwitchMaterial) ViewBindings.findChildViewById(view,
                                                    R.id.appDetailsAboutAppShowAirForcesTelegramSwitch);
                                            if (showAirForcesTelegramSwitch != null) {
                                                missingId = R.id.appDetailsAboutAppTv;
                                                TextView aboutAppTv = (TextView) ViewBindings.findChildViewById(view, R.id.appDetailsAboutAppTv);
                                                if (aboutAppTv != null) {
                                                    missingId = R.id.appDetailsHowToAddWidgetCl;
                                                    if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.appDetailsHowToAddWidgetCl) != null) {
                                                        missingId = R.id.appDetailsHowToAddWidgetIconIv;
                                                        if ((ImageView) ViewBindings.findChildViewById(view, R.id.appDetailsHowToAddWidgetIconIv) != null) {
                                                            missingId = R.id.appDetailsToolbar;
                                                            if ((Toolbar) ViewBindings.findChildViewById(view, R.id.appDetailsToolbar) != null) {
                                                                missingId = R.id.appDetailsToolbarBackTv;
                                                                TextView toolbarBackTv = (TextView) ViewBindings.findChildViewById(view,
                                                                        R.id.appDetailsToolbarBackTv);
                                                                if (toolbarBackTv != null) {
                                                                    missingId = R.id.infoDevelopedByTv;
                                                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.infoDevelopedByTv) != null) {
                                                                        missingId = R.id.mapBottomSheetTutorialTitleTv;
                                                                        if ((TextView) ViewBindings.findChildViewById(view,
                                                                                R.id.mapBottomSheetTutorialTitleTv) != null) {
                                                                            // Reached only when all 17 lookups found their
                                                                            // views; the root view itself must be a
                                                                            // ConstraintLayout or this cast throws.
                                                                            ConstraintLayout root = (ConstraintLayout) view;
                                                                            // The binding receives just these three views, in
                                                                            // this order: switch, about text, toolbar back text.
                                                                            return new FragmentAppDetailsBinding(
                                                                                    showAirForcesTelegramSwitch, aboutAppTv,
                                                                                    toolbarBackTv);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with the first seven lookups succeeding and the third-step indicator absent,
        // missingId still holds aboutAppWidgetTutorialThirdStepIndicator, and getResourceName
        // renders it in package:id/name form for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        // This is an exception, not a recoverable result, so a layout out of step with this chain
        // crashes the caller.
        throw new NullPointerException(message);
    }

    /**
     * The 1 given to the superclass matches the single argument invoke() takes. The no-argument invoke()
     * implementations in this package pass 0.
     */
    public AppDetailsBinder() {
        super(1);
    }
}
