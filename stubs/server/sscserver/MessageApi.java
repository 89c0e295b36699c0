// Part of the server stand-in (see SscServer): a working replacement for the app's HTTP server, which can't be had here.
package sscserver;

import com.google.gson.JsonObject;

import java.util.List;

import static sscserver.SscServer.*;

/** Message calls on the IM host. A message's status 4 means read. */
final class MessageApi {

    private MessageApi() {
    }

    private static List<JsonObject> ofType(String type) {
        return newestFirst(where("messages", m -> str(m, "type").equals(type)), "createtime");
    }

    static void register() {
        // Each message type with its newest message.
        on("/message/getMsgTypeList", true, r -> {
            JsonObject out = all(table("msgTypes"));
            out.getAsJsonArray("list").forEach(t -> {
                List<JsonObject> msgs = ofType(str(t.getAsJsonObject(), "msg_type"));
                if (!msgs.isEmpty()) t.getAsJsonObject().add("firstMsg", msgs.get(0).deepCopy());
            });
            return out;
        });
        // The page is answered as it was, then its messages count as read.
        on("/message/getMsgListPage", true, r -> {
            List<JsonObject> msgs = ofType(r.get("msg_type"));
            JsonObject out = page(r, msgs);
            slice(r, msgs).forEach(m -> put(m, "status", 4));
            return out;
        });
    }
}
