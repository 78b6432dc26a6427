package app.chat.messaging;

import zendesk.classic.messaging.j_2.h_2;

/** Told when the visitor picks a response option. */
public interface ResponseOptionsListener {
    void onResponseOptionSelected(h_2 option);
}
