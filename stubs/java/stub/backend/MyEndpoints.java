// Stand-in for the app's backend: the My tab's calls (profile, follows and fans, visitor records, reports, third-party binding).
package stub.backend;

final class MyEndpoints {

    private MyEndpoints() {
    }

    static void register(BackendStub stub) {
    }
}
