// Stand-in for the app's backend: the community calls (feed, posts, comments, likes, my posts).
package stub.backend;

final class CommunityEndpoints {

    private CommunityEndpoints() {
    }

    static void register(BackendStub stub) {
    }
}
