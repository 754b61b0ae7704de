package viewmodel.factory;

import app.util.d_2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import z0.c_2;
import z7.Function0;

public final class ScopedViewModelFactory implements ViewModelProvider.Factory {

	public final g8.b_2<? extends ViewModel> modelClass;
	public final x9.a scope;
	public final v9.a owner;
	public final Function0<u9.a> factoryProvider;

	public ScopedViewModelFactory(final d_2 clazz,
	                              final x9.a scope,
	                              final v9.a owner,
	                              final Function0 factoryProvider) {
		//noinspection unchecked
		this.modelClass = (g8.b_2<? extends ViewModel>) (g8.b_2) clazz;
		this.scope = scope;
		this.owner = owner;
		this.factoryProvider = factoryProvider;
	}

	@Override
	public final ViewModel create(final Class clazz) {
		throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
	}

	@Override
	public final ViewModel create(final Class clazz, final c_2 extras) {
		final l9.a factoryContext = new l9.a(this.factoryProvider, extras);
		ProviderLambda provider = new ProviderLambda(factoryContext);
		final g8.b_2<? extends ViewModel> modelClass = this.modelClass;
		final v9.a owner = this.owner;
		return (ViewModel) this.scope.a(provider, modelClass, owner);
	}
}
