// Stand-in for the app's backend: the calls that several areas share (following a user, modifying one's
// profile, the anchor's own info, the advertising banners).
package stub.backend;

final class CommonEndpoints {

    private CommonEndpoints() {
    }

    static void register(BackendStub stub) {
    }
}
