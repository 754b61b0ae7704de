package viewmodel.factory;

import app.util.Lambda;

import kotlin.jvm.functions.Function0;

import org.koin.androidx.viewmodel.parameter.AndroidParametersHolder;

public final class ProviderLambda extends Lambda implements Function0 {

	public final AndroidParametersHolder factoryContext;

	public ProviderLambda(final AndroidParametersHolder factoryContext) {
		super(0);
		this.factoryContext = factoryContext;
	}

	@Override
	public final Object invoke() {
		return this.factoryContext;
	}
}
