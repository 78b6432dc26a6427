// Stand-in for the Zendesk messaging SDK (absent here): the input box, a row that holds the text field and its buttons.
package zendesk.classic.messaging.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class InputBox extends LinearLayout {
    public InputBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
