package com.stfalcon.ukrainealarm.map.features.main.info;

import app.util.m_2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.o_2;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.stfalcon.ukrainealarm.map.R;

import databinding.FragmentAppDetailsBinding;

import n2.a;

import z7.l_2;

/** Binds the fragment's view, failing when a required child view is missing. */
public final class AppDetailsBinder extends m_2 implements l_2 {
    @Override
    public final Object p(Object o) {
        o_2 fragment = (o_2) o;
        a8.l_2.f(fragment, "fragment");
        View view = fragment.K();
        // missingId is reassigned just before each lookup, so on failure it names the first absent
        // view in this order. A new required view needs the same step before its check.
        int missingId = R.id.aboutAppWidgetTutorialFirstStep;
        if ((TextView) a.w(view, R.id.aboutAppWidgetTutorialFirstStep) != null) {
            missingId = R.id.aboutAppWidgetTutorialFirstStepIndicator;
            if ((TextView) a.w(view, R.id.aboutAppWidgetTutorialFirstStepIndicator) != null) {
                missingId = R.id.aboutAppWidgetTutorialFourthStep;
                if ((TextView) a.w(view, R.id.aboutAppWidgetTutorialFourthStep) != null) {
                    missingId = R.id.aboutAppWidgetTutorialFourthStepIndicator;
                    if ((TextView) a.w(view, R.id.aboutAppWidgetTutorialFourthStepIndicator) != null) {
                        missingId = R.id.aboutAppWidgetTutorialSecondIndicator;
                        if ((TextView) a.w(view, R.id.aboutAppWidgetTutorialSecondIndicator) != null) {
                            missingId = R.id.aboutAppWidgetTutorialSecondStep;
                            if ((TextView) a.w(view, R.id.aboutAppWidgetTutorialSecondStep) != null) {
                                missingId = R.id.aboutAppWidgetTutorialThirdStep;
                                if ((TextView) a.w(view, R.id.aboutAppWidgetTutorialThirdStep) != null) {
                                    missingId = R.id.aboutAppWidgetTutorialThirdStepIndicator;
                                    if ((TextView) a.w(view, R.id.aboutAppWidgetTutorialThirdStepIndicator) != null) {
                                        missingId = R.id.appDetailsAboutAppSettingsLl;
                                        if ((LinearLayout) a.w(view, R.id.appDetailsAboutAppSettingsLl) != null) {
                                            missingId = R.id.appDetailsAboutAppShowAirForcesTelegramSwitch;
                                            SwitchMaterial showAirForcesTelegramSwitch = (SwitchMaterial) a.w(view,
                                                    R.id.appDetailsAboutAppShowAirForcesTelegramSwitch);
                                            if (showAirForcesTelegramSwitch != null) {
                                                missingId = R.id.appDetailsAboutAppTv;
                                                TextView aboutAppTv = (TextView) a.w(view, R.id.appDetailsAboutAppTv);
                                                if (aboutAppTv != null) {
                                                    missingId = R.id.appDetailsHowToAddWidgetCl;
                                                    if ((ConstraintLayout) a.w(view, R.id.appDetailsHowToAddWidgetCl) != null) {
                                                        missingId = R.id.appDetailsHowToAddWidgetIconIv;
                                                        if ((ImageView) a.w(view, R.id.appDetailsHowToAddWidgetIconIv) != null) {
                                                            missingId = R.id.appDetailsToolbar;
                                                            if ((Toolbar) a.w(view, R.id.appDetailsToolbar) != null) {
                                                                missingId = R.id.appDetailsToolbarBackTv;
                                                                TextView toolbarBackTv = (TextView) a.w(view,
                                                                        R.id.appDetailsToolbarBackTv);
                                                                if (toolbarBackTv != null) {
                                                                    missingId = R.id.infoDevelopedByTv;
                                                                    if ((TextView) a.w(view, R.id.infoDevelopedByTv) != null) {
                                                                        missingId = R.id.mapBottomSheetTutorialTitleTv;
                                                                        if ((TextView) a.w(view,
                                                                                R.id.mapBottomSheetTutorialTitleTv) != null) {
                                                                            ConstraintLayout root = (ConstraintLayout) view;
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
        // getResourceName yields package:type/entry, e.g.
        // "com.stfalcon.ukrainealarm.map:id/appDetailsToolbar" when the toolbar is missing.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        // A missing view fails binding at once, rather than leaving a null field for later code to
        // hit.
        throw new NullPointerException(message);
    }

    /**
     * The 1 given to the superclass matches the single argument p() takes. The no-argument b()
     * implementations in this package pass 0.
     */
    public AppDetailsBinder() {
        super(1);
    }
}
