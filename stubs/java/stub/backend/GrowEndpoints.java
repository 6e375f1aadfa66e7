// Stand-in for the app's backend: the calls reached from the My tab for recharge, earnings and bank card, level, tasks, authentication and anchor settings.
package stub.backend;

final class GrowEndpoints {

    private GrowEndpoints() {
    }

    static void register(BackendStub stub) {
    }
}
