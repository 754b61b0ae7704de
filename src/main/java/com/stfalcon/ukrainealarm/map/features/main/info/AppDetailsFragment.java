/*
 * Runs the app details screen. It inflates fragment_app_details and reaches its views through a
 * lifecycle-bound binding built by AppDetailsBinder. It shares AlarmStatusViewModel with the host
 * activity, resolving it from the activity's store through FragmentViewModelLazy and
 * ParentActivityProvider. onViewCreated first fills a lazily created info dialog with its layout,
 * background and a tappable link, then wires the toolbar back text, the about text and the switch,
 * and finally observes visibleChannels so the switch follows the view model.
 */
package com.stfalcon.ukrainealarm.map.features.main.info;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import app.browser.OpenLinkOrCopyAction;
import app.browser.ShowDetailsDialogAction;
import app.browser.SwitchCheckedListener;
import app.browser.UpdateSwitchLambda;

import app.alert.ui.ActionClickListener;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import base.BaseFragment;

import by.kirich1409.viewbindingdelegate.LifecycleViewBindingProperty;

import com.stfalcon.ukrainealarm.map.R;

import databinding.FragmentAppDetailsBinding;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import textinput.FragmentClickListener;

import app.alarm.viewmodel.AlarmStatusViewModel;

import widget.LinkClickHandler;
import widget.LinkSpan;
import widget.WidgetUtils;

public final class AppDetailsFragment extends BaseFragment {
    /** Property reference passed to the view binding delegate. */
    public static final KProperty<Object>[] properties;
    public final LifecycleViewBindingProperty binding = (LifecycleViewBindingProperty) FragmentViewBindings.viewBindingFragment(this, new AppDetailsBinder());
    public final Lazy viewModel;
    public final Lazy dialog;

    static {
        // getValue on the binding delegate needs a KProperty, so a single reference to the binding
        // property is built once here and read back as properties[0] in getBinding.
        KProperty[] references = new KProperty[1];
        PropertyReference1Impl bindingReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppDetailsFragment.class), "binding",
                "getBinding()Lcom/stfalcon/ukrainealarm/map/databinding/FragmentAppDetailsBinding;");
        Reflection.property1(bindingReference);
        references[0] = bindingReference;
        properties = references;
    }

    /** Creates the info dialog on first use. */
    public final class DialogFactory extends Lambda implements Function0 {
        public DialogFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return new Dialog(AppDetailsFragment.this.requireContext());
        }
    }

    public AppDetailsFragment() {
        super(R.layout.fragment_app_details);
        ParentActivityProvider ownerProducer = new ParentActivityProvider(this);
        // LazyThreadSafetyMode.NONE skips locking, so the view model must be read from a single
        // thread; onViewCreated reads it on the UI thread.
        viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FragmentViewModelLazy(this, ownerProducer));
        DialogFactory dialogFactory = new DialogFactory();
        // Unlike the view model, this lazy uses the default synchronized mode; the dialog is built
        // on the first getDialog call, which must come after the fragment is attached because the
        // factory calls requireContext.
        dialog = LazyKt.lazy(dialogFactory);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The content view must be set before the findViewById calls below, which search this
        // layout and would return null otherwise.
        getDialog().setContentView(R.layout.item_info_dialog);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.shape_gray75_corners_16));
        }
        View viewFindViewById = getDialog().findViewById(R.id.titleTv);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
        TextView textView = (TextView) viewFindViewById;
        String dialogText = getString(R.string.info_dialog_text);
        Intrinsics.checkNotNullExpressionValue(dialogText, "getString(...)");
        String linkText = getString(R.string.info_dialog_url_text);
        Intrinsics.checkNotNullExpressionValue(linkText, "getString(...)");
        Number linkColor = R.color.sky_blue;
        OpenLinkOrCopyAction linkAction = new OpenLinkOrCopyAction(this);
        SpannableString spannable = new SpannableString(dialogText);
        LinkClickHandler clickHandler = new LinkClickHandler(linkAction);
        LinkSpan linkSpan = new LinkSpan(clickHandler, true);
        // Example: for a dialog text of "Read more at site" and a link text of "site", the span
        // runs from 13 to 17; if the link text is absent, indexOf gives -1 and setSpan throws.
        int linkStart = StringsKt.indexOf(spannable, linkText, 0, false);
        spannable.setSpan(linkSpan, linkStart, linkText.length() + linkStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (linkColor != null) {
            int colorRes = linkColor.intValue();
            Context context = textView.getContext();
            textView.setLinkTextColor(ContextCompat.getColor(context, colorRes));
        }
        // Without LinkMovementMethod the text view does not deliver taps to its clickable spans,
        // so the link would not respond.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannable, TextView.BufferType.SPANNABLE);
        textView.setClickable(true);
        ((TextView) getDialog().findViewById(R.id.buttonTv)).setOnClickListener(new ActionClickListener(this, 2));
        getBinding().appDetailsToolbarBackTv.setOnClickListener(new FragmentClickListener(3, this));
        TextView appDetailsAboutAppTv = getBinding().appDetailsAboutAppTv;
        Intrinsics.checkNotNullExpressionValue(appDetailsAboutAppTv, "appDetailsAboutAppTv");
        WidgetUtils.setClickAction(appDetailsAboutAppTv, new ShowDetailsDialogAction(this));
        getBinding().appDetailsAboutAppShowAirForcesTelegramSwitch.setOnCheckedChangeListener(new SwitchCheckedListener(this));
        // Reading the lazy here resolves the view model from the activity's store, so this screen
        // observes the same instance as anything else resolving it from that store.
        LiveData visibleChannels = ((AlarmStatusViewModel) viewModel.getValue()).visibleChannels;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        UpdateSwitchLambda updateSwitch = new UpdateSwitchLambda(this);
        // Observing with the view lifecycle owner ties the observer to this view, so it is removed
        // when the view is destroyed and a re-created view adds a fresh one.
        visibleChannels.observe(viewLifecycleOwner, new FunctionObserver(updateSwitch));
    }

    @Override
    public void onDestroyView() {
        // The info dialog goes with the view, so its window does not outlive the activity.
        if (dialog.isInitialized()) {
            // isInitialized avoids building a dialog only to dismiss it when it was never used.
            getDialog().dismiss();
        }
        super.onDestroyView();
    }

    public final FragmentAppDetailsBinding getBinding() {
        KProperty<Object> property = properties[0];
        // Usable only while the view exists, since the binder it relies on calls requireView.
        return (FragmentAppDetailsBinding) binding.getValue(this, property);
    }

    public final Dialog getDialog() {
        return (Dialog) dialog.getValue();
    }
}
