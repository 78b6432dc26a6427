// Stand-in for the Zendesk messaging SDK (absent here): events of the messaging UI, each made at a time.
package zendesk.classic.messaging;

import java.util.Date;

public abstract class b_2 {
    public final Date time;

    b_2(Date time) {
        this.time = time;
    }

    /** An action of a message was clicked. */
    public static final class a_2 extends b_2 {
        public final zendesk.classic.messaging.j_2.a_2 action;

        public a_2(zendesk.classic.messaging.j_2.a_2 action, Date time) {
            super(time);
            this.action = action;
        }
    }

    /** A message item was clicked. */
    public static final class f_2 extends b_2 {
        public final zendesk.classic.messaging.a_2.b_2 item;

        public f_2(zendesk.classic.messaging.a_2.b_2 item, Date time) {
            super(time);
            this.item = item;
        }
    }
}
