// Stand-in for ExoPlayer's ExoPlayerImpl: holds the listeners, the media source factory u and the media sources.
package y1;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public class r_2 {
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
    public final ArrayList sources = new ArrayList();
    public b2.k_2 u;

    public r_2(b2.k_2 factory) {
        u = factory;
    }

    public void O(List list) {
        sources.clear();
        sources.addAll(list);
    }
}
