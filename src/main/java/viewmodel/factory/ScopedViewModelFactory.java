/*
 * ViewModel factory that gets view models from a Koin scope instead of constructing them. Only the
 * CreationExtras overload works. Each call wraps the caller's parameter function and the extras in
 * an Android parameters holder, then asks the scope for an instance of the stored class under the
 * stored qualifier.
 */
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
	public final Qualifier qualifier;
	public final Function0<ParametersHolder> parameters;

	public ScopedViewModelFactory(final KClass clazz,
	                              final Scope scope,
	                              final Qualifier qualifier,
	                              final Function0 parameters) {
		//noinspection unchecked
		this.modelClass = (KClass<? extends ViewModel>) clazz;
		this.scope = scope;
		this.qualifier = qualifier;
		this.parameters = parameters;
	}

	@Override
	public final ViewModel create(final Class clazz) {
		// Calls without extras always fail, because the holder built below needs them.
		throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
	}

	@Override
	public final ViewModel create(final Class clazz, final CreationExtras extras) {
		final AndroidParametersHolder androidParameters = new AndroidParametersHolder(this.parameters, extras);
		ProviderLambda provider = new ProviderLambda(androidParameters);
		// The Class argument to create is ignored; the class fixed at construction decides what
		// the scope returns.
		return (ViewModel) this.scope.get(modelClass, qualifier, provider);
	}
}
