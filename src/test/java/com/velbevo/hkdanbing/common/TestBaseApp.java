package com.velbevo.hkdanbing.common;

import com.velbevo.core.BackgroundAppManager;
import com.velbevo.core.app.http.v2.DomainConfigSp;
import com.velbevo.core.app.http.v2.Network;

import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.UncheckedIOException;

import stub.server.StubServer;

/**
 * The application Robolectric creates for the tests and the start (by its name, for BaseApp): the app's own
 * BaseApp, with a fresh backend stand-in started first and the app's domain setting pointed at it.
 */
public class TestBaseApp extends BaseApp {
    public static StubServer server;

    @Override
    public void onCreate() {
        if (server != null) {
            server.stop();
        }
        try {
            server = StubServer.start();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        instance = this;
        DomainConfigSp.getInstance().setDomain(server.url(), false);
        Network.reset();
        // a new application stands for a new process: the foreground manager it registers with is its own
        ReflectionHelpers.setStaticField(BackgroundAppManager.class, "manager", null);
        super.onCreate();
    }
}
