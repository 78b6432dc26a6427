// Stand-in for the Zendesk messaging SDK (absent here): the date provider; k gives the time now from one.
package a6;

import java.util.Date;

public class d_2 {
    public long now() {
        return System.currentTimeMillis();
    }

    public static Date k(d_2 provider) {
        return new Date(provider.now());
    }
}
