// Backend replacement (see BackendServer): the endpoints of the account screens.
package backend;

class AccountEndpoints {

    static void register(BackendServer server) {
    }
}
