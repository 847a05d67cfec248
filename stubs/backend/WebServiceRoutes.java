/*
 * Routes of the web services (Acuity, Apple Music API, SeeIP) part (part of the backend replacement described in Backend.java).
 */
package stubs.backend;

final class WebServiceRoutes {
    private WebServiceRoutes() {}

    static void register(Backend b) {
    }
}
