/*
 * Builds protocol messages with the app's builders and compares their bytes with bytes the Wire
 * helper writes field by field. It also decodes several length-delimited replies from one stream
 * back into typed results. The encode test checks that Client.serializeCommand gives the
 * length-prefixed form that Wire.delimited produces. The decode test reads three replies in turn
 * from one buffer, then reads once more from the spent stream.
 */
package app.proto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.socket.Client;

import com.google.protobuf.ByteString;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Map;

import org.junit.Test;
import stubs.backend.Wire;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app/proto messages on the wire, against Centrifugo's protobuf protocol written field by field. */
@RunWith(RobolectricTestRunner.class)
public class ProtocolEncodingTest {

    @Test
    public void commandsEncodeAsTheProtocolNumbersThem() {
        // setRecover takes no argument and is expected to write field 3 as 1. Epoch and offset
        // follow as fields 6 and 7.
        SubscribeRequest position = SubscribeRequest.newBuilder().setRecover().setEpoch("e1").setOffset(5).build();
        // setNameJava is expected to write the string "java" as field 4. The subs entry for
        // "mapApp" nests as a map entry, with the key in field 1 and the value in field 2.
        ConnectRequest connect = ConnectRequest.newBuilder().setToken("jwt").setNameJava().putSubs("mapApp", position).build();
        // The params are the connect request's own bytes, which appear again as field 3 of the
        // command.
        Command command = Command.newBuilder().setId(3).setMethod(Command.MethodType.CONNECT).setParams(connect.toByteString()).build();

        byte[] expectedConnect = new Wire().string(1, "jwt")
                .message(3, new Wire().string(1, "mapApp").message(2, new Wire().varint(3, 1).string(6, "e1").varint(7, 5)))
                .string(4, "java").build();
        // The expected command has no field 2 because CONNECT is method 0, and protobuf leaves out
        // a zero value. That leaves only the id 3 and the params.
        assertArrayEquals(new Wire().varint(1, 3).bytes(3, expectedConnect).delimited(), Client.serializeCommand(command));

        Command ping = Command.newBuilder().setId(4).setMethod(Command.MethodType.PING)
                .setParams(EmptyRequest.newBuilder().build().toByteString()).build();
        // Wire.fields reads the encoded ping back into a map from field number to value, with
        // varints as Long.
        Map<Integer, Object> fields = Wire.fields(ping.toByteArray());
        assertEquals(4L, fields.get(1));
        // PING must encode as method 7, the number LiveFeedTest's peer matches on.
        assertEquals(7L, fields.get(2));
    }

    @Test
    public void repliesOfOneFrameDecodeOneAfterAnother() throws Exception {
        // A publication with its data in field 4, client info in field 5 and offset 7 in field 6.
        Wire publication = new Wire().string(4, "{\"lastUpdate\":7}").message(5, new Wire().string(1, "u1").string(2, "c0")).varint(6, 7);
        // The subscribe reply nested in the connect result: recoverable in field 3, epoch "e1" in
        // 6, the publication in 7 and offset 7 in 9.
        Wire subscribed = new Wire().varint(1, 1).varint(2, 30).varint(3, 1).string(6, "e1").message(7, publication).varint(9, 7);
        Wire connected = new Wire().string(1, "c1").string(2, "2.8").varint(3, 1).varint(4, 60).string(5, "hi").message(6,
                new Wire().string(1, "mapApp").message(2, subscribed));
        Wire push = new Wire().varint(1, 4).string(2, "mapApp").message(3, new Wire().string(1, "hello"));
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        // Three replies are written back to back into one buffer, each with its own length prefix.
        frame.write(new Wire().varint(1, 1).message(3, connected).delimited());
        // The second reply carries an error in field 2 instead of a result: code 103 with its
        // message.
        frame.write(new Wire().varint(1, 2).message(2, new Wire().varint(1, 103).string(2, "permission denied")).delimited());
        // The push reply has no id field, so it decodes with id 0.
        frame.write(new Wire().message(3, push).delimited());
        ByteArrayInputStream stream = new ByteArrayInputStream(frame.toByteArray());

        // parseFrom on a stream reads one delimited reply and leaves the stream at the next. The
        // three calls must therefore stay in this order.
        CommandReply connectReply = CommandReply.parseFrom(stream);
        assertEquals(1, connectReply.getId());
        assertEquals(0, connectReply.getError().getCode());
        // The reply holds the result as raw bytes, so it is decoded a second time as
        // ConnectResult.
        ConnectResult result = ConnectResult.parseFrom(connectReply.getResult().toByteArray());
        assertEquals("c1", result.getClient());
        assertTrue(result.getExpires());
        assertEquals(60, result.getTtl());
        assertEquals("hi", result.getData().toStringUtf8());
        Reply sub = result.getSubsMap().get("mapApp");
        assertTrue(sub.getRecoverable());
        assertEquals("e1", sub.getEpoch());
        assertEquals(7, sub.getOffset());
        assertEquals(1, sub.getPublicationsCount());
        // The publications list is cast to PublicationMessage to reach its data, info and offset.
        PublicationMessage received = (PublicationMessage) sub.getPublicationsList().get(0);
        assertEquals("{\"lastUpdate\":7}", received.getData().toStringUtf8());
        assertEquals("u1", received.getInfo().getUser());
        assertEquals(7, received.getOffset());

        CommandReply refused = CommandReply.parseFrom(stream);
        assertEquals(2, refused.getId());
        assertEquals(103, refused.getError().getCode());
        assertEquals("permission denied", refused.getError().getMessage());

        CommandReply pushReply = CommandReply.parseFrom(stream);
        assertEquals(0, pushReply.getId());
        // Push is decoded from the result bytes, and its data is decoded again as a DataMessage
        // whose data is "hello".
        Push message = Push.parseFrom(pushReply.getResult());
        assertEquals(Push.PushType.MESSAGE, message.getType());
        assertEquals("mapApp", message.getChannel());
        assertEquals(ByteString.copyFromUtf8("hello"), DataMessage.parseFrom(message.getData()).getData());

        // Once the stream is spent, parseFrom returns null instead of throwing.
        assertNull(CommandReply.parseFrom(stream));
    }
}
