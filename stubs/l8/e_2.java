// Stand-in for the Zendesk messaging SDK (absent here): the attachments model; a is the list of attachments that the visitor selected.
package l8;

import java.util.ArrayList;
import java.util.List;

public final class e_2 {
    public final List<k8.s_2> a = new ArrayList<>();
}
