package mapping;

import app.proto.ClientInfo;

/**
 * Small stand-in for the Centrifuge client core's client-info mapping (ClientInfo.fromProtocolClientInfo in the
 * library), written from its caller in app/socket: a publication's client info as plain values.
 */
public final class InfoMapper {
    public final String user;
    public final String client;
    public final byte[] connInfo;
    public final byte[] chanInfo;

    private InfoMapper(String user, String client, byte[] connInfo, byte[] chanInfo) {
        this.user = user;
        this.client = client;
        this.connInfo = connInfo;
        this.chanInfo = chanInfo;
    }

    public static InfoMapper map(ClientInfo info) {
        if (info == null) {
            return null;
        }
        return new InfoMapper(info.getUser(), info.getClient(), info.getConnInfo().toByteArray(), info.getChanInfo().toByteArray());
    }
}
