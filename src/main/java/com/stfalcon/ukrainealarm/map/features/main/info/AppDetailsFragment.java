package com.stfalcon.ukrainealarm.map.features.main.info;

import app.util.l_2;
import app.util.m_2;
import app.util.t_2;
import app.util.y_2;

import app.browser.OpenLinkOrCopyAction;
import app.browser.ShowDetailsDialogAction;
import app.browser.SwitchCheckedListener;
import app.browser.UpdateSwitchLambda;

import app.alert.ui.ActionClickListener;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.s0_2;
import androidx.lifecycle.LiveData;

import base.BaseFragment;

import by.kirich1409.viewbindingdelegate.LifecycleViewBindingProperty;

import com.stfalcon.ukrainealarm.map.R;

import databinding.FragmentAppDetailsBinding;

import n2.a;

import o7.i_2;

import textinput.TextInputAction;

import app.alarm.viewmodel.AlarmStatusViewModel;

import widget.LinkClickHandler;
import widget.LinkSpan;
import widget.WidgetUtils;

public final class AppDetailsFragment extends BaseFragment {
    /** Property reference passed to the view binding delegate. */
    public static final g8.f_2<Object>[] properties;
    public final LifecycleViewBindingProperty binding = a.W(this, new AppDetailsBinder());
    public final o7.d_2 viewModel;
    public final i_2 dialog;

    static {
        g8.f_2[] references = new g8.f_2[1];
        t_2 bindingReference = new t_2(AppDetailsFragment.class,
                "getBinding()Lcom/stfalcon/ukrainealarm/map/databinding/FragmentAppDetailsBinding;");
        y_2.a.getClass();
        references[0] = bindingReference;
        properties = references;
    }

    /** Creates the info dialog on first use. */
    public final class DialogFactory extends m_2 implements z7.a {
        public DialogFactory() {
            super(0);
        }

        @Override
        public final Object b() {
            return new Dialog(AppDetailsFragment.this.J());
        }
    }

    public AppDetailsFragment() {
        super(R.layout.fragment_app_details);
        // The view model store comes from the hosting activity, so this fragment shares the
        // activity's AlarmStatusViewModel store rather than owning one.
        ParentActivityProvider ownerProducer = new ParentActivityProvider(this);
        viewModel = a.J(o7.e_2.NONE, new FragmentViewModelLazy(this, ownerProducer));
        DialogFactory dialogFactory = new DialogFactory();
        dialog = new i_2<>(dialogFactory);
    }

    @Override
    public final void F(View view) {
        l_2.f(view, "view");
        // The content view must be set before titleTv and buttonTv are looked up, because
        // Dialog.findViewById returns null otherwise.
        getDialog().setContentView(R.layout.item_info_dialog);
        Window window = getDialog().getWindow();
        // getWindow() may return null, so the background is applied only when a window exists.
        if (window != null) {
            window.setBackgroundDrawable(g.a.a(J(), R.drawable.shape_gray75_corners_16));
        }
        View viewFindViewById = getDialog().findViewById(R.id.titleTv);
        l_2.e(viewFindViewById, "findViewById(...)");
        TextView textView = (TextView) viewFindViewById;
        String string = k(R.string.info_dialog_text);
        l_2.e(string, "getString(...)");
        String spannableText = k(R.string.info_dialog_url_text);
        l_2.e(spannableText, "getString(...)");
        Number linkColor = R.color.sky_blue;
        OpenLinkOrCopyAction linkAction = new OpenLinkOrCopyAction(this);
        SpannableString spannable = new SpannableString(string);
        LinkClickHandler clickHandler = new LinkClickHandler(linkAction);
        LinkSpan linkSpan = new LinkSpan(clickHandler, true);
        // info_dialog_url_text must occur inside info_dialog_text. The span starts where it is
        // found and runs for its length, e.g. 10 characters found at index 25 cover 25 to 35.
        int linkStart = i8.l_2.G0(spannable, spannableText, 0, false, 6);
        // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the span does not grow over text inserted at
        // its edges.
        spannable.setSpan(linkSpan, linkStart, spannableText.length() + linkStart, 33);
        if (linkColor != null) {
            int colorRes = linkColor.intValue();
            Context context = textView.getContext();
            textView.setLinkTextColor(c0.a.c_2.a(context, colorRes));
        }
        // Without LinkMovementMethod the clickable span gets no clicks. SPANNABLE keeps the span
        // when the text is set.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannable, TextView.BufferType.SPANNABLE);
        textView.setClickable(true);
        ((TextView) getDialog().findViewById(R.id.buttonTv)).setOnClickListener(new ActionClickListener(this, 2));
        getBinding().appDetailsToolbarBackTv.setOnClickListener(new TextInputAction(3, this));
        TextView appDetailsAboutAppTv = getBinding().appDetailsAboutAppTv;
        l_2.e(appDetailsAboutAppTv, "appDetailsAboutAppTv");
        WidgetUtils.setLinkAction(appDetailsAboutAppTv, new ShowDetailsDialogAction(this));
        getBinding().appDetailsAboutAppShowAirForcesTelegramSwitch.setOnCheckedChangeListener(new SwitchCheckedListener(this));
        LiveData visibleChannels = ((AlarmStatusViewModel) viewModel.getValue()).visibleChannels;
        // Observing with the view's lifecycle owner ties updates to the view, not the fragment, so
        // no switch update reaches a destroyed view.
        s0_2 viewLifecycleOwner = l();
        UpdateSwitchLambda updateSwitch = new UpdateSwitchLambda(this);
        visibleChannels.e(viewLifecycleOwner, new FunctionObserver(updateSwitch));
    }

    public final FragmentAppDetailsBinding getBinding() {
        // properties holds a single entry, and index 0 is the reference handed to the binding
        // delegate for this binding.
        g8.f_2<Object> property = properties[0];
        return (FragmentAppDetailsBinding) binding.e(this, property);
    }

    public final Dialog getDialog() {
        return (Dialog) dialog.getValue();
    }
}
