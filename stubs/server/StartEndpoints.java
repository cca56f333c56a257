/* Part of the server stand-in (see StubServer): the start-up settings that the app's launcher asks for. */
package server;

class StartEndpoints {
    static void register(StubServer s) {
        // the start-up ad (WelcomeEntity's fields), the home template, the newest version and its download,
        // and the service phone, as the data file keeps them
        s.on("apps/index/start", req -> {
            java.util.Map<String, Object> reply = StubServer.ok("");
            reply.put("list", req.store.table("start").get(0));
            return reply;
        });
    }
}
