// Stand-in for AndroidX Core's Consumer.
package callbacks;

public interface ValueConsumer {
    void accept(Object value);
}
