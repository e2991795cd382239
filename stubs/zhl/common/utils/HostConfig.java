// Small working replacement of the maker's base library (zhl.common): only what the app calls.
package zhl.common.utils;

/**
 * The server the requests go to. hostType picks one: 1 online, 2 "110", 3 debug. Each is a
 * placeholder on this machine; the system property {@code aphone.server} (a base URL such as
 * http://10.0.2.2:8080/) sends every request to that server instead.
 */
public final class HostConfig {

    public static final String SERVER_PROPERTY = "aphone.server";

    /**
     * Starts at debug: this build talks to a local server.
     */
    public static int hostType = 3;

    private HostConfig() {
    }

    /**
     * The base URL of the current host, ending in "/".
     */
    public static String getBaseUrl() {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server != null && !server.isEmpty()) {
            return server.endsWith("/") ? server : server + "/";
        }
        switch (hostType) {
            case 1:
                return "http://localhost:8080/";
            case 2:
                return "http://localhost:8110/";
            default:
                return "http://localhost:8081/";
        }
    }
}
