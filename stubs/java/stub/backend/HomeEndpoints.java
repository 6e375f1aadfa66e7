// Stand-in for the app's backend: the home tab's calls (followed anchors' rooms, the hall, nearby rooms, live channels, banners, search).
package stub.backend;

final class HomeEndpoints {

    private HomeEndpoints() {
    }

    static void register(BackendStub stub) {
    }
}
