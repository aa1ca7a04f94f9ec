// Backend replacement (see BackendServer): the endpoints of the quiz screens.
package backend;

class QuizEndpoints {

    static void register(BackendServer server) {
    }
}
