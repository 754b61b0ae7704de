package handler.tasks;

import j8.a0_2;
import j8.y0_2;

public abstract class ScopedDispatcherBase extends y0_2 implements a0_2 {

}
