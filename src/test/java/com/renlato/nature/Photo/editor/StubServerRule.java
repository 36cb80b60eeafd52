package com.renlato.nature.Photo.editor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Runs the stand-in server (stubs/server/StubServer.java, as the README starts it) around a test
 * class: use as a @ClassRule.
 */
public class StubServerRule extends ExternalResource {

    private Process server;

    @Override
    protected void before() throws Exception {
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/server/StubServer.java")
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        // The server prints one line once it listens.
        if (new BufferedReader(new InputStreamReader(server.getInputStream())).readLine() == null) {
            throw new IllegalStateException("the stub server did not start");
        }
    }

    @Override
    protected void after() {
        server.destroy();
        try {
            server.waitFor();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** Lets the network threads work a moment, then runs what they posted to the main looper. */
    public static void idle() throws InterruptedException {
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
