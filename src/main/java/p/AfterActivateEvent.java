/*
 * Immutable event that carries the activation answer from a page to its listeners.
 */
package p;

/**
 * The page activated a book; token is what it answered with.
 */
public class AfterActivateEvent {
    public final String token;

    public AfterActivateEvent(String token) {
        this.token = token;
    }
}
