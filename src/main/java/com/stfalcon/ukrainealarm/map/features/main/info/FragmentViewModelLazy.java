package com.stfalcon.ukrainealarm.map.features.main.info;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.alarm.viewmodel.AlarmStatusViewModel;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.scope.Scope;

/** Resolves the {@link AlarmStatusViewModel} from the store of the owner supplied by the producer. */
public final class FragmentViewModelLazy extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Function0 ownerProducer;

    public FragmentViewModelLazy(Fragment fragment, ParentActivityProvider ownerProducer) {
        super(0);
        this.fragment = fragment;
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        // The store comes from the producer's owner, while extras and scope come from the
        // fragment. The producer's result must be a ViewModelStoreOwner or this cast fails.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
        Fragment fragment = this.fragment;
        CreationExtras extras = fragment.getDefaultViewModelCreationExtras();
        Scope scope = AndroidKoinScopeExtKt.getKoinScope(fragment);
        return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(AlarmStatusViewModel.class), viewModelStore, null, extras, null, scope, null);
    }
}
