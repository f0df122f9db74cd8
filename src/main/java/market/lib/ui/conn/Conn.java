package market.lib.ui.conn;

/**
 * A server the app can talk to: a label and its base URL.
 */
public class Conn {
    private String title;
    private String ipPort;

    public Conn(String title, String ipPort) {
        this.title = title;
        this.ipPort = ipPort;
    }

    public String getTitle() {
        return title;
    }

    public String getIpPort() {
        return ipPort;
    }
}
