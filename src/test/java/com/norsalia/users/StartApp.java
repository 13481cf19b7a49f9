package com.norsalia.users;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import server.StandInServer;

/**
 * The start command (README): starts the server stand-in on its data folder, points the app at
 * it, and runs the app from its launcher activity inside Robolectric (StartRun).
 */
public class StartApp {
    public static void main(String[] args) throws Exception {
        // Defaults are answers from stubs/server/data, output under target/start and port 8765.
        // Each can be changed by a system property.
        File source = new File(System.getProperty("norsalia.start.data", "stubs/server/data"));
        File data = new File(System.getProperty("norsalia.start.out", "target/start"), "data");
        copy(source, data);
        int port = Integer.getInteger("norsalia.start.port", 8765);
        StandInServer server = StandInServer.start(data, port);
        System.setProperty("norsalia.server", server.address());
        System.setProperty("norsalia.server.data", data.getAbsolutePath());
        System.out.println("server stand-in on " + server.address() + " answering from " + data);
        Result result;
        try {
            // stop() sits in finally, so a run that throws still frees the port.
            result = JUnitCore.runClasses(StartRun.class);
        } finally {
            server.stop();
        }
        for (Failure failure : result.getFailures()) {
            System.out.println("FAILED: " + failure.getMessage());
            System.out.println(failure.getTrace());
        }
        // exit ends the JVM even with threads of the app or the server still alive. The exit code
        // is 0 only when StartRun passed.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The server writes its call log and uploads into its folder: it runs on a copy. */
    private static void copy(File from, File to) throws Exception {
        to.mkdirs();
        File[] files = from.listFiles();
        // With no source folder the copy stays empty, and the server has no answers.
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Only .json files at the top level are copied. Subfolders and other files stay
            // behind.
            if (file.isFile() && file.getName().endsWith(".json")) {
                Files.copy(file.toPath(), new File(to, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
