/*
 * Routes of the tabs part (part of the backend replacement described in Backend.java).
 */
package stubs.backend;

final class TabsRoutes {
    private TabsRoutes() {}

    static void register(Backend b) {
    }
}
