// Stand-in for AndroidX Core's ContentInfoCompat.BuilderCompat.
package content;

import android.net.Uri;
import android.os.Bundle;

public interface ContentBuilder {
    ContentPayload toCompat();
    void setLinkUri(Uri linkUri);
    void setFlags(int flags);
    void setExtras(Bundle extras);
}
