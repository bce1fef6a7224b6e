// Stand-in for a library load task holding its owner.
package tasks;

public class LoadTask {
    public Object owner;
}
