/*
 * Zero-argument Kotlin lambda that returns the Android parameters holder it was built with, so a
 * lookup can receive fixed parameters through a provider function.
 */
package viewmodel.factory;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import org.koin.androidx.viewmodel.parameter.AndroidParametersHolder;

public final class ProviderLambda extends Lambda implements Function0 {

	public final AndroidParametersHolder parameters;

	public ProviderLambda(final AndroidParametersHolder parameters) {
		super(0);
		this.parameters = parameters;
	}

	@Override
	public final Object invoke() {
		return this.parameters;
	}
}
