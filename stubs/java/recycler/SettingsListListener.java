// Stand-in for the item decoration the settings category list adds to its RecyclerView (merged library listener).
package recycler;

public final class SettingsListListener extends C0.V_2 {
    public final Object owner;

    public SettingsListListener(Object owner) { this.owner = owner; }
}
