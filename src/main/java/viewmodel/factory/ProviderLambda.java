package viewmodel.factory;

import app.util.Lambda;

import z7.Function0;

public final class ProviderLambda extends Lambda implements Function0 {

	public final l9.a factoryContext;

	public ProviderLambda(final l9.a factoryContext) {
		super(0);
		this.factoryContext = factoryContext;
	}

	@Override
	public final Object invoke() {
		return this.factoryContext;
	}
}
