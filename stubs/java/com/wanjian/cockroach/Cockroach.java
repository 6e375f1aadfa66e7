// Stand-in for Cockroach's Cockroach: install only keeps the handler and uninstall drops it; crashes are not
// swallowed (the real library re-enters the main loop to hide them).
package com.wanjian.cockroach;

public final class Cockroach {

    public interface ExceptionHandler {
        void handlerException(Thread thread, Throwable throwable);
    }

    private static ExceptionHandler sExceptionHandler;

    private Cockroach() {
    }

    public static synchronized void install(ExceptionHandler exceptionHandler) {
        sExceptionHandler = exceptionHandler;
    }

    public static synchronized void uninstall() {
        sExceptionHandler = null;
    }
}
