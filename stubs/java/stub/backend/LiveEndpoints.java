// Stand-in for the app's backend: the live-room calls (going live, joining and leaving, audience, gifts, watch-time tasks, the end of a live).
package stub.backend;

final class LiveEndpoints {

    private LiveEndpoints() {
    }

    static void register(BackendStub stub) {
    }
}
