package com.obdenex.host;

import stubserver.StubServer;

/**
 * The backend stand-in shared by the tests of one run: started once on localhost, with the app's
 * server setting (obdenex.server.url) pointed at it. A test class that starts the app calls
 * {@link #server()} in a static block, so that the setting is in place before any app class loads.
 */
public final class Backend {

    private static StubServer server;

    private Backend() {
    }

    public static synchronized StubServer server() {
        if (server == null) {
            try {
                server = new StubServer();
                System.setProperty("obdenex.server.url", server.start(0));
            } catch (Exception e) {
                throw new ExceptionInInitializerError(e);
            }
        }
        return server;
    }
}
