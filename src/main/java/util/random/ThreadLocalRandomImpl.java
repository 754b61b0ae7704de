package util.random;

import app.util.l_2;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomImpl extends d8.a {
    @Override
    public final Random a() {
        // This is the calling thread's instance, so it must not be handed to other threads.
        ThreadLocalRandom current = ThreadLocalRandom.current();
        l_2.e(current, "current()");
        return current;
    }
}
