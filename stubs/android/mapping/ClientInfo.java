package mapping;

/**
 * Small stand-in for the Centrifuge client's client info (ClientInfo of centrifuge-java, with its
 * fromProtocolClientInfo), written from its caller in app/socket: a publication's client info as plain values.
 */
public final class ClientInfo {
    public final String user;
    public final String client;
    public final byte[] connInfo;
    public final byte[] chanInfo;

    private ClientInfo(String user, String client, byte[] connInfo, byte[] chanInfo) {
        this.user = user;
        this.client = client;
        this.connInfo = connInfo;
        this.chanInfo = chanInfo;
    }

    public static ClientInfo fromProtocolClientInfo(app.proto.ClientInfo info) {
        if (info == null) {
            return null;
        }
        return new ClientInfo(info.getUser(), info.getClient(), info.getConnInfo().toByteArray(), info.getChanInfo().toByteArray());
    }
}
