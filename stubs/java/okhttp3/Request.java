// Stand-in for OkHttp's Request (the code is in B5.C_2).
package okhttp3;

public class Request extends B5.C_2 {
    public Request(B1.b_2 b) { super(b); }

    // Stand-in for OkHttp's Request.Builder (the code is in B1.b_2).
    public static class Builder extends B1.b_2 {
        public Builder(int kind) { super(kind); }

        @Override
        public Request build() { return new Request(this); }
    }
}
