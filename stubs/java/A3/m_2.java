// Stand-in for a Firebase datatransport critical-section lambda.
package A3;

public class m_2 {
    public final Object target;
    public final int kind;

    public m_2(Object target, int kind) { this.target = target; this.kind = kind; }
}
