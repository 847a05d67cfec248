/*
 * A checked exception that carries another exception. Its toString shows only the carried
 * exception's text, and no message or cause is set on it.
 */
package fm.feed.android.playersdk;

/**
 * Exception that wraps another exception.
 */
public class FeedException extends Exception {
    private Exception wrappedException;

    public FeedException(Exception e) { this.wrappedException = e; }

    public Exception getWrappedException() {
        return wrappedException;
    }

    public String toString() {
        return wrappedException.toString();
    }
}
