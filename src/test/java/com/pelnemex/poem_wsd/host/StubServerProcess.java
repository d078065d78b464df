/*
 * Launches stubserver.StubServer as a child JVM on this JVM's classpath, reads the port it reports
 * on its first output line, and points this JVM's HTTP and HTTPS proxy and default trust store at
 * it. The stub.port property is set only after all of this succeeds. Later start calls see it and
 * return, so test classes in one JVM share one child. A shutdown hook calls stop, which destroys
 * the child.
 */
package com.pelnemex.poem_wsd.host;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Starts the server stand-in of stubs/ in a JVM of its own and makes it this JVM's HTTP and HTTPS
 * proxy, trusting its certificate, so the app's fixed URLs reach it unchanged. One per JVM.
 */
public final class StubServerProcess {
    private static Process process;

    private StubServerProcess() {
    }

    public static synchronized void start() {
        if (System.getProperty("stub.port") != null) {
            return;
        }
        try {
            String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
            // Port argument 0 makes the child report the port it got, so that port has to be read
            // back. Its stderr is inherited so its failures appear in the test output.
            process = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "stubserver.StubServer",
                    "0", "stubs/data", "stubs/tls/stub.p12").redirectError(ProcessBuilder.Redirect.INHERIT).start();
            BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()));
            // Blocks until the child writes its first line. A null means the child ended before
            // writing anything.
            String line = out.readLine();
            if (line == null || !line.startsWith("port ")) {
                throw new IllegalStateException("stub server did not start: " + line);
            }
            // For the line "port 43211", substring(5) drops the five characters of "port " and
            // leaves "43211".
            String port = line.substring(5).trim();
            for (String scheme : new String[]{"http", "https"}) {
                System.setProperty(scheme + ".proxyHost", "127.0.0.1");
                System.setProperty(scheme + ".proxyPort", port);
            }
            // The child inherits this JVM's working directory, so this path and the stubs/ paths
            // passed to the child resolve against the same place.
            System.setProperty("javax.net.ssl.trustStore", new File("stubs/tls/trust.p12").getAbsolutePath());
            System.setProperty("javax.net.ssl.trustStorePassword", "stubstub");
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            System.setProperty("stub.port", port);
            Runtime.getRuntime().addShutdownHook(new Thread(StubServerProcess::stop));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Clearing the field makes a second call, such as the shutdown hook after an explicit stop, do
     * nothing.
     */
    public static synchronized void stop() {
        if (process != null) {
            process.destroy();
            process = null;
        }
    }
}
