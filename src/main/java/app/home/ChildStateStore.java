package app.home;

/** Saved view states of a grid's children, keyed by position (leanback grid internals). */
public class ChildStateStore {
    public Object savedStates;
}
