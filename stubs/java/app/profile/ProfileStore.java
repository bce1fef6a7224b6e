// Stand-in for Guava's ImmutableList.copyOf.
package app.profile;

import java.util.Collection;

public class ProfileStore extends ProfileList {
    public static ProfileStore copyOf(Collection<?> values) { ProfileStore s = new ProfileStore(); s.addAll(values); return s; }
}
