/*
 * Routes of the device and setup part (part of the backend replacement described in Backend.java).
 */
package stubs.backend;

final class DeviceRoutes {
    private DeviceRoutes() {}

    static void register(Backend b) {
    }
}
