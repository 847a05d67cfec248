/*
 * Routes of the workout part (part of the backend replacement described in Backend.java).
 */
package stubs.backend;

final class WorkoutRoutes {
    private WorkoutRoutes() {}

    static void register(Backend b) {
    }
}
