// Stand-in for the app's backend: a refused call, answered as {"code": code, "msg": message, "data": null}.
package stub.backend;

public class StubError extends RuntimeException {

    final int code;

    public StubError(int code, String message) {
        super(message);
        this.code = code;
    }
}
