package viewmodel.factory;

import kotlin.reflect.KClass;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;

import org.koin.androidx.viewmodel.parameter.AndroidParametersHolder;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class ScopedViewModelFactory implements ViewModelProvider.Factory {

	public final KClass<? extends ViewModel> modelClass;
	public final Scope scope;
	public final Qualifier owner;
	public final Function0<ParametersHolder> factoryProvider;

	public ScopedViewModelFactory(final KClass clazz,
	                              final Scope scope,
	                              final Qualifier owner,
	                              final Function0 factoryProvider) {
		//noinspection unchecked
		this.modelClass = (KClass<? extends ViewModel>) clazz;
		this.scope = scope;
		this.owner = owner;
		this.factoryProvider = factoryProvider;
	}

	@Override
	public final ViewModel create(final Class clazz) {
		throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
	}

	@Override
	public final ViewModel create(final Class clazz, final CreationExtras extras) {
		final AndroidParametersHolder factoryContext = new AndroidParametersHolder(this.factoryProvider, extras);
		ProviderLambda provider = new ProviderLambda(factoryContext);
		final KClass<? extends ViewModel> modelClass = this.modelClass;
		final Qualifier owner = this.owner;
		return (ViewModel) this.scope.get(modelClass, owner, provider);
	}
}
