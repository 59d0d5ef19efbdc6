// Stand-in for the Bukkit API, not the real server.
package org.bukkit;

import java.util.logging.Logger;

public final class Bukkit {
    private static final Logger logger = Logger.getLogger("Minecraft");
    private static Server server;

    public static Server getServer() {
        return server;
    }

    // (host) a test or the example starts a fresh server
    public static void setServer(Server newServer) {
        server = newServer;
    }

    public static Logger getLogger() {
        return logger;
    }
}
