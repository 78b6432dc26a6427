package app.chat.messaging;

/** Kept by a ResponseOptionsState beside its handler, for the view that shows the options. */
public interface ResponseOptionsCallback {
}
