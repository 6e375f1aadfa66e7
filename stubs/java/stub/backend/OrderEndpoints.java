// Stand-in for the app's backend: the order calls (checkout, payment, my orders, delivery addresses, reviews, after-sale).
package stub.backend;

final class OrderEndpoints {

    private OrderEndpoints() {
    }

    static void register(BackendStub stub) {
    }
}
