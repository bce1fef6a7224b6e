// Stand-in for a serial executor's task releaser.
package app.exec;

public interface Releaser {
    void release();
}
