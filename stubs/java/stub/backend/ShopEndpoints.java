// Stand-in for the app's backend: the shop's calls (shop home, categories and tags, goods search and details, reviews, the cart).
package stub.backend;

final class ShopEndpoints {

    private ShopEndpoints() {
    }

    static void register(BackendStub stub) {
    }
}
