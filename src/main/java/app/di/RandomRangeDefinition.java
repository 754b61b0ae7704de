package app.di;

/**
 * The bounds 0 and 6 are fixed here. ServiceModule binds the result as the singleton m8.c_2.
 */
public final class RandomRangeDefinition extends a8.m_2 implements z7.p_2 {
    public static final RandomRangeDefinition INSTANCE = new RandomRangeDefinition();

    public RandomRangeDefinition() {
        super(2);
    }

    @Override
    public final Object n(Object receiver, Object parameters) {
        x9.a single = (x9.a) receiver;
        u9.a it = (u9.a) parameters;
        a8.l_2.f(single, "$this$single");
        a8.l_2.f(it, "it");
        return n2.a.h(0, 6);
    }
}
