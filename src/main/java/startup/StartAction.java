/*
 * Zero-argument retry action that StartFailureHandler installs; invoking it calls start again on
 * the same presenter, repeating the connect chain.
 */
package startup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StartAction extends Lambda implements Function0 {
    public final MainPresenter presenter;

    public StartAction(MainPresenter mainPresenter) {
        super(0);
        this.presenter = mainPresenter;
    }

    @Override
    public final Object invoke() {
        this.presenter.start();
        return Unit.INSTANCE;
    }
}
