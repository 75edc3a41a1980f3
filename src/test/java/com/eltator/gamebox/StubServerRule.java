package com.eltator.gamebox;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.io.UncheckedIOException;

import stubserver.StubServer;

/**
 * Points the app at the stand-in back end (stubs/server) and resets its state before each test;
 * after each test the app's activities end and its in-memory session is forgotten (AppHost).
 * The server starts once, on a free loopback port, and keeps its keys for the whole run, since the
 * native key library reads them from the settings on every call. Statics live per class loader:
 * with every test on one Robolectric configuration, that is once per JVM.
 *
 * <pre>@Rule public final StubServerRule server = new StubServerRule();</pre>
 */
public class StubServerRule extends ExternalResource {
    private static StubServer server;

    /** The running stand-in, started on first use. */
    public static synchronized StubServer server() {
        if (server == null) {
            try {
                server = new StubServer().start(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return server;
    }

    @Override
    protected void before() {
        StubServer stub = server();
        stub.reset();
        System.getProperties().putAll(stub.settings());
    }

    @Override
    protected void after() {
        AppHost.closeApp();
    }
}
