package snackbar.ui;

/** The content of a bar, whose message and action the bar's show and hide animations fade. */
public interface ContentViewCallback {
}
