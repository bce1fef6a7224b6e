// Stand-in for AndroidX Core's Consumer (obfuscated name of callbacks.ValueConsumer).
package M;

public interface e_2 extends callbacks.ValueConsumer {
}
