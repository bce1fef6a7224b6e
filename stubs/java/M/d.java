// Stand-in for a Callable reached by the fonts request (obfuscated name).
package M;

public interface d extends java.util.concurrent.Callable {
}
