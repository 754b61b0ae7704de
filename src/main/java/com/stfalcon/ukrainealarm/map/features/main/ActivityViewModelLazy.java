/*
 * Serves as a no-argument factory for the activity-level AlarmStatusViewModel: invoke() reads the
 * activity's view model store, default creation extras and Koin scope at call time, then passes
 * them with the view model's Kotlin class to Koin's resolveViewModel.
 */
package com.stfalcon.ukrainealarm.map.features.main;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.JvmClassMappingKt;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import app.alarm.viewmodel.AlarmStatusViewModel;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.scope.Scope;

/** Resolves the {@link AlarmStatusViewModel} scoped to the given activity. */
public final class ActivityViewModelLazy extends Lambda<AlarmStatusViewModel> implements Function0<AlarmStatusViewModel> {
    public final ComponentActivity activity;

    public ActivityViewModelLazy(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final AlarmStatusViewModel invoke() {
        ComponentActivity activity = this.activity;
        ViewModelStore viewModelStore = activity.getViewModelStore();
        CreationExtras extras = activity.getDefaultViewModelCreationExtras();
        Scope scope = AndroidKoinScopeExtKt.getKoinScope(activity);
        KClass<AlarmStatusViewModel> viewModelClass = JvmClassMappingKt.getKotlinClass(AlarmStatusViewModel.class);
        // Fails fast with a null-check exception naming viewModelStore before the store reaches
        // Koin.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        // The null arguments leave the key, qualifier and parameters unset, so the view model is
        // looked up under its class alone.
        return GetViewModelKt.resolveViewModel(viewModelClass, viewModelStore, null, extras, null, scope, null);
    }
}
