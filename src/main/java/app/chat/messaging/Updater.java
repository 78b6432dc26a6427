package app.chat.messaging;

/**
 * Applies an update to the given argument.
 */
public interface Updater<T> {

    /**
     * Changes updateTarget in place; nothing is returned.
     */
    void update(T updateTarget);

}
