// Stand-in for the app's backend (the dispatch server is not here): runs StubServer as its own process.
//   java -cp <mockwebserver, okhttp, okio, kotlin-stdlib, junit, gson jars>:<classes> stubserver.Main [port] [bindAddress]
// It prints its base URL, then one line per request, WebSocket action and push, and each SMS code it "sends".
package stubserver;

import java.io.IOException;
import java.net.InetAddress;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.mockwebserver.MockWebServer;

public class Main {

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        InetAddress address = InetAddress.getByName(args.length > 1 ? args[1] : "localhost");
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
        StubServer server = new StubServer();
        String url = server.start(address, port);
        System.out.println("Backend stand-in at " + url + " (WebSocket " + url + "/server/v1/socket, uploads " + url + "/)");
        System.out.println("Drivers: 13800000001 / 123456 and 13800000002 / 123456; dispatch with POST " + url + "/admin/dispatch");
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try {
                server.shutdown();
            } catch (IOException ignored) {
                // the process is ending anyway
            }
        }));
        Thread.currentThread().join();
    }
}
